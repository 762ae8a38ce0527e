/*
 * Keeps one record's values in private fields behind plain getters and setters. Four getters,
 * getCoverUrl, getPlayUrl, getStartDate and getTitle, return an empty string when their field is
 * null; every other getter returns the field as stored, null included. Setters store their
 * argument without checks, and Serializable lets the whole object be written out and restored.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class LiveInfo implements Serializable {

    private String coverUrl;
    private String createTime;
    private String createUser;
    /**
     * endDate is typed Object while startDate is a String, so the two are not directly comparable;
     * a reader must check endDate's actual type first.
     */
    private Object endDate;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    private int page;
    private Object params;
    private String pid;
    private String platform;
    private String playUrl;
    private Object remark;
    private Object searchValue;
    private String startDate;
    private String synopsis;
    private String title;
    /**
     * type, views, limit and page are ints and read as 0 when never set.
     */
    private int type;
    private Object updateTime;
    private Object updateUser;
    private int views;

    public String getCoverUrl() {
        // A null coverUrl reads as "", so callers can pass the result to String methods directly,
        // and should treat an empty result as unset.
        if (coverUrl == null)
            return "";
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public Object getEndDate() {
        return endDate;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlayUrl() {
        // Same fallback for playUrl: an unset value and an empty one both come back as "".
        if (playUrl == null)
            return "";
        return playUrl;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public String getStartDate() {
        // startDate is returned as text, empty when unset; nothing here parses or checks its
        // format.
        if (startDate == null)
            return "";
        return startDate;
    }

    public String getSynopsis() {
        // getSynopsis has no fallback, unlike getTitle, so it can return null.
        return synopsis;
    }

    public String getTitle() {
        if (title == null)
            return "";
        return title;
    }

    public int getType() {
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public int getViews() {
        return views;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setViews(int views) {
        // setViews stores any int, negative included; nothing here counts or increments views.
        this.views = views;
    }
}

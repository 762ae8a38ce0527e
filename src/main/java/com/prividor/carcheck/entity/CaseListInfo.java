/*
 * Carries the same fields as CaseDetalisInfo in a separate bean type, with getters and setters
 * that store and return values without checks. The null-to-"" fallback applies to coverUrl and
 * title here, while content and videoUrl return null when unset. For content, coverUrl and
 * videoUrl this is the reverse of CaseDetalisInfo; title is null-safe in both classes. Members
 * have no ordering needs between them.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Java serialization of an instance works only while the values put into the Object-typed fields
 * are serializable, since the class accepts any Object there.
 */
public class CaseListInfo implements Serializable {

    private String content;
    private String coverUrl;
    private String createTime;
    private String createUser;
    /**
     * Object-typed fields such as groupId, key and params keep whatever was set and return it
     * without a cast.
     */
    private Object groupId;
    private String isDelete;
    private Object key;
    /**
     * limit and page default to 0 on a new instance and accept any int, negative included.
     */
    private int limit;
    private Object logInfo;
    private Object menuName;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private Object searchValue;
    private int sort;
    private String title;
    private String updateTime;
    private String updateUser;
    private String videoUrl;
    private int views;

    public String getContent() {
        // May return null: code moved over from CaseDetalisInfo, whose getContent never returns
        // null, must add its own null check here.
        return content;
    }

    public String getCoverUrl() {
        // A null cover URL becomes "", so a caller can test isEmpty() alone instead of checking
        // for null first.
        return coverUrl == null ? "" : coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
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

    public Object getLogInfo() {
        return logInfo;
    }

    public Object getMenuName() {
        return menuName;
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

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getVideoUrl() {
        // Returns null when unset, unlike CaseDetalisInfo.getVideoUrl, which substitutes "".
        return videoUrl;
    }

    /**
     * views defaults to 0 and is stored as given, with no bound on its range.
     */
    public int getViews() {
        return views;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setLogInfo(Object logInfo) {
        this.logInfo = logInfo;
    }

    public void setMenuName(Object menuName) {
        this.menuName = menuName;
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

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(int views) {
        this.views = views;
    }
}

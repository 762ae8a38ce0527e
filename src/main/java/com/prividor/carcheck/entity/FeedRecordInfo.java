/*
 * Holds one record's values in private fields behind plain getters and setters; reply, declared
 * apart from the other fields, follows the same pattern. Three getters, getInfo, getTitle and
 * getReply, return an empty string when their field is null, and all others return the stored
 * value unchanged. Setters store what they are given without checks, so an object can hold any mix
 * of set and unset fields, and Serializable lets it be written out and restored as a whole.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class FeedRecordInfo implements Serializable {

    /**
     * Object-typed fields such as common, imgs and replyId accept a value of any class; readers
     * must check or cast it.
     */
    private Object common;
    private String createTime;
    private String createUser;
    private Object groupId;
    private Object imgs;
    private String info;
    private String isDelete;
    private Object key;
    private int limit;
    private Object logInfo;
    private Object menuName;
    /**
     * name has no empty-string fallback in its getter, so getName can return null, unlike getInfo
     * and getTitle.
     */
    private String name;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private Object replyId;
    private Object searchValue;
    /**
     * state, userType, limit and page are ints and read as 0 when never set, so 0 cannot be told
     * apart from an explicit zero.
     */
    private int state;
    private String title;
    private String uid;
    private String updateTime;
    private String updateUser;
    private String userId;
    private String userName;
    private String userPhone;
    private int userType;
    private String userTypeId;

    /**
     * reply gets the same null-to-empty treatment as info and title, through getReply.
     */
    private String reply;

    public Object getCommon() {
        return common;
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

    public Object getImgs() {
        return imgs;
    }

    public String getInfo() {
        // Returns "" for a null info, so callers can call String methods on the result directly;
        // the field itself stays null.
        if (info == null)
            return "";
        return info;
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

    public String getName() {
        return name;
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

    public Object getReplyId() {
        return replyId;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        // Like getInfo: a null title reads as "", which makes an unset title and an empty one look
        // the same to callers.
        if (title == null)
            return "";
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserType() {
        // userType is an int while userTypeId is a String; the class keeps them separately and
        // does not derive one from the other.
        return userType;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setCommon(Object common) {
        this.common = common;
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

    public void setImgs(Object imgs) {
        this.imgs = imgs;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public void setName(String name) {
        this.name = name;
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

    public void setReplyId(Object replyId) {
        this.replyId = replyId;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getReply() {
        // A null reply reads as "", so a check like getReply().isEmpty() covers both an unset
        // reply and an empty one.
        if (reply == null)
            return "";
        return reply;
    }

    public void setReply(String reply) {
        // Stores null as given; the empty-string substitution happens only when reading through
        // getReply.
        this.reply = reply;
    }
}

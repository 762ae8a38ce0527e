/*
 * Stores one record with a name, a type, an appUrl and bookkeeping fields, in a mutable bean whose
 * getters and setters pass values straight through. Only getName substitutes "" for null; every
 * other getter returns what was set, null included. Here createTime, createUser, updateTime and
 * updateUser are typed Object, not String as in the case beans, so callers receive uncast values.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Serialization succeeds only while every value stored in the Object-typed fields is itself
 * serializable.
 */
public class CompanyInfo implements Serializable {

    private String appUrl;
    private Object createTime;
    private Object createUser;
    private Object groupId;
    private String isDelete;
    private Object key;
    /**
     * limit and page start at 0 and are never checked against a range.
     */
    private int limit;
    private Object logInfo;
    private Object menuName;
    private String name;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private Object searchValue;
    /**
     * type is a String here, not an int as in CouponInfo and ExamInfo, so comparisons must use
     * equals rather than ==.
     */
    private String type;
    private Object updateTime;
    private Object updateUser;

    /**
     * Returns null when no appUrl was set; there is no empty-string fallback for it.
     */
    public String getAppUrl() {
        return appUrl;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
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

    /**
     * The only null-safe getter in this class: an unset name reads as "", so it can go into string
     * concatenation without producing the text "null".
     */
    public String getName() {
        return name == null ? "" : name;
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

    public String getType() {
        // Returns null when unset, so calling equals on the result would throw; put the constant
        // on the left side of the comparison instead.
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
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

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}

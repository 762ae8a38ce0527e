/*
 * Serializable record linking an auditId to a user, a store, a state, a type and a reason, with
 * paging, search and create or update bookkeeping fields. Only getCreateTime and getReason map
 * null to an empty string; every other String getter and all Object getters return the stored
 * value unchanged, null included. Setters assign directly with no validation.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class AuditRecordInfo implements Serializable {

    /**
     * Plain String that stays null until set; nothing here checks it against any other record.
     */
    private String auditId;
    private String createTime;
    private String createUser;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    /**
     * logInfo and menuName are typed as Object rather than String, so a caller must cast whatever
     * was stored before using it as text.
     */
    private Object logInfo;
    private Object menuName;
    private int page;
    private Object params;
    private String pid;
    private String reason;
    private Object remark;
    private Object searchValue;
    /**
     * state and type are primitive ints, read back exactly as set and 0 by default; the class
     * gives their values no meaning.
     */
    private int state;
    private String storeId;
    private int type;
    /**
     * Typed as Object while createTime is a String, so a caller needs a cast or conversion before
     * comparing the two timestamps.
     */
    private Object updateTime;
    private Object updateUser;
    private String userId;

    public String getAuditId() {
        return auditId;
    }

    /**
     * Returning an empty string for null lets a caller display the time directly; updateTime gets
     * no such mapping.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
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

    /**
     * Maps null to an empty string, so an unset reason and an explicitly empty one read back the
     * same.
     */
    public String getReason() {
        return reason == null ? "" : reason;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getState() {
        return state;
    }

    public String getStoreId() {
        return storeId;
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

    public String getUserId() {
        return userId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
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

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

/*
 * Groups one record's values in private fields, most of them typed Object, each exposed through a
 * plain getter and setter. Two getters, getCover and getName, turn a null field into an empty
 * string so string code can use them without a null check; every other getter returns what was
 * stored, null included. No field is checked or derived from another, and Serializable lets the
 * instance be written out and restored whole.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class FactoryInfo implements Serializable {

    /**
     * Most fields are Object, so they accept a value of any class and hand it back uncast; code
     * reading address, phone, code and the like must check or cast the type itself.
     */
    private Object address;
    private Object boss;
    private Object code;
    private Object codeNumber;
    /**
     * cover and name are among the few String fields, and in this class they are the only ones
     * whose getters replace null.
     */
    private String cover;
    private Object createTime;
    private Object createUser;
    private Object grade;
    private Object groupId;
    private Object idCard;
    private Object introduction;
    private Object isDelete;
    private Object key;
    /**
     * limit and page are ints, so when never set they read as 0 rather than null.
     */
    private int limit;
    private String name;
    private int page;
    private Object params;
    private Object parentId;
    private Object phone;
    private String pid;
    private Object remark;
    private Object searchValue;
    private Object updateTime;
    private Object updateUser;
    private Object userId;
    private Object userName;

    public Object getAddress() {
        return address;
    }

    public Object getBoss() {
        return boss;
    }

    public Object getCode() {
        return code;
    }

    public Object getCodeNumber() {
        return codeNumber;
    }

    public String getCover() {
        // Returns "" for a null cover, so a caller cannot tell an unset cover from one set to an
        // empty string; the field itself is left null.
        if (cover == null)
            return "";
        return cover;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public Object getGrade() {
        return grade;
    }

    public Object getGroupId() {
        return groupId;
    }

    public Object getIdCard() {
        return idCard;
    }

    public Object getIntroduction() {
        return introduction;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        // Same null-to-empty rule as getCover: an unset name reads as "" while the field stays
        // null until setName is called.
        if (name == null)
            return "";
        return name;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public Object getParentId() {
        return parentId;
    }

    public Object getPhone() {
        return phone;
    }

    /**
     * getPid has no null fallback, unlike getName, so it may return null.
     */
    public String getPid() {
        return pid;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setBoss(Object boss) {
        this.boss = boss;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setCodeNumber(Object codeNumber) {
        this.codeNumber = codeNumber;
    }

    /**
     * Stores null as given; the empty-string substitution happens only on read in getCover.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIdCard(Object idCard) {
        this.idCard = idCard;
    }

    public void setIntroduction(Object introduction) {
        this.introduction = introduction;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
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

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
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

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}

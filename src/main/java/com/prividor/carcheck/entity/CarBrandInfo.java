/*
 * Holds one car brand as a serializable bean: pid, code, name, pinYin and letter as Strings,
 * factory and audit fields as Object, and paging ints, each reached through a plain getter and
 * setter. getName is the only getter with a default, returning "" for null; every other getter
 * returns the field as stored.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class CarBrandInfo  implements Serializable {
    private String pid;

    private String code;
    private String name;
    /**
     * The audit fields createTime through updateUser are all typed Object and are returned
     * unchanged.
     */
    private Object createTime;
    private Object updateTime;
    private Object createUser;
    private Object updateUser;
    private Object searchValue;
    private Object remark;
    private Object params;
    /**
     * isDelete is typed Object here, while BalanceInfo and BannerInfo store it as a String, so
     * code that moves values between these beans has to convert.
     */
    private Object isDelete;
    private Object key;
    private Object groupId;
    private String pinYin;
    private String letter;
    /**
     * factoryId and factoryName are Object, so callers must check the runtime type before treating
     * them as text or numbers.
     */
    private Object factoryId;
    private Object factoryName;
    /**
     * limit and page read as 0 until set and are not range-checked.
     */
    private int limit;
    private int page;

    public String getCode() {
        return code;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public Object getFactoryId() {
        return factoryId;
    }

    public Object getFactoryName() {
        return factoryName;
    }

    public Object getGroupId() {
        return groupId;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public String getLetter() {
        return letter;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        // Returns "" for a null name, so a brand list can show or compare names without null
        // checks; letter and pinYin have no such default.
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

    public String getPinYin() {
        return pinYin;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
    }

    public void setFactoryName(Object factoryName) {
        this.factoryName = factoryName;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLetter(String letter) {
        this.letter = letter;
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

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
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
}

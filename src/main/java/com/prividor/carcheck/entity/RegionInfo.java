/*
 * Holds one record's values in a mutable, serializable bean whose setters assign their arguments
 * unchecked and whose getters return fields as stored. getName is the only getter that replaces
 * null, returning an empty string. code, domain, serverIp and the other strings may come back
 * null.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Serializing an instance also serializes whatever objects the Object-typed fields createUser,
 * groupId, key, params, remark and searchValue hold, so each must be serializable or writing
 * fails.
 */
public class RegionInfo implements Serializable {

    private String code;
    private String createTime;
    /**
     * Typed Object here although updateUser is a String, so the two setters accept different
     * argument types.
     */
    private Object createUser;
    private String domain;
    private Object groupId;
    private String isDelete;
    private Object key;
    /**
     * limit and page are ints that read 0 until set, so 0 and unset look the same.
     */
    private int limit;
    private String name;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private Object searchValue;
    private String serverIp;
    private String updateTime;
    private String updateUser;

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getDomain() {
        return domain;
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

    /**
     * An unset name or setName(null) reads back as "", while the field itself keeps null.
     */
    public String getName() {
        return name==null?"":name;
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

    /**
     * No default is applied, so getServerIp returns null until setServerIp is called.
     */
    public String getServerIp() {
        return serverIp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setDomain(String domain) {
        this.domain = domain;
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

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}

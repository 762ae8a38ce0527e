/*
 * Holds one study-type record: text fields for name, methods and steps, each paired with an En
 * variant, plus shared bookkeeping fields, all set and read through plain accessors. The getters
 * for methods, methodsEn, name, nameEn and steps turn null into an empty string, while getStepsEn
 * and the remaining getters return the field as stored. limit and page are ints that start at 0;
 * groupId, key, params, remark and searchValue take any Object.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Serializable applies to the whole instance, so any value put in the Object-typed fields must be
 * serializable too for Java serialization to succeed.
 */
public class StudyTypeInfo implements Serializable {

    private String code;
    private String createTime;
    private String createUser;
    private Object groupId;
    private String isDelete;
    private Object key;
    private int limit;
    private String methods;
    private String methodsEn;
    private String name;
    private String nameEn;
    private int page;
    private Object params;
    private String pid;
    private Object remark;
    private Object searchValue;
    private String steps;
    private String stepsEn;
    private String updateTime;
    private String updateUser;

    public String getCode() {
        return code;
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

    /**
     * isDelete is a String here, returned as stored; nothing in this class interprets its value.
     */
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
     * Returns an empty string for a null value, so missing method text displays as blank.
     */
    public String getMethods() {
        return methods == null ? "" : methods;
    }

    public String getMethodsEn() {
        return methodsEn == null ? "" : methodsEn;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNameEn() {
        return nameEn == null ? "" : nameEn;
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
     * Null-to-empty like getMethods.
     */
    public String getSteps() {
        return steps == null ? "" : steps;
    }

    /**
     * Unlike getSteps and the other En getters, returns the raw field, so an unset stepsEn comes
     * back as null and callers must check it before use.
     */
    public String getStepsEn() {
        return stepsEn;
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

    public void setMethods(String methods) {
        this.methods = methods;
    }

    public void setMethodsEn(String methodsEn) {
        this.methodsEn = methodsEn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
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

    /**
     * Stores null as given; getSteps supplies the empty default on read, but a null passed to
     * setStepsEn gets no such default.
     */
    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setStepsEn(String stepsEn) {
        this.stepsEn = stepsEn;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}

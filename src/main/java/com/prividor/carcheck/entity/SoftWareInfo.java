/*
 * Holds one software package description that Gson can map to or from JSON, each field tied to a
 * JSON key by @SerializedName. When Gson reads JSON into it, Gson writes the fields directly
 * rather than calling the setters, so a missing key leaves a String or Object field null and an
 * int field 0. The getters for encryptMd5, encryptUrl, fileName, fileUrl, md5, name and suffix
 * turn null into an empty string; the other getters return the field as stored. Nothing links
 * fields to one another or checks their values.
 */
package com.prividor.carcheck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance go through Java serialization as well; groupId, key, mold, params,
 * remark and searchValue accept any Object, and those values must be serializable too for that to
 * succeed.
 */
public class SoftWareInfo implements Serializable {

    /**
     * Each annotation repeats its field name, which keeps the JSON key fixed even if the Java
     * field is renamed; to read a different key, change the string, not only the field.
     */
    @SerializedName("bootVer")
    private String bootVer;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("encryptMd5")
    private String encryptMd5;
    @SerializedName("encryptUrl")
    private String encryptUrl;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileUrl")
    private String fileUrl;
    @SerializedName("groupId")
    private Object groupId;
    @SerializedName("hardwareVer")
    private String hardwareVer;
    @SerializedName("isDelete")
    private String isDelete;
    @SerializedName("key")
    private Object key;
    /**
     * limit, page, role and type are ints, so an absent key reads as 0, not null.
     */
    @SerializedName("limit")
    private int limit;
    @SerializedName("md5")
    private String md5;
    @SerializedName("mold")
    private Object mold;
    @SerializedName("name")
    private String name;
    @SerializedName("page")
    private int page;
    @SerializedName("params")
    private Object params;
    @SerializedName("pid")
    private String pid;
    @SerializedName("remark")
    private Object remark;
    @SerializedName("rmk")
    private String rmk;
    @SerializedName("role")
    private int role;
    @SerializedName("searchValue")
    private Object searchValue;
    @SerializedName("suffix")
    private String suffix;
    @SerializedName("type")
    private int type;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("updateUser")
    private String updateUser;
    @SerializedName("versionNumber")
    private String versionNumber;

    /**
     * Returns the stored value unchanged, so an absent bootVer comes back as null, unlike
     * getFileName.
     */
    public String getBootVer() {
        return bootVer;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Returns an empty string when no value was supplied, so callers can compare or display it
     * without a null check.
     */
    public String getEncryptMd5() {
        return encryptMd5 == null ? "" : encryptMd5;
    }

    /**
     * Same null-to-empty rule as getEncryptMd5, for encryptUrl.
     */
    public String getEncryptUrl() {
        return encryptUrl == null ? "" : encryptUrl;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    /**
     * Null becomes an empty string, so an empty result means either an absent key or a key given
     * as empty, and callers cannot tell the two apart.
     */
    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getHardwareVer() {
        return hardwareVer;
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
     * Null-to-empty like getEncryptMd5.
     */
    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public Object getMold() {
        return mold;
    }

    /**
     * Returns an empty string in place of a null name.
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

    /**
     * pid is returned raw and may be null.
     */
    public String getPid() {
        return pid;
    }

    public Object getRemark() {
        return remark;
    }

    public String getRmk() {
        return rmk;
    }

    public int getRole() {
        return role;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public String getSuffix() {
        // Null-to-empty, so appending the suffix to a file name never inserts the text "null".
        return suffix == null ? "" : suffix;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Returned as stored, null included; nothing in this class parses or compares version strings.
     */
    public String getVersionNumber() {
        return versionNumber;
    }


    /**
     * Setters store their argument unchanged, and Gson bypasses them, so no normalization happens
     * on write.
     */
    public void setBootVer(String bootVer) {
        this.bootVer = bootVer;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEncryptMd5(String encryptMd5) {
        this.encryptMd5 = encryptMd5;
    }

    public void setEncryptUrl(String encryptUrl) {
        this.encryptUrl = encryptUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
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

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMold(Object mold) {
        this.mold = mold;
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

    public void setRmk(String rmk) {
        this.rmk = rmk;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}

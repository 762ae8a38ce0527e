/*
 * Gathers string properties for versions, a file URL, a name, a group id, creator and updater,
 * times and remarks, alongside page and limit ints, a search value, an int type and a nested
 * params object. It is a plain mutable holder: each getter returns the field as stored and each
 * setter assigns it without checks or copies. String fields start null, the three ints start at 0,
 * and params stays null until setParams is called.
 */
package com.prividor.carcheck.bean;

public class SoftWareBean {
    private String bootVer;
    /**
     * Creation and update times are plain strings here; no date format is parsed or checked.
     */
    private String createTime;
    private String createUser;
    private String fileUrl;
    private String groupId;
    private String hardwareVer;
    /**
     * A String rather than a boolean, so any text, including null, can be stored; this class gives
     * no meaning to particular values.
     */
    private String isDelete;
    private String key;
    /**
     * page and limit are ints defaulting to 0, so an object built without setting them carries 0
     * for both, and negative values are stored as given.
     */
    private int limit;
    private String mold;
    private String name;
    private int page;
    /**
     * Typed as the nested ParamsDTO, which declares no members, so an instance set here carries no
     * values of its own.
     */
    private ParamsDTO params;
    private String pid;
    /**
     * remark and rmk are separate fields with separate accessors; setting one leaves the other
     * untouched.
     */
    private String remark;
    private String rmk;
    private String searchValue;
    /**
     * Zero until set; this class attaches no meaning to particular type values.
     */
    private int type;
    private String updateTime;
    private String updateUser;
    private String versionNumber;

    public String getBootVer () {
        return bootVer;
    }

    public String getCreateTime () {
        return createTime;
    }

    public String getCreateUser () {
        return createUser;
    }

    public String getFileUrl () {
        return fileUrl;
    }

    public String getGroupId () {
        return groupId;
    }

    public String getHardwareVer () {
        return hardwareVer;
    }

    public String getIsDelete () {
        return isDelete;
    }

    public String getKey () {
        return key;
    }

    public int getLimit () {
        return limit;
    }

    public String getMold () {
        return mold;
    }

    public String getName () {
        return name;
    }

    public int getPage () {
        return page;
    }

    public ParamsDTO getParams () {
        return params;
    }

    public String getPid () {
        return pid;
    }

    public String getRemark () {
        return remark;
    }

    public String getRmk () {
        return rmk;
    }

    public String getSearchValue () {
        return searchValue;
    }

    public int getType () {
        return type;
    }

    public String getUpdateTime () {
        return updateTime;
    }

    public String getUpdateUser () {
        return updateUser;
    }

    public String getVersionNumber () {
        return versionNumber;
    }

    public void setBootVer (final String bootVer) {
        this.bootVer = bootVer;
    }

    public void setCreateTime (final String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser (final String createUser) {
        this.createUser = createUser;
    }

    public void setFileUrl (final String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGroupId (final String groupId) {
        this.groupId = groupId;
    }

    public void setHardwareVer (final String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setIsDelete (final String isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey (final String key) {
        this.key = key;
    }

    public void setLimit (final int limit) {
        this.limit = limit;
    }

    public void setMold (final String mold) {
        this.mold = mold;
    }

    public void setName (final String name) {
        this.name = name;
    }

    public void setPage (final int page) {
        this.page = page;
    }

    public void setParams (final ParamsDTO params) {
        this.params = params;
    }

    public void setPid (final String pid) {
        this.pid = pid;
    }

    public void setRemark (final String remark) {
        this.remark = remark;
    }

    public void setRmk (final String rmk) {
        this.rmk = rmk;
    }

    public void setSearchValue (final String searchValue) {
        this.searchValue = searchValue;
    }

    public void setType (final int type) {
        this.type = type;
    }

    public void setUpdateTime (final String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser (final String updateUser) {
        this.updateUser = updateUser;
    }

    public void setVersionNumber (final String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Static nested class with no fields or methods; because it is static, it can be created
     * without a SoftWareBean instance.
     */
    public static class ParamsDTO {
    }
}

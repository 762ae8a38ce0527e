/*
 * Mutable holder for user account data whose getters and setters read and write the fields
 * directly. Seven getters substitute a default for null: the empty string for account, carId,
 * email, mobile, remark and username, and BigDecimal.ZERO for balance. All other getters return
 * the field as stored, null included. No setter validates or copies its argument.
 */
package com.belratro.common.entity;

import java.math.BigDecimal;

public class UserInfo {

    private String pid;
    private String usertypeId;
    private int usertypeSel;
    private String account;
    /**
     * Typed as Object, so whoever fills it decides the value's runtime type. Callers must check it
     * before casting, as with the other Object fields here.
     */
    private Object departmentidSelsource;
    private String password;
    private int vinState;
    private int dev;
    /**
     * BigDecimal keeps the exact decimal amount. The field may be null, but getBalance never
     * returns null.
     */
    private BigDecimal balance;
    private int devType;
    private Object lastlogintime;
    private Object groupId;
    private String username;
    private String mobile;
    private String email;
    private String isDelete;
    private String stateSel;
    private String remark;
    private String userid;
    private String carId;
    private String photoUpload;
    private String photoUploadAll;
    private String createTime;
    private Object createUser;
    private Object updateTime;
    private Object updateUser;
    private Object key;
    private Object params;
    private Object searchValue;
    /**
     * page, limit and learnLog are plain ints and hold 0 until set.
     */
    private int page;
    private int limit;
    private int learnLog;

    public String getAccount() {
        // Null becomes "" so callers can display or compare without a null check.
        return account == null ? "" : account;
    }

    public BigDecimal getBalance() {
        // ZERO stands in for an unset balance so callers can add or compare directly. An unset
        // balance and a real zero balance read the same.
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public String getCarId() {
        return carId == null ? "" : carId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public Object getDepartmentidSelsource() {
        return departmentidSelsource;
    }

    public int getDev() {
        return dev;
    }

    public int getDevType() {
        return devType;
    }

    public String getEmail() {
        return email == null ? "" : email;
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

    public Object getLastlogintime() {
        return lastlogintime;
    }

    public int getLearnLog() {
        return learnLog;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Like the other string getters with a default, this cannot return null, though the field can
     * hold null.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPassword() {
        return password;
    }

    public String getPhotoUpload() {
        return photoUpload;
    }

    public String getPhotoUploadAll() {
        return photoUploadAll;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public String getStateSel() {
        return stateSel;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        // An unset username reads as "", so an empty check covers both cases.
        return username == null ? "" : username;
    }

    public String getUsertypeId() {
        return usertypeId;
    }

    public int getUsertypeSel() {
        return usertypeSel;
    }

    public int getVinState() {
        return vinState;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Null is accepted here and later read back as ZERO.
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setDepartmentidSelsource(Object departmentidSelsource) {
        this.departmentidSelsource = departmentidSelsource;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setLastlogintime(Object lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public void setLearnLog(int learnLog) {
        this.learnLog = learnLog;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhotoUpload(String photoUpload) {
        this.photoUpload = photoUpload;
    }

    public void setPhotoUploadAll(String photoUploadAll) {
        this.photoUploadAll = photoUploadAll;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Null is accepted here and later read back as "" through getRemark.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setStateSel(String stateSel) {
        this.stateSel = stateSel;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertypeId(String usertypeId) {
        this.usertypeId = usertypeId;
    }

    public void setUsertypeSel(int usertypeSel) {
        this.usertypeSel = usertypeSel;
    }

    /**
     * Any int is kept; the class defines no allowed values for vinState.
     */
    public void setVinState(int vinState) {
        this.vinState = vinState;
    }
}

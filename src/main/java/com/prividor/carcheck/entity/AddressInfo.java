/*
 * Serializable holder for one address record: address text, name, phone, province, city and county
 * ids, a user id, and fields for paging, searching and create or update tracking. The getters for
 * address, name, phone, pid and site return an empty string in place of null; the other String
 * getters and every Object getter pass null through. Setters store their argument unchanged, so a
 * null set through setName still reads back as an empty string.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    /**
     * Primitive int that reads 0 until setAcquiescence is called; no code here checks its range.
     */
    private int acquiescence;
    private String address;
    private String cityId;
    private String countyId;
    /**
     * Typed as Object, so the getter returns whatever instance was stored, with no conversion to a
     * date or string; createUser, groupId, key, params, remark, searchValue, updateTime and
     * updateUser are handled the same way.
     */
    private Object createTime;
    private Object createUser;
    private Object groupId;
    private String isDelete;
    private Object key;
    /**
     * limit and page are primitives, so both read 0 when never set, and nothing here keeps them
     * positive or relates one to the other.
     */
    private int limit;
    private String name;
    private int page;
    private Object params;
    private String phone;
    private String pid;
    private String provinceId;
    private Object remark;
    private Object searchValue;
    private String site;
    private Object updateTime;
    private Object updateUser;
    private String userId;

    public int getAcquiescence() {
        return acquiescence;
    }

    /**
     * Maps null to an empty string so a caller can display or concatenate the result without a
     * null check; a blank address that was set explicitly is returned as is.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Unlike getAddress, returns null when cityId was never set; countyId and provinceId behave
     * the same way.
     */
    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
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

    public String getName() {
        return name == null ? "" : name;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public String getSite() {
        return site == null ? "" : site;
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

    public void setAcquiescence(int acquiescence) {
        this.acquiescence = acquiescence;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSite(String site) {
        this.site = site;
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

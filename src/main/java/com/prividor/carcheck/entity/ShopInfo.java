/*
 * Holds one record's values in a mutable, serializable bean: private fields, each with a getter
 * and a setter that stores its argument unchecked. Seven getters (address, cover, introduction,
 * name, phone, reason and tradeTime) return an empty string for a null field. All others return
 * the field as stored, so Object-typed fields need a cast and int and double fields read 0 until
 * set. Related pairs such as imgList and imgs, or cover and coverAll, are separate fields that no
 * method keeps in step. Instances share no state and the methods need no call order.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the imgList list and each Object
 * field, so all values stored in them must be serializable or writing the instance fails.
 */
public class ShopInfo implements Serializable {

    private String address;
    private int bindState;
    private int boss;
    private String business;
    private Object cityId;
    private String code;
    private int codeNumber;
    private Object countyId;
    private String cover;
    private Object coverAll;
    private String createTime;
    private String createUser;
    /**
     * Typed Object and set only through setDistance; no method in the class derives it from other
     * fields.
     */
    private Object distance;
    private int grade;
    private Object groupId;
    /**
     * getIdCard returns it with no empty-string default, so it may be null.
     */
    private String idCard; //身份证号
    private String idCardUrl;
    private Object idCardUrl1;
    private Object idCardUrl2;
    /**
     * imgList and imgs are independent: setImgList does not change imgs and setImgs does not fill
     * imgList, so a caller that sets one must set the other if both are read.
     */
    private List<String> imgList;
    private String imgs;
    private String introduction;
    private String isDelete;
    private Object key;
    /**
     * latitude and longitude are primitives that read 0.0 until set, so an unset position cannot
     * be told apart from coordinates 0.0, 0.0.
     */
    private double latitude;
    private int level;
    private String licenseCode; //证件编号
    private String licenseUrl;
    private Object licenseUrlAll;
    private int limit;
    private double longitude;
    private String name;
    private int page;
    private Object params;
    /**
     * parentId is a String but parentName is an Object, so their setters take different argument
     * types.
     */
    private String parentId;
    private Object parentName;
    private String phone;
    private String pid;
    private String providerCode;
    private String providerId;
    private String providerName;
    private Object provinceId;
    private String reason;
    private Object remark;
    private Object searchValue;
    private Object sort;
    /**
     * state, type, bindState, boss, grade, level, codeNumber, limit and page are ints defaulting
     * to 0.
     */
    private int state;
    private String tradeTime;
    private int type;
    private String updateTime;
    private String updateUser;
    private String userId;
    private String userName;

    /**
     * Null-to-empty happens only on read. The address field keeps null, so a getter-to-setter copy
     * writes "" where the source held null.
     */
    public String getAddress() {
        return address==null?"":address;
    }

    public int getBindState() {
        return bindState;
    }

    public int getBoss() {
        return boss;
    }

    public String getBusiness() {
        return business;
    }

    public Object getCityId() {
        return cityId;
    }

    public String getCode() {
        return code;
    }

    public int getCodeNumber() {
        return codeNumber;
    }

    public Object getCountyId() {
        return countyId;
    }

    /**
     * Only cover gets this default. getCoverAll, like getLicenseUrlAll, returns its Object field
     * unchanged and may return null.
     */
    public String getCover() {
        return cover==null?"":cover;
    }

    public Object getCoverAll() {
        return coverAll;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public Object getDistance() {
        return distance;
    }

    public int getGrade() {
        return grade;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * idCardUrl is a String while idCardUrl1 and idCardUrl2 are Object fields. Each has its own
     * setter and none is derived from another.
     */
    public String getIdCardUrl() {
        return idCardUrl;
    }

    public Object getIdCardUrl1() {
        return idCardUrl1;
    }

    public Object getIdCardUrl2() {
        return idCardUrl2;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this instance's imgList. It returns null if never set.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIntroduction() {
        return introduction==null?"":introduction;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLevel() {
        return level;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    /**
     * licenseUrl has no null default, unlike cover.
     */
    public String getLicenseUrl() {
        return licenseUrl;
    }

    public Object getLicenseUrlAll() {
        return licenseUrlAll;
    }

    public int getLimit() {
        return limit;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * An unset name reads as "", so an empty result does not show whether setName was ever called.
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

    public String getParentId() {
        return parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    /**
     * Same null-to-empty rule as getName: setPhone(null) followed by getPhone() yields "".
     */
    public String getPhone() {
        return phone==null?"":phone;
    }

    public String getPid() {
        return pid;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * providerCode, providerId and providerName return null when unset, and no getter links them.
     */
    public String getProviderName() {
        return providerName;
    }

    public Object getProvinceId() {
        return provinceId;
    }

    /**
     * reason follows the same rule: a null field reads as an empty string.
     */
    public String getReason() {
        return reason==null?"":reason;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public Object getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    /**
     * tradeTime is the last getter with an empty-string default; getUpdateTime and getCreateTime
     * return null when unset.
     */
    public String getTradeTime() {
        return tradeTime==null?"":tradeTime;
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

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setBoss(int boss) {
        this.boss = boss;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeNumber(int codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setCountyId(Object countyId) {
        this.countyId = countyId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverAll(Object coverAll) {
        this.coverAll = coverAll;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    /**
     * Stores the value as given, with no format or length check.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setIdCardUrl1(Object idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public void setIdCardUrl2(Object idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are seen
     * through getImgList.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setLicenseUrlAll(Object licenseUrlAll) {
        this.licenseUrlAll = licenseUrlAll;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProvinceId(Object provinceId) {
        this.provinceId = provinceId;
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

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}

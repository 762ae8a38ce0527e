/*
 * Holds one shop record as a plain bean: fifty-three private fields, each with its own getter and
 * setter, and no logic linking one field to another. Most fields are typed Object and pass through
 * untouched. The String getters for address, cover, name, phone and reason turn a stored null into
 * an empty string, and getDistance adds a unit when read. Setters never normalize, so a null stays
 * null in the field and only the getter's result changes. The int fields read 0 until set.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Serializable is declared here, but Java serialization of an instance also needs every non-null
 * value placed in the Object fields to be serializable, because those fields accept any type.
 */
public class ShopListInfo implements Serializable {
    private String address;
    /**
     * An int, so an unset bind state reads as 0 rather than null; the same holds for limit, page
     * and state.
     */
    private int bindState;
    /**
     * Object-typed fields like this one carry no conversion: the getter returns exactly the
     * reference the setter received, so callers must check its runtime type before casting.
     */
    private Object boss;
    private Object business;
    private Object cityId;
    private Object code;
    private Object codeNumber;
    private Object countyId;
    private Object coverAll;
    private Object createTime;
    private Object createUser;
    private Object grade;
    private Object groupId;
    private Object idCard;
    private Object idCardUrl;
    private Object idCardUrl1;
    private Object idCardUrl2;
    private Object imgList;
    private Object imgs;
    private Object introduction;
    private Object isDelete;
    private Object key;
    private Object latitude;
    private Object level;
    private Object licenseCode;
    private Object licenseUrl;
    private Object licenseUrlAll;
    /**
     * limit and page take any int, zero and negatives included; nothing in this class checks a
     * range.
     */
    private int limit;
    private Object longitude;
    private int page;
    private Object params;
    private Object parentId;
    private Object parentName;
    private String phone;
    private String pid;
    private Object providerCode;
    private Object providerId;
    private Object providerName;
    private Object provinceId;
    private Object remark;
    private Object searchValue;
    private Object sort;
    private int state;
    private Object tradeTime;
    private Object type;
    private Object updateTime;
    private Object updateUser;
    private Object userId;
    private Object userName;
    private String name;
    private String cover;
    /**
     * Kept as the bare value; the " km" suffix is added only in getDistance and is never stored.
     */
    private String distance;
    private String reason;

    /**
     * Returns an empty string for a null address so callers can display or concatenate it without
     * a null check; the field itself stays null.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public int getBindState() {
        return bindState;
    }

    public Object getBoss() {
        return boss;
    }

    public Object getBusiness() {
        return business;
    }

    public Object getCityId() {
        return cityId;
    }

    public Object getCode() {
        return code;
    }

    public Object getCodeNumber() {
        return codeNumber;
    }

    public Object getCountyId() {
        return countyId;
    }

    /**
     * Same null-to-empty rule as getAddress, applied to the cover string.
     */
    public String getCover() {
        return cover == null ? "" : cover;
    }


    public Object getCoverAll() {
        return coverAll;
    }


    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    /**
     * Builds the display text on each call: a stored "3.2" becomes "3.2 km", while null yields an
     * empty string with no unit. Only null is checked, so a stored empty string comes back as "
     * km".
     */
    public String getDistance() {
        return distance == null ? "" : distance + " km";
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

    public Object getIdCardUrl() {
        return idCardUrl;
    }

    public Object getIdCardUrl1() {
        return idCardUrl1;
    }

    public Object getIdCardUrl2() {
        return idCardUrl2;
    }

    public Object getImgList() {
        return imgList;
    }

    public Object getImgs() {
        return imgs;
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

    public Object getLatitude() {
        return latitude;
    }

    public Object getLevel() {
        return level;
    }

    public Object getLicenseCode() {
        return licenseCode;
    }

    public Object getLicenseUrl() {
        return licenseUrl;
    }

    public Object getLicenseUrlAll() {
        return licenseUrlAll;
    }

    public int getLimit() {
        return limit;
    }

    public Object getLongitude() {
        return longitude;
    }

    /**
     * Null-to-empty like getAddress, so a shop with no name shows as blank text rather than
     * "null".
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

    public Object getParentId() {
        return parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    /**
     * Returns an empty string when no phone was set, never null.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    /**
     * Unlike the other String getters in this class, returns the raw field, so an unset pid comes
     * back as null.
     */
    public String getPid() {
        return pid;
    }

    public Object getProviderCode() {
        return providerCode;
    }

    public Object getProviderId() {
        return providerId;
    }

    public Object getProviderName() {
        return providerName;
    }

    public Object getProvinceId() {
        return provinceId;
    }

    /**
     * Null-to-empty, like getAddress, for the reason text.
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

    public Object getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public Object getTradeTime() {
        return tradeTime;
    }

    public Object getType() {
        return type;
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

    /**
     * Stores the argument as given, null included; the empty-string default lives only in
     * getAddress.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setBoss(Object boss) {
        this.boss = boss;
    }

    public void setBusiness(Object business) {
        this.business = business;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setCodeNumber(Object codeNumber) {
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

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    /**
     * Expects the number without a unit; feeding it a value taken from getDistance adds the suffix
     * twice, so "3.2 km" would read back as "3.2 km km".
     */
    public void setDistance(String distance) {
        this.distance = distance;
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

    public void setIdCardUrl(Object idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setIdCardUrl1(Object idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public void setIdCardUrl2(Object idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }

    public void setImgList(Object imgList) {
        this.imgList = imgList;
    }

    public void setImgs(Object imgs) {
        this.imgs = imgs;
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

    /**
     * Latitude and longitude are Object, so whatever numeric or text form the caller supplies is
     * kept; no parsing or range check happens.
     */
    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public void setLicenseCode(Object licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setLicenseUrl(Object licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setLicenseUrlAll(Object licenseUrlAll) {
        this.licenseUrlAll = licenseUrlAll;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLongitude(Object longitude) {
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

    public void setParentId(Object parentId) {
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

    public void setProviderCode(Object providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderId(Object providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(Object providerName) {
        this.providerName = providerName;
    }

    public void setProvinceId(Object provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * A null reason stored here reads back as an empty string from getReason.
     */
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

    /**
     * state is a plain int; no set of allowed values is enforced here.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setTradeTime(Object tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setType(Object type) {
        this.type = type;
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

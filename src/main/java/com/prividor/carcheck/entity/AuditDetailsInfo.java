/*
 * Serializable data record whose fields are bound to JSON keys through Gson @SerializedName
 * annotations. Besides plain getters and setters, three methods split comma-joined URL strings
 * (fileUrl, contractUrlAll, licenseUrlAll) into fresh lists, and return null when the source is
 * null or only whitespace. Some String getters map null to an empty string and others pass null
 * through, so callers must check which kind they use. Each list method re-reads its field on every
 * call, so a setter change shows up in the next list built.
 */
package com.prividor.carcheck.entity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuditDetailsInfo implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("address")
    private String address;
    @SerializedName("grade")
    private int grade;
    /**
     * Holds several URLs joined by commas; getContractImageList splits it, and getContractUrlAll
     * returns it raw with null mapped to an empty string.
     */
    @SerializedName("contractUrlAll")
    private String contractUrlAll;
    @SerializedName("drivingUrl")
    private String drivingUrl;

    /**
     * double fields such as integral, distance, latitude and longitude read 0.0 when never set, so
     * a zero coordinate cannot be told apart from a missing one.
     */
    @SerializedName("integral")
    private double integral;
    @SerializedName("licenseUrlAll")
    private String licenseUrlAll;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("countyId")
    private String countyId;
    /**
     * groupId, key, params and searchValue are typed as Object, so their getters return whatever
     * instance was stored, with no conversion to a specific type.
     */
    @SerializedName("groupId")
    private Object groupId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("updateUser")
    private String updateUser;
    @SerializedName("pid")
    private String pid;
    @SerializedName("coverAll")
    private String coverAll;
    @SerializedName("distance")
    private double distance;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("level")
    private int level;
    @SerializedName("star")
    private int star;
    @SerializedName("business")
    private String business;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("drivingCode")
    private String drivingCode;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("parentName")
    private String parentName;
    @SerializedName("state")
    private int state;
    @SerializedName("reason")
    private String reason;
    @SerializedName("exam")
    private int exam;
    /**
     * Comma-joined URL list read by getAnnexImageList; getFileUrl returns it raw and may return
     * null.
     */
    @SerializedName("fileUrl")
    private String fileUrl;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("storeCode")
    private String storeCode;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("type")
    private int type;
    @SerializedName("boss")
    private int boss;
    @SerializedName("idCardUrl2")
    private String idCardUrl2;
    @SerializedName("idCardUrl1")
    private String idCardUrl1;
    @SerializedName("tradeTime")
    private String tradeTime;
    @SerializedName("providerCode")
    private String providerCode;
    @SerializedName("providerId")
    private String providerId;
    @SerializedName("providerName")
    private String providerName;
    @SerializedName("isDelete")
    private String isDelete;
    @SerializedName("key")
    private Object key;
    @SerializedName("params")
    private Object params;
    @SerializedName("searchValue")
    private Object searchValue;
    @SerializedName("page")
    private int page;
    @SerializedName("limit")
    private int limit;
    /**
     * Held as a list already, unlike the comma-joined fields, and getImgList returns this same
     * reference, so changes made through that list show up here.
     */
    @SerializedName("imgList")
    private List<String> imgList;

    /**
     * Only null is mapped to an empty string; a whitespace-only address is returned unchanged.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Splits fileUrl on commas into a new ArrayList, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"].
     * Returns null, not an empty list, when fileUrl is null, empty or only whitespace, so callers
     * must null-check. Pieces are not trimmed, so "a.jpg, b.jpg" yields " b.jpg" with a leading
     * space, and String.split drops trailing empty pieces, so "a.jpg," gives one element.
     */
    public List<String> getAnnexImageList() {
        if (StringUtils.isTrimEmpty(fileUrl)) {
            return null;
        } else {
            // Copying into an ArrayList makes the result resizable, which the fixed-size list from
            // Arrays.asList is not; each call builds a fresh list, so editing it leaves fileUrl
            // untouched.
            return new ArrayList<>(Arrays.asList(fileUrl.split(",")));
        }

    }

    public int getBoss() {
        return boss;
    }

    public String getBusiness() {
        return business;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCode() {
        return code;
    }

    /**
     * Same splitting and null rules as getAnnexImageList, applied to contractUrlAll;
     * getContractUrlAll returns an empty string for null, but this method returns null.
     */
    public List<String> getContractImageList() {
        if (StringUtils.isTrimEmpty(contractUrlAll)) {
            return null;
        } else {
            return new ArrayList<>(Arrays.asList(contractUrlAll.split(",")));
        }
    }

    /**
     * Maps null to an empty string, so a non-null result here does not mean getContractImageList
     * returns a list: an empty or blank value still gives null there.
     */
    public String getContractUrlAll() {
        return contractUrlAll == null ? "" : contractUrlAll;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCoverAll() {
        return coverAll == null ? "" : coverAll;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public double getDistance() {
        return distance;
    }

    public String getDrivingCode() {
        return drivingCode;
    }

    public String getDrivingUrl() {
        return drivingUrl;
    }

    public int getExam() {
        return exam;
    }

    /**
     * Returns the raw value, without the null-to-empty mapping that some other getters use.
     */
    public String getFileUrl() {
        return fileUrl;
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
     * idCardUrl1 and idCardUrl2 map null to an empty string, while getIdCard returns null as is.
     */
    public String getIdCardUrl1() {
        return idCardUrl1 == null ? "" : idCardUrl1;
    }

    public String getIdCardUrl2() {
        return idCardUrl2 == null ? "" : idCardUrl2;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public double getIntegral() {
        return integral;
    }

    public String getIntroduction() {
        return introduction;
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

    /**
     * Same splitting and null rules as getAnnexImageList, applied to licenseUrlAll; a value with
     * no comma gives a one-element list.
     */
    public List<String> getLicenseImageList() {
        if (StringUtils.isTrimEmpty(licenseUrlAll)) {
            return null;
        } else {
            return new ArrayList<>(Arrays.asList(licenseUrlAll.split(",")));
        }
    }

    public String getLicenseUrlAll() {
        return licenseUrlAll == null ? "" : licenseUrlAll;
    }

    public int getLimit() {
        return limit;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The getters for name, phone, address, reason, storeCode, storeName, tradeTime, coverAll and
     * the two joined URL fields map null to an empty string; getUserName and the id getters do
     * not.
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

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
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

    public String getProviderName() {
        return providerName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getStar() {
        return star;
    }

    /**
     * Plain int with no check or mapping here; left unset it reads 0, as do grade, level, star,
     * exam, type, boss, page and limit.
     */
    public int getState() {
        return state;
    }

    public String getStoreCode() {
        return storeCode == null ? "" : storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getTradeTime() {
        return tradeTime == null ? "" : tradeTime;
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

    public void setBoss(int boss) {
        this.boss = boss;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContractUrlAll(String contractUrlAll) {
        this.contractUrlAll = contractUrlAll;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCoverAll(String coverAll) {
        this.coverAll = coverAll;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDrivingCode(String drivingCode) {
        this.drivingCode = drivingCode;
    }

    public void setDrivingUrl(String drivingUrl) {
        this.drivingUrl = drivingUrl;
    }

    public void setExam(int exam) {
        this.exam = exam;
    }

    /**
     * Changing fileUrl changes what the next getAnnexImageList call returns; lists already handed
     * out keep their old contents.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardUrl1(String idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public void setIdCardUrl2(String idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }

    /**
     * Stores the given list reference without copying, so later changes to the caller's list
     * appear through getImgList.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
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

    /**
     * The next getLicenseImageList call re-splits whatever is stored here; lists returned earlier
     * were built separately and do not change.
     */
    public void setLicenseUrlAll(String licenseUrlAll) {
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

    public void setParentName(String parentName) {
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

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

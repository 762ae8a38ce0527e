/*
 * Mutable record filled from JSON through Gson, where each @SerializedName gives the JSON key
 * bound to its field. Getters and setters read and write the fields directly, with no validation
 * and no copying. Absent keys leave numeric fields at 0 and reference fields at null. Only getCode
 * and getReason replace null, with an empty string. orderShow is the only field without an
 * annotation, so Gson binds it under its own field name.
 */
package com.belratro.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthInfo {

    @SerializedName("address")
    private String address;
    /**
     * Primitive int, so a missing key or a JSON null leaves 0, which looks the same as an explicit
     * 0.
     */
    @SerializedName("boss")
    private int boss;
    @SerializedName("business")
    private String business;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("code")
    private String code;
    @SerializedName("contractUrlAll")
    private String contractUrlAll;
    @SerializedName("countyId")
    private String countyId;
    @SerializedName("coverAll")
    private String coverAll;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    /**
     * A missing key leaves 0.0, which reads the same as a real distance of zero.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("drivingCode")
    private String drivingCode;
    @SerializedName("drivingUrl")
    private String drivingUrl;
    @SerializedName("exam")
    private int exam;
    @SerializedName("grade")
    private int grade;
    /**
     * Declared Object, so Gson fills it with whatever shape the JSON holds: a String, a Double for
     * any number, a Boolean, a List or a map. Callers must check the type before casting.
     */
    @SerializedName("groupId")
    private Object groupId;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("idCardUrl1")
    private String idCardUrl1;
    @SerializedName("idCardUrl2")
    private String idCardUrl2;
    /**
     * Double, so a fractional value such as 12.5 is kept as given.
     */
    @SerializedName("integral")
    private double integral;
    @SerializedName("introduction")
    private String introduction;
    /**
     * Kept as a String. Gson's string adapter turns a JSON number or boolean here into its text,
     * so 1 arrives as "1".
     */
    @SerializedName("isDelete")
    private String isDelete;
    /**
     * Open Object typing, as with groupId; a JSON number comes back as a Double.
     */
    @SerializedName("key")
    private Object key;
    /**
     * With a missing key both coordinates stay 0.0, which cannot be told apart from a real point
     * at 0,0.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("level")
    private int level;
    @SerializedName("licenseUrlAll")
    private String licenseUrlAll;
    /**
     * limit and page are plain ints and stay 0 when absent.
     */
    @SerializedName("limit")
    private int limit;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("name")
    private String name;
    @SerializedName("page")
    private int page;
    /**
     * Object-typed like groupId; a JSON object here becomes a map, not a typed class.
     */
    @SerializedName("params")
    private Object params;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("parentName")
    private String parentName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("pid")
    private String pid;
    @SerializedName("providerCode")
    private String providerCode;
    @SerializedName("providerId")
    private String providerId;
    @SerializedName("providerName")
    private String providerName;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("reason")
    private String reason;
    /**
     * Object-typed; a JSON string arrives as a String and a number as a Double.
     */
    @SerializedName("searchValue")
    private Object searchValue;
    /**
     * A fractional JSON number such as 4.5 makes Gson's int reading fail with a
     * JsonSyntaxException instead of truncating. The same holds for state and type.
     */
    @SerializedName("star")
    private int star;
    @SerializedName("state")
    private int state;
    @SerializedName("storeCode")
    private String storeCode;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("tradeTime")
    private String tradeTime;
    @SerializedName("type")
    private int type;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("updateUser")
    private String updateUser;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * Gson builds an ArrayList for this List type. A missing key leaves null, not an empty list.
     */
    @SerializedName("imgList")
    private List<String> imgList;


    public String getAddress() {
        return address;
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

    /**
     * Null becomes "" so callers can compare or display the code without a null check. This means
     * a missing key and an empty JSON string read the same.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getContractUrlAll() {
        return contractUrlAll;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCoverAll() {
        return coverAll;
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

    public int getGrade() {
        return grade;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardUrl1() {
        return idCardUrl1;
    }

    public String getIdCardUrl2() {
        return idCardUrl2;
    }

    /**
     * Returns the stored list itself, or null. Changes made through the returned list alter this
     * object.
     */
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

    public String getLicenseUrlAll() {
        return licenseUrlAll;
    }

    public int getLimit() {
        return limit;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    private int orderShow;

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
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
        return phone;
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

    /**
     * Null is read back as "", so a missing reason and an empty one look the same to callers.
     */
    public String getReason() {
        return reason == null ? "" : reason;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getStar() {
        return star == 0 ? 0 : star;
    }

    public int getState() {
        return state;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTradeTime() {
        return tradeTime;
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

    /**
     * Each setter stores its argument as given, null included, with no trimming or range check.
     */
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

    /**
     * A null stored here is still read back as "" through getCode.
     */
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
     * Keeps the caller's list reference, so later changes to that list show through getImgList.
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

    /**
     * Any double is accepted, including values outside the usual coordinate ranges.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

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

    /**
     * A null stored here is read back as "" through getReason.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * No bounds are enforced; negatives and large values are kept as given.
     */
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

    /**
     * Any int is kept; the class defines no allowed set of type values.
     */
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

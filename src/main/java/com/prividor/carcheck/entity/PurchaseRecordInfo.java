/*
 * Holds one record's values in a mutable, serializable bean. Every field is private and has a
 * getter and setter pair, and each setter assigns its argument with no checks or conversion. Only
 * five getters substitute a default for null: carDate, carName, code and payTime return an empty
 * string, and payMoney returns BigDecimal.ZERO. Every other getter returns the field exactly as
 * stored. Fields typed Object accept any value, so readers must cast them, and int fields read 0
 * until set. Instances share no state and the methods need no call order.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization writes every non-transient field, so an Object field set to a value that is
 * not serializable makes serializing the whole instance fail with NotSerializableException.
 */
public class PurchaseRecordInfo implements Serializable {

    private String carDate;
    private String carId;
    private String carName;
    /**
     * Typed Object like several other fields here, so the setter accepts any value and the getter
     * hands it back unchanged, possibly null.
     */
    private Object cityId;
    private String code;
    private Object countyId;
    private String createTime;
    private String createUser;
    private Object groupId;
    private String isDelete;
    private Object key;
    /**
     * The int fields level, limit, num, page, payType, state and type start at 0, so a getter
     * cannot tell an unset value from an explicit 0.
     */
    private int level;
    private int limit;
    /**
     * Unlike payMoney, this amount has no null default in its getter, so getMoney returns null
     * until setMoney is called with a value.
     */
    private BigDecimal money;
    private int num;
    private int page;
    private Object params;
    private BigDecimal payMoney;
    private String payTime;
    private int payType;
    private Object phone;
    private String pid;
    private Object provinceId;
    private Object remark;
    private Object searchValue;
    private int state;
    private Object storeId;
    private Object storeName;
    private String submitTime;
    private Object technicianId;
    private Object technicianName;
    private int type;
    private Object uid;
    private Object updateTime;
    private Object updateUser;
    private String userId;
    private String userName;

    /**
     * The null check sits in the getter, not the setter, so the field itself stays null. Copying
     * through getCarDate into another instance's setCarDate therefore turns null into an empty
     * string.
     */
    public String getCarDate() {
        return carDate==null?"":carDate;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName==null?"":carName;
    }

    public Object getCityId() {
        return cityId;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public Object getCountyId() {
        return countyId;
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

    public String getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public int getLimit() {
        return limit;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    /**
     * Returns BigDecimal.ZERO for a null field so sums need no null check: with payMoney unset and
     * money 10.00, money.add(getPayMoney()) yields 10.00. The field itself stays null.
     */
    public BigDecimal getPayMoney() {
        return payMoney==null? BigDecimal.ZERO:payMoney;
    }

    /**
     * Same pattern as getCarDate: an unset or null payTime reads as an empty string.
     */
    public String getPayTime() {
        return payTime==null?"":payTime;
    }

    public int getPayType() {
        return payType;
    }

    public Object getPhone() {
        return phone;
    }

    /**
     * Returns pid as stored with no empty-string default, unlike getCode.
     */
    public String getPid() {
        return pid;
    }

    public Object getProvinceId() {
        return provinceId;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getState() {
        return state;
    }

    public Object getStoreId() {
        return storeId;
    }

    public Object getStoreName() {
        return storeName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public Object getTechnicianId() {
        return technicianId;
    }

    public Object getTechnicianName() {
        return technicianName;
    }

    public int getType() {
        return type;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    /**
     * userId and userName have no null defaults and may return null.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCarDate(String carDate) {
        this.carDate = carDate;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountyId(Object countyId) {
        this.countyId = countyId;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    /**
     * Stores null as given; the default is applied only on read by getPayMoney.
     */
    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvinceId(Object provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTechnicianId(Object technicianId) {
        this.technicianId = technicianId;
    }

    public void setTechnicianName(Object technicianName) {
        this.technicianName = technicianName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(Object uid) {
        this.uid = uid;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

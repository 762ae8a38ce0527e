/*
 * Holds one record as a mutable JavaBean: private fields with one getter and one setter each, and
 * no other logic. Most fields are typed Object, so values pass through without conversion, and a
 * reader must check the runtime type before using one. Setters store their arguments unchanged.
 * Only getName and getProgramPrice alter what they return, turning null into "" and into
 * BigDecimal.ZERO. Instances share no state and need no call order, and standard Java
 * serialization works only if the values placed in the Object fields are serializable too.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every setter stores its argument unchanged, null included, so defaults appear only on read; code
 * comparing getName or getProgramPrice with a raw field value sees "" or zero where null was set.
 */
public class CarTypeInfo implements Serializable {

    /**
     * These fields are typed Object, so the class accepts any value here with no conversion; a
     * reader must cast and check the runtime type before using one.
     */
    private Object createTime;
    private Object updateTime;
    private Object createUser;
    private Object updateUser;
    /**
     * The only numeric field with a read-side default: getProgramPrice reports null as
     * BigDecimal.ZERO.
     */
    private BigDecimal programPrice;
    private String factoryDate;
    private String name;
    private String pid;
    /**
     * Held as a bare Object; the class neither builds nor walks any nested structure stored here.
     */
    private Object childs;
    private String seriesId;
    private String seriesName;
    private String letter;
    private String pinYin;
    private Object key;
    private Object searchValue;
    private Object groupId;
    private Object oe;
    private Object lfccode;
    private Object qualifier;
    private Object price;
    private Object sleeve;
    private Object tire;
    private Object level;
    private Object integral;
    private Object remark;
    private Object repairAmount;
    private Object screw;
    private Object valve;
    private Object params;
    private Object code;
    private Object freq;
    private Object sensorType;
    private Object relearn;
    private Object relearnProcedure;
    private Object isDelete;
    private Object appver;
    private Object appcode;
    private Object obdver;
    private Object obdcode;

    private Object refNumber;
    private Object frameNumber;
    /**
     * limit and page are primitive ints, so a new instance reports 0 for both rather than null,
     * and no range is checked on set; a negative value is stored as given.
     */
    private int limit;
    private int page;
    private Object manufacturer;
    private Object factoryId;
    private Object vehicleCode;
    private Object yearTo;

    public Object getAppcode() {
        return appcode;
    }

    public Object getAppver() {
        return appver;
    }

    /**
     * Returns the same reference that was set, so changes made through a mutable value are seen by
     * this instance too.
     */
    public Object getChilds() {
        return childs;
    }

    public Object getCode() {
        return code;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    /**
     * Unlike getName, this passes null through, so callers must check for it themselves.
     */
    public String getFactoryDate() {
        return factoryDate;
    }

    public Object getFactoryId() {
        return factoryId;
    }

    public Object getFrameNumber() {
        return frameNumber;
    }

    public Object getFreq() {
        return freq;
    }

    public Object getGroupId() {
        return groupId;
    }

    public Object getIntegral() {
        return integral;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public String getLetter() {
        return letter;
    }

    public Object getLevel() {
        return level;
    }

    public Object getLfccode() {
        return lfccode;
    }

    public int getLimit() {
        return limit;
    }

    public Object getManufacturer() {
        return manufacturer;
    }

    /**
     * Null is turned into an empty string, so callers can concatenate or call length on the result
     * without a null check; an empty string set through setName also comes back as "", so the two
     * cases cannot be told apart here.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public Object getObdcode() {
        return obdcode;
    }

    public Object getObdver() {
        return obdver;
    }

    public Object getOe() {
        return oe;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    /**
     * Returns null when unset; the getPid of CarYearInfo maps null to "" but this one does not.
     */
    public String getPid() {
        return pid;
    }

    public String getPinYin() {
        return pinYin;
    }

    public Object getPrice() {
        return price;
    }

    /**
     * Null becomes BigDecimal.ZERO, so calls such as getProgramPrice().add(x) never throw for a
     * missing price; a price set to null and one set to 0 both read as zero, though equals still
     * tells 0 from 0.00 by scale.
     */
    public BigDecimal getProgramPrice() {
        return programPrice == null ? BigDecimal.ZERO : programPrice;
    }

    public Object getQualifier() {
        return qualifier;
    }

    public Object getRefNumber() {
        return refNumber;
    }

    public Object getRelearn() {
        return relearn;
    }

    public Object getRelearnProcedure() {
        return relearnProcedure;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getRepairAmount() {
        return repairAmount;
    }

    public Object getScrew() {
        return screw;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public Object getSensorType() {
        return sensorType;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Object getSleeve() {
        return sleeve;
    }

    public Object getTire() {
        return tire;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public Object getValve() {
        return valve;
    }

    public Object getVehicleCode() {
        return vehicleCode;
    }

    public Object getYearTo() {
        return yearTo;
    }

    public void setAppcode(Object appcode) {
        this.appcode = appcode;
    }

    public void setAppver(Object appver) {
        this.appver = appver;
    }

    public void setChilds(Object childs) {
        this.childs = childs;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setFactoryDate(String factoryDate) {
        this.factoryDate = factoryDate;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
    }

    public void setFrameNumber(Object frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setFreq(Object freq) {
        this.freq = freq;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public void setLfccode(Object lfccode) {
        this.lfccode = lfccode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setManufacturer(Object manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Stores null as given; getName hides it on read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setObdcode(Object obdcode) {
        this.obdcode = obdcode;
    }

    public void setObdver(Object obdver) {
        this.obdver = obdver;
    }

    public void setOe(Object oe) {
        this.oe = oe;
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

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    /**
     * No scale or sign check: a negative amount or null is kept, and null reads back as zero.
     */
    public void setProgramPrice(BigDecimal programPrice) {
        this.programPrice = programPrice;
    }

    public void setQualifier(Object qualifier) {
        this.qualifier = qualifier;
    }

    public void setRefNumber(Object refNumber) {
        this.refNumber = refNumber;
    }

    public void setRelearn(Object relearn) {
        this.relearn = relearn;
    }

    public void setRelearnProcedure(Object relearnProcedure) {
        this.relearnProcedure = relearnProcedure;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setRepairAmount(Object repairAmount) {
        this.repairAmount = repairAmount;
    }

    public void setScrew(Object screw) {
        this.screw = screw;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSensorType(Object sensorType) {
        this.sensorType = sensorType;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSleeve(Object sleeve) {
        this.sleeve = sleeve;
    }

    public void setTire(Object tire) {
        this.tire = tire;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setValve(Object valve) {
        this.valve = valve;
    }

    public void setVehicleCode(Object vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    /**
     * Stored raw with no formatting; CarYearInfo prefixes its yearTo with a dash on read, and this
     * class does not.
     */
    public void setYearTo(Object yearTo) {
        this.yearTo = yearTo;
    }
}

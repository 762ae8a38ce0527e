/*
 * Holds one vehicle record as a serializable bean, filled field by field through setters that
 * store their argument unchanged. Most of the logic sits in the getters, which normalise values at
 * read time. Many String getters turn null into "" and the four BigDecimal getters turn null into
 * BigDecimal.ZERO. appcode, obdcode and lfccode also map the marker values "", "/" and "N" to "",
 * appver and obdver fall back to "01", and lfccode and yearTo are rebuilt through ValueHelper. The
 * raw fields therefore keep nulls and marker values that the getters hide.
 */
package com.prividor.carcheck.entity;

import app.text.ValueHelper;

import java.io.Serializable;
import java.math.BigDecimal;

public class CarAllYearEntity implements Serializable {

    /**
     * Stored raw; getAppcode reports null, "", "/" and "N" all as "", so a reader of the getter
     * cannot tell these apart.
     */
    private String appcode;

    private String obdButton;

    private String sensorType;

    private String pid;

    private String inventory;

    private String heatRange;

    private String relearn;


    /**
     * Audit fields: createUser, updateUser and updateTime are Strings here, while searchValue and
     * remark are Object; their getters return them unchanged.
     */
    private String createUser;
    private String updateUser;
    private String updateTime;
    private Object searchValue;
    private Object remark;

    private String screw;

    private String studyName;
    private String studyNameEn;
    /**
     * vin, code, nameCode, vehicleCode, seriesId, factoryId and factoryCode have getters with no
     * null default, so unlike name they can return null.
     */
    private String vin;
    /**
     * params, childs and the later ids, groupId and key are typed Object, so callers must check
     * the runtime type before casting.
     */
    private Object params;
    private String isDelete;
    private Object childs;

    /**
     * 车型名称
     * **/
    private String name;

    /**
     * reveal, level, limit, page, sensor and tireNum are ints and read as 0 until set; none of
     * them is range-checked.
     */
    private int reveal;

    private String factoryCode;

    private String occupancy;

    private String qualifier;

    private String seriesId;


    /**
     * 车型的年份
     * **/
    private String factoryDate;

    private String frameNumber;

    private String vehicleCode;

    private String obdcode;

    private String freq;

    private  int level;

    private int limit;
    private String additional;

    /**
     * repairAmount, price, programPrice and integral are BigDecimal; their getters return
     * BigDecimal.ZERO for null, so sums over many records need no null checks.
     */
    private BigDecimal repairAmount;

    private String factoryId;

    private BigDecimal price;

    private String code;

    private String createTime;

    private String relearnProcedure;

    private String nameCode;

    /**
     * steps and stepsEn are independent strings: setting one leaves the other untouched, and both
     * read as "" when null.
     */
    private String steps;

    private String stepsEn;

    private String methods;

    private String methodsEn;

    /**
     * 编程费用
     */
    private BigDecimal programPrice;

    /**
     * Stored as set; getLfccode applies the marker and length rules on each read, so a value
     * passed to setLfccode may come back from getLfccode as a different string.
     */
    private String lfccode;

    private Object ids;
    private Object groupId;
    private Object key;
    private BigDecimal integral;
    private int page;
    /**
     * appver and obdver default to "01" when null or empty, but unlike appcode a "/" or "N" is
     * returned as is.
     */
    private String appver;
    /**
     * language is stored and returned as set; no getter in this class reads it to choose between
     * the plain and En fields.
     */
    private String language;

    private String rmk;

    private String manufacturer;

    private int sensor;

    private String sleeve;

    private String valve;

    private String yearCode;

    private int tireNum;

    /**
     * Stored without a prefix; getYearTo builds its result from "-" and this value on each read.
     */
    private String yearTo;

    private String seriesName;

    /**
     *
     * 胎压信息
     * **/
    private String tire;

    private String oe;

    private String obdver;

    public String getAdditional() {
        // Returns "" instead of null, as most String getters in this class do.
        return additional == null ? "" : additional;
    }

    public String getAppcode() {
        // The null test comes first, so the equals calls run on the string literals and never on
        // null; for example "/" or "N" yields "", while "N1" is returned unchanged.
        return appcode == null || "".equals(appcode) || "/".equals(appcode) || "N".equals(appcode) ? "" : appcode;
    }

    public String getAppver() {
        // Falls back to "01" only for null or ""; a value holding just a space is not empty and is
        // returned as is.
        return appver == null || "".equals(appver) ? "01" : appver;
    }

    public Object getChilds() {
        return childs;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getFactoryDate() {
        return factoryDate == null ? "" : factoryDate;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getFrameNumber() {
        return frameNumber == null ? "" : frameNumber;
    }

    public String getFreq() {
        return freq == null ? "" : freq;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getHeatRange() {
        return heatRange;
    }

    public Object getIds() {
        return ids;
    }

    public BigDecimal getIntegral() {
        return integral == null ? BigDecimal.ZERO : integral;
    }

    public String getInventory() {
        return inventory;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public Object getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public String getLfccode() {

        // Marker values are checked before the length, so "", "/" and "N" always give "" and never
        // reach the padding branch.
        if (lfccode == null || "".equals(lfccode) || "/".equals(lfccode) || "N".equals(lfccode)) {
            return "";
        }
        // four-digit codes are padded with a "0000" prefix
        if (lfccode.length() == 4) {
            return ValueHelper.newBuilderFrom("0000").append(lfccode).toString();
        }
        return lfccode;
    }

    public int getLimit() {
        return limit;
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getMethods() {
        return methods == null ? "" : methods;
    }

    public String getMethodsEn() {
        return methodsEn == null ? "" : methodsEn;
    }

    public String getName() {
        // Returns "" for a null name, so display code can use it without a null check.
        return name == null ? "" : name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getObdButton() {
        return obdButton == null ? "" : obdButton;
    }

    public String getObdcode() {
        // Same marker rule as getAppcode: null, "", "/" and "N" become "", and anything else is
        // returned unchanged.
        return obdcode == null || "".equals(obdcode) || "/".equals(obdcode) || "N".equals(obdcode) ? "" : obdcode;
    }

    public String getObdver() {
        // Behaves like getAppver: null or "" gives "01".
        return this.obdver == null || "".equals(this.obdver) ? "01" : this.obdver;
    }

    public String getOccupancy() {
        return occupancy;
    }

    public String getOe() {
        return oe == null ? "" : oe;
    }

    public int getPage() {
        return page;
    }

    public Object getParams() {
        return params;
    }

    public String getPid() {
        // Returns "" for a null pid, so an unset pid cannot be told apart from an empty one.
        return pid == null ? "" : pid;
    }

    public BigDecimal getPrice() {
        return price == null ? BigDecimal.ZERO : price;
    }

    public BigDecimal getProgramPrice() {
        // Gives BigDecimal.ZERO when no programming fee was set, so a zero fee and a missing one
        // read the same.
        return programPrice == null ? BigDecimal.ZERO : programPrice;
    }

    public String getQualifier() {
        return qualifier;
    }

    public String getRelearn() {
        return relearn;
    }

    public String getRelearnProcedure() {
        return relearnProcedure == null ? "" : relearnProcedure;
    }

    public Object getRemark() {
        return remark;
    }

    public BigDecimal getRepairAmount() {
        return repairAmount == null ? BigDecimal.ZERO : repairAmount;
    }

    public int getReveal() {
        return reveal;
    }

    public String getRmk() {
        return rmk;
    }

    public String getScrew() {
        return screw;
    }

    public Object getSearchValue() {
        return searchValue;
    }

    public int getSensor() {
        return sensor;
    }

    public String getSensorType() {
        return sensorType;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public String getSleeve() {
        return sleeve == null ? "" : sleeve;
    }

    public String getSteps() {
        return steps == null ? "" : steps;
    }

    public String getStepsEn() {
        return stepsEn == null ? "" : stepsEn;
    }

    public String getStudyName() {
        return studyName == null ? "" : studyName;
    }

    public String getStudyNameEn() {
        return studyNameEn == null ? "" : studyNameEn;
    }

    public String getTire() {
        return tire == null ? "" : tire;
    }

    public int getTireNum() {
        return tireNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getValve() {
        return valve;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVin() {
        return vin;
    }

    public String getYearCode() {
        return yearCode;
    }

    public String getYearTo() {
        // Only null yields ""; every other value, "" included, is passed through the ValueHelper
        // builder seeded with "-".
        return yearTo == null ? "" : ValueHelper.newBuilderFrom("-").append(yearTo).toString();
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setChilds(Object childs) {
        this.childs = childs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setFactoryDate(String factoryDate) {
        this.factoryDate = factoryDate;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setHeatRange(String heatRange) {
        this.heatRange = heatRange;
    }

    public void setIds(Object ids) {
        this.ids = ids;
    }

    public void setIntegral(BigDecimal integral) {
        this.integral = integral;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLfccode(String lfccode) {
        this.lfccode = lfccode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

    public void setMethodsEn(String methodsEn) {
        this.methodsEn = methodsEn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public void setObdButton(String obdButton) {
        this.obdButton = obdButton;
    }

    public void setObdcode(String obdcode) {
        this.obdcode = obdcode;
    }

    public void setObdver(String obdver) {
        this.obdver = obdver;
    }

    public void setOccupancy(String occupancy) {
        this.occupancy = occupancy;
    }

    public void setOe(String oe) {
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

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProgramPrice(BigDecimal programPrice) {
        this.programPrice = programPrice;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public void setRelearn(String relearn) {
        this.relearn = relearn;
    }

    public void setRelearnProcedure(String relearnProcedure) {
        this.relearnProcedure = relearnProcedure;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setRepairAmount(BigDecimal repairAmount) {
        this.repairAmount = repairAmount;
    }

    public void setReveal(int reveal) {
        this.reveal = reveal;
    }

    public void setRmk(String rmk) {
        this.rmk = rmk;
    }

    public void setScrew(String screw) {
        this.screw = screw;
    }

    public void setSearchValue(Object searchValue) {
        this.searchValue = searchValue;
    }

    public void setSensor(int sensor) {
        this.sensor = sensor;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSleeve(String sleeve) {
        this.sleeve = sleeve;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setStepsEn(String stepsEn) {
        this.stepsEn = stepsEn;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    public void setStudyNameEn(String studyNameEn) {
        this.studyNameEn = studyNameEn;
    }

    public void setTire(String tire) {
        this.tire = tire;
    }

    public void setTireNum(int tireNum) {
        this.tireNum = tireNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setValve(String valve) {
        this.valve = valve;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public void setYearTo(String yearTo) {
        this.yearTo = yearTo;
    }
}

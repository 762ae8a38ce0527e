/*
 * Holds one record as a mutable JavaBean whose fields are mostly String, BigDecimal or int, plus a
 * nested StudyTypeDTO bean reached through the studyType field. Setters store values unchanged,
 * and the getters normalize on every read. Many text getters turn null into "", and the BigDecimal
 * getters turn null into zero. getAppver and getObdver turn an empty string into "01", getLfccode
 * pads four-character codes to eight, and getYearTo adds a leading dash. So a getter can return
 * something other than what was set, and copying through getters into setters passes on normalized
 * values.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are declared in two places, at the top and after the setters; Java allows this, so
 * getters such as getAdditional, getMethodsEn and getVin compile against fields declared below
 * them.
 */
public class CarYearInfo implements Serializable {

    private String createTime;
    private String updateTime;
    private String createUser;
    private String updateUser;
    private BigDecimal programPrice;
    private String factoryDate;
    private String factoryId;
    private String name;
    private String pid;
    private Object childs;
    private String seriesId;
    private String seriesName;
    private String letter;
    private Object key;
    private Object searchValue;
    private Object groupId;
    private Object ids;
    private String oe;
    private String lfccode;

    private String qualifier;
    private String sleeve;
    private String tire;
    /**
     * level, reveal, limit, page and tireNum are primitive ints, so each is 0 on a new instance
     * and never null.
     */
    private int level;
    /**
     * integral and repairAmount are BigDecimal and read back as BigDecimal.ZERO when null.
     */
    private BigDecimal integral;
    private Object remark;

    private BigDecimal repairAmount;
    private String screw;
    private String valve;
    private Object params;
    private String code;
    private String freq;

    private String relearn;
    private String relearnProcedure;
    private String isDelete;
    private String appver;
    private String appcode;
    private String obdver;
    private String obdcode;

    private int limit;
    private int page;
    private String manufacturer;
    private String vehicleCode;
    private String yearTo;

    private String rmk;
    private String methods;
    private String inventory;
    private String sensorType;

    private String frameNumber;
    private int reveal;
    private String occupancy;
    /**
     * Holds a nested StudyTypeDTO by reference; getStudyType returns it as is, possibly null,
     * without the null-to-empty handling that the DTO's own getters apply to their fields.
     */
    private StudyTypeDTO studyType;
    private String heatRange;

    private int tireNum;


    private String nameCode;
    private String factoryCode;
    private String language;

    /**
     * Reads a field declared just below; null becomes "" so the result can be concatenated
     * directly.
     */
    public String getAdditional() {
        return additional == null ? "" : additional;
    }

    private String additional;

    /**
     * Calls equals on the literal, so a null appcode does not throw; an empty string returns "",
     * and any other value, null included, is returned as stored.
     */
    public String getAppcode() {
        return "".equals(appcode) ? "" : appcode;
    }

    /**
     * An empty string reads as "01"; null fails the equals test and comes back as null, so only an
     * explicitly empty value gets the default. Example: after setAppver("") this returns "01", and
     * after setAppver("03") it returns "03".
     */
    public String getAppver() {
        return "".equals(appver) ? "01" : appver;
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

    /**
     * Null becomes "", unlike the getter of the same name in CarTypeInfo, which passes null
     * through.
     */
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

    /**
     * Null reads as BigDecimal.ZERO, so arithmetic on the result needs no null check.
     */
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

    public String getLetter() {
        return letter;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Null and empty both yield "", so the result is never null. Only length 4 triggers padding:
     * "1234" gives "00001234", while "123" or "123456" come back unchanged, so codes of other
     * short lengths are not widened to eight characters.
     */
    public String getLfccode() {
        if (lfccode != null && !"".equals(lfccode)) {
            // four-digit codes are padded to eight digits
            if (lfccode.length() == 4) {
                // Plain concatenation tests only the length, so "ab12" likewise becomes
                // "0000ab12".
                return "0000" + lfccode;
            } else {
                return lfccode;
            }
        }
        return "";
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Null becomes "" here, while CarTypeInfo exposes its manufacturer as a raw Object.
     */
    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getMethods() {
        return methods;
    }

    public String getMethodsEn() {
        return methodsEn;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNameCode() {
        return nameCode;
    }

    /**
     * Calls equals on the literal, so null is safe to test; empty returns "", and null and every
     * other value are returned as stored, so null can still come out.
     */
    public String getObdcode() {
        if (!"".equals(obdcode)) {
            return obdcode;
        }
        return "";
    }

    /**
     * Same rule as getAppver: only an empty string is replaced by "01", and null is returned as
     * null.
     */
    public String getObdver() {
        return "".equals(obdver) ? "01" : obdver;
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

    /**
     * Null becomes "", so callers can compare the result with equals without a null guard.
     */
    public String getPid() {
        return pid == null ? "" : pid;
    }

    /**
     * Reads the price field declared near the end of the class; null becomes BigDecimal.ZERO, so a
     * missing price and a price of zero read the same.
     */
    public BigDecimal getPrice() {
        return price == null ? BigDecimal.ZERO : price;
    }

    public BigDecimal getProgramPrice() {
        return programPrice == null ? BigDecimal.ZERO : programPrice;
    }

    public String getQualifier() {
        return qualifier;
    }

    public String getRelearn() {
        return relearn;
    }

    public String getRelearnProcedure() {
        return relearnProcedure;
    }

    public Object getRemark() {
        return remark;
    }

    /**
     * Same zero default as getIntegral and getPrice.
     */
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

    public String getSensorType() {
        return sensorType;
    }

    public String getSeriesId() {
        return seriesId;
    }

    /**
     * Null becomes "" here, but getSeriesId just above still returns null when unset.
     */
    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public String getSleeve() {
        return sleeve == null ? "" : sleeve;
    }

    /**
     * Returns this class's own steps field, not the steps of the nested studyType; the two are set
     * independently and may differ.
     */
    public String getSteps() {
        return steps;
    }

    public String getStepsEn() {
        return stepsEn;
    }

    public String getStudyName() {
        return studyName;
    }

    public String getStudyNameEn() {
        return studyNameEn;
    }

    public StudyTypeDTO getStudyType() {
        return studyType;
    }

    public String getTire() {
        return tire;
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

    /**
     * Null gives ""; any other value gets a leading dash, so "2018" reads as "-2018" and an empty
     * string reads as "-". Because the setter keeps the raw value, this never returns exactly what
     * setYearTo stored.
     */
    public String getYearTo() {
        return yearTo == null ? "" : "-" + yearTo;
    }

    /**
     * Setters store their argument as given, null and empty included; every default in the getters
     * above is applied only on read.
     */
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

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Stores the code unpadded; getLfccode pads it on each read.
     */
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

    public void setStudyType(StudyTypeDTO studyType) {
        this.studyType = studyType;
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

    /**
     * Pass the bare value: one that already starts with a dash reads back with two, so "-2018"
     * gives "--2018".
     */
    public void setYearTo(String yearTo) {
        this.yearTo = yearTo;
    }

    /**
     * These fields are declared after the setters but are in scope for the whole class; price here
     * is a BigDecimal, unlike the Object-typed price in CarTypeInfo.
     */
    private String methodsEn;
    private String steps;
    private String stepsEn;
    private String studyName;
    private String studyNameEn;
    private BigDecimal price;
    private String vin;
    private String yearCode;

    /**
     * Static nested, so it can be built without a CarYearInfo instance; it shares field names such
     * as methods and steps with the outer class but holds separate values.
     */
    public static class StudyTypeDTO implements Serializable {

        private String code;
        private String createTime;
        private String pid;
        private String name;
        private String nameEn;
        private String remark;
        private String methods;
        private String methodsEn;
        private String steps;
        private String stepsEn;
        private String updateTime;
        private String updateUser;
        private String isDelete;
        private String createUser;
        private Object groupId;
        private Object searchValue;
        private Object key;
        private Object params;
        /**
         * page and limit are primitive and start at 0, separate from the page and limit of the
         * outer class.
         */
        private int page;
        private int limit;


        public String getCode() {
            return code;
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

        public int getLimit() {
            return limit;
        }

        /**
         * The getters for methods, methodsEn, name, nameEn, steps and stepsEn map null to "";
         * code, pid, remark and the create and update fields are returned raw and may be null.
         */
        public String getMethods() {
            return methods == null ? "" : methods;
        }

        public String getMethodsEn() {
            return methodsEn == null ? "" : methodsEn;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getNameEn() {
            return nameEn == null ? "" : nameEn;
        }

        public int getPage() {
            return page;
        }

        public Object getParams() {
            return params;
        }

        public String getPid() {
            return pid;
        }

        public String getRemark() {
            return remark;
        }

        public Object getSearchValue() {
            return searchValue;
        }

        public String getSteps() {
            return steps == null ? "" : steps;
        }

        public String getStepsEn() {
            return stepsEn == null ? "" : stepsEn;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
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

        public void setMethods(String methods) {
            this.methods = methods;
        }

        public void setMethodsEn(String methodsEn) {
            this.methodsEn = methodsEn;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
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

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        /**
         * Null is accepted; getSteps turns it into "" on read.
         */
        public void setSteps(String steps) {
            this.steps = steps;
        }

        public void setStepsEn(String stepsEn) {
            this.stepsEn = stepsEn;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}

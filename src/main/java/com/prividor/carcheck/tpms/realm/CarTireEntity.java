/*
 * Stores one tire sensor slot as a Realm object keyed by id. It is linked to a car through carId
 * and carType and ordered by sort. It keeps the pressure limits and their defaults as strings,
 * plus the latest readings in bar, psi and kPa and in Celsius and Fahrenheit. It also holds one
 * flag per alarm kind, a timestamp for each of four alarm kinds, and a checkbox state. Getters for
 * sensor id, MAC, battery and the last readings read null as empty text. Getters for the limits,
 * defaults and temp return the raw value, which may be null.
 */
package com.prividor.carcheck.tpms.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CarTireEntity extends RealmObject {

    /**
     * 传感器ID ，排序为0，1，2，3..
     */
    @PrimaryKey
    private long id;

    /**
     * 安装轮胎车辆id
     */
    private long carId;
    /**
     * 安装轮胎车辆类型
     */
    private int carType;

    /**
     * 传感器ID
     */
    private String sensorId;

    /**
     * Mac地址
     */
    private String sensorMac;

    /**
     * 排序为0，1，2，3..
     */
    private long sort;

    /**
     * 胎压高
     */
    private String tireHigh;

    /**
     * 胎压低
     */
    private String tireLow;

    /**
     * 胎温报警
     */
    private boolean isTempError;
    /**
     * 胎压报警
     */
    private boolean isTireError;
    /**
     * 电池电量报警
     */
    private boolean isBatError;
    /**
     * 漏气报警
     */
    private boolean isLeakError;
    /**
     * wifi不连接报警
     */
    private boolean isWifiLost;
    /**
     * 胎温
     */
    private String temp;


    /**
     * 传感器位置
     */
    private int sensorPosition;

    /**
     * 默认胎压高
     */
    private String defaultTireHigh;

    /**
     * 默认胎压低
     */
    private String defaultTireLow;

    /**
     * 默认胎温
     */
    private String defaultTemp;

    /**
     * 上次胎压 -CSTP ,bar
     */
    private String lastTireBar;

    /**
     * 上次胎压 -CSTP ,psi
     */
    private String lastTirePsi;
    /**
     * 上次胎压 -CSTP ,kpa
     */
    private String lastTireKpa;


    /**
     * 上次胎温 - C
     */
    private String lastTempC;
    /**
     * 上次胎温 - F
     */
    private String lastTempF;
    /**
     * 上次接收数据时间
     */
    private long lastTime;
    /**
     * 电池电量
     */
    private String battery;

    /**
     * 是否勾选
     */
    private boolean itemCheck;

    /**
     * These four alarm timestamps carry no doc. As longs they read 0 until their setters run, so 0
     * means no time has been recorded yet.
     */
    private long tireAlarmLastTime;
    private long barAlarmLastTime;
    private long tempAlarmLastTime;
    private long leakAlarmLastTime;


    public long getBarAlarmLastTime() {
        return barAlarmLastTime;
    }

    public String getBattery() {
        // Null battery reads as "", so the text can be shown without a null check. The stored
        // field stays null.
        return battery == null ? "" : battery;
    }

    public long getCarId() {
        return carId;
    }

    public int getCarType() {
        return carType;
    }

    public String getDefaultTemp() {
        // Returns the raw value, which stays null unless the five-argument constructor or
        // setDefaultTemp supplied one.
        return defaultTemp;
    }

    public String getDefaultTireHigh() {
        return defaultTireHigh;
    }

    public String getDefaultTireLow() {
        return defaultTireLow;
    }

    public long getId() {
        return id;
    }

    public String getLastTempC() {
        // Each of the five last-reading getters from here down maps null to "". A slot that has
        // never received data therefore shows blank readings rather than throwing.
        return lastTempC == null ? "" : lastTempC;
    }

    public String getLastTempF() {
        return lastTempF == null ? "" : lastTempF;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getLastTireBar() {
        return lastTireBar == null ? "" : lastTireBar;
    }

    public String getLastTireKpa() {
        return lastTireKpa == null ? "" : lastTireKpa;
    }

    public String getLastTirePsi() {
        return lastTirePsi == null ? "" : lastTirePsi;
    }

    public long getLeakAlarmLastTime() {
        return leakAlarmLastTime;
    }

    public String getSensorId() {
        // Null sensor id reads as "". An empty result can mean either that no id was stored or
        // that an empty one was stored.
        return sensorId == null ? "" : sensorId;
    }

    public String getSensorMac() {
        return sensorMac == null ? "" : sensorMac;
    }

    public int getSensorPosition() {
        return sensorPosition;
    }

    public long getSort() {
        return sort;
    }

    public String getTemp() {
        // Returns the raw value, which may be null, unlike the last-temperature getters that fall
        // back to "".
        return temp;
    }

    public long getTempAlarmLastTime() {
        return tempAlarmLastTime;
    }

    public long getTireAlarmLastTime() {
        return tireAlarmLastTime;
    }

    public String getTireHigh() {
        // The high and low limits are not defaulted here. They stay null unless setTireHigh or
        // setTireLow runs, even when the five-argument constructor was used.
        return tireHigh;
    }

    public String getTireLow() {
        return tireLow;
    }

    public boolean isBatError() {
        return isBatError;
    }

    public boolean isItemCheck() {
        return itemCheck;
    }

    public boolean isLeakError() {
        return isLeakError;
    }

    public boolean isTempError() {
        return isTempError;
    }

    public boolean isTireError() {
        return isTireError;
    }

    public boolean isWifiLost() {
        return isWifiLost;
    }


    public void setBarAlarmLastTime(long barAlarmLastTime) {
        this.barAlarmLastTime = barAlarmLastTime;
    }

    /**
     * The setter name drops the "is" prefix, while the field keeps it. For example,
     * setBatError(true) sets isBatError, and isBatError() reads it.
     */
    public void setBatError(boolean batError) {
        isBatError = batError;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setDefaultTemp(String defaultTemp) {
        this.defaultTemp = defaultTemp;
    }

    public void setDefaultTireHigh(String defaultTireHigh) {
        this.defaultTireHigh = defaultTireHigh;
    }

    public void setDefaultTireLow(String defaultTireLow) {
        this.defaultTireLow = defaultTireLow;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemCheck(boolean itemCheck) {
        this.itemCheck = itemCheck;
    }

    public void setLastTempC(String lastTempC) {
        this.lastTempC = lastTempC;
    }

    public void setLastTempF(String lastTempF) {
        this.lastTempF = lastTempF;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastTireBar(String lastTireBar) {
        this.lastTireBar = lastTireBar;
    }

    public void setLastTireKpa(String lastTireKpa) {
        this.lastTireKpa = lastTireKpa;
    }

    public void setLastTirePsi(String lastTirePsi) {
        this.lastTirePsi = lastTirePsi;
    }

    public void setLeakAlarmLastTime(long leakAlarmLastTime) {
        this.leakAlarmLastTime = leakAlarmLastTime;
    }

    public void setLeakError(boolean leakError) {
        isLeakError = leakError;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorMac(String sensorMac) {
        this.sensorMac = sensorMac;
    }

    public void setSensorPosition(int sensorPosition) {
        this.sensorPosition = sensorPosition;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTempAlarmLastTime(long tempAlarmLastTime) {
        this.tempAlarmLastTime = tempAlarmLastTime;
    }

    public void setTempError(boolean tempError) {
        isTempError = tempError;
    }

    public void setTireAlarmLastTime(long tireAlarmLastTime) {
        this.tireAlarmLastTime = tireAlarmLastTime;
    }

    public void setTireError(boolean tireError) {
        isTireError = tireError;
    }

    public void setTireHigh(String tireHigh) {
        this.tireHigh = tireHigh;
    }

    public void setTireLow(String tireLow) {
        this.tireLow = tireLow;
    }

    public void setWifiLost(boolean wifiLost) {
        isWifiLost = wifiLost;
    }

     /**
      * Realm requires a public no-argument constructor to build objects it reads back from the
      * database.
      */
     public CarTireEntity() {
    }

    /**
     * Seeds only the key, the order and the three defaults. Every other field keeps its Java
     * default: strings null, numbers 0 and booleans false. For example, new CarTireEntity(3, 3, h,
     * l, t) returns null from getTireHigh and 0 from getCarId until those values are set.
     */
    public CarTireEntity(long id, long sort, String defaultTireHigh, String defaultTireLow, String defaultTemp) {
        this.id = id;
        this.sort = sort;
        this.defaultTireHigh = defaultTireHigh;
        this.defaultTireLow = defaultTireLow;
        this.defaultTemp = defaultTemp;
    }

}

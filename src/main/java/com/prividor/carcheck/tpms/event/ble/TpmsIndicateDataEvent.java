/*
 * Holds one tire sensor reading: the sensor id, pressure, temperature and battery, the unit
 * strings that go with them, the raw bytes, two int values and a mac string. Setters return this
 * for chaining, and any field left unset stays null or 0. Values are stored as given, with no
 * parsing or range checks, so readers get back exactly the strings the producer set.
 */
package com.prividor.carcheck.tpms.event.ble;

/**
 * <pre>
 * desc   : 胎压传感器数据实体类
 * </pre>
 */
public class TpmsIndicateDataEvent {
    /**
     * Kept by reference with no copy, so reusing the buffer after setData changes what getData
     * returns.
     */
    private byte[] data;
    private String sensorId;

    /**
     * Pressure and temperature each sit beside their own unit string, so a reader needs both
     * fields to interpret a number.
     */
    private String tireKpa;
    private String currentUnitTire;

    private String tempC;
    private String battery;
    private String currentUnitTemp;

    private int high;
    private int low;
    private String mac;

    public String getBattery() {
        return battery;
    }

    public String getCurrentUnitTemp() {
        return currentUnitTemp;
    }

    public String getCurrentUnitTire() {
        return currentUnitTire;
    }

    public byte[] getData() {
        return data;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public String getMac() {
        return mac;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getTempC() {
        return tempC;
    }

    public String getTireKpa() {
        return tireKpa;
    }

    public TpmsIndicateDataEvent setBattery(String battery) {
        this.battery = battery;
        return this;
    }

    public TpmsIndicateDataEvent setCurrentUnitTemp(String currentUnitTemp) {
        this.currentUnitTemp = currentUnitTemp;
        return this;
    }

    public TpmsIndicateDataEvent setCurrentUnitTire(String currentUnitTire) {
        this.currentUnitTire = currentUnitTire;
        return this;
    }

    public TpmsIndicateDataEvent setData(byte[] data) {
        this.data = data;
        return this;
    }

    public TpmsIndicateDataEvent setHigh(int high) {
        this.high = high;
        return this;
    }

    public TpmsIndicateDataEvent setLow(int low) {
        this.low = low;
        return this;
    }

    public TpmsIndicateDataEvent setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public TpmsIndicateDataEvent setSensorId(String sensorId) {
        this.sensorId = sensorId;
        return this;
    }

    public TpmsIndicateDataEvent setTempC(String tempC) {
        this.tempC = tempC;
        return this;
    }

    public TpmsIndicateDataEvent setTireKpa(String tireKpa) {
        this.tireKpa = tireKpa;
        return this;
    }
}

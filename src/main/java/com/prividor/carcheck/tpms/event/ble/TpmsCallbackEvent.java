/*
 * Carries one tire sensor reading together with the BLE device and raw payload it came from. Every
 * setter returns this, so a sender can fill the fields in one chained expression; any field left
 * unset stays null or 0. Nothing here parses or checks values: the sensor id, pressure,
 * temperature and battery are kept as strings in whatever form the producer wrote them. It has the
 * same fields as TpmsIndicateDataEvent plus the BleDevice and hexStringData.
 */
package com.prividor.carcheck.tpms.event.ble;

import com.clj.fastble.data.BleDevice;

/**
 * <pre>
 * desc   : 胎压协议回调事件
 * </pre>
 */
public class TpmsCallbackEvent {
    private BleDevice bleDevice;
    /**
     * The array is stored by reference with no copy, so later changes to the caller's buffer show
     * through getData.
     */
    private byte[] data;
    /**
     * A text form of data that is set separately; nothing here keeps it in step with the byte
     * array.
     */
    private String hexStringData;
    private String sensorId;

    private String tireKpa;
    private String currentUnitTire;

    private String tempC;
    private String battery;
    private String currentUnitTemp;

    /**
     * Plain ints, unlike the string fields, so an unset high or low reads as 0 rather than null.
     */
    private int high;
    private int low;
    private String mac;

    public String getBattery() {
        return battery;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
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

    public String getHexStringData() {
        return hexStringData;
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

    public TpmsCallbackEvent setBattery(String battery) {
        this.battery = battery;
        return this;
    }

    public TpmsCallbackEvent setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        return this;
    }

    public TpmsCallbackEvent setCurrentUnitTemp(String currentUnitTemp) {
        this.currentUnitTemp = currentUnitTemp;
        return this;
    }

    public TpmsCallbackEvent setCurrentUnitTire(String currentUnitTire) {
        this.currentUnitTire = currentUnitTire;
        return this;
    }

    public TpmsCallbackEvent setData(byte[] data) {
        this.data = data;
        return this;
    }

    public TpmsCallbackEvent setHexStringData(String hexStringData) {
        this.hexStringData = hexStringData;
        return this;
    }

    public TpmsCallbackEvent setHigh(int high) {
        this.high = high;
        return this;
    }

    public TpmsCallbackEvent setLow(int low) {
        this.low = low;
        return this;
    }

    public TpmsCallbackEvent setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public TpmsCallbackEvent setSensorId(String sensorId) {
        this.sensorId = sensorId;
        return this;
    }

    public TpmsCallbackEvent setTempC(String tempC) {
        this.tempC = tempC;
        return this;
    }

    public TpmsCallbackEvent setTireKpa(String tireKpa) {
        this.tireKpa = tireKpa;
        return this;
    }
}

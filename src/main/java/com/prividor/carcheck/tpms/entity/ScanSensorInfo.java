/*
 * Pairs a car name with a sensor id as plain mutable strings; the constructor sets both, and the
 * setters can replace either one later.
 */
package com.prividor.carcheck.tpms.entity;

/**
 * <pre>
 * desc   : 胎压传感器信息
 * </pre>
 */
public class ScanSensorInfo {
    private String carName;
    private String sensorId;

    public ScanSensorInfo(String carName, String sensorId) {
        this.carName = carName;
        this.sensorId = sensorId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }
}

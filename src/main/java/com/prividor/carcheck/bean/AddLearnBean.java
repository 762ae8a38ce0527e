/*
 * Gathers a learning record: car id, coding time, device type and version, learn type, log text, a
 * succType code and a VCI MAC string. Every field is set by a plain setter with no checks, and
 * none can be read back through this class, so unset strings stay null and succType stays 0.
 */
package com.prividor.carcheck.bean;

public class AddLearnBean {
    private String carId;
    private String codingTime;
    private String deviceType;
    private String deviceVer;
    private String learnType;
    private String logInfo;
    private int succType;
    private String vciMac;

    public void setCarId (final String carId) {
        this.carId = carId;
    }

    public void setCodingTime (final String codingTime) {
        this.codingTime = codingTime;
    }

    public void setDeviceType (final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVer (final String deviceVer) {
        this.deviceVer = deviceVer;
    }

    public void setLearnType (final String learnType) {
        this.learnType = learnType;
    }

    public void setLogInfo (final String logInfo) {
        this.logInfo = logInfo;
    }

    public void setSuccType (final int succType) {
        this.succType = succType;
    }

    public void setVciMac (final String vciMac) {
        this.vciMac = vciMac;
    }
}

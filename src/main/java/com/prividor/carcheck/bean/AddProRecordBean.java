/*
 * Gathers a programming record for a car: app, car, chip and technician ids, coding time, a type
 * code, a VCI MAC string and the price. Setters assign values as given, and there are no getters.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;

public class AddProRecordBean {
    private String appId;
    private String carId;
    private String chipId;
    private String codingTime;
    /**
     * BigDecimal keeps the price exact, with no binary floating-point rounding.
     */
    private BigDecimal programPrice;
    private String technicianId;
    private int type;
    private String vciMac;

    public void setAppId (final String appId) {
        this.appId = appId;
    }

    public void setCarId (final String carId) {
        this.carId = carId;
    }

    public void setChipId (final String chipId) {
        this.chipId = chipId;
    }

    public void setCodingTime (final String codingTime) {
        this.codingTime = codingTime;
    }

    public void setProgramPrice (final BigDecimal programPrice) {
        this.programPrice = programPrice;
    }

    public void setTechnicianId (final String technicianId) {
        this.technicianId = technicianId;
    }

    public void setType (final int type) {
        this.type = type;
    }

    public void setVciMac (final String vciMac) {
        this.vciMac = vciMac;
    }
}

/*
 * Read-only record of programming usage for one car: its id, name and date, a used count and a
 * remaining count.
 */
package com.prividor.carcheck.entity;

public class ProLimitInfo {
    private String carId;
    private String carName;
    private String carDate;
    private int useNum;
    private int surplusNum;

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarDate() {
        return carDate;
    }

    public int getUseNum() {
        return useNum;
    }

    public int getSurplusNum() {
        return surplusNum;
    }
}

/*
 * Read-only record of one programming entry: car id, name and date, the coding time as a string, a
 * count and a money amount. The amount is a BigDecimal, so it keeps exact decimal values instead
 * of binary floating point.
 */
package com.prividor.carcheck.entity;

import java.math.BigDecimal;

public class ProgramRecordInfo {
    private String carId;
    private String carName;
    private String carDate;
    private String codingTime;
    private int count;
    private BigDecimal money;

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarDate() {
        return carDate;
    }

    public String getCodingTime() {
        return codingTime;
    }

    public int getCount() {
        return count;
    }

    public BigDecimal getMoney() {
        return money;
    }
}

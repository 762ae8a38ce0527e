/*
 * Carries, on top of CommonPageBean, a car id, a code, an int type, a begin and end date, and
 * lower and upper bounds for both a count and a money amount. Each setter stores its value as
 * given, with no range or order check between the paired bounds.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;

public class PurchaseRecordBean extends CommonPageBean {
    /**
     * Primitive dates default to 0, so an unset date cannot be told apart from an explicit 0.
     */
    private long   beginDate;
    private String carId;
    private String code;
    private long   endDate;
    /**
     * The money bounds are BigDecimal references and stay null until set, unlike the int count
     * bounds, which start at 0.
     */
    private BigDecimal maxMoney;
    private int maxNum;
    private BigDecimal minMoney;
    private int minNum;
    private int type;

    public long getBeginDate () {
        return beginDate;
    }

    public String getCarId () {
        return carId;
    }

    public String getCode () {
        return code;
    }

    public long getEndDate () {
        return endDate;
    }

    public BigDecimal getMaxMoney () {
        return maxMoney;
    }

    public int getMaxNum () {
        return maxNum;
    }

    public BigDecimal getMinMoney () {
        return minMoney;
    }

    public int getMinNum () {
        return minNum;
    }

    public int getType () {
        return type;
    }

    public void setBeginDate (final long beginDate) {
        this.beginDate = beginDate;
    }

    public void setCarId (final String carId) {
        this.carId = carId;
    }

    public void setCode (final String code) {
        this.code = code;
    }

    public void setEndDate (final long endDate) {
        this.endDate = endDate;
    }

    public void setMaxMoney (final BigDecimal maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMaxNum (final int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinMoney (final BigDecimal minMoney) {
        this.minMoney = minMoney;
    }

    public void setMinNum (final int minNum) {
        this.minNum = minNum;
    }

    public void setType (final int type) {
        this.type = type;
    }
}

/*
 * Carries three text values, a coupon id, an order id and a pay signature, with plain accessors;
 * no getter replaces null, so unset values read back as null.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

/**
 * Every field is a String.
 */
public class StorePayBean implements Serializable {
    private String couponId;
    private String orderId;
    private String paySign;

    public String getCouponId() {
        return couponId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}

/*
 * Payment request for an order: the order id, a coupon id, a pay sign string and a balance flag.
 * Fields left unset stay null or false.
 */
package com.prividor.carcheck.bean;

public class PayOrderBean {
    private boolean balance;
    private String couponId;
    private String orderId;
    private String paySign;

    public void setBalance (final boolean balance) {
        this.balance = balance;
    }

    public void setCouponId (final String couponId) {
        this.couponId = couponId;
    }

    public void setOrderId (final String orderId) {
        this.orderId = orderId;
    }

    public void setPaySign (final String paySign) {
        this.paySign = paySign;
    }
}

/*
 * Adds a user coupon id to everything OrderDetailInfo carries; the id is read-only.
 */
package com.prividor.carcheck.entity;

/**
 * <pre>
 * desc   : 订单列表条目，字段同订单详情，另带用户优惠券编号
 * </pre>
 */
public class OrderInfo extends OrderDetailInfo {
    private String userCouponId;

    public String getUserCouponId() {
        return userCouponId;
    }
}

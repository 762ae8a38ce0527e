/*
 * Read-only summary figures: an order count and order amount, a purchase count and purchase
 * amount, and a programming amount. Counts are ints and amounts are BigDecimal, so the amounts
 * keep exact decimals.
 */
package com.prividor.carcheck.entity.report;

import java.math.BigDecimal;

public class DataOverviewInfo {
    private int orderNum;
    private BigDecimal orderMoney;
    private int purchaseNum;
    private BigDecimal purchaseMoney;
    private BigDecimal programmeMoney;

    public int getOrderNum() {
        return orderNum;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public BigDecimal getPurchaseMoney() {
        return purchaseMoney;
    }

    public BigDecimal getProgrammeMoney() {
        return programmeMoney;
    }
}

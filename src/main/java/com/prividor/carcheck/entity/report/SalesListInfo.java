/*
 * Read-only row of sales data: a submit time kept as a string, a name, an order count, and order
 * and programming amounts held as BigDecimal for exact decimals.
 */
package com.prividor.carcheck.entity.report;

import java.math.BigDecimal;

public class SalesListInfo {
    private String submitTime;
    private String name;
    private int orderNum;
    private BigDecimal orderMoney;
    private BigDecimal programmeMoney;

    public String getSubmitTime() {
        return submitTime;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public BigDecimal getProgrammeMoney() {
        return programmeMoney;
    }
}

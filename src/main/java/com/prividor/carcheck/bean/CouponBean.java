/*
 * Page query from CommonPageBean with a BigDecimal money amount and a state code.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;

public class CouponBean extends CommonPageBean {
    private BigDecimal money;
    private int state;

    public void setMoney (final BigDecimal money) {
        this.money = money;
    }

    public void setState (final int state) {
        this.state = state;
    }
}

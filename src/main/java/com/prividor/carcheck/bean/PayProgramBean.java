/*
 * Payment for programming work on a car: car and technician ids, a type code, a count and a
 * BigDecimal money amount. The setters store values as given, and money is not derived from num
 * here.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;

public class PayProgramBean {
    private String carId;
    private BigDecimal money;
    private int num;
    private String technicianId;
    private int type;

    public void setCarId (final String carId) {
        this.carId = carId;
    }

    public void setMoney (final BigDecimal money) {
        this.money = money;
    }

    public void setNum (final int num) {
        this.num = num;
    }

    public void setTechnicianId (final String technicianId) {
        this.technicianId = technicianId;
    }

    public void setType (final int type) {
        this.type = type;
    }
}

/*
 * Carries a forecast for a provider: the provider id, a user type code, a count and a BigDecimal
 * amount. There are setters only, and nothing checks the count against the amount.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;

public class ForecastBean {
    private BigDecimal forecastMoney;
    private int forecastNum;
    private String providerId;
    private int userType;

    public void setForecastMoney (final BigDecimal forecastMoney) {
        this.forecastMoney = forecastMoney;
    }

    public void setForecastNum (final int forecastNum) {
        this.forecastNum = forecastNum;
    }

    public void setProviderId (final String providerId) {
        this.providerId = providerId;
    }

    public void setUserType (final int userType) {
        this.userType = userType;
    }
}

/*
 * Parameter holder extending CommonPageBean that carries a begin and end date string, a provider
 * id and two int codes for date type and user type; all five are set through setters and no
 * getters are declared.
 */
package com.prividor.carcheck.bean.report;

import com.prividor.carcheck.bean.CommonPageBean;

public class DataOverviewBean extends CommonPageBean {
    private String beginDate;
    private int dateType;
    private String endDate;
    private String providerId;
    private int userType;

    public void setBeginDate (final String beginDate) {
        this.beginDate = beginDate;
    }

    public void setDateType (final int dateType) {
        this.dateType = dateType;
    }

    public void setEndDate (final String endDate) {
        this.endDate = endDate;
    }

    public void setProviderId (final String providerId) {
        this.providerId = providerId;
    }

    public void setUserType (final int userType) {
        this.userType = userType;
    }
}

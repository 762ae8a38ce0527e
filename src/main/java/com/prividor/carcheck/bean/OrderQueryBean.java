/*
 * Page query from CommonPageBean for orders, filtered by customer, sender, state and user type,
 * and by a time range.
 */
package com.prividor.carcheck.bean;

public class OrderQueryBean extends CommonPageBean {
    /**
     * The range bounds are longs that default to 0. Nothing here checks that beginTime is not
     * after endTime.
     */
    private long beginTime;
    private String customerId;
    private long endTime;
    private String senderId;
    private int state;
    private int userType;

    public void setBeginTime (final long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCustomerId (final String customerId) {
        this.customerId = customerId;
    }

    public void setEndTime (final long endTime) {
        this.endTime = endTime;
    }

    public void setSenderId (final String senderId) {
        this.senderId = senderId;
    }

    public void setState (final int state) {
        this.state = state;
    }

    public void setUserType (final int userType) {
        this.userType = userType;
    }
}

/*
 * Holds a user id, a car id and a begin and end time as plain settable properties, on top of
 * whatever CommonPageBean carries.
 */
package com.prividor.carcheck.bean;

public class ProgramRecordBean extends CommonPageBean {
    /**
     * Both times are primitive longs, 0 until set, and nothing here enforces beginTime <= endTime.
     */
    private long beginTime;
    private String   carId;
    private long endTime;
    private String   userId;

    public long getBeginTime () {
        return beginTime;
    }

    public String getCarId () {
        return carId;
    }

    public long getEndTime () {
        return endTime;
    }

    public String getUserId () {
        return userId;
    }

    public void setBeginTime (final long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCarId (final String carId) {
        this.carId = carId;
    }

    public void setEndTime (final long endTime) {
        this.endTime = endTime;
    }

    public void setUserId (final String userId) {
        this.userId = userId;
    }
}

/*
 * Carries an app id, a live id, an address, an int type, entry and departure times as strings and
 * a watchTime as a long, all as plain settable properties.
 */
package com.prividor.carcheck.bean;

public class UploadTimeBean {
    private String address;
    private String appId;
    /**
     * Entry and departure times are strings while watchTime is a long; nothing here derives
     * watchTime from the other two or checks that they agree.
     */
    private String departureTime;
    private String entryTime;
    private String liveId;
    /**
     * Zero until set; no particular values are defined here.
     */
    private int type;
    private long watchTime;

    public String getAddress () {
        return address;
    }

    public String getAppId () {
        return appId;
    }

    public String getDepartureTime () {
        return departureTime;
    }

    public String getEntryTime () {
        return entryTime;
    }

    public String getLiveId () {
        return liveId;
    }

    public int getType () {
        return type;
    }

    public long getWatchTime () {
        return watchTime;
    }

    public void setAddress (final String address) {
        this.address = address;
    }

    public void setAppId (final String appId) {
        this.appId = appId;
    }

    public void setDepartureTime (final String departureTime) {
        this.departureTime = departureTime;
    }

    public void setEntryTime (final String entryTime) {
        this.entryTime = entryTime;
    }

    public void setLiveId (final String liveId) {
        this.liveId = liveId;
    }

    public void setType (final int type) {
        this.type = type;
    }

    public void setWatchTime (final long watchTime) {
        this.watchTime = watchTime;
    }
}

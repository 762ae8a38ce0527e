/*
 * Pairs a name with a drivingUrl string in a mutable holder; both start null and the setters store
 * whatever they receive, without checks.
 */
package com.prividor.carcheck.bean;

public class SubmitCarOwnerBean {
    private String drivingUrl;
    private String name;

    public String getDrivingUrl () {
        return drivingUrl;
    }

    public String getName () {
        return name;
    }

    public void setDrivingUrl (final String drivingUrl) {
        this.drivingUrl = drivingUrl;
    }

    public void setName (final String name) {
        this.name = name;
    }
}

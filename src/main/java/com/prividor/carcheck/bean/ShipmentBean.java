/*
 * Groups three strings, pid, shippingName and shippingSn, in a mutable holder with no base class;
 * each stays null until its setter is called, and setters store values unchecked.
 */
package com.prividor.carcheck.bean;

public class ShipmentBean {
    private String pid;
    private String shippingName;
    private String shippingSn;

    public String getPid () {
        return pid;
    }

    public String getShippingName () {
        return shippingName;
    }

    public String getShippingSn () {
        return shippingSn;
    }

    public void setPid (final String pid) {
        this.pid = pid;
    }

    public void setShippingName (final String shippingName) {
        this.shippingName = shippingName;
    }

    public void setShippingSn (final String shippingSn) {
        this.shippingSn = shippingSn;
    }
}

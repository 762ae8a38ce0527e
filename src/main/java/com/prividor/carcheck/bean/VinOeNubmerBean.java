/*
 * Holds a frameNumber, an oe value, a manufacturer and a key as strings, plus page and limit ints,
 * in a plain mutable holder with no base class.
 */
package com.prividor.carcheck.bean;

public class VinOeNubmerBean {
    private String frameNumber;
    private String key;
    /**
     * page and limit default to 0; no minimum or maximum is enforced, so negative values are
     * stored as given.
     */
    private int limit;
    private String manufacturer;
    private String oe;
    private int page;

    public String getFrameNumber () {
        return frameNumber;
    }

    public String getKey () {
        return key;
    }

    public int getLimit () {
        return limit;
    }

    public String getManufacturer () {
        return manufacturer;
    }

    public String getOe () {
        return oe;
    }

    public int getPage () {
        return page;
    }

    public void setFrameNumber (final String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setKey (final String key) {
        this.key = key;
    }

    public void setLimit (final int limit) {
        this.limit = limit;
    }

    public void setManufacturer (final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOe (final String oe) {
        this.oe = oe;
    }

    public void setPage (final int page) {
        this.page = page;
    }
}

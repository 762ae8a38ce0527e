/*
 * Holds a city id, a key, a technician id, a latitude and longitude, and page and limit ints. It
 * has no base class, unlike the beans that extend CommonPageBean, so its paging values live in its
 * own page and limit fields.
 */
package com.prividor.carcheck.bean;

public class ShopListBean {
    private String cityId;
    private String key;
    /**
     * Coordinates are kept as strings, so no numeric parsing or range check happens here;
     * SubmitStoreBean, by contrast, stores them as double.
     */
    private String latitude;
    private int limit;
    private String longitude;
    private int page;
    private String technicianId;

    public String getCityId () {
        return cityId;
    }

    public String getKey () {
        return key;
    }

    public String getLatitude () {
        return latitude;
    }

    public int getLimit () {
        return limit;
    }

    public String getLongitude () {
        return longitude;
    }

    public int getPage () {
        return page;
    }

    public String getTechnicianId () {
        return technicianId;
    }

    public void setCityId (final String cityId) {
        this.cityId = cityId;
    }

    public void setKey (final String key) {
        this.key = key;
    }

    public void setLatitude (final String latitude) {
        this.latitude = latitude;
    }

    public void setLimit (final int limit) {
        this.limit = limit;
    }

    public void setLongitude (final String longitude) {
        this.longitude = longitude;
    }

    public void setPage (final int page) {
        this.page = page;
    }

    public void setTechnicianId (final String technicianId) {
        this.technicianId = technicianId;
    }
}

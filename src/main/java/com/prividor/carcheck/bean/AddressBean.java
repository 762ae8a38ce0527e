/*
 * Holds one address entry: contact name and phone, province, city and county ids, the street
 * address, site, pid and the acquiescence value. Each setter only assigns, and there are no
 * defaults, so unset strings stay null.
 */
package com.prividor.carcheck.bean;

public class AddressBean {
    /**
     * An int rather than a boolean; its meaning comes from callers, and it defaults to 0.
     */
    private int acquiescence;
    private String address;
    private String cityId;
    private String countyId;
    private String name;
    private String phone;
    private String pid;
    private String provinceId;
    private String site;

    public void setAcquiescence (final int acquiescence) {
        this.acquiescence = acquiescence;
    }

    public void setAddress (final String address) {
        this.address = address;
    }

    public void setCityId (final String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId (final String countyId) {
        this.countyId = countyId;
    }

    public void setName (final String name) {
        this.name = name;
    }

    public void setPhone (final String phone) {
        this.phone = phone;
    }

    public void setPid (final String pid) {
        this.pid = pid;
    }

    public void setProvinceId (final String provinceId) {
        this.provinceId = provinceId;
    }

    public void setSite (final String site) {
        this.site = site;
    }
}

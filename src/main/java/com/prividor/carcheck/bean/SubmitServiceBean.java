/*
 * Holds the same name, address, coordinate and document URL fields as SubmitHeadOfficeBean, plus
 * four region ids for province, city, county and street. It is a plain mutable holder whose
 * setters assign without validation or copying.
 */
package com.prividor.carcheck.bean;

public class SubmitServiceBean {
    private String address;
    /**
     * The region ids are independent strings; nothing here checks that the city belongs to the
     * province, or the county and street to the city.
     */
    private String cityId;
    private String contractUrl;
    private String countyId;
    /**
     * fileUrl, contractUrl, idCardUrl and licenseUrl are stored as separate strings, each null
     * until set, with no check that they hold URLs.
     */
    private String fileUrl;
    private String idCardUrl;
    /**
     * Primitive double, 0.0 until set, so a missing coordinate can't be told from a real 0.0; no
     * range check applies to either coordinate.
     */
    private double latitude;
    private String licenseUrl;
    private double longitude;
    private String name;
    private String provinceId;
    private String streetId;

    public String getAddress () {
        return address;
    }

    public String getCityId () {
        return cityId;
    }

    public String getContractUrl () {
        return contractUrl;
    }

    public String getCountyId () {
        return countyId;
    }

    public String getFileUrl () {
        return fileUrl;
    }

    public String getIdCardUrl () {
        return idCardUrl;
    }

    public double getLatitude () {
        return latitude;
    }

    public String getLicenseUrl () {
        return licenseUrl;
    }

    public double getLongitude () {
        return longitude;
    }

    public String getName () {
        return name;
    }

    public String getProvinceId () {
        return provinceId;
    }

    public String getStreetId () {
        return streetId;
    }

    public void setAddress (final String address) {
        this.address = address;
    }

    public void setCityId (final String cityId) {
        this.cityId = cityId;
    }

    public void setContractUrl (final String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setCountyId (final String countyId) {
        this.countyId = countyId;
    }

    public void setFileUrl (final String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setIdCardUrl (final String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setLatitude (final double latitude) {
        this.latitude = latitude;
    }

    public void setLicenseUrl (final String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setLongitude (final double longitude) {
        this.longitude = longitude;
    }

    public void setName (final String name) {
        this.name = name;
    }

    public void setProvinceId (final String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStreetId (final String streetId) {
        this.streetId = streetId;
    }
}

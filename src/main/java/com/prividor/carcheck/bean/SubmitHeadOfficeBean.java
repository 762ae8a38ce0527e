/*
 * Holds a name, an address, a coordinate pair and four document URL strings: contract, file, ID
 * card and license. It is a plain mutable holder whose setters assign as given and whose getters
 * return as stored.
 */
package com.prividor.carcheck.bean;

public class SubmitHeadOfficeBean {
    private String address;
    /**
     * URL fields are plain strings; nothing here checks that they hold a valid URL.
     */
    private String contractUrl;
    private String fileUrl;
    private String idCardUrl;
    /**
     * Latitude and longitude are primitive doubles, so they default to 0.0 and can't be null; an
     * unset pair reads as 0.0, 0.0, and no range check is applied.
     */
    private double latitude;
    private String licenseUrl;
    private double longitude;
    private String name;

    public String getAddress () {
        return address;
    }

    public String getContractUrl () {
        return contractUrl;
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

    public void setAddress (final String address) {
        this.address = address;
    }

    public void setContractUrl (final String contractUrl) {
        this.contractUrl = contractUrl;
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
}

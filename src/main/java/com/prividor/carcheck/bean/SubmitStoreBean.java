/*
 * Holds a name, phone, cover, tax number, trade time, provider code, ID card and license URLs, an
 * address with province, city, county and street ids, and a latitude and longitude pair. Compared
 * with SubmitServiceBean it drops the contract and file URLs and adds phone, cover, tax number,
 * trade time and provider code. All fields are plain properties assigned without checks or copies.
 */
package com.prividor.carcheck.bean;

public class SubmitStoreBean {
    private String address;
    private String cityId;
    private String countyId;
    private String cover;
    private String idCardUrl;
    /**
     * Doubles default to 0.0 and can't hold null, so an unset coordinate reads as 0.0;
     * ShopListBean, by contrast, keeps its coordinates as strings.
     */
    private double latitude;
    private String licenseUrl;
    private double longitude;
    private String name;
    /**
     * Stored as a string, so leading zeros and a leading plus sign survive; no format check is
     * made.
     */
    private String phone;
    /**
     * A plain string; nothing here checks it against any other record or field.
     */
    private String providerCode;
    private String provinceId;
    private String streetId;
    private String taxNumber;
    /**
     * Kept as a string; this class parses no time format, so whatever text is set is returned
     * unchanged.
     */
    private String tradeTime;

    public String getAddress () {
        return address;
    }

    public String getCityId () {
        return cityId;
    }

    public String getCountyId () {
        return countyId;
    }

    public String getCover () {
        return cover;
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

    public String getPhone () {
        return phone;
    }

    public String getProviderCode () {
        return providerCode;
    }

    public String getProvinceId () {
        return provinceId;
    }

    public String getStreetId () {
        return streetId;
    }

    public String getTaxNumber () {
        return taxNumber;
    }

    public String getTradeTime () {
        return tradeTime;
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

    public void setCover (final String cover) {
        this.cover = cover;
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

    public void setPhone (final String phone) {
        this.phone = phone;
    }

    public void setProviderCode (final String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProvinceId (final String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStreetId (final String streetId) {
        this.streetId = streetId;
    }

    public void setTaxNumber (final String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setTradeTime (final String tradeTime) {
        this.tradeTime = tradeTime;
    }
}

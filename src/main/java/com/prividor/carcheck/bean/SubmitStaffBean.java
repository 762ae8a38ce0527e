/*
 * Carries a name, a code and an ID card URL as three strings, each null until set; setters assign
 * whatever they receive, so an empty or null value passes through unchanged.
 */
package com.prividor.carcheck.bean;

public class SubmitStaffBean {
    private String code;
    private String idCardUrl;
    private String name;

    public String getCode () {
        return code;
    }

    public String getIdCardUrl () {
        return idCardUrl;
    }

    public String getName () {
        return name;
    }

    public void setCode (final String code) {
        this.code = code;
    }

    public void setIdCardUrl (final String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setName (final String name) {
        this.name = name;
    }
}

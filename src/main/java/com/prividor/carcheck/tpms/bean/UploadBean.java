/*
 * Holds six string fields of an upload payload. Each field has a setter but no getter and stays
 * null until it is set, so code outside the class can read the values only by accessing fields
 * directly.
 */
package com.prividor.carcheck.tpms.bean;

public class UploadBean {
    private String appContent;
    private String appId;
    private String customer;
    private String digest;
    private String seq;
    private String timestamp;

    public void setAppContent (final String appContent) {
        this.appContent = appContent;
    }

    public void setAppId (final String appId) {
        this.appId = appId;
    }

    public void setCustomer (final String customer) {
        this.customer = customer;
    }

    public void setDigest (final String digest) {
        this.digest = digest;
    }

    public void setSeq (final String seq) {
        this.seq = seq;
    }

    public void setTimestamp (final String timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Holds a username, a mobile number and a photoUpload string in a mutable holder with no base
 * class; each starts null, and a setter given null or an empty string stores it as is.
 */
package com.prividor.carcheck.bean;

public class UpdateUserInfoBean {
    private String mobile;
    private String photoUpload;
    private String username;

    public String getMobile () {
        return mobile;
    }

    public String getPhotoUpload () {
        return photoUpload;
    }

    public String getUsername () {
        return username;
    }

    public void setMobile (final String mobile) {
        this.mobile = mobile;
    }

    public void setPhotoUpload (final String photoUpload) {
        this.photoUpload = photoUpload;
    }

    public void setUsername (final String username) {
        this.username = username;
    }
}

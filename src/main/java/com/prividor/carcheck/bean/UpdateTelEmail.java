/*
 * Carries a phone value, a code and a sendType int for a contact update. The setters assign
 * without checks.
 */
package com.prividor.carcheck.bean;

public class UpdateTelEmail {
    private String code;
    private String phone;
    private int sendType;

    public void setCode (final String code) {
        this.code = code;
    }

    public void setPhone (final String phone) {
        this.phone = phone;
    }

    public void setSendType (final int sendType) {
        this.sendType = sendType;
    }
}

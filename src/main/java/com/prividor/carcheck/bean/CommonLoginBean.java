/*
 * Login fields: username, password, code and a sendType int, set by setters with no checks. Which
 * fields get filled is up to the caller.
 */
package com.prividor.carcheck.bean;

public class CommonLoginBean {
    private String code;
    private String password;
    private int sendType;
    private String username;

    public void setCode (final String code) {
        this.code = code;
    }

    public void setPassword (final String password) {
        this.password = password;
    }

    public void setSendType (final int sendType) {
        this.sendType = sendType;
    }

    public void setUsername (final String username) {
        this.username = username;
    }
}

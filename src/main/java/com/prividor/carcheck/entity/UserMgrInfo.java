/*
 * Holds one token string, readable through getToken, and nothing here sets it.
 */
package com.prividor.carcheck.entity;

public class UserMgrInfo {
    private String token;

    public String getToken() {
        return token;
    }
}

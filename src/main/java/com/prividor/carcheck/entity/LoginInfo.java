/*
 * Holds a login token, exposed through a getter only.
 */
package com.prividor.carcheck.entity;

public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }
}

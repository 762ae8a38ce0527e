/*
 * Carries the old and new password strings for a password change, set through two setters.
 */
package com.prividor.carcheck.bean;

public class ChangePwdBean {
    private String oldPass;
    private String password;

    public void setOldPass (final String oldPass) {
        this.oldPass = oldPass;
    }

    public void setPassword (final String password) {
        this.password = password;
    }
}

/*
 * Holds three int flags, boss, state and userType, with plain accessors; each reads 0 until set,
 * and nothing here limits their values or gives them meaning.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class UserTypeState implements Serializable {
    private int boss;
    private int state;
    private int userType;

    public int getBoss() {
        return boss;
    }

    public int getState() {
        return state;
    }

    public int getUserType() {
        return userType;
    }

    public void setBoss(int boss) {
        this.boss = boss;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}

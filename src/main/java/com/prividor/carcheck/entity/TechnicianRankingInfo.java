/*
 * Read-only holder pairing a user name with an integer count; nothing here sets either field.
 */
package com.prividor.carcheck.entity;

public class TechnicianRankingInfo {
    private String userName;
    private int count;

    public String getUserName() {
        return userName;
    }

    public int getCount() {
        return count;
    }
}

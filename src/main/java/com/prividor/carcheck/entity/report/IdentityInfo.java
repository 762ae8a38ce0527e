/*
 * Mutable pair of pid and name for one identity option, each field with its own getter and setter.
 */
package com.prividor.carcheck.entity.report;

public class IdentityInfo {
    private String pid;
    private String name;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Read-only holder of a service provider's pid, name and code, with getters only.
 */
package com.prividor.carcheck.entity;

public class BindServiceInfo {
    private String pid;
    private String name;
    private String code;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}

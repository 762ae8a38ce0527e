/*
 * Technician identity details: a name and a store code string, each with its own setter.
 */
package com.prividor.carcheck.bean;

public class SubmitTechnicianBean {
    private String name;
    private String storeCode;

    public void setName (final String name) {
        this.name = name;
    }

    public void setStoreCode (final String storeCode) {
        this.storeCode = storeCode;
    }
}

/*
 * Holds a single string v, readable through getV, with no setter.
 */
package com.prividor.carcheck.entity;

public class UpdateVersionEntity {
    private String v;

    public String getV() {
        return v;
    }
}

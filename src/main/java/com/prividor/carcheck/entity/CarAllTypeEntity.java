/*
 * Serializable holder of a car type name with its index letter and pinyin; only the name has a
 * setter.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class CarAllTypeEntity implements Serializable {
    private String name;
    private String letter;
    private String pinYin;

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setName(String name) {
        this.name = name;
    }
}

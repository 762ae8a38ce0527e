/*
 * Forms a tree node that holds a code, a name and a list of child nodes of the same type.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.util.List;

public class provinceDate implements Serializable {

    private String code;
    private String name;
    private List<provinceDate> streets;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public List<provinceDate> getStreets() {
        // Unlike code and name, the child list is returned as stored, so it may be null for a leaf
        // or an unset node.
        return streets;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreets(List<provinceDate> streets) {
        this.streets = streets;
    }
}

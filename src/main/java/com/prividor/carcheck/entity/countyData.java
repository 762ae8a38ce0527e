/*
 * Pairs a code and a name with a list of provinceDate entries, and its getters return "" or an
 * empty list instead of null.
 */
package com.prividor.carcheck.entity;

import java.util.ArrayList;
import java.util.List;

public class countyData {

    private String code;
    private List<provinceDate> county;
    private String name;

    public String getCode() {
        return code == null ? "" : code;
    }

    public List<provinceDate> getCounty() {
        // That empty list is created on each call and never stored, so items added to it are lost.
        return county == null ? new ArrayList<>() : county;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCounty(List<provinceDate> county) {
        this.county = county;
    }

    public void setName(String name) {
        this.name = name;
    }


}

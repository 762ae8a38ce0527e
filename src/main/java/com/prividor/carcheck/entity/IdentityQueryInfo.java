/*
 * Holds a code, a name and three lists, and every getter replaces a null field with an empty
 * string or a fresh empty ArrayList, so callers never receive null from it.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//地址解析返回
public class IdentityQueryInfo implements Serializable {

    private List<countyData> city;
    private String code;
    private List<provinceDate> county;
    private String name;
    private List<provinceDate> province;

    public List<countyData> getCity() {
        // The empty list is new on each call and not stored, so items must go in through setCity
        // rather than be added to the returned list; the same holds for county and province.
        if (city == null)
            return new ArrayList<>();
        return city;
    }

    public String getCode() {
        if (code == null)
            return "";
        return code;
    }

    public List<provinceDate> getCounty() {
        if (county == null)
            return new ArrayList<>();
        return county;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public List<provinceDate> getProvince() {
        if (province == null)
            return new ArrayList<>();
        return province;
    }

    public void setCity(List<countyData> city) {
        this.city = city;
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

    public void setProvince(List<provinceDate> province) {
        this.province = province;
    }
}

/*
 * Groups car records under one named entry as a serializable bean: a pid, name, letter and pinYin,
 * plus a map from string keys to lists of CarAllYearEntity. All members are plain getter and
 * setter pairs with no null defaults.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CarAllEntity implements Serializable {
    private String pid;
    private String letter;
    /**
     * getCarList returns this map itself, so changes a caller makes to it or to its lists show up
     * in this object.
     */
    private Map<String, List<CarAllYearEntity>> carList;
    private String pinYin;
    private String name;

    public Map<String, List<CarAllYearEntity>> getCarList() {
        return carList;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setCarList(Map<String, List<CarAllYearEntity>> carList) {
        this.carList = carList;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}

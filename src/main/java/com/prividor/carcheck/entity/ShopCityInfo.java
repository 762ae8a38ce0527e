/*
 * Mutable holder of a city's code and name plus its index letter and pinyin. Each of the four
 * fields has a getter and a setter, so a city can be built in code as well as filled from data.
 */
package com.prividor.carcheck.entity;

public class ShopCityInfo {
    private String code;
    private String name;
    private String letter;
    private String pinYin;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}

/*
 * Mutable holder of a car type's series id and name plus its index letter and pinyin. Each of the
 * four fields has a getter and a setter, so entries can be built in code as well as read from
 * data.
 */
package com.prividor.carcheck.entity.car;

public class CommonCarTypeInfo {
    private String seriesId;
    private String name;
    private String letter;
    private String pinYin;

    public String getSeriesId() {
        return seriesId;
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

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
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

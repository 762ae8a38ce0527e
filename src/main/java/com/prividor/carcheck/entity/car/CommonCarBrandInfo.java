/*
 * Mutable holder of a car brand's pid and name plus its index letter and pinyin. Each of the four
 * fields has a getter and a setter, so entries can be built in code as well as read.
 */
package com.prividor.carcheck.entity.car;

public class CommonCarBrandInfo {
    private String pid;
    private String name;
    private String letter;
    private String pinYin;

    public String getPid() {
        return pid;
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

    public void setPid(String pid) {
        this.pid = pid;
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

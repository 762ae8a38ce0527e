/*
 * Adds a single int dateType, zero until set, to CommonPageBean's properties.
 */
package com.prividor.carcheck.bean;

public class RankingBean extends CommonPageBean {
    private int dateType;

    public int getDateType () {
        return dateType;
    }

    public void setDateType (final int dateType) {
        this.dateType = dateType;
    }
}

/*
 * Page query from CommonPageBean with one int type filter.
 */
package com.prividor.carcheck.bean;

public class ProLimitBean extends CommonPageBean {
    private int type;

    public void setType (final int type) {
        this.type = type;
    }
}

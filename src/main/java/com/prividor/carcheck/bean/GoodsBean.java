/*
 * Page query from CommonPageBean narrowed to one store id and a type code.
 */
package com.prividor.carcheck.bean;

public class GoodsBean extends CommonPageBean {
    private String storeId;
    private int type;

    public void setStoreId (final String storeId) {
        this.storeId = storeId;
    }

    public void setType (final int type) {
        this.type = type;
    }
}

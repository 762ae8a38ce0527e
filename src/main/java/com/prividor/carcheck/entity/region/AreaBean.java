/*
 * Read-only id and name of an area, the lowest level below CityBean.
 */
package com.prividor.carcheck.entity.region;

public class AreaBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

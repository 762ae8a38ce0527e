/*
 * A city's id and name plus its AreaBean children, which getCityList returns; the list stays null
 * if it was never filled.
 */
package com.prividor.carcheck.entity.region;

import java.util.List;

public class CityBean {
    private String id;
    private String name;
    private List<AreaBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getCityList() {
        return cityList;
    }
}

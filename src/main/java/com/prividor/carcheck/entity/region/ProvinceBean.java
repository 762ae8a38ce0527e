/*
 * A province's id and name plus its CityBean children, which getCityList returns; it is the top of
 * the province, city and area tree.
 */
package com.prividor.carcheck.entity.region;

import java.util.List;

public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}

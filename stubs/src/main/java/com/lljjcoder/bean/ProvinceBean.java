// Stand-in for the CityPicker library (com.lljjcoder), which no registry here serves: only the members CarCheck calls.
package com.lljjcoder.bean;

import java.util.Arrays;
import java.util.List;

/**
 * A province, with its cities (administrative division code and name).
 */
public class ProvinceBean {
    private final String id;
    private final String name;
    private final List<CityBean> cityList;

    public ProvinceBean(String id, String name, CityBean... cityList) {
        this.id = id;
        this.name = name;
        this.cityList = Arrays.asList(cityList);
    }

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

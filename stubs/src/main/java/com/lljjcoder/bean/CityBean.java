// Stand-in for the CityPicker library (com.lljjcoder), which no registry here serves: only the members CarCheck calls.
package com.lljjcoder.bean;

import java.util.Arrays;
import java.util.List;

/**
 * A city, with its districts (administrative division code and name).
 */
public class CityBean {
    private final String id;
    private final String name;
    private final List<DistrictBean> districtList;

    public CityBean(String id, String name, DistrictBean... districtList) {
        this.id = id;
        this.name = name;
        this.districtList = Arrays.asList(districtList);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}

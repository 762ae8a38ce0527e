// Stand-in for the CityPicker library (com.lljjcoder), which no registry here serves: only the members CarCheck calls.
package com.lljjcoder.bean;

/**
 * A district (administrative division code and name).
 */
public class DistrictBean {
    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Read-only code and name of one list entry, exposed through getters only.
 */
package com.prividor.carcheck.entity.region;

public class StreeListInfo {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

/*
 * Carries a map of counts held as strings; the map reference is stored and returned directly, so
 * later changes to it are visible to every holder.
 */
package com.prividor.carcheck.event;

import java.util.Map;

/**
 * <pre>
 * desc   : 订单各状态数量
 * </pre>
 */
public class OrderNumEvent {
    private Map<String, String> mapNum;

    public OrderNumEvent(Map<String, String> mapNum) {
        this.mapNum = mapNum;
    }

    public Map<String, String> getMapNum() {
        return mapNum;
    }
}

/*
 * Event carrying counts per audit state in a string-to-string map; the map is held by reference,
 * not copied.
 */
package com.prividor.carcheck.event;

import java.util.Map;

/**
 * <pre>
 * desc   : 审核列表各状态数量
 * </pre>
 */
public class AuditListNumEvent {
    private Map<String, String> mapNum;

    public AuditListNumEvent(Map<String, String> mapNum) {
        this.mapNum = mapNum;
    }

    public Map<String, String> getMapNum() {
        return mapNum;
    }
}

/*
 * Event carrying an audit search key, set once in the constructor and never changed.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 审核列表搜索
 * </pre>
 */
public class AuditSearchEvent {
    private String key;

    public AuditSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

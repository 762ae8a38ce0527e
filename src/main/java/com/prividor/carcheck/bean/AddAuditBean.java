/*
 * Carries an audit entry's reason, state, store id and type, each set through its own setter.
 * There are no getters, defaults or checks, so unset fields stay null or 0.
 */
package com.prividor.carcheck.bean;

public class AddAuditBean {
    private String reason;
    private int state;
    private String storeId;
    private int type;

    public void setReason (final String reason) {
        this.reason = reason;
    }

    public void setState (final int state) {
        this.state = state;
    }

    public void setStoreId (final String storeId) {
        this.storeId = storeId;
    }

    public void setType (final int type) {
        this.type = type;
    }
}

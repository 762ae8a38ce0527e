/*
 * Page query from CommonPageBean plus a state filter that defaults to 0.
 */
package com.prividor.carcheck.bean;

public class AuditListBean extends CommonPageBean {
    private int state;

    public void setState (final int state) {
        this.state = state;
    }
}

/*
 * Page query from CommonPageBean filtered by an int state.
 */
package com.prividor.carcheck.bean;

public class FeedRecordBean extends CommonPageBean {
    private int state;

    public void setState (final int state) {
        this.state = state;
    }
}

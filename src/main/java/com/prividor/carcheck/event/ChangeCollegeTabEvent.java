/*
 * Immutable event carrying the int index of the college tab to switch to.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 切换学院tab
 * </pre>
 */
public class ChangeCollegeTabEvent {
    private int tab;

    public ChangeCollegeTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}

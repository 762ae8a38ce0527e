/*
 * Immutable event carrying the int index of the home tab to switch to.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 切换首页tab
 * </pre>
 */
public class ChangeMainTabEvent {
    private int tab;

    public ChangeMainTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}

/*
 * Immutable event carrying a single int state, set once in the constructor.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 选择面板上的轮胎
 * </pre>
 */
public class ChoosePanelEvent {
    private int state;

    public ChoosePanelEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

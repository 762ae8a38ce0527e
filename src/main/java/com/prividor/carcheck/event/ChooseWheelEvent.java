/*
 * Immutable event carrying a single int state, set in the constructor and read back unchanged.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 选择车图上的轮胎
 * </pre>
 */
public class ChooseWheelEvent {
    private int state;

    public ChooseWheelEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

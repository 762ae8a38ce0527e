/*
 * Immutable event carrying lastIndex, set once in the constructor and read through getLastIndex.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 切换胎压单位
 * </pre>
 */
public class ChangeUnitTireEvent {
    private int lastIndex;

    public ChangeUnitTireEvent(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }
}

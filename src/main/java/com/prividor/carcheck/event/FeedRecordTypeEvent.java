/*
 * Event holding a single int state, assigned once in the constructor and exposed only through
 * getState.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 反馈记录类型
 * </pre>
 */
public class FeedRecordTypeEvent {
    private int state;

    public FeedRecordTypeEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

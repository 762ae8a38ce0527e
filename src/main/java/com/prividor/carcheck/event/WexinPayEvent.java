/*
 * Pairs an integer result state with a message string, both fixed in the constructor and exposed
 * only through getters.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 微信支付结果 state: 0成功
 * </pre>
 */
public class WexinPayEvent {
    private int state;
    private String message;

    public WexinPayEvent(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}

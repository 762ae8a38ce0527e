/*
 * Event for a cart change; the no-argument constructor leaves num at 0.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 购物车变化
 * </pre>
 */
public class ChangeCartEvent {
    private int num;

    public ChangeCartEvent() {
    }

    public ChangeCartEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}

/*
 * Event that carries the caller's tag, which may be null, and a keyboard state of 1 for shown or 0
 * for hidden. The keyboard fixer posts it on the default EventBus.
 */
package com.belratro.common.utils;

import java.io.Serializable;

public class SoftKeyboardShowOrHideEvent implements Serializable {
    private String tag;
    //键盘状态;0:隐藏；1:显示
    private int state;

    public SoftKeyboardShowOrHideEvent(String tag, int state) {
        this.tag = tag;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

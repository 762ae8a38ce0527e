/*
 * Holds one int count set at construction; there is no range check, so zero or negative values
 * pass through.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 剩余编程次数
 * </pre>
 */
public class UserProNumEvent {
    private int proNum;

    public UserProNumEvent(int proNum) {
        this.proNum = proNum;
    }

    public int getProNum() {
        return proNum;
    }
}

/*
 * Chainable holder for one received byte array; data stays null until setData is called.
 */
package com.prividor.carcheck.event.ble;

/**
 * <pre>
 * desc   : 蓝牙接收到的数据
 * </pre>
 */
public class NotifyDataEvent {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public NotifyDataEvent setData(byte[] data) {
        this.data = data;
        return this;
    }
}

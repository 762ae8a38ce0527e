/*
 * Reports a BLE write: the bytes sent and whether the send succeeded. That flag stays false until
 * setSuccess(true) is called, and the setters chain by returning this.
 */
package com.prividor.carcheck.tpms.event.ble;

/**
 * <pre>
 * desc   : 发送蓝牙数据
 * </pre>
 */
public class TpmsSendDataEvent {
    private byte[] data;
    private boolean isSuccess;

    public byte[] getData() {
        return data;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public TpmsSendDataEvent setData(byte[] data) {
        this.data = data;
        return this;
    }

    public TpmsSendDataEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}

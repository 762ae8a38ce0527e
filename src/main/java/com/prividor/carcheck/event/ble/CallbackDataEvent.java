/*
 * Mutable holder for a byte payload and a success flag; each setter returns this so calls can be
 * chained, and unset fields stay null and false.
 */
package com.prividor.carcheck.event.ble;

/**
 * <pre>
 * desc   : 发送蓝牙数据的回调
 * </pre>
 */
public class CallbackDataEvent {
    private byte[] data;
    private boolean isSuccess;

    public byte[] getData() {
        return data;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public CallbackDataEvent setData(byte[] data) {
        this.data = data;
        return this;
    }

    public CallbackDataEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}

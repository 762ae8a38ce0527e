/*
 * Records three independent connection flags (success, disconnected and no-VCI), all false until
 * set. Each setter returns this for chaining. The class does not require exactly one flag to be
 * true, so readers choose the order in which to check them.
 */
package com.prividor.carcheck.event.ble;

/**
 * <pre>
 * desc   : VCI蓝牙连接状态
 * </pre>
 */
public class ConnectEvent {
    private boolean isSuccess;
    private boolean isDisconnected;
    private boolean isNoVci;

    public boolean isDisconnected() {
        return isDisconnected;
    }

    public boolean isNoVci() {
        return isNoVci;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public ConnectEvent setDisconnected(boolean disconnected) {
        isDisconnected = disconnected;
        return this;
    }

    public ConnectEvent setNoVci(boolean noVci) {
        isNoVci = noVci;
        return this;
    }

    public ConnectEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}

/*
 * Reports the outcome of a BLE connection attempt for one device. Success and disconnection are
 * separate flags, both false until set, and the chained setters let a sender build the event in a
 * single expression.
 */
package com.prividor.carcheck.tpms.event.ble;

import com.clj.fastble.data.BleDevice;

public class TpmsConnectEvent {
    private BleDevice bleDevice;
    private boolean isSuccess;
    private boolean isDisconnected;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public boolean isDisconnected() {
        return isDisconnected;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public TpmsConnectEvent setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        return this;
    }

    public TpmsConnectEvent setDisconnected(boolean disconnected) {
        isDisconnected = disconnected;
        return this;
    }

    public TpmsConnectEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

}

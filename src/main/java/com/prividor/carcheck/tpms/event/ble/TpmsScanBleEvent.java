/*
 * Wraps one BLE device found by a scan; the setter returns this, so the event can be created and
 * filled in one expression.
 */
package com.prividor.carcheck.tpms.event.ble;

import com.clj.fastble.data.BleDevice;

/**
 * <pre>
 * desc   : 扫描到的蓝牙设备
 * </pre>
 */
public class TpmsScanBleEvent {
    private BleDevice bleDevice;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public TpmsScanBleEvent setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        return this;
    }
}

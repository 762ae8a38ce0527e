package com.prividor.carcheck.manager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

/**
 * Opens notifications on the VCI characteristic of a connected device, so that its replies reach the app.
 */
public final class AuditResultCallback implements Runnable {
    public final BluetoothDeviceManager manager;
    public final BleDevice device;

    @Override
    public final void run() {
        BleManager.getInstance().notify(device, "0000e0ff-3c17-d293-8e48-14fe2e4da212", "0000ffe1-0000-1000-8000-00805f9b34fb", manager.notifyCallback);
    }

    public AuditResultCallback(BluetoothDeviceManager manager, BleDevice bleDevice) {
        this.manager = manager;
        this.device = bleDevice;
    }
}

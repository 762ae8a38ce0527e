/*
 * A Runnable that, when run, asks FastBle's shared BleManager to turn on indications for one fixed
 * service and characteristic UUID pair on the given device, with updates going to the manager's
 * indicateCallback.
 */
package com.prividor.carcheck.tpms.manager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

/**
 * Enables indications on the TPMS characteristic of a connected sensor.
 */
public final class BleIndicateTask implements Runnable {
    public final BluetoothTpmsManager manager;
    public final BleDevice device;

    @Override
    public final void run() {
        BleManager.getInstance().indicate(device, "00000211-B2D1-43F0-9B88-960CEBF8B91E", "00000213-B2D1-43F0-9B88-960CEBF8B91E", manager.indicateCallback);
    }

    public BleIndicateTask(BluetoothTpmsManager manager, BleDevice bleDevice) {
        this.manager = manager;
        this.device = bleDevice;
    }
}

// Stand-in for FastBle (com.clj.fastble), which no registry here serves: only the members CarCheck calls.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

/** A scan that connects to the device it finds. */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);
}

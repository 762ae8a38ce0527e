// Stand-in for FastBle (com.clj.fastble), which no registry here serves: only the members CarCheck calls.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Each advertisement of a device that meets the scan rule. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The devices found, when the scan times out or is cancelled. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}

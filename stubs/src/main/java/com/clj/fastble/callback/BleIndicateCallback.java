// Stand-in for FastBle (com.clj.fastble), which no registry here serves: only the members CarCheck calls.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Indications of a characteristic; each arrives both without and with the sender's MAC. */
public abstract class BleIndicateCallback {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);

    public abstract void onCharacteristicChanged(String mac, byte[] data);
}

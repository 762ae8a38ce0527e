// Stand-in for FastBle (com.clj.fastble): the base of the simulated Bluetooth devices that the stand-in BleManager
// finds, connects to and talks with (no radio is here).
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;

/**
 * A simulated peripheral: its name and MAC, its advertisement, its GATT service, and what it does with the bytes
 * written to it. It answers through {@link #send}; its timers run on the main looper.
 */
public abstract class SimDevice {
    private final String mac;
    private final String name;
    private boolean inRange = true;

    protected SimDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public boolean isInRange() {
        return inRange;
    }

    /** Out of range a device is neither found nor reachable, and its link drops. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange) {
            BleManager.getInstance().linkLost(this);
        }
    }

    /** The UUID of the GATT service it offers. */
    public abstract String getServiceUuid();

    /** Its advertisement. */
    public abstract byte[] getScanRecord();

    /** Handles bytes written to its service. */
    public abstract void onWrite(byte[] data);

    /** Sends bytes to the app (notification / indication), after the given delay. */
    protected void send(byte[] data, long delayMillis) {
        handler().postDelayed(() -> BleManager.getInstance().deliver(this, data), this, delayMillis);
    }

    /** Drops the replies not yet sent. */
    protected void cancelPending() {
        handler().removeCallbacksAndMessages(this);
    }

    /** Advertises again, so that a running scan reports the device's new state. */
    protected void advertise() {
        BleManager.getInstance().advertise(this);
    }

    private static Handler handler;

    static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** A complete-local-name advertisement structure, followed by the given ones. */
    static byte[] advertisement(String name, byte[] more) {
        byte[] record = new byte[31];
        byte[] nameBytes = name.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        record[0] = 0x02;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (nameBytes.length + 1);
        record[4] = 0x09;
        System.arraycopy(nameBytes, 0, record, 5, nameBytes.length);
        System.arraycopy(more, 0, record, 5 + nameBytes.length, more.length);
        return record;
    }
}

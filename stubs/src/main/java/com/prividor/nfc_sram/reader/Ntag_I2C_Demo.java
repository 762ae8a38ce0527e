// Stand-in for the vendor's NTAG I2C library (com.prividor.nfc_sram), which no registry here serves:
// only the members CarCheck calls. The tag is a plain stand-in: there is none unless a test sets one.
package com.prividor.nfc_sram.reader;

import android.app.Activity;
import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;

import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;

/**
 * Exchanges 64-byte commands with the sensor's NFC tag through its SRAM. No NFC hardware is here: the tag in
 * the field is the one a test sets with {@link #setSimulatedTag}; without one the reader is not ready and an
 * exchange fails as with a lost tag. Callbacks arrive on the main thread.
 */
public class Ntag_I2C_Demo {
    private static volatile SimulatedTag simulatedTag;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public Ntag_I2C_Demo(Tag tag, Activity main, byte[] password, int authStatus) {
    }

    /** For tests: the tag held to the phone (null: none). */
    public static void setSimulatedTag(SimulatedTag tag) {
        simulatedTag = tag;
    }

    /** Whether a tag is in the field. */
    public boolean isReady() {
        return simulatedTag != null;
    }

    /** Authenticates with the tag's password; the simulated tag needs none. */
    public void Auth(byte[] password, int authStatus) {
    }

    /** Writes the command to the tag's SRAM and reads its answer. */
    public void SRAMZoneReadWrite(byte[] command, ProgrammeNfcCallback callback) {
        SimulatedTag tag = simulatedTag;
        handler.post(() -> {
            if (tag == null) {
                callback.onProgressFailure("Tag lost, try again");
                return;
            }
            callback.onSendCmdSuccess(command);
            callback.onDataReceived(tag.answer(command));
        });
    }

    /** Drops the exchanges not yet done. */
    public void finishAllTasks() {
        handler.removeCallbacksAndMessages(null);
    }

    /** A tag in the field: its answer to each command written to its SRAM. */
    public interface SimulatedTag {
        byte[] answer(byte[] command);
    }
}

// Stand-in for the vendor's NTAG I2C library (com.prividor.nfc_sram), which no registry here serves:
// the callbacks of an exchange with the tag, on the main thread.
package com.prividor.nfc_sram.callback;

public interface ProgrammeNfcCallback {

    /** The command was written to the tag's SRAM. */
    void onSendCmdSuccess(byte[] command);

    /** The tag's answer, read back from its SRAM. */
    void onDataReceived(byte[] data);

    void onProgressFailure(String error);
}

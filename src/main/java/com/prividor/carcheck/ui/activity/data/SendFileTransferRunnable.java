/*
 * Runnable wrapper: running it calls startSendFileTransfer112AData on the held BleConnectActivity,
 * so the step can go wherever a Runnable is expected.
 */
package com.prividor.carcheck.ui.activity.data;

public final class SendFileTransferRunnable implements Runnable {
    public final BleConnectActivity host;

    @Override
    public final void run() {
        host.startSendFileTransfer112AData();
    }

    public SendFileTransferRunnable(BleConnectActivity host) {
        super();
        this.host = host;
    }
}

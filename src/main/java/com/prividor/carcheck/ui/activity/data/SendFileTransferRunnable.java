package com.prividor.carcheck.ui.activity.data;

public final class SendFileTransferRunnable implements Runnable {
    public final BleConnectActivity$5 host;

    @Override
    public final void run() {
        host.activity.startSendFileTransfer112AData();
    }

    public SendFileTransferRunnable(BleConnectActivity$5 host) {
        super();
        this.host = host;
    }
}

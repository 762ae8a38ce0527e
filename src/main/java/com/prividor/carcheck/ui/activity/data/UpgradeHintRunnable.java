package com.prividor.carcheck.ui.activity.data;

public final class UpgradeHintRunnable implements Runnable {
    public final BleConnectActivity$4 host;

    @Override
    public final void run() {
        host.activity.showUpgradeHintPopup();
    }

    public UpgradeHintRunnable(BleConnectActivity$4 host) {
        super();
        this.host = host;
    }
}

/*
 * Runnable wrapper: running it makes the held BleConnectActivity show its upgrade hint popup.
 */
package com.prividor.carcheck.ui.activity.data;

public final class UpgradeHintRunnable implements Runnable {
    public final BleConnectActivity host;

    @Override
    public final void run() {
        host.showUpgradeHintPopup();
    }

    public UpgradeHintRunnable(BleConnectActivity host) {
        super();
        this.host = host;
    }
}

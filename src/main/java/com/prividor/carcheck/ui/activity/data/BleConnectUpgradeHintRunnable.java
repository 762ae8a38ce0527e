/*
 * Runnable wrapper: running it makes the held BleConnectActivity show its upgrade hint popup, so
 * the call can go wherever a Runnable is expected.
 */
package com.prividor.carcheck.ui.activity.data;

public final class BleConnectUpgradeHintRunnable implements Runnable {
    public final BleConnectActivity activity;

    @Override
    public final void run() {
        activity.showUpgradeHintPopup();
    }

    public BleConnectUpgradeHintRunnable(BleConnectActivity activity) {
        super();
        this.activity = activity;
    }
}

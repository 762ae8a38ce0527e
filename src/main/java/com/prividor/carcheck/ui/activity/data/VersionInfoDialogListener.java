/*
 * Dialog listener owned by a BleConnectActivity. Confirming opens VersionInfoActivity from that
 * activity, and cancelling only passes this listener and the dialog to
 * MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.data;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class VersionInfoDialogListener implements MessageDialog.OnListener {

    /**
     * 父Activity
     */
    public final BleConnectActivity activity;

    public VersionInfoDialogListener(BleConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Navigation uses the activity's startActivity overload that takes a class, so the
        // listener needs no context of its own.
        activity.startActivity(VersionInfoActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

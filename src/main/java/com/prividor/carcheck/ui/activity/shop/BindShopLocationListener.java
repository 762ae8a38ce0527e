/*
 * Dialog listener for the bind-shop screen whose confirm opens the system location source settings
 * page, started for result with request code 3000 so the activity is called back when the user
 * returns; cancel goes with the dialog to MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.content.Intent;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class BindShopLocationListener implements MessageDialog.OnListener {
    public final BindShopActivity activity;

    public final void onConfirm(BaseDialog dialog) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivityForResult(intent, 3000);
    }

    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    public BindShopLocationListener(BindShopActivity activity) {
        this.activity = activity;
    }
}

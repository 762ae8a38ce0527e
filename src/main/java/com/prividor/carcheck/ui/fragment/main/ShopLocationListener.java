/*
 * Handles the buttons of a message dialog shown by ShopFragment: confirm opens the system location
 * settings screen, and cancel passes this listener and the dialog to MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.fragment.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.Objects;

public final class ShopLocationListener implements MessageDialog.OnListener {
    public final ShopFragment fragment;

    public ShopLocationListener(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override // com.prividor.carcheck.dialog.MessageDialog.OnListener
    public final void onConfirm(BaseDialog baseDialog) {
        Fragment fragment2 = (Fragment) this.fragment;
        // The cast lets startActivityForResult be called on the fragment; requireNonNull fails
        // fast if the listener holds no fragment.
        Objects.requireNonNull(fragment2);
        // The result returns to the fragment's onActivityResult under request code 3000.
        fragment2.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 3000);
    }

    @Override // com.prividor.carcheck.dialog.MessageDialog.OnListener
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogListenerHelper.attachListener(this, baseDialog);
    }
}

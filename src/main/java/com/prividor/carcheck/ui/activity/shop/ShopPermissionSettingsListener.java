/*
 * Listener for the dialog shown after CALL_PHONE was denied with do-not-ask-again. Confirm opens
 * the app's permission settings page for the denied permissions, reaching the activity and its
 * context through the held CallPhonePermissionCallback. A grant made there opens the call
 * confirmation dialog, while a denial shows the permissions_phone_turn string as a toast. Cancel
 * goes with the dialog to MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class ShopPermissionSettingsListener implements MessageDialog.OnListener {
    public final CallPhonePermissionCallback callback;
    public final List permissions;

    public final void onConfirm(BaseDialog dialog) {
        XXPermissions.startPermissionActivity(callback.activity.mContext, permissions, new OnPermissionPageCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.Q)
            public void onGranted() {
                // Returning from settings with the permission granted continues the same flow as
                // an immediate grant.
                callback.activity.callPhone();
            }

            @Override
            public void onDenied() {
                callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_phone_turn));
            }
        });
    }

    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this,  dialog);
    }

    public ShopPermissionSettingsListener(CallPhonePermissionCallback callback, List permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }
}

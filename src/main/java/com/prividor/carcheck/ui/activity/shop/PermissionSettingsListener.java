/*
 * Listener for the bind-shop location permission dialog. Confirm opens the app's permission
 * settings page for the held permission list, using the context of the activity reached through
 * the callback, and reports the outcome through a BindShopLocationPermissionPageCallback built on
 * that callback. Cancel goes to MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionSettingsListener implements MessageDialog.OnListener {
    public final BindShopLocationPermissionCallback callback;
    public final List permissions;

    public final void onConfirm(BaseDialog dialog) {
        XXPermissions.startPermissionActivity(callback.activity.mContext, this.permissions, new BindShopLocationPermissionPageCallback(callback));
    }

    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    public PermissionSettingsListener(BindShopLocationPermissionCallback callback, List permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }
}

/*
 * Listener for a permission dialog on the choose-location screen. Confirm opens the app's
 * permission settings page for the stored permission list, using the context of the activity held
 * by the callback. The page result goes to a LocationPermissionPageCallback built on that same
 * callback, and cancel is passed to MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class ChooseLocationPermissionListener implements MessageDialog.OnListener {
    public final LocationPermissionCallback callback;
    public final List permissions;

    public final void onConfirm(BaseDialog dialog) {
        XXPermissions.startPermissionActivity(callback.chooseActivity.mContext, this.permissions, new LocationPermissionPageCallback(callback));
    }

    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    public ChooseLocationPermissionListener(LocationPermissionCallback callback, List permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }
}

/*
 * Dialog listener for a BLE permission prompt. Confirming sends the user to the system permission
 * page for the held permission list. The result of that page is handled by a
 * BlePermissionPageCallback built around the same host callback, so both steps share one BLE
 * activity and context.
 */
package com.prividor.carcheck.ui.activity.data;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionRequestDialogListener implements MessageDialog.OnListener {
    public final BlePermissionCallback host;
    /**
     * The list is passed unchanged to the settings page, so it decides which permissions that page
     * shows.
     */
    public final List<String> permissions;

    @Override
    public final void onConfirm(BaseDialog dialog) {
        // Opens the system permission settings page for the denied permissions
        XXPermissions.startPermissionActivity(host.bleActivity.mContext, permissions, new BlePermissionPageCallback(host));
    }

    public PermissionRequestDialogListener(BlePermissionCallback host, List<String> permissions) {
        super();
        this.host = host;
        this.permissions = permissions;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

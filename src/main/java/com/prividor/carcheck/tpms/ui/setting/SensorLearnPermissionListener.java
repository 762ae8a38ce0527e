/*
 * On dialog confirmation, opens the app permission settings page for the permission list it was
 * built with, and routes the settings outcome to a CameraPermissionPageCallback that wraps the
 * same CameraPermissionCallback.
 */
package com.prividor.carcheck.tpms.ui.setting;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class SensorLearnPermissionListener implements MessageDialog.OnListener {
    /**
     * Denied permissions captured when the dialog was built, passed unchanged to the settings page
     * so it targets exactly those.
     */
    public final List permissions;
    public final CameraPermissionCallback owner;

    public SensorLearnPermissionListener(CameraPermissionCallback owner, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        CameraPermissionCallback outer = this.owner;
        List deniedPermissions = this.permissions;
        XXPermissions.startPermissionActivity(outer.activity.mContext, deniedPermissions, new CameraPermissionPageCallback(outer));
    }
}

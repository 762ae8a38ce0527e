/*
 * Reacts to a dialog confirmation by sending the user to the background location settings page
 * through XXPermissions, with the result delivered to a BackgroundLocationRequestPageCallback
 * built around the same LocationPermissionCallback.
 */
package com.prividor.carcheck.tpms.ui.setting;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public final class BackgroundLocationRequestListener implements MessageDialog.OnListener {
    /**
     * Source of the activity context and of the callback the settings result is routed to.
     */
    public final LocationPermissionCallback owner;

    public BackgroundLocationRequestListener(LocationPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        LocationPermissionCallback outer = this.owner;
        XXPermissions.startPermissionActivity(outer.activity.mContext, Permission.ACCESS_BACKGROUND_LOCATION, new BackgroundLocationRequestPageCallback(outer));
    }
}

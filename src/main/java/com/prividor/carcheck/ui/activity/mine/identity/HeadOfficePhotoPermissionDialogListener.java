/*
 * Handles the photo-permission message dialog of the head-office identity screen. Confirm opens
 * the XXPermissions settings page for the stored permissions, using the context of the callback's
 * owner, and a HeadOfficePhotoPermissionPageCallback around the same callback receives the result.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class HeadOfficePhotoPermissionDialogListener implements MessageDialog.OnListener {

    public final PhotoPermissionCallback owner;
    public final List permissions;

    public HeadOfficePhotoPermissionDialogListener(PhotoPermissionCallback owner, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {

        XXPermissions.startPermissionActivity(owner.owner.mContext, permissions, new HeadOfficePhotoPermissionPageCallback(owner));


    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Cancel requests no permission; it only passes the listener and dialog to
        // MessageDialogListenerHelper.
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

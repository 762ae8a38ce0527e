/*
 * Handles the staff photo-permission message dialog. Confirming opens the XXPermissions settings
 * page for the stored permissions, using the context of the callback's owner, and a
 * StaffPhotoPermissionPageCallback around that callback receives the result.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class StaffPermissionDialogListener implements MessageDialog.OnListener {

    public final StaffPhotoPermissionCallback owner;
    public final List permissions;

    public StaffPermissionDialogListener(StaffPhotoPermissionCallback owner, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {

        XXPermissions.startPermissionActivity(owner.owner.mContext, permissions, new StaffPhotoPermissionPageCallback(owner));


    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Cancel requests nothing; it only passes this listener and the dialog to
        // MessageDialogListenerHelper.
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

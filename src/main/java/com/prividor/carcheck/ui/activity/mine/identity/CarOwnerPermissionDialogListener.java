/*
 * Handles the buttons of a message dialog that asks for permissions on the car-owner identity
 * screen. Confirming opens the XXPermissions settings page for the stored permission list, using
 * the context of the activity held by the owner callback, and reports back through a
 * CarOwnerPhotoPermissionPageCallback built from that owner.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class CarOwnerPermissionDialogListener implements MessageDialog.OnListener {

    public final IdentityCarOwnerActivity.PhotoPermissionCallback owner;
    public final List permissions;

    public CarOwnerPermissionDialogListener(IdentityCarOwnerActivity.PhotoPermissionCallback owner, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {

        XXPermissions.startPermissionActivity(owner.activity.mContext, permissions, new CarOwnerPhotoPermissionPageCallback(owner));


    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Cancelling opens no settings page; the listener and dialog are only passed to
        // MessageDialogListenerHelper.
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

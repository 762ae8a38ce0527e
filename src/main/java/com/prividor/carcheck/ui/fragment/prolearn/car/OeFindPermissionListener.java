/*
 * Confirming a permission prompt opens the XXPermissions settings page for the stored permissions.
 * It uses the context of the fragment held by the OePermissionCallback host. An
 * OePermissionPageCallback built from the same host receives the page's outcome, and cancel goes
 * to the message-dialog helper.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

/**
 * Opens the permission settings page for the given permissions on confirm.
 */
public final class OeFindPermissionListener implements MessageDialog.OnListener {

    public final OePermissionCallback host;
    /**
     * The constructor stores this list reference as given, and it is handed straight to
     * XXPermissions on confirm.
     */
    public final java.util.List permissions;

    public OeFindPermissionListener(OePermissionCallback host, java.util.List permissions) {
        this.host = host;
        this.permissions = permissions;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        XXPermissions.startPermissionActivity(host.fragment.mContext, permissions, new OePermissionPageCallback(host));
    }


}

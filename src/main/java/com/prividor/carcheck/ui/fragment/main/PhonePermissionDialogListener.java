/*
 * Confirm passes the fragment's context and the stored permission list to
 * XXPermissions.startPermissionActivity. A PhoneCallPermissionPageCallback wraps the same
 * permission callback, so the settings result returns to it. Cancel hands this listener and the
 * dialog to a shared helper.
 */
package com.prividor.carcheck.ui.fragment.main;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 电话权限被永久拒绝：确认后跳转到权限设置页
 */
public final class PhonePermissionDialogListener implements MessageDialog.OnListener {

    public final PhoneCallPermissionCallback callback;
    /**
     * Raw list of the permission names, kept exactly as the caller passed it.
     */
    public final List permissions;

    public PhonePermissionDialogListener(PhoneCallPermissionCallback callback, List permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        XXPermissions.startPermissionActivity(callback.fragment.mContext, permissions, new PhoneCallPermissionPageCallback(callback));
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

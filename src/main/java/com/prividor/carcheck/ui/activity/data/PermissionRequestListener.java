/*
 * Dialog listener for a permission prompt. Confirming opens the XXPermissions settings page for
 * the stored permissions, with a CameraPermissionPageCallback wrapping the same owner.
 */
package com.prividor.carcheck.ui.activity.data;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限对话框事件
 */
public final class PermissionRequestListener implements MessageDialog.OnListener {

    /**
     * 需要申请的权限
     */
    public final List permissions;
    /**
     * 创建此监听的外部回调
     */
    public final CameraPermissionCallback owner;

    public PermissionRequestListener(CameraPermissionCallback owner, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // The page is opened with the context of the owner's activity, and the owner is passed on
        // to the page callback.
        XXPermissions.startPermissionActivity(owner.activity.mContext,
                permissions, new CameraPermissionPageCallback(owner));
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Cancelling opens nothing; it only hands this listener and the dialog to
        // MessageDialogListenerHelper.
        MessageDialogListenerHelper.attachListener(this, dialog);
    }
}

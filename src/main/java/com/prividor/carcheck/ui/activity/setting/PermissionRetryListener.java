/*
 * Confirm listener for the storage-permission hint dialog. On confirm it uses the owner's activity
 * context to open the permission settings page for the stored permissions. The result goes to a
 * new StoragePermissionPageCallback built on the same owner, so that owner handles what happens
 * after the user returns.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限提示确认监听
 */
public final class PermissionRetryListener implements MessageDialog.OnListener {

    public final StoragePermissionCallback owner;
    public final List permissions;

    public PermissionRetryListener(StoragePermissionCallback owner, List permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        // 跳转到权限设置页
        XXPermissions.startPermissionActivity(owner.activity.mContext, permissions,
                new StoragePermissionPageCallback(owner));
    }
}

/*
 * Handles the outcome of the Bluetooth permission request made by BleConnectActivity. If every
 * requested permission is granted, it continues the action chosen by the activity's
 * permissionType: 1 rescans and any other value opens gotoSacnQrCode. A partial grant only shows a
 * toast. A permanent denial opens a dialog that cannot be cancelled, whose listener receives this
 * callback and the denied permissions.
 */
package com.prividor.carcheck.ui.activity.data;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 获取蓝牙权限回调
 */
class BlePermissionCallback implements OnPermissionCallback {


    /**
     * This is also the route by which BlePermissionPageCallback reaches the activity.
     */
    final BleConnectActivity bleActivity;

    BlePermissionCallback(BleConnectActivity connectActivity) {
        this.bleActivity = connectActivity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            if (bleActivity.permissionType == 1) {
                bleActivity.rescan();
            } else {
                bleActivity.gotoSacnQrCode();
            }
        } else {
            // Some permissions were granted but not all, so no action runs.
            bleActivity.showToast(bleActivity.getStringSource(R.string.permissions_all));
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Only a permanent denial is handled here; an ordinary denial leaves the screen unchanged.
        if (never) {
            new MessageDialog.Builder(bleActivity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    // 设置内容
                    .setMessage(bleActivity.getStringSource(R.string.permissions_location))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    // 设置对话框不可取消
                    .setCancelable(false)
                    .setListener(new PermissionRequestDialogListener(BlePermissionCallback.this, permissions))
                    .show();
        }
    }
}

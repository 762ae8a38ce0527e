/*
 * Handles the result of the camera and image-read permission request that SettingActivity starts
 * for changing the avatar. When every requested permission is granted it opens the camera-or-album
 * menu, and a partial grant only shows a toast. A permanent denial shows a dialog that cannot be
 * dismissed, with a PermissionConfirmListener built from this callback and the denied list.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class PhotoPermissionCallback implements OnPermissionCallback {
    final SettingActivity activity;

    PhotoPermissionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.showChooseType();
        } else {
            activity.showToast(R.string.permissions_all);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Only a permanent denial gets the dialog; an ordinary denial falls through and does
        // nothing.
        if (never) {
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.permissions_photo))
                    // 确定按钮文本
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    // 设置弹窗不可取消
                    .setCancelable(false)
                    .setListener(new PermissionConfirmListener(this, permissions))
                    .show();
        }
    }
}

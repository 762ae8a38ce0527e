/*
 * Reacts to the result of a runtime permission request made for the OE find fragment. When every
 * requested permission is granted, it calls the fragment's selectCamera; a partial grant only
 * shows a toast. A permanent denial opens a dialog that cannot be cancelled, and that dialog's
 * listener receives this callback and the denied permission list.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class OePermissionCallback implements OnPermissionCallback {
    final OeFindFragment fragment;

    OePermissionCallback(OeFindFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A denial that is not permanent gets no feedback here.
        if (never) {

            new MessageDialog.Builder(fragment.mContext)
                    // 标题可以不用填写
                    .setTitle(R.string.common_permission_alert)
                    // 内容必须要填写
                    .setMessage(fragment.getStringSource(R.string.permissions_photo))
                    // 确定按钮文本
                    .setConfirm(R.string.common_permission_goto)
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new OeFindPermissionListener(this, permissions))
                    .show();
        }

    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all)
            fragment.selectCamera();
        else
            fragment.showToast(R.string.permissions_all);

    }
}

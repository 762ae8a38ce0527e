/*
 * Reacts to a photo permission request on the order details screen: a full grant opens photo
 * selection, a partial grant shows a toast, and a permanent denial shows a non-cancelable dialog
 * whose listener receives this callback and the denied permissions.
 */
package com.prividor.carcheck.ui.activity.order;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class OrderDetailsPhotoPermissionCallback implements OnPermissionCallback {

    final OrderDetailsActivity activity;

    OrderDetailsPhotoPermissionCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // all is false when only some of the requested permissions were granted, so photo
        // selection waits until every one is held.
        if (all) {
            activity.selectPhoto();
        } else {
            activity.showToast(activity.getStringSource(R.string.permissions_all));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // A denial that is not permanent falls through with no dialog or toast.
        if (never) {
            new MessageDialog.Builder(activity.mContext)
                    // 标题可以不用填写
                    .setTitle(R.string.common_permission_alert)
                    // 内容必须要填写
                    .setMessage(activity.getStringSource(R.string.permissions_photo))
                    // 确定按钮文本
                    .setConfirm(R.string.common_permission_goto)
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    // 设置对话框不可取消
                    .setCancelable(false)
                    .setListener(new OrderDetailsPermissionListener(this, permissions))
                    .show();
        }
    }

}

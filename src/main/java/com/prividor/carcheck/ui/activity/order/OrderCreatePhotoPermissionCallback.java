/*
 * Handles the result of a photo permission request made for OrderCreateActivity. A full grant
 * opens photo selection, and a partial grant shows a toast. A permanent denial shows a dialog that
 * cannot be dismissed; its listener is built from this callback and the denied permissions.
 */
package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

 class OrderCreatePhotoPermissionCallback implements OnPermissionCallback {
    final OrderCreateActivity activity;
     OrderCreatePhotoPermissionCallback(OrderCreateActivity activity) {
         this.activity = activity;
     }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A denial that can still be asked again does nothing here.
        if (never) {
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.permissions_photo))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new OrderCreatePermissionListener(this,permissions)).show();
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.selectPhoto();
        }else {
            activity.showToast(activity.getStringSource(R.string.permissions_all));
        }
    }
}

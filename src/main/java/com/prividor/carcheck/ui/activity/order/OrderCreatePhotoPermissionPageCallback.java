/*
 * Reports the outcome of the permission settings page back to OrderCreateActivity through the
 * wrapped callback's activity. Granting there opens photo selection, and coming back without
 * granting shows a toast.
 */
package com.prividor.carcheck.ui.activity.order;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

 class OrderCreatePhotoPermissionPageCallback implements OnPermissionPageCallback {
    private final OrderCreatePhotoPermissionCallback callback;
     OrderCreatePhotoPermissionPageCallback(OrderCreatePhotoPermissionCallback callback) {
         this.callback = callback;
     }

    @Override
    public void onDenied() {
        callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        callback.activity.selectPhoto();
    }
}

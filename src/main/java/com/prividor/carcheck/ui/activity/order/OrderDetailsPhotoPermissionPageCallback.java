/*
 * Handles the return from the permission settings page for photo access, reaching the activity
 * through the wrapped photo permission callback to either select a photo or show a toast.
 */
package com.prividor.carcheck.ui.activity.order;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class OrderDetailsPhotoPermissionPageCallback implements OnPermissionPageCallback {

    final OrderDetailsPhotoPermissionCallback callback;

    OrderDetailsPhotoPermissionPageCallback(OrderDetailsPhotoPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        callback.activity.selectPhoto();
    }

    @Override
    public void onDenied() {
        callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_photo_turn));
    }
}

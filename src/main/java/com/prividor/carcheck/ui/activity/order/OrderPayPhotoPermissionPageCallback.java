/*
 * Handles the return from the system permission settings page for photo access: a grant opens the
 * image picker through the activity's selectPhoto, and a denial shows the permissions_photo_turn
 * toast.
 */
package com.prividor.carcheck.ui.activity.order;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class OrderPayPhotoPermissionPageCallback implements OnPermissionPageCallback {
    final OrderPayActivity activity;

    OrderPayPhotoPermissionPageCallback(OrderPayActivity activity) {
        this.activity = activity;
    }

    /**
     * RequiresApi only marks the method for lint; it adds no runtime version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        activity.selectPhoto();
    }

    @Override
    public void onDenied() {
        activity.showToast(activity.getStringSource(R.string.permissions_photo_turn));
    }
}

/*
 * Handles the user's return from the camera settings page. A grant continues with checkPermission,
 * the same step as a normal grant, and a denial shows a toast asking the user to turn the camera
 * permission on. The owner is used only to reach its activity.
 */
package com.prividor.carcheck.tpms.ui.setting;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class CameraPermissionPageCallback implements OnPermissionPageCallback {
    final CameraPermissionCallback owner;

    CameraPermissionPageCallback(CameraPermissionCallback o) {
        owner = o;
    }

    @Override
    public void onDenied() {
        owner.activity.showToast(owner.activity.getStringSource(R.string.permissions_photo_turn1));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        owner.activity.checkPermission();
    }
}

/*
 * Handles the result of the permission settings page opened for the camera. When the user grants
 * access, the scanner view starts the camera and begins scanning with its frame shown. Otherwise a
 * toast asks for the photo permission, using text read through the outer callback's activity.
 */
package com.prividor.carcheck.ui.activity.data;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class CameraPermissionPageCallback implements OnPermissionPageCallback {
    final CameraPermissionCallback outer;

    CameraPermissionPageCallback(CameraPermissionCallback o) {
        super();
        this.outer = o;
    }

    @Override
    public void onDenied() {
        this.outer.activity
                .showToast(this.outer.activity.getStringSource(R.string.permissions_photo_turn1));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        this.outer.activity.viewBinding.zxingView.startCamera();
        this.outer.activity.viewBinding.zxingView.startSpotAndShowRect();
    }
}

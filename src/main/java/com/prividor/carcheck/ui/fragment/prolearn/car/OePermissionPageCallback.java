/*
 * Handles the outcome of a visit to the system permission settings page, using the fragment held
 * by the wrapped OePermissionCallback. A denial shows a toast, and a grant calls selectCamera.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class OePermissionPageCallback implements OnPermissionPageCallback {
    final OePermissionCallback callback;

    OePermissionPageCallback(OePermissionCallback oePermissionCallback) {
        this.callback = oePermissionCallback;
    }

    @Override
    public void onDenied() {
        callback.fragment.showToast(callback.fragment.getStringSource(R.string.permissions_photo_turn));

    }

    /**
     * Lint treats this method as needing API level 29 (Android 10) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        // 仍然授予了该权限
        callback.fragment.selectCamera();
    }
}

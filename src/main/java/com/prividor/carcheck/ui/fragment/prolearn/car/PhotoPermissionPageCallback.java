/*
 * Handles the return from the system permission settings page in the photo flow: denial shows a
 * toast, and a grant opens the camera or gallery menu on the fragment.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class PhotoPermissionPageCallback implements OnPermissionPageCallback {
     final VinSearchFragment fragment;

     PhotoPermissionPageCallback(VinSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied() {
        fragment.showToast(fragment.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        // Continues the same path as a direct grant in VinSearchFragment.applyPhotoPermission.
        fragment.showChooseType();
    }
}

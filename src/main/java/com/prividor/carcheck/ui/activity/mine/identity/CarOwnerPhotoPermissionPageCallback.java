/*
 * Handles the return from the permission settings page in the car-owner photo flow. If access is
 * still denied it shows a toast; if granted it opens the photo picker on the activity held by the
 * wrapped callback.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class CarOwnerPhotoPermissionPageCallback implements OnPermissionPageCallback {
    /**
     * The activity is reached through this callback's own activity field.
     */
    final IdentityCarOwnerActivity.PhotoPermissionCallback permissionCallback;

    CarOwnerPhotoPermissionPageCallback(IdentityCarOwnerActivity.PhotoPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onDenied() {
        permissionCallback.activity.showToast(permissionCallback.activity.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        permissionCallback.activity.selectPhoto();
    }
}

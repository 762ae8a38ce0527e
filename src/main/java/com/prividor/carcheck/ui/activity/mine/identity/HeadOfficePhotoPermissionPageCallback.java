/*
 * Handles the return from the permission settings page for the ID card photo flow: onGranted
 * starts single-image selection on the activity, and onDenied shows a toast.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class HeadOfficePhotoPermissionPageCallback implements OnPermissionPageCallback {
    final PhotoPermissionCallback callback;

    HeadOfficePhotoPermissionPageCallback(PhotoPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied() {
        callback.owner.showToast(callback.owner.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        callback.owner.selectPhoto();
    }
}

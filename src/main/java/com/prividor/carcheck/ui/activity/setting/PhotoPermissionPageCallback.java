/*
 * Reacts to the user coming back from the system permission page for the photo permissions,
 * reaching the activity through the owning PhotoPermissionCallback: a denial shows a toast, and a
 * grant opens the camera-or-album menu.
 */
package com.prividor.carcheck.ui.activity.setting;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class PhotoPermissionPageCallback implements OnPermissionPageCallback {
    final PhotoPermissionCallback owner;

    PhotoPermissionPageCallback(PhotoPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied() {
        owner.activity.showToast(owner.activity.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        owner.activity.showChooseType();
    }
}

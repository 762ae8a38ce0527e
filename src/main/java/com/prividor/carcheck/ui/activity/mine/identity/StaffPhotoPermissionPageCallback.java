/*
 * Receives the result of returning from the permission settings page in the staff ID-card flow. It
 * reaches the activity through the photo callback's owner: a grant opens the photo picker, and a
 * denial shows the hint to turn the permission on.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class StaffPhotoPermissionPageCallback
        implements OnPermissionPageCallback
{
    /**
     * Holds the staff photo callback, used only to reach its owner activity.
     */
    final StaffPhotoPermissionCallback callback;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        callback.owner.selectPhoto();
    }

    public void onDenied() {
        callback.owner.showToast(callback.owner.getStringSource(R.string.permissions_photo_turn));
    }

    StaffPhotoPermissionPageCallback(StaffPhotoPermissionCallback staffphotopermissioncallback) {
        callback = staffphotopermissioncallback;
    }
}

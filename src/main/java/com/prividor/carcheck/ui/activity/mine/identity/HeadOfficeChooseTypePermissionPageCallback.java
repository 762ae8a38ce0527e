/*
 * Handles the return from the permission settings page for the file-choice flow: onGranted opens
 * the activity's photo-or-PDF menu again, and onDenied shows a toast.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class HeadOfficeChooseTypePermissionPageCallback implements OnPermissionPageCallback {
    final ChooseTypePermissionCallback callback;

    HeadOfficeChooseTypePermissionPageCallback(ChooseTypePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied() {
        callback.owner.showToast(callback.owner.getStringSource(R.string.permissions_storage_turn2));
    }

    /**
     * Mirrors the API level Q requirement declared on showChooseType, which this method calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        callback.owner.showChooseType();
    }
}

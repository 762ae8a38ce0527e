/*
 * Receives the outcome when the user comes back from the system permission settings page, and
 * reaches the activity through the wrapped BlePermissionCallback. A grant repeats the same
 * permissionType dispatch as BlePermissionCallback.onGranted, and a denial shows a toast.
 */
package com.prividor.carcheck.ui.activity.data;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class BlePermissionPageCallback implements OnPermissionPageCallback {

    final BlePermissionCallback callback;

    BlePermissionPageCallback(BlePermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied() {
        callback.bleActivity.showToast(callback.bleActivity.getStringSource(R.string.permissions_location_ble_turn));
    }

    /**
     * Annotated as needing API level 29 (Q) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        if (callback.bleActivity.permissionType == 1) {
            callback.bleActivity.rescan();
        } else {
            callback.bleActivity.gotoSacnQrCode();
        }
    }
}

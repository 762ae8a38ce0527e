/*
 * Receives the result of returning from the permission settings page in the service storage flow.
 * It reaches the activity through the storage callback's owner: a grant calls showChooseType, and
 * a denial shows the hint to turn storage on.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class ServiceStoragePermissionPageCallback implements OnPermissionPageCallback {
    final ServiceStoragePermissionCallback callback;

    /**
     * RequiresApi only marks the API level for lint checks. It does not block this call on older
     * devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        callback.owner.showChooseType();
    }

    public void onDenied() {
        callback.owner.showToast(callback.owner.getStringSource(R.string.permissions_storage_turn2));
    }

    ServiceStoragePermissionPageCallback(ServiceStoragePermissionCallback storagepermissioncallback) {
        callback = storagepermissioncallback;
    }
}

/*
 * Reacts to the user coming back from the system permission page for the storage permissions,
 * reaching the activity through the owning StoragePermissionCallback: a denial shows a toast, and
 * a grant starts the presenter's version check.
 */
package com.prividor.carcheck.ui.activity.setting;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class StoragePermissionPageCallback implements OnPermissionPageCallback {
    final StoragePermissionCallback owner;

    StoragePermissionPageCallback(StoragePermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied() {
        owner.activity.showToast(owner.activity.getStringSource(R.string.permissions_storage_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        owner.activity.mvpPresenter.getVersion();
    }
}

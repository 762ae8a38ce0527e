package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class IdentityServiceActivityClosure8x1 implements OnPermissionPageCallback {
    final IdentityServiceActivityClosure8 callback;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        callback.owner.showChooseType();
    }

    public void onDenied() {
        callback.owner.showToast(callback.owner.getStringSource(R.string.permissions_storage_turn2));
    }

    IdentityServiceActivityClosure8x1(IdentityServiceActivityClosure8 storagepermissioncallback) {
        callback = storagepermissioncallback;
    }
}

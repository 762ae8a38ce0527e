package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class IdentityServiceActivityClosure7x1 implements OnPermissionPageCallback {
    final IdentityServiceActivityClosure7 callback;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        callback.owner.selectPhoto();
    }

    public void onDenied() {
        callback.owner.showToast(callback.owner.getStringSource(R.string.permissions_photo_turn));
    }

    IdentityServiceActivityClosure7x1(IdentityServiceActivityClosure7 photopermissioncallback) {
        callback = photopermissioncallback;
    }
}

package com.prividor.carcheck.ui.activity.mine.identity;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class IdentityServiceActivityClosure7x1 implements OnPermissionPageCallback {
    final IdentityServiceActivityClosure7 callback;

    @RequiresApi(api = 29)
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

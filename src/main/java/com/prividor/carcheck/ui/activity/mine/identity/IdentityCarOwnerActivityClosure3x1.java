package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;
import com.belratro.common.base.BaseActivity;

class IdentityCarOwnerActivityClosure3x1 implements OnPermissionPageCallback {
    final IdentityCarOwnerActivity.PhotoPermissionCallback permissionCallback;

    IdentityCarOwnerActivityClosure3x1(IdentityCarOwnerActivity.PhotoPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onDenied() {
        BaseActivity activity = permissionCallback.activity;
        activity.showToast(activity.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        permissionCallback.activity.selectPhoto();
    }
}

package com.prividor.carcheck.ui.activity.setting;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class SettingActivityClosure4x1 implements OnPermissionPageCallback {
    final PhotoPermissionCallback owner;

    SettingActivityClosure4x1(PhotoPermissionCallback owner) {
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

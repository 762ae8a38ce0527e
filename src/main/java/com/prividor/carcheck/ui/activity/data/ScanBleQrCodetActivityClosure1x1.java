package com.prividor.carcheck.ui.activity.data;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class ScanBleQrCodetActivityClosure1x1 implements OnPermissionPageCallback {
    final ScanBleQrCodetActivityClosure1 outer;

    ScanBleQrCodetActivityClosure1x1(ScanBleQrCodetActivityClosure1 o) {
        super();
        this.outer = o;
    }

    @Override
    public void onDenied() {
        this.outer.activity
                .showToast(this.outer.activity.getStringSource(R.string.permissions_photo_turn1));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        this.outer.activity.viewBinding.zxingView.startCamera();
        this.outer.activity.viewBinding.zxingView.startSpotAndShowRect();
    }
}

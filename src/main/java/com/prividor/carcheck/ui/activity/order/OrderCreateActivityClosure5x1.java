package com.prividor.carcheck.ui.activity.order;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

 class OrderCreateActivityClosure5x1 implements OnPermissionPageCallback {
    private final OrderCreateActivityClosure5 callback;
     OrderCreateActivityClosure5x1(OrderCreateActivityClosure5 callback) {
         this.callback = callback;
     }

    @Override
    public void onDenied() {
        callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_photo_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        callback.activity.selectPhoto();
    }
}

package com.prividor.carcheck.ui.activity.order;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class OrderDetailsActivityClosure6x1 implements OnPermissionPageCallback {

    final OrderDetailsActivityClosure6 callback;

    OrderDetailsActivityClosure6x1(OrderDetailsActivityClosure6 callback) {
        this.callback = callback;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        callback.activity.selectPhoto();
    }

    @Override
    public void onDenied() {
        callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_photo_turn));
    }
}

/*
 * Handles the return from the system permission page opened for the bind-shop screen, reaching the
 * activity through the wrapped permission callback. A grant registers the activity's address
 * callback, and a refusal shows the location toast.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.R;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionPageCallback;

/**
 * 绑定门店页 从权限设置页返回的结果
 */
class BindShopLocationPermissionPageCallback implements OnPermissionPageCallback {

    final BindShopLocationPermissionCallback callback;

    BindShopLocationPermissionPageCallback(BindShopLocationPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        // Uses the same registration as a direct grant, so both paths end in the same single
        // re-query.
        LocationUtils.getInstance(callback.activity.mContext).setAddressCallback(callback.activity.addressCallback);
    }

    @Override
    public void onDenied() {
        callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_location_turn));
    }
}

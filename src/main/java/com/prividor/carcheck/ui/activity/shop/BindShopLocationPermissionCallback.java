/*
 * Handles the location permission request from the bind-shop screen. A grant registers the
 * activity's address callback. A permanent refusal opens a non-cancellable settings dialog
 * carrying the refused permissions, and a plain refusal shows a toast.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 绑定门店页 定位权限申请结果
 */
class BindShopLocationPermissionCallback implements OnPermissionCallback {

    final BindShopActivity activity;

    BindShopLocationPermissionCallback(BindShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Once registered, the activity's callback makes its first fix re-query the shop with
        // coordinates.
        LocationUtils.getInstance(activity.mContext).setAddressCallback(activity.addressCallback);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Only a permanent refusal leads to the settings dialog, and that dialog has no cancel
        // button.
        if (never) {
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.permissions_location))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new PermissionSettingsListener(this, permissions))
                    .show();
        } else {
            activity.showToast(activity.getStringSource(R.string.permissions_location_turn));
        }
    }
}

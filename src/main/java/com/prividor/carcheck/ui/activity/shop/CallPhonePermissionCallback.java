/*
 * Receives the outcome of the CALL_PHONE request made from the shop details screen. A full grant
 * opens the call confirmation dialog. A denial marked do-not-ask-again opens a non-cancelable
 * dialog whose confirm leads to the permission settings page through
 * ShopPermissionSettingsListener.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class CallPhonePermissionCallback implements OnPermissionCallback {
    final ShopDetailsActivity activity;

    CallPhonePermissionCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // A plain denial without do-not-ask-again does nothing here, so the user can tap the call
        // button again to be asked once more.
        if (doNotAskAgain) {
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.permissions_phone))
                    // 确定按钮文本
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new ShopPermissionSettingsListener(this, permissions))
                    .show();
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            activity.callPhone();
        }
    }
}

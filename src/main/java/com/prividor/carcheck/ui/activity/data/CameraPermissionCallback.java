/*
 * Handles the camera permission result for the QR scan screen. A grant starts the scanner view,
 * and a refusal the user made permanent opens a non-cancellable dialog whose listener receives the
 * refused permissions.
 */
package com.prividor.carcheck.ui.activity.data;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class CameraPermissionCallback implements OnPermissionCallback {
    final ScanBleQrCodetActivity activity;

    CameraPermissionCallback(ScanBleQrCodetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A refusal that can still be asked again returns silently, with no dialog or message.
        if (!never) return;
        new MessageDialog.Builder(this.activity.mContext)
                .setTitle(R.string.common_permission_alert)
                .setMessage(this.activity.getStringSource(R.string.permissions_photo))
                .setConfirm(R.string.common_permission_goto)
                .setCancel(null)
                .setCancelable(false)
                .setListener(new PermissionRequestListener(this, permissions))
                .show();
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Runs even when only part of the request was granted, because the all flag is never
        // checked.
        this.activity.viewBinding.zxingView.startCamera();
        this.activity.viewBinding.zxingView.startSpotAndShowRect();
    }
}

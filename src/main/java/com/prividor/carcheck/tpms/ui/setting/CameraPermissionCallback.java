/*
 * Receives the camera permission result for the scan option of SensorLearnActivity. A grant moves
 * on to checkPermission, so the scan path asks for the camera first and then for the Bluetooth or
 * location permissions. A permanent denial shows a dialog that cannot be cancelled and offers a
 * way to settings. An ordinary denial does nothing, and the user simply stays on the screen.
 */
package com.prividor.carcheck.tpms.ui.setting;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class CameraPermissionCallback implements OnPermissionCallback {
    final SensorLearnActivity activity;

    CameraPermissionCallback(SensorLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // The `all` flag is not checked; any grant continues to the next permission step.
        activity.checkPermission();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        if (never) {
            // The listener gets this callback and the denied list, so it can reach the activity
            // and the permissions when the user confirms.
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.permissions_photo))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new SensorLearnPermissionListener(this, permissions))
                    .show();
        }
    }
}

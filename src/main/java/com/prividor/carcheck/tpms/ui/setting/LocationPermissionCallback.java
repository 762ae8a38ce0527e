/*
 * Receives the result of asking for fine, coarse and background location, which
 * SensorLearnActivity does below Android 12. A full grant goes straight to goToActivity. A partial
 * grant goes there too if PermissionUtils.checkBackLocationPess passes; otherwise a dialog
 * explaining background location is shown, and it cannot be cancelled. A permanent denial shows
 * the same message with a different listener, and an ordinary denial is silent. The page callbacks
 * keep this object as owner to reach the activity.
 */
package com.prividor.carcheck.tpms.ui.setting;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.tpms.utils.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class LocationPermissionCallback implements OnPermissionCallback {
    final SensorLearnActivity activity;

    LocationPermissionCallback(SensorLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        if (all) {
            activity.goToActivity();
        } else if (PermissionUtils.checkBackLocationPess(activity.mContext)) {
            activity.goToActivity();
        } else {
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.common_permission_background_location2))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new BackgroundLocationPromptListener(this))
                    .show();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // Without `never` the system can still ask again, so no dialog is shown and the user can
        // tap the option again.
        if (never) {
            new MessageDialog.Builder(activity.mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(activity.getStringSource(R.string.common_permission_background_location2))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new BackgroundLocationRequestListener(this))
                    .show();
        }
    }
}

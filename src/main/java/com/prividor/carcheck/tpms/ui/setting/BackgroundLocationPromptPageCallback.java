/*
 * Handles the user's return from the system permission settings page. If the permission was
 * granted there, it resumes the sensor-learning flow through the owning location callback's
 * activity. If not, it only shows a toast asking the user to turn background location on.
 */
package com.prividor.carcheck.tpms.ui.setting;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class BackgroundLocationPromptPageCallback implements OnPermissionPageCallback {
    final LocationPermissionCallback owner;

    BackgroundLocationPromptPageCallback(LocationPermissionCallback o) {
        owner = o;
    }

    @Override
    public void onDenied() {
        owner.activity.showToast(owner.activity.getStringSource(R.string.permissions_background_location_ble_turn));
    }

    @Override
    public void onGranted() {
        owner.activity.goToActivity();
    }
}

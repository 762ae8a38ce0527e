/*
 * Permission-settings page callback for ChooseAddressActivity: it shows the location-disabled
 * toast when the user returns without granting, and starts the activity's location client when
 * granted.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class ChooseAddressLocationPermissionPageCallback implements OnPermissionPageCallback {

    final ChooseAddressActivity chooseAddressActivity;
    ChooseAddressLocationPermissionPageCallback(ChooseAddressActivity m) {
        chooseAddressActivity = m;
    }

    @Override
    public void onDenied() {
        chooseAddressActivity.showToast(chooseAddressActivity.getStringSource(R.string.permissions_location_turn));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onGranted() {
        // Uses the client created in initMap.
        chooseAddressActivity.mLocationClient.startLocation();
    }
}

/*
 * Handles the outcome of the location permission page: on grant, it registers the activity's
 * addressCallback with LocationUtils; on denial, it shows a toast asking the user to turn location
 * permission on.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionPageCallback;

class ServiceLocationPermissionPageCallback implements OnPermissionPageCallback {

    /**
     * Its owner field provides the activity's context, callback and toast.
     */
    final ServiceLocationPermissionCallback locationCallback;

    ServiceLocationPermissionPageCallback(ServiceLocationPermissionCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        LocationUtils.getInstance(locationCallback.owner.mContext).setAddressCallback(locationCallback.owner.addressCallback);
    }

    @Override
    public void onDenied() {
        locationCallback.owner.showToast(locationCallback.owner.getStringSource(R.string.permissions_location_turn));
    }
}

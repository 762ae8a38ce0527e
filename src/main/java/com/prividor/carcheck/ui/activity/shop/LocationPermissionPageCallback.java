/*
 * Handles the return from the permission settings page for location: on grant it registers the
 * activity's addressCallback with LocationUtils, and on denial it shows a toast asking the user to
 * turn location on, reaching the activity through the wrapped LocationPermissionCallback.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionPageCallback;

class LocationPermissionPageCallback implements OnPermissionPageCallback {

    final LocationPermissionCallback permissionCallback;

    LocationPermissionPageCallback(LocationPermissionCallback permissionCallback) {
      this.permissionCallback = permissionCallback;
    }

    @Override
    public void onDenied() {
      permissionCallback.chooseActivity.showToast(permissionCallback.chooseActivity.getStringSource(R.string.permissions_location_turn));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
      LocationUtils.getInstance(permissionCallback.chooseActivity.mContext).setAddressCallback(permissionCallback.chooseActivity.addressCallback);
    }
  }

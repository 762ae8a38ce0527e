/*
 * Follows up after the user returns from the settings page opened for location. If permission is
 * still denied, it shows the location-turn toast. A grant registers the activity's addressCallback
 * with LocationUtils, the same step the ordinary grant path takes.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionPageCallback;

class MaintainStoreLocationPermissionPageCallback implements OnPermissionPageCallback {

	final MaintainStoreLocationPermissionCallback callback;

	MaintainStoreLocationPermissionPageCallback(MaintainStoreLocationPermissionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDenied() {
		callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_location_turn));
	}

	@RequiresApi(api = Build.VERSION_CODES.Q)
	@Override
	public void onGranted() {
		LocationUtils.getInstance(callback.activity.mContext)
				.setAddressCallback(callback.activity.addressCallback);
	}
}

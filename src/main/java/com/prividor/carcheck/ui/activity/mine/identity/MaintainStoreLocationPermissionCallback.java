/*
 * Handles the location permission result for the store identity screen. A grant hands the
 * activity's addressCallback to the LocationUtils singleton. A permanent denial shows a
 * non-cancelable dialog, and an ordinary denial sends a fresh request through the activity.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class MaintainStoreLocationPermissionCallback implements OnPermissionCallback {

	final IdentityMaintainStoreActivity activity;

	MaintainStoreLocationPermissionCallback(IdentityMaintainStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGranted(List<String> permissions, boolean all) {
		LocationUtils.getInstance(activity.mContext)
				.setAddressCallback(activity.addressCallback);
	}

	@Override
	public void onDenied(List<String> permissions, boolean never) {
		if (never) {
			// Permanently denied: offer to open the permission settings page
			new MessageDialog.Builder(activity.mContext)
					.setTitle(R.string.common_permission_alert)
					.setMessage(activity.getStringSource(R.string.permissions_location))
					.setConfirm(R.string.common_permission_goto)
					.setCancel(null)
					.setCancelable(false)
					.setListener(new MaintainStoreLocationPermissionDialogListener(this, permissions)).show();
		} else {
			// Ask again a limited number of times before giving up
			if (activity.applyCount < 3) {
				// applyCount lives on the activity and is shared across attempts, and it rises
				// after each retry. If it starts at 0, the request repeats three times (counts 0,
				// 1, 2), and the fourth ordinary denial shows the permissions_location_turn toast
				// instead.
				activity.applyLocationPermission();
				activity.applyCount++;
			} else {
				activity.showToast(activity.getStringSource(R.string.permissions_location_turn));
			}
		}
	}
}

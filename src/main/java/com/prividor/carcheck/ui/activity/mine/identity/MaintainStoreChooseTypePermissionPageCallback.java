/*
 * Receives the result of returning from the permission settings page. A grant opens the type
 * chooser on the activity held by the wrapped permission callback, and a refusal shows the storage
 * toast.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class MaintainStoreChooseTypePermissionPageCallback implements OnPermissionPageCallback {

	/**
	 * The only route to that activity.
	 */
	final MaintainStoreChooseTypePermissionCallback callback;

	MaintainStoreChooseTypePermissionPageCallback(MaintainStoreChooseTypePermissionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDenied() {
		callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_storage_turn2));
	}

	@RequiresApi(api = Build.VERSION_CODES.Q)
	@Override
	public void onGranted() {
		callback.activity.showChooseType();
	}
}

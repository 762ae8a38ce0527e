package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class IdentityMaintainStoreActivityClosure8x1 implements OnPermissionPageCallback {

	final IdentityMaintainStoreActivityClosure8 callback;

	IdentityMaintainStoreActivityClosure8x1(IdentityMaintainStoreActivityClosure8 callback) {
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

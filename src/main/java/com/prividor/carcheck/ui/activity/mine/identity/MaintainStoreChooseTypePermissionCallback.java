/*
 * Reacts to the permission request made before the store type chooser. The chooser opens only when
 * every requested permission was granted; a partial grant shows the permissions_all toast. A
 * permanent denial shows a non-cancelable dialog built with this callback and the denied list.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class MaintainStoreChooseTypePermissionCallback implements OnPermissionCallback {

	final IdentityMaintainStoreActivity activity;

	MaintainStoreChooseTypePermissionCallback(IdentityMaintainStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGranted(List<String> permissions, boolean all) {
		if (all) {
			activity.showChooseType();
		} else {
			activity.showToast(activity.getStringSource(R.string.permissions_all));
		}
	}

	@Override
	public void onDenied(List<String> permissions, boolean never) {
		// A denial that is not permanent falls through with no message and no retry.
		if (never) {
			// Permanently denied: offer to open the permission settings page
			new MessageDialog.Builder(activity.mContext)
					.setTitle(R.string.common_permission_alert)
					.setMessage(activity.getStringSource(R.string.permissions_storage2))
					.setConfirm(R.string.common_permission_goto)
					.setCancel(null)
					.setCancelable(false)
					.setListener(new MaintainStoreChooseTypePermissionDialogListener(this, permissions)).show();
		}
	}
}

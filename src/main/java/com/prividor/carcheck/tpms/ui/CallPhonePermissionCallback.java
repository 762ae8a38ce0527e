/*
 * Receives the result of the phone permission request made for SettingTpmsActivity: a full grant
 * calls the activity's callPhone. A permanent denial opens a non-cancelable dialog whose only
 * button leads to the permission settings page.
 */
package com.prividor.carcheck.tpms.ui;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class CallPhonePermissionCallback implements OnPermissionCallback
{
	final SettingTpmsActivity activity;

	CallPhonePermissionCallback(SettingTpmsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDenied(List<String> list, boolean flag)
	{
		// In XXPermissions this flag marks a permanent denial, and an ordinary denial does nothing
		// here.
		if (flag)
		{
			(new MessageDialog.Builder(activity.mContext)).setTitle(R.string.common_permission_alert).setMessage(activity.getStringSource(R.string.permissions_phone)).setConfirm(R.string.common_permission_goto).setCancel(null).setCancelable(false).setListener(new PermissionSettingsConfirmListener(this, list)).show();
		}
	}

	@Override
	public void onGranted(List<String> list, boolean flag)
	{
		// A partial grant (flag false) is ignored, so the call is placed only when every requested
		// permission was granted.
		if (flag)
		{
			activity.callPhone();
		}
	}
}

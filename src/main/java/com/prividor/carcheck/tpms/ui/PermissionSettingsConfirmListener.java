/*
 * Handles the confirm button of the settings dialog built by CallPhonePermissionCallback.
 * Confirming opens the system permission page for the denied permissions. On return, a grant calls
 * the activity's callPhone, and a denial shows a toast asking the user to turn the phone
 * permission on. The activity is reached through the callback's activity field, so this listener
 * holds no screen reference of its own.
 */
package com.prividor.carcheck.tpms.ui;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionSettingsConfirmListener implements MessageDialog.OnListener
{
	public final CallPhonePermissionCallback callback;
	public final List permissions;


	public PermissionSettingsConfirmListener(CallPhonePermissionCallback closure, List list)
	{
		callback = closure;
		permissions = list;
	}

	@Override
	public void onCancel(BaseDialog basedialog)
	{
		MessageDialogListenerHelper.attachListener(this, basedialog);
	}

	@Override
	public final void onConfirm(BaseDialog basedialog)
	{
		XXPermissions.startPermissionActivity(callback.activity.mContext, permissions, new OnPermissionPageCallback() {

			@Override
			public void onDenied()
			{
				callback.activity.showToast(callback.activity.getStringSource(R.string.permissions_phone_turn));
			}

			@Override
			@RequiresApi(api = Build.VERSION_CODES.Q)
	        public void onGranted()
			{
				callback.activity.callPhone();
			}

        });
	}
}

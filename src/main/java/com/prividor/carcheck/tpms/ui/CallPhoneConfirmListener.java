/*
 * Listener for a phone-call confirm dialog: confirming dials a fixed number through PhoneUtils,
 * and cancelling defers to MessageDialogListenerHelper. It holds no state, so one shared instance
 * is exposed and the constructor is private.
 */
package com.prividor.carcheck.tpms.ui;

import com.blankj.utilcode.util.PhoneUtils;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class CallPhoneConfirmListener implements MessageDialog.OnListener
{
	public static final CallPhoneConfirmListener INSTANCE = new CallPhoneConfirmListener();

	@Override
	public void onCancel(BaseDialog basedialog)
	{
		MessageDialogListenerHelper.attachListener(this, basedialog);
	}

	@Override
	public final void onConfirm(BaseDialog basedialog)
	{
		PhoneUtils.call("4001234567");
	}

	private CallPhoneConfirmListener()
	{
	}
}

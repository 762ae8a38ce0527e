/*
 * Adapts menu dialog callbacks for the TPMS settings screen: a selection is forwarded with its
 * dialog, index and item to the activity's onModeSelected, and cancellation is handed to
 * MenuDialogListenerHelper with this listener.
 */
package com.prividor.carcheck.tpms.ui;

import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MenuDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class ActivityMenuListener implements MenuDialog.OnListener
{
	public final SettingTpmsActivity activity;


	public ActivityMenuListener(SettingTpmsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(BaseDialog basedialog)
	{
		MenuDialogListenerHelper.attachListener(this, basedialog);
	}

	@Override
	public final void onSelected(BaseDialog basedialog, int i, Object obj)
	{
		activity.onModeSelected(basedialog, i, obj);
	}
}

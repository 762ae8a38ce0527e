/*
 * Runnable that refreshes the power setting button. If the app is exempt from battery
 * optimizations, the button shows the yes text and is disabled. Otherwise it shows the go-set text
 * and stays clickable.
 */
package com.prividor.carcheck.tpms.ui;

import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.utils.PermissionUtils;

public final class PowerSettingRefresher implements Runnable
{
	public final SettingTpmsActivity activity;


	public PowerSettingRefresher(SettingTpmsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		boolean flag = PermissionUtils.isIgnoringBatteryOptimizations(activity.mContext);
		activity.viewBinding.rtvPowerSet.setText(activity.getString(flag ? R.string.set_tpms_sdms_yes : R.string.set_tpms_go_set));
		activity.viewBinding.rtvPowerSet.setEnabled(!flag);
	}
}

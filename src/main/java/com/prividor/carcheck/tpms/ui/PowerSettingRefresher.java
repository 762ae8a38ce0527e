package com.prividor.carcheck.tpms.ui;

import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.utils.PermissionUtils;

public final class PowerSettingRefresher implements Runnable
{
	public final SettingTpmsActivity callback;


	public PowerSettingRefresher(SettingTpmsActivity permissionCallback)
	{
		callback = permissionCallback;
	}

	@Override
	public final void run()
	{
		boolean flag = PermissionUtils.isIgnoringBatteryOptimizations(callback.mContext);
		callback.viewBinding.rtvPowerSet.setText(callback.getString(flag ? R.string.set_tpms_sdms_yes : R.string.set_tpms_go_set));
		callback.viewBinding.rtvPowerSet.setEnabled(!flag);
	}
}

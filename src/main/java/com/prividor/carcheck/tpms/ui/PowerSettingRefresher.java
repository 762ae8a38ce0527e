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
		SettingTpmsActivity permissionCallback = callback;
		boolean flag = PermissionUtils.isIgnoringBatteryOptimizations(permissionCallback.mContext);
		permissionCallback.viewBinding.rtvPowerSet.setText(permissionCallback.getString(flag ? R.string.set_tpms_sdms_yes : R.string.set_tpms_go_set));
		permissionCallback.viewBinding.rtvPowerSet.setEnabled(!flag);
	}
}

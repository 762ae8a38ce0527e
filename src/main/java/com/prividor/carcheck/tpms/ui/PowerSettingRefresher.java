package com.prividor.carcheck.tpms.ui;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySettingTpmsBinding;
import com.prividor.carcheck.tpms.utils.PermissionUtils;

public final class PowerSettingRefresher implements Runnable
{
	public final SettingTpmsActivity$4 callback;


	public PowerSettingRefresher(SettingTpmsActivity$4 permissionCallback)
	{
		callback = permissionCallback;
	}

	@Override
	public final void run()
	{
		SettingTpmsActivity$4 permissionCallback = callback;
		boolean flag = PermissionUtils.isIgnoringBatteryOptimizations(permissionCallback.this$0.mContext);
		((ActivitySettingTpmsBinding) permissionCallback.this$0.viewBinding).rtvPowerSet.setText(permissionCallback.this$0.getString(flag ? R.string.set_tpms_sdms_yes : R.string.set_tpms_go_set));
		((ActivitySettingTpmsBinding) permissionCallback.this$0.viewBinding).rtvPowerSet.setEnabled(!flag);
	}
}

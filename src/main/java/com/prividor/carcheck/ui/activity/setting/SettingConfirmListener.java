/*
 * Confirm listener for a message dialog on the settings screen. It only passes the confirmed
 * dialog on to SettingActivity.onLogOutConfirm.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 确认弹窗监听
 */
public final class SettingConfirmListener implements MessageDialog.OnListener {

    public final SettingActivity activity;

    public SettingConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        activity.onLogOutConfirm(dialog);
    }
}

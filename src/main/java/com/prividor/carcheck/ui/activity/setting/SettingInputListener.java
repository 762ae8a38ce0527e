/*
 * Confirm listener for an input dialog on the settings screen. It passes the dialog and the
 * entered text to SettingActivity.onUserNameInput.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.dialog.InputDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 输入弹窗确认监听
 */
public final class SettingInputListener implements InputDialog.OnListener {

    public final SettingActivity activity;

    public SettingInputListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String content) {
        activity.onUserNameInput(dialog, content);
    }
}

/*
 * Selection listener for a menu dialog on the settings screen. It passes the dialog, the chosen
 * position and its item to SettingActivity.onChooseTypeSelected.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 菜单弹窗选择监听
 */
public final class SettingMenuListener implements MenuDialog.OnListener {

    public final SettingActivity activity;

    public SettingMenuListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int position, Object object) {
        activity.onChooseTypeSelected(dialog, position, object);
    }
}

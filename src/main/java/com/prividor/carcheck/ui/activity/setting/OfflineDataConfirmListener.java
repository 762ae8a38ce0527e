/*
 * Confirm listener for the offline-data prompt that appears when the cloud and local car versions
 * differ. It passes the dialog to SettingHomeActivity.confirmOfflineDownload, which starts the
 * download.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 车型离线数据确认监听
 */
public final class OfflineDataConfirmListener implements MessageDialog.OnListener {

    public final SettingHomeActivity activity;

    public OfflineDataConfirmListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        activity.confirmOfflineDownload(dialog);
    }
}

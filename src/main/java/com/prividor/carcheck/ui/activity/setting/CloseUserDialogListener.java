/*
 * Confirm-button listener for the close-account message dialog. It keeps the CloseUserActivity and
 * passes the clicked dialog to confirmCloseUser, which decides what confirming does.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 确认关闭账号监听
 */
public final class CloseUserDialogListener implements MessageDialog.OnListener {

    public final CloseUserActivity activity;

    public CloseUserDialogListener(CloseUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        activity.confirmCloseUser(dialog);
    }
}

/*
 * Dialog listener that passes a confirm press to the bind-shop activity's onDialogConfirm and
 * hands a cancel press, together with itself and the dialog, to
 * MessageDialogListenerHelper.attachListener.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class BindShopConfirmListener implements MessageDialog.OnListener {
    public final BindShopActivity activity;

    public BindShopConfirmListener(BindShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        // The dialog itself is passed through unchanged to the activity.
        this.activity.onDialogConfirm(dialog);
    }
}

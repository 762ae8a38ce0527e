/*
 * Message dialog listener that hands the dialog to OrderDetailsActivity.cancelOrderConfirmed on
 * confirm, and on cancel passes itself and the dialog to
 * MessageDialogListenerHelper.attachListener.
 */
package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class CancelOrderDialogListener implements MessageDialog.OnListener {
    public final OrderDetailsActivity activity;

    public CancelOrderDialogListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        this.activity.cancelOrderConfirmed(dialog);
    }
}

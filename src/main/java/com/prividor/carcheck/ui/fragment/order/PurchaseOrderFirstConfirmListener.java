/*
 * Connects a message dialog's buttons to PurchaseOrderListFragment: confirm hands the dialog to
 * the fragment's confirmCancelOrder, and cancel passes this listener and the dialog to
 * MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.fragment.order;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class PurchaseOrderFirstConfirmListener implements MessageDialog.OnListener {
    public final PurchaseOrderListFragment fragment;

    public PurchaseOrderFirstConfirmListener(PurchaseOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.prividor.carcheck.dialog.MessageDialog.OnListener
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogListenerHelper.attachListener(this, baseDialog);
    }

    @Override // com.prividor.carcheck.dialog.MessageDialog.OnListener
    public final void onConfirm(BaseDialog baseDialog) {
        // Only the confirm button reaches the fragment; the cancel path never calls into it.
        this.fragment.confirmCancelOrder(baseDialog);
    }
}

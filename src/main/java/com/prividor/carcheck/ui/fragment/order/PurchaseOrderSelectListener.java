/*
 * Connects a select dialog to PurchaseOrderListFragment: a selection forwards the dialog and the
 * selection map to onStoreMerchantSelected, and cancel passes this listener and the dialog to
 * SelectDialogListenerHelper.
 */
package com.prividor.carcheck.ui.fragment.order;

import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.dialog.SelectDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.HashMap;

public final class PurchaseOrderSelectListener implements SelectDialog.OnListener {
    public final PurchaseOrderListFragment fragment;

    public PurchaseOrderSelectListener(PurchaseOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.prividor.carcheck.dialog.SelectDialog.OnListener
    public void onCancel(BaseDialog baseDialog) {
        SelectDialogListenerHelper.attachListener(this, baseDialog);
    }

    @Override // com.prividor.carcheck.dialog.SelectDialog.OnListener
    public final void onSelected(BaseDialog baseDialog, HashMap hashMap) {
        // The raw HashMap is passed on unchanged; this listener reads none of its entries.
        this.fragment.onStoreMerchantSelected(baseDialog, hashMap);
    }
}

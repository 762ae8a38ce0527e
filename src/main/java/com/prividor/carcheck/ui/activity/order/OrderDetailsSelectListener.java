/*
 * Select dialog listener that forwards a selection, with the dialog and the selected-data map, to
 * OrderDetailsActivity.onStoreTypeSelected. On cancel it passes itself and the dialog to
 * SelectDialogListenerHelper.attachListener.
 */
package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.dialog.SelectDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.HashMap;

public final class OrderDetailsSelectListener implements SelectDialog.OnListener {
    public final OrderDetailsActivity activity;

    public OrderDetailsSelectListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        SelectDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onSelected(BaseDialog dialog, HashMap data) {
        this.activity.onStoreTypeSelected(dialog, data);
    }
}

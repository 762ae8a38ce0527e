/*
 * Listener for the bind dialog on the shop details screen: confirm calls onBindShopConfirm, which
 * asks the presenter to bind the shop, and cancel goes with the dialog to
 * MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.shop;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class ShopBindConfirmListener implements MessageDialog.OnListener {
    public final ShopDetailsActivity activity;

    public final void onConfirm(BaseDialog dialog) {
        this.activity.onBindShopConfirm(dialog);
    }

    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    public ShopBindConfirmListener(ShopDetailsActivity activity) {
        this.activity = activity;
    }
}

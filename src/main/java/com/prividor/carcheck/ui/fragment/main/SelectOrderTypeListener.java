/*
 * Select dialog listener on the mine screen that opens one of two order lists. On cancel it passes
 * itself and the dialog to SelectDialogListenerHelper.attachListener.
 */
package com.prividor.carcheck.ui.fragment.main;

import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.dialog.SelectDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.ui.activity.order.PurchaseOrderActivity;
import com.prividor.carcheck.ui.activity.order.ShipmentOrderActivity;

import java.util.HashMap;

/**
 * 我的订单：选择查看采购订单或发货订单
 */
public final class SelectOrderTypeListener implements SelectDialog.OnListener {
    public final MineFragment fragment;

    public SelectOrderTypeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        SelectDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onSelected(BaseDialog dialog, HashMap data) {
        // A non-null entry under key 0 opens PurchaseOrderActivity. Any other selection, or an
        // empty map, opens ShipmentOrderActivity. Example: a map holding only key 1 returns null
        // for key 0, so shipment orders open.
        if (data.get(0) != null) {
            fragment.startActivity(PurchaseOrderActivity.class);
        } else {
            fragment.startActivity(ShipmentOrderActivity.class);
        }
    }
}

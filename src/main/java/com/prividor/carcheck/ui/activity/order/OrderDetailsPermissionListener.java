package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class OrderDetailsPermissionListener implements MessageDialog.OnListener {

    public final OrderDetailsActivityClosure6 lambda;

    public final List permissions;

    @Override
	public void onCancel(BaseDialog baseDialog) {
        MessageDialogListenerHelper.attachListener(this, baseDialog);
    }

    @Override
	public final void onConfirm(BaseDialog baseDialog) {
        XXPermissions.startPermissionActivity(lambda.activity.mContext, permissions, new OrderDetailsActivityClosure6x1(lambda));
    }

    public OrderDetailsPermissionListener(OrderDetailsActivityClosure6 lambda, List permissions) {
        this.lambda = lambda;
        this.permissions = permissions;
    }
}

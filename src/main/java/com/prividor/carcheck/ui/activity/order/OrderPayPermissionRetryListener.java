package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class OrderPayPermissionRetryListener implements MessageDialog.OnListener {

    public final OrderPayActivity lambda;

    public final List permissions;

    @Override
	public void onCancel(BaseDialog baseDialog) {
        MessageDialogListenerHelper.attachListener(this, baseDialog);
    }

    @Override
	public final void onConfirm(BaseDialog baseDialog) {
        XXPermissions.startPermissionActivity(lambda.mContext, permissions, new OrderPayActivityClosure7x1(lambda));
    }

    public OrderPayPermissionRetryListener(OrderPayActivity lambda, List permissions) {
        this.lambda = lambda;
        this.permissions = permissions;
    }
}

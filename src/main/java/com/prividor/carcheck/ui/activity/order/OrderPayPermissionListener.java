/*
 * Handles both buttons of a message dialog about permissions on the payment screen. Confirming
 * opens the system permission page for the held list and routes its result to the photo-permission
 * page callback of the same activity.
 */
package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class OrderPayPermissionListener implements MessageDialog.OnListener {

    public final OrderPayActivity activity;

    public final List permissions;

    @Override
	public void onCancel(BaseDialog baseDialog) {
        // Cancelling only hands this listener and the dialog to the shared helper and requests
        // nothing.
        MessageDialogListenerHelper.attachListener(this, baseDialog);
    }

    @Override
	public final void onConfirm(BaseDialog baseDialog) {
        XXPermissions.startPermissionActivity(activity.mContext, permissions, new OrderPayPhotoPermissionPageCallback(activity));
    }

    public OrderPayPermissionListener(OrderPayActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
}

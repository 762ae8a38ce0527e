/*
 * Handles both buttons of a message dialog about photo permissions on the order-creation screen.
 * Confirming opens the system permission page for the held permission list, and the page's result
 * goes to a page callback built from the same photo-permission callback.
 */
package com.prividor.carcheck.ui.activity.order;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class OrderCreatePermissionListener implements MessageDialog.OnListener {

    public final OrderCreatePhotoPermissionCallback callback;

    public final List permissions;

    @Override
	public void onCancel(BaseDialog baseDialog) {
        MessageDialogListenerHelper.attachListener(this, baseDialog);
    }

    @Override
	public final void onConfirm(BaseDialog baseDialog) {
        // The context comes from the activity held by the callback, so that callback must keep a
        // live activity.
        XXPermissions.startPermissionActivity(callback.activity.mContext, permissions, new OrderCreatePhotoPermissionPageCallback(callback));
    }

    public OrderCreatePermissionListener(OrderCreatePhotoPermissionCallback callback, List permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }
}

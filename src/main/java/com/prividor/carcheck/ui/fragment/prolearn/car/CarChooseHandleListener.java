/*
 * Turns a confirm in a message dialog into a car-list request on CarChooseFragment through
 * requestCarAll, which receives the dialog. Cancel goes to the message-dialog helper.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * Message dialog listener that requests the car list on confirm.
 */
public final class CarChooseHandleListener implements MessageDialog.OnListener {

    /**
     * Target of the confirm call, fixed at construction.
     */
    public final CarChooseFragment fragment;

    public CarChooseHandleListener(CarChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        fragment.requestCarAll(dialog);
    }
}

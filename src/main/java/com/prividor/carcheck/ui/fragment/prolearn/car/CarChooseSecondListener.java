/*
 * Sends a message dialog's confirm to CarChooseFragment.resetCarSelection along with the dialog.
 * Cancel is passed, with this listener, to the message-dialog helper.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * Message dialog listener that resets the car selection on confirm.
 */
public final class CarChooseSecondListener implements MessageDialog.OnListener {

    public final CarChooseFragment fragment;

    public CarChooseSecondListener(CarChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    /**
     * Passes the clicked dialog through, so resetCarSelection receives the same instance the user
     * confirmed in.
     */
    @Override
    public final void onConfirm(BaseDialog dialog) {
        fragment.resetCarSelection(dialog);
    }
}

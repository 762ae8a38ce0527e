/*
 * Connects a message dialog to CarChooseFragment. Confirming hands the dialog to the fragment's
 * returnToMainTab. Cancelling is not handled here: it is passed to the message-dialog helper
 * together with this listener.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * Message dialog listener that forwards the confirm click to {@link CarChooseFragment}.
 */
public final class CarChooseConfirmListener implements MessageDialog.OnListener {

    /**
     * Fragment the confirm click is sent to, set once in the constructor.
     */
    public final CarChooseFragment fragment;

    public CarChooseConfirmListener(CarChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        fragment.returnToMainTab(dialog);
    }
}

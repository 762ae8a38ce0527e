/*
 * Wires a message dialog so that confirming starts MyCarActivity through the owning
 * CarChooseFragment. Cancelling is handed to the message-dialog helper together with this
 * listener.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.ui.activity.mine.MyCarActivity;

/**
 * Message dialog listener that opens {@link MyCarActivity} on confirm.
 */
public final class CarChooseGoToMyCarListener implements MessageDialog.OnListener {

    public final CarChooseFragment fragment;

    public CarChooseGoToMyCarListener(CarChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    /**
     * Unlike the confirm listener, this one does not pass the dialog on; it only calls the
     * fragment's startActivity with the activity class.
     */
    @Override
    public final void onConfirm(BaseDialog dialog) {
        fragment.startActivity(MyCarActivity.class);
    }
}

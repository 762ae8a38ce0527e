/*
 * Forwards a message dialog's confirm, with the dialog, to OeFindFragment.returnToMainTab. Cancel
 * goes to the message-dialog helper with this listener.
 */
package com.prividor.carcheck.ui.fragment.prolearn.car;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * Message dialog listener that forwards the confirm click to {@link OeFindFragment}.
 */
public final class OeFindConfirmListener implements MessageDialog.OnListener {

    /**
     * Final reference set by the constructor; every confirm goes to this one fragment.
     */
    public final OeFindFragment fragment;

    public OeFindConfirmListener(OeFindFragment fragment) {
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

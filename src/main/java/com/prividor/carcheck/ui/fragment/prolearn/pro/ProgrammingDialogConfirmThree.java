/*
 * Dialog listener tied to one ProgrammingFragment: on confirm the fragment's showManualCreatePopup
 * receives the dialog, and on cancel MessageDialogListenerHelper.attachListener receives this
 * listener and the dialog.
 */
package com.prividor.carcheck.ui.fragment.prolearn.pro;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class ProgrammingDialogConfirmThree implements MessageDialog.OnListener {
    public final ProgrammingFragment fragment;
    public ProgrammingDialogConfirmThree(ProgrammingFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        fragment.showManualCreatePopup(dialog);
    }
}

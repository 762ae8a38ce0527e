/*
 * Adapts message dialog button events for a LoadindCandelPopup: confirm is forwarded to the
 * popup's own listener, while cancel only goes through MessageDialogListenerHelper.
 */
package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class LoadingCancelConfirmListener implements MessageDialog.OnListener {
    public final LoadindCandelPopup owner;

    public LoadingCancelConfirmListener(LoadindCandelPopup clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // That helper's attachListener has no body, so a cancel reaches no listener.
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        LoadindCandelPopup clickListener = this.owner;
        // The popup's listener is optional; without one, a confirm is dropped.
        if (clickListener.listener != null) {
            clickListener.listener.onConfirm();
        }
    }
}

package com.prividor.carcheck.dialog;

import com.prividor.carcheck.hjqbase.BaseDialog;

public final class LoadingCancelConfirmListener implements MessageDialog.OnListener {
    public final LoadindCandelPopup$1 owner;

    public LoadingCancelConfirmListener(LoadindCandelPopup$1 clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        LoadindCandelPopup$1 clickListener = this.owner;
        if (clickListener.this$0.listener != null) {
            clickListener.this$0.listener.onConfirm();
        }
    }
}

/*
 * Routes the confirm button of a message dialog to ChooseIdentityActivity.confirmIdentityChange,
 * passing the dialog along, so the activity holds the confirm logic. Cancel only passes this
 * listener and the dialog to MessageDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class ChooseIdentityDialogListener implements MessageDialog.OnListener {

    public final ChooseIdentityActivity activity;

    public ChooseIdentityDialogListener(ChooseIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerHelper.attachListener(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {

        this.activity.confirmIdentityChange(dialog);

    }
}

/*
 * Relays a menu dialog's choice to IdentityHeadOfficeActivity.onChooseTypeSelected, passing the
 * dialog, the picked position and its data unchanged, so the activity holds the selection logic.
 * Cancelling hands the listener and the dialog to MenuDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MenuDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class HeadOfficeMenuDialogListener implements MenuDialog.OnListener {

    public final IdentityHeadOfficeActivity activity;

    public HeadOfficeMenuDialogListener(IdentityHeadOfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int position, Object data) {

        activity.onChooseTypeSelected(dialog, position, data);


    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MenuDialogListenerHelper.attachListener(this, dialog);
    }
}

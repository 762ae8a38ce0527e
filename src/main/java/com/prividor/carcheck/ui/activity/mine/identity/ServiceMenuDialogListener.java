/*
 * Relays a menu dialog's choice to IdentityServiceActivity.onUploadTypeChosen, passing the dialog,
 * the picked position and its data as they are, so the activity holds the upload-type logic.
 * Cancel hands the listener and dialog to MenuDialogListenerHelper.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MenuDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;

public final class ServiceMenuDialogListener implements MenuDialog.OnListener {

    public final IdentityServiceActivity activity;

    public ServiceMenuDialogListener(IdentityServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int position, Object data) {


        activity.onUploadTypeChosen(dialog, position, data);

    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MenuDialogListenerHelper.attachListener(this, dialog);
    }
}

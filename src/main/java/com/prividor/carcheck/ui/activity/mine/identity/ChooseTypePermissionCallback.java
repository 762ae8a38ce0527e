/*
 * Handles the media-image permission result for adding a license, contract or annex file. A full
 * grant opens the photo-or-PDF menu on the owning activity, and a partial grant shows a toast. A
 * permanent denial shows a dialog marked not cancelable, whose listener receives this callback and
 * the denied permissions.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class ChooseTypePermissionCallback implements OnPermissionCallback {
    final IdentityHeadOfficeActivity owner;

    ChooseTypePermissionCallback(IdentityHeadOfficeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        if (all) {
            owner.showChooseType();
        } else {
            owner.showToast(owner.getStringSource(R.string.permissions_all));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // When never is false nothing is shown, so a one-time denial is silent and the user can
        // tap again.
        if (never){
            MessageDialog.Builder builder = new MessageDialog.Builder(owner.mContext);
            builder.setTitle(R.string.common_permission_alert)
                    .setMessage(owner.getStringSource(R.string.permissions_storage2))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false);
            builder.setListener(new HeadOfficeChooseTypePermissionDialogListener(this,permissions)).show();
        }
    }
}

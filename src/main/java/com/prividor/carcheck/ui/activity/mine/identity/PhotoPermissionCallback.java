/*
 * Handles the camera and media-image permission result for the ID card photos. A full grant starts
 * single-image selection on the owning activity, and a partial grant shows a toast. A permanent
 * denial shows a dialog marked not cancelable, whose listener receives this callback and the
 * denied permissions.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class PhotoPermissionCallback implements OnPermissionCallback {
    final IdentityHeadOfficeActivity owner;

    PhotoPermissionCallback(IdentityHeadOfficeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        if (all){
            owner.selectPhoto();
        }else {
            owner.showToast(owner.getStringSource(R.string.permissions_all));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // A denial that is not permanent shows nothing, so tapping an ID card side again calls
        // applyFilePermission and requests once more.
        if (never){
            MessageDialog.Builder builder = new MessageDialog.Builder(owner.mContext);
            builder.setTitle(R.string.common_permission_alert)
                    .setMessage(owner.getStringSource(R.string.permissions_photo))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(null)
                    .setCancelable(false);
            builder.setListener(new HeadOfficePhotoPermissionDialogListener(this,permissions)).show();
        }
    }
}

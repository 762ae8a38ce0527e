/*
 * Handles the photo permission result for IdentityServiceActivity. A full grant opens its photo
 * picker, and a partial grant shows a toast saying every permission is needed. A permanent denial
 * shows a settings dialog wired to ServicePhotoPermissionDialogListener.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class ServicePhotoPermissionCallback
        implements OnPermissionCallback   {
    final IdentityServiceActivity owner;

    ServicePhotoPermissionCallback(IdentityServiceActivity activity)
    {
        owner = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // all is false when only some requested permissions were granted, so the picker opens only
        // when every one is granted.
        if (all) {
            owner.selectPhoto();
        } else {
            owner.showToast(owner.getStringSource(R.string.permissions_all));
        }
    }

    @Override
    public void onDenied(List<String> permissions,boolean never) {
        // An ordinary denial does nothing here, so the user can tap again to request once more.
        if (never) {
            new MessageDialog.Builder(owner.mContext).setTitle(R.string.common_permission_alert).
                    setMessage(owner.getStringSource(R.string.permissions_photo)).setConfirm(R.string.common_permission_goto).setCancel(null).setCancelable(false).setListener(new ServicePhotoPermissionDialogListener(this, permissions)).show();
        }
    }
}

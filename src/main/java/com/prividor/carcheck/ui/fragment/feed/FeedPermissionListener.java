/*
 * Handles the two buttons of a permission dialog in the feed screen: confirm opens the system
 * permission settings for the stored permission list, with the result reported through a page
 * callback bound to the same fragment.
 */
package com.prividor.carcheck.ui.fragment.feed;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class FeedPermissionListener implements MessageDialog.OnListener
{
    public final CommonFeedFragment callback;
    public final List permissions;

    @Override
    public final void onConfirm(BaseDialog dialog)
    {
        // The fragment's context starts the settings screen, and the callback gets the fragment so
        // the outcome can reach it.
        XXPermissions.startPermissionActivity(callback.mContext, permissions, new CallPhonePermissionPageCallback(callback));
    }

    public FeedPermissionListener(CommonFeedFragment cls, List list)
    {
        callback = cls;
        permissions = list;
    }

    @Override
    public void onCancel(BaseDialog basedialog)
    {
        // Cancel does not close anything here; it passes this listener and the dialog to the
        // helper.
        MessageDialogListenerHelper.attachListener(this, basedialog);
    }
}

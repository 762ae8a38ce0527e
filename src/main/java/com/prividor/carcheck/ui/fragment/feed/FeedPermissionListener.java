package com.prividor.carcheck.ui.fragment.feed;

import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class FeedPermissionListener implements MessageDialog.OnListener
{
    public final CommonFeedFragmentClosure7 callback;
    public final List permissions;

    @Override
    public final void onConfirm(BaseDialog dialog)
    {
        CommonFeedFragmentClosure7 callback = this.callback;
        List permissions = this.permissions;
        XXPermissions.startPermissionActivity(callback.fragment.mContext, permissions, new CommonFeedFragmentClosure7x1(callback));
    }

    public FeedPermissionListener(CommonFeedFragmentClosure7 cls, List list)
    {
        callback = cls;
        permissions = list;
    }

    @Override
    public void onCancel(BaseDialog basedialog)
    {
        MessageDialogListenerHelper.attachListener(this, basedialog);
    }
}

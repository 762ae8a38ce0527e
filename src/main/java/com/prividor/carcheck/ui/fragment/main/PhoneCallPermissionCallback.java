/*
 * Reacts to a phone-call permission request from the mine screen: granting places the call, and a
 * denial reported with flag true leads to a dialog offering the settings page.
 */
package com.prividor.carcheck.ui.fragment.main;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PhoneUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class PhoneCallPermissionCallback implements OnPermissionCallback
{
    final MineFragment fragment;

    @Override
    public void onDenied(List<String> list, boolean flag)
    {
        // Only the flagged denial gets the dialog; any other denial ends silently.
        if (flag)
        {
            // The dialog cannot be dismissed and has no cancel button, so confirm is its only
            // exit; its listener receives the denied list.
            new MessageDialog.Builder(fragment.mContext).setTitle(R.string.common_permission_alert).setMessage(fragment.getStringSource(R.string.permissions_phone)).setConfirm(R.string.common_permission_goto).setCancel(null).setCancelable(false).setListener(new PhonePermissionDialogListener(this, list)).show();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onGranted(List<String> list, boolean flag)
    {
        // The call is placed only when the flag is set alongside the granted list.
        if (flag)
        {
            PhoneUtils.call("4000000000");
        }
    }

    PhoneCallPermissionCallback(MineFragment fragment)
    {
        this.fragment = fragment;
    }
}

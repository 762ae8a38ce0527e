/*
 * Receives the result of the permission settings page opened after a phone permission denial, and
 * reaches the mine fragment through the first callback's field.
 */
package com.prividor.carcheck.ui.fragment.main;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.PhoneUtils;
import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class PhoneCallPermissionPageCallback implements OnPermissionPageCallback
{
    final PhoneCallPermissionCallback callback;

    @Override
    public void onDenied()
    {
        // Returning from settings without the permission shows a toast explaining how to turn it
        // on.
        callback.fragment.showToast(callback.fragment.getStringSource(R.string.permissions_phone_turn));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted()
    {
        // Dials the same fixed number as the direct-grant path.
        PhoneUtils.call("4000000000");
    }

    PhoneCallPermissionPageCallback(PhoneCallPermissionCallback phonecallpermissioncallback)
    {
        callback = phonecallpermissioncallback;
    }
}

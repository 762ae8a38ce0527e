package com.prividor.carcheck.ui.fragment.main;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.PhoneUtils;
import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class MineFragmentClosure5x1 implements OnPermissionPageCallback
{
    final MineFragmentClosure5 callback;

    @Override
    public void onDenied()
    {
        callback.fragment.showToast(callback.fragment.getStringSource(R.string.permissions_phone_turn));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted()
    {
        PhoneUtils.call("4000000000");
    }

    MineFragmentClosure5x1(MineFragmentClosure5 phonecallpermissioncallback)
    {
        callback = phonecallpermissioncallback;
    }
}

/*
 * Handles the result of the phone-call permission page for CommonFeedFragment: a denial shows a
 * toast with the fragment's hint string, and a grant dials the fixed service number through
 * PhoneUtils.
 */
package com.prividor.carcheck.ui.fragment.feed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.PhoneUtils;
import com.prividor.carcheck.R;
import com.hjq.permissions.OnPermissionPageCallback;

class CallPhonePermissionPageCallback implements OnPermissionPageCallback {
    final CommonFeedFragment outer;

    CallPhonePermissionPageCallback(CommonFeedFragment commonFeedFragment) {
        this.outer = commonFeedFragment;
    }

    @Override
    public void onDenied() {
        outer.showToast(outer.getStringSource(R.string.permissions_phone_turn));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onGranted() {
        // The number is hardcoded here and in CommonFeedFragment, so changing it means editing
        // both places.
        PhoneUtils.call("4001234567");
    }
}

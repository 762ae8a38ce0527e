/*
 * Shows a message banner at the top of the activity while an XXPermissions request is in progress.
 * launchPermissionRequest sets mRequestFlag and, unless all requested permissions are already
 * granted, schedules the popup after SHOW_DELAY milliseconds. A grant or denial clears the flag
 * and dismisses the popup, so a result arriving before the delay prevents it from appearing. Each
 * override then passes on to the interface's default behaviour.
 */
package com.prividor.carcheck.hjqbase.permissions;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.prividor.carcheck.R;

import java.util.List;

/**
 * 权限申请拦截器：申请期间在页面顶部说明权限的用途
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /** 权限说明的延迟显示时间（已授权或很快返回时不显示） */
    private static final int SHOW_DELAY = 300;

    /** 权限用途说明 */
    private final String mMessage;
    private PopupWindow mPermissionPopup;
    private boolean mRequestFlag;

    public PermissionInterceptor(String message) {
        mMessage = message;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // Set before scheduling so the delayed check sees it; a fast grant or denial resets it
        // first.
        mRequestFlag = true;
        if (!XXPermissions.isGranted(activity, allPermissions.toArray(new String[0]))) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.postDelayed(() -> {
                // Also skips a finishing or destroyed activity, whose window can no longer host a
                // popup.
                if (mRequestFlag && !activity.isFinishing() && !activity.isDestroyed()) {
                    showPopupWindow(activity, decorView);
                }
            }, SHOW_DELAY);
        }
        // The real request starts immediately; only the banner waits.
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                         boolean allGranted, OnPermissionCallback callback) {
        finishPermissionRequest();
        IPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        finishPermissionRequest();
        IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback);
    }

    private void showPopupWindow(Activity activity, ViewGroup decorView) {
        // Built once on the first show and reused on later requests from this instance, with the
        // same message and the activity it was first created with.
        if (mPermissionPopup == null) {
            TextView contentView = new TextView(activity);
            // Padding of 16 dp converted to pixels, text size 14 sp, colors taken from app
            // resources.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
            contentView.setPadding(padding, padding, padding, padding);
            contentView.setTextColor(ContextCompat.getColor(activity, R.color.color333333));
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setText(mMessage);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorWhite)));
            mPermissionPopup.setTouchable(true);
            mPermissionPopup.setOutsideTouchable(true);
        }
        // Shown full width at the top of the decor view, over the activity content.
        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    private void finishPermissionRequest() {
        // Clearing the flag stops a still-pending delayed task from showing the popup; the
        // scheduled Runnable itself stays queued and simply finds the flag false.
        mRequestFlag = false;
        if (mPermissionPopup != null && mPermissionPopup.isShowing()) {
            mPermissionPopup.dismiss();
        }
    }
}

/*
 * Camera screen that scans a QR code and hands the decoded text back to the activity that started
 * it. initView registers this activity as the scanner delegate and requests the camera permission
 * with an explanatory interceptor; CameraPermissionCallback handles the result. The camera is
 * started in onStart and stopped in onStop on every visibility change. The scanner view is
 * released in onDestroy before the base class tears down.
 */
package com.prividor.carcheck.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityScanBleQrCodetBinding;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.base.BaseActivity;

import timber.log.Timber;

/**
 * 扫描蓝牙二维码Activity
 */
public class ScanBleQrCodetActivity extends BaseActivity<ActivityScanBleQrCodetBinding> implements QRCodeView.Delegate {

    private void applyCameraPermission(){
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_scan)))
                .request(new CameraPermissionCallback(this));
    }

    @Override
    protected void setTitleBar() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.zxingView.setDelegate(this);
        applyCameraPermission();

    }

    @Override
    protected void onDestroy() {
        viewBinding.zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Timber.v("扫描二维码返回结果: %s",result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        // The decoded text is returned under the result extra with RESULT_OK, then the screen
        // closes through back handling.
        setResult(RESULT_OK, intent);
        mContext.onBackPressed();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBinding.zxingView.startCamera();
        viewBinding.zxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        viewBinding.zxingView.stopCamera();
        super.onStop();
    }


}

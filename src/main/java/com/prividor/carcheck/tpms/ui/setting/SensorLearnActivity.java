/*
 * Lets the user choose how to learn tyre sensors (induction, scan or manual input) or switch
 * wheels. Each learning option requires Bluetooth to be on. It records the chosen mode in
 * sensorType, then runs an asynchronous permission chain: camera first for scan, then the
 * Bluetooth group on Android 12 and up or location below it. The permission callbacks call back
 * into checkPermission and goToActivity. goToActivity starts a TPMS scan and opens
 * SensorInfoActivity or, for broadcast type 2 with scan or input, shows a hint popup.
 */
package com.prividor.carcheck.tpms.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearnBinding;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.tpms.dialog.CommonHintPopup;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorInfoActivity;
import com.prividor.carcheck.tpms.ui.setting.wheel.SwitchWheelActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.List;

//传感器学习界面
public class SensorLearnActivity extends BaseActivity<ActivitySensorLearnBinding> implements View.OnClickListener {

    private long carId;
    /**
     * Set in onClick before any permission request and read later by goToActivity from the
     * asynchronous callbacks, so it must be assigned first.
     */
    private int sensorType;//1感应 2扫描 3输入

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, carId stays 0 and is passed on as 0.
            carId = bundle.getLong("carId");
        }
        return true;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
        viewBinding.rtvInduction.setOnClickListener(this);
        viewBinding.rtvScan.setOnClickListener(this);
        viewBinding.rtvInput.setOnClickListener(this);
        viewBinding.rtvSwitchingTires.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Skipping rapid repeat taps avoids starting two permission chains at once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rtvInduction:
                // With Bluetooth off, only a toast is shown and sensorType keeps its previous
                // value.
                if (BleManager.getInstance().isBlueEnable()) {
                    sensorType = 1;
                    checkPermission();
                } else {
                    showToast(R.string.ble_dkly);
                }
                break;
            case R.id.rtvInput:
                if (BleManager.getInstance().isBlueEnable()) {
                    sensorType = 3;
                    checkPermission();
                } else {
                    showToast(R.string.ble_dkly);
                }
                break;
            case R.id.rtvScan:
                if (BleManager.getInstance().isBlueEnable()) {
                    sensorType = 2;
                    // Scanning needs the camera first; CameraPermissionCallback then calls
                    // checkPermission.
                    applyCameraPermission();
                } else {
                    showToast(R.string.ble_dkly);
                }
                break;
            case R.id.rtvSwitchingTires:
                // Switching wheels needs neither Bluetooth nor any permission.
                startActivity(SwitchWheelActivity.class, new BundleBuilder().putLong("carId", carId).create());
                break;
        }
    }

    private void applyCameraPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_scan)))
                .request(new CameraPermissionCallback(this));
    }

    private void applyLocationPermission() {
        // Background location is requested along with fine and coarse location; the partial-grant
        // case is handled in LocationPermissionCallback.
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new LocationPermissionCallback(this));
    }

    private void applyBlueToothPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant of the Bluetooth group does not proceed; it only shows a
                        // toast asking for all permissions.
                        if (all) {
                            goToActivity();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Every denial, permanent or not, only shows a toast here, with no
                        // settings dialog.
                        showToast(R.string.common_permission_fail_2);
                    }
                });
    }

    /**
     * Package-private and final so the permission callbacks in this package can re-enter the
     * chain.
     */
    final void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            applyBlueToothPermission();
        else
            applyLocationPermission();
    }

    final void goToActivity() {
        // The scan is started before choosing the next step, so it runs whether the popup or the
        // sensor screen follows.
        BluetoothTpmsManager.getInstance().startScan();
        // Example: broadcast type 2 with sensorType 2 or 3 shows the popup and does not navigate;
        // sensorType 1 always opens SensorInfoActivity.
        if (SystemConfigUtil.getBroadcastType() == 2 && sensorType != 1)
            showDirectPopup();
        else
            startActivity(SensorInfoActivity.class, new BundleBuilder().putInt("sensorType", sensorType).putLong("carId", carId).create());
    }

    //直接学习提示弹窗
    private void showDirectPopup() {
        // The popup closes with Back but not by touching outside it. Its hint is filled with the
        // scan text when sensorType is 2 and with learn_pop_direct_sdsr otherwise.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonHintPopup(mContext, String.format(getString(R.string.learn_pop_direct_hint),
                        getString(sensorType == 2 ? R.string.learn_pop_direct_sm : R.string.learn_pop_direct_sdsr))))
                .show();
    }
}

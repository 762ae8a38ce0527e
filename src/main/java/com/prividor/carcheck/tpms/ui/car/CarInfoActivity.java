/*
 * A pass-through screen that opens the right car model screen. beforeSetView runs first and reads
 * the car id and model number from the launching intent into the two fields that initView later
 * uses. initView starts the Bluetooth scan service only if the scanning permissions are already
 * granted, because it never requests them. It disconnects every TPMS device when the car differs
 * from the last one chosen. It then forwards the car id to one of nine model activities and
 * finishes itself.
 */
package com.prividor.carcheck.tpms.ui.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.databinding.ActivityCarInfoBinding;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.service.BluetoothScanService;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.SystemConfigUtil;

//车辆信息界面
public class CarInfoActivity extends BaseActivity<ActivityCarInfoBinding> {

    private long carId;//车辆id
    private int carType;//车辆型号

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Without a "carId" extra this is 0, and that 0 is still compared with the stored last car
        // id and forwarded.
        carId = getIntent().getLongExtra("carId", 0);
        // 0 here, or any value outside 1 to 8, falls through to CarModel9Activity below.
        carType = getIntent().getIntExtra("carType", 0);
        LogUtils.d("CarInfoActivity === carId：" + carId + " carType：" + carType);
        return true;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();

        //启动蓝牙扫描服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 (API 31) and up, scanning needs the Bluetooth permission group; below
            // that it needs fine and coarse location. If they are missing, the service is not
            // started and only an error is logged.
            if (XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH)) {
                startService(new Intent(mContext, BluetoothScanService.class));
            } else {
                LogUtils.e("Android 12以上 ==== 没有权限 不扫描蓝牙");
            }
        } else {
            if (XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                startService(new Intent(mContext, BluetoothScanService.class));
            } else {
                LogUtils.e("Android 12以下 ==== 没有权限 不扫描蓝牙");
            }
        }

        //选择的车型和车辆信息里面的车辆相对之前的车有变化，就断开所有蓝牙
        if (SystemConfigUtil.getLastChooseCarId() != carId) {
            LogUtils.e("CarInfoActivity ==== 跟之前选择的车辆不一样，断开蓝牙");
            // The new id is saved before disconnecting, so opening the same car again later keeps
            // its existing connections.
            SystemConfigUtil.setLastChooseCarId(carId);
            BluetoothTpmsManager.getInstance().disconnectAllDevice();
        } else {
            LogUtils.e("CarInfoActivity ==== 跟之前选择的车辆一样，不断开蓝牙");
        }

        Intent intent;
        // Example: carType 3 opens CarModel3Activity, while carType 0 or 12 opens
        // CarModel9Activity.
        if (carType == 1) {
            intent = new Intent(this, CarModel1Activity.class);
        } else if (carType == 2) {
            intent = new Intent(this, CarModel2Activity.class);
        } else if (carType == 3) {
            intent = new Intent(this, CarModel3Activity.class);
        } else if (carType == 4) {
            intent = new Intent(this, CarModel4Activity.class);
        } else if (carType == 5) {
            intent = new Intent(this, CarModel5Activity.class);
        } else if (carType == 6) {
            intent = new Intent(this, CarModel6Activity.class);
        } else if (carType == 7) {
            intent = new Intent(this, CarModel7Activity.class);
        } else if (carType == 8) {
            intent = new Intent(this, CarModel8Activity.class);
        } else {
            intent = new Intent(this, CarModel9Activity.class);
        }
        // Only the car id is passed on; the model screen that is picked already stands for the car
        // type.
        intent.putExtra("carId", carId);
        startActivity(intent);
        // Finishing here means Back from the model screen skips this empty screen.
        finish();
    }
}

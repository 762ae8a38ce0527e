/*
 * Shows the live tyre-sensor status of one car, taken from the "carId" intent extra, on two wheel
 * panels: list index 0 fills the left-front panel and index 1 fills the right-front panel. Car and
 * tyre records are reloaded from Realm in four places: onResume, the presenter's periodic
 * onIntervalFindSensorTime callback, and the vehicle-change and vehicle-parameter EventBus events.
 * Live BLE readings come in as TpmsCallbackEvent and are drawn straight onto the panels without
 * going through the stored tyre records. onStart runs a chain of prompts: a Bluetooth or location
 * permission prompt first, then a battery-optimisation prompt. Both prompts are gated by flags in
 * SystemConfigUtil.
 */
package com.prividor.carcheck.tpms.ui.car;

import app.text.ValueHelper;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityCarModel6Binding;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.tpms.dialog.PermissionHintPopup;
import com.prividor.carcheck.tpms.event.VehicleChangeEvent;
import com.prividor.carcheck.tpms.event.VehicleParamEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsCallbackEvent;
import com.prividor.carcheck.tpms.mvp.CarModel1Covenant;
import com.prividor.carcheck.tpms.mvp.CarModel1Presenter;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.ui.CarListActivity;
import com.prividor.carcheck.tpms.ui.SettingTpmsActivity;
import com.prividor.carcheck.tpms.utils.AlarmUtils;
import com.prividor.carcheck.tpms.utils.PermissionUtils;
import com.prividor.carcheck.tpms.utils.RealmUtils;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.prividor.carcheck.utils.BundleBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * TPMS 车辆信息界面
 */
public class CarModel6Activity extends BaseMvpActivity<ActivityCarModel6Binding, CarModel1Presenter> implements CarModel1Covenant.MvpView, HandlerAction {

    /**
     * Car id read from the intent in beforeSetView, defaulting to 0. Every Realm lookup in this
     * class uses it, and it is passed on to SettingTpmsActivity.
     */
    private long carId;
    /**
     * Car record. It is re-fetched from Realm before each refresh instead of being kept current.
     * The TPMS event handler uses its own local copy and does not touch this field.
     */
    private CarEntity carEntity;
    /**
     * Tyre records of the car, in panel order: 0 is left front, and 1 (or any higher index in
     * initData) is right front. The field stays null until onResume, the interval callback or a
     * vehicle event assigns it.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * Requests the Bluetooth permission group, used on Android 12 and later. Every outcome writes
     * 2 back to the BLE popup flag, so the hint popup can be shown again on a later onStart.
     */
    private void applyBlueToothPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {

                    // Any denial shows the failure toast, whether or not it is permanent. Only the
                    // location path tells the two apart.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }


                    // The battery-optimisation prompt follows only when every requested permission
                    // was granted. A partial grant shows the "all permissions" toast instead.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * Requests fine, coarse and background location, used below Android 12. Every callback resets
     * the BLE popup flag to 2, as the Bluetooth path does.
     */
    private void applyLocationPermission() {
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is silent here: no toast and no battery prompt, only the
                        // flag reset below.
                        if (all) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial ("never") gets a toast. An ordinary denial is only
                        // logged, because the system dialog can still be shown next time.
                        if (never) {
                            Timber.d("权限被永久拒绝了");
                            showToast(R.string.common_permission_fail_2);
                        } else {
                            Timber.d("权限被拒绝了");
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * Picks the permission set by API level. SDK 31 (S) and above asks for the Bluetooth group;
     * older versions ask for location. The same split is used in showBlePermissionsPopup.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * Fills both wheel panels from the stored tyre records, i.e. the last values saved for each
     * tyre. It expects carTireEntities to be loaded and the panels reset by initUI. It never
     * touches a panel whose tyre has no sensor id, so that panel keeps whatever state it already
     * had.
     */
    private void initData() {

        // Index 0 drives the left-front views. Every other index falls to the else branch and
        // writes the right-front views, so with three or more tyres the last one wins.
        for (int i = 0; i < carTireEntities.size(); i++) {
            // A blank or whitespace-only sensor id counts as unbound, and the tyre is skipped
            // entirely.
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                // 没有绑定传感器
            } else {
                // 有绑定传感器
                if (i == 0) {

                    // An empty last kPa reading means the sensor is bound but has sent nothing
                    // yet. The waiting text replaces the data panel, and the data and wheel icons
                    // show their error images.
                    if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        // 还没有上传数据
                        viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLFDataPanel.setVisibility(View.GONE);
                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    } else {
                        // 已有上传数据
                        viewBinding.tvLFWaiting.setVisibility(View.GONE);
                        viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                        // Tyre unit setting 0 shows the kPa string, 1 shows Bar, and any other
                        // value shows Psi. For example, setting 2 or 7 both show getLastTirePsi()
                        // with the "Psi" label on the next lines. The reading itself is not
                        // converted here; the record already holds one string per unit.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        // Temperature unit setting 0 shows the Celsius string; any other value
                        // shows Fahrenheit.
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");

                        // 设置数据时间
                        long nowTime = TimeUtils.getNowMills();

                        // Measures how old the last reading is, with unit 1000, against the
                        // current time in milliseconds. A result of 601 shows the data error icon,
                        // while exactly 600 still counts as fresh.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowTime, 1000) > 600) {
                            // 无数据
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            // 有数据
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }

                        // Writes the relative last-update text for this tyre into the left-front
                        // time view.
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                        // Collects the tyre, temperature and battery flags stored on the record.
                        // Any one of them being set turns the wheel image red, and only all three
                        // clear gives the success wheel.
                        boolean isError = false;
                        // 设置胎压数据
                        if (carTireEntities.get(i).isTireError()) {
                            // 错误
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isError = true;
                        } else {
                            // 正常
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        // 设置温度数据
                        if (carTireEntities.get(i).isTempError()) {
                            // 错误
                            isError = true;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        } else {
                            // 正常
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // 设置电池数据
                        if (carTireEntities.get(i).isBatError()) {
                            isError = true;
                            // 错误
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        } else {
                            // 正常
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        // 设置车轮视图
                        viewBinding.ivLFWheel.setImageResource(isError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    }

                    // 设置传感器状态码
                    viewBinding.tvLFWheelState.setText("01");
                    // The sensor status codes ("01" here, "02" on the right panel) are written
                    // only for a bound tyre. An unbound tyre keeps the "？" placeholder set by
                    // initUI.
                    viewBinding.tvLFState.setText("01");
                } else {
                    // Right-front branch: same logic as the left-front one, aimed at the RF views.
                    if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        // 还没有上传数据
                        viewBinding.tvRFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llRFDataPanel.setVisibility(View.GONE);
                        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    } else {
                        // 已有上传数据
                        viewBinding.tvRFWaiting.setVisibility(View.GONE);
                        viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                        // Same unit choice as the left panel: 0 shows kPa, 1 shows Bar, and any
                        // other value shows Psi.
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" :"℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");

                        // 设置数据时间
                        long nowTime = TimeUtils.getNowMills();

                        // Same staleness test as the left panel: a result above 600 shows the
                        // error data icon.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowTime, 1000) > 600) {
                            // 无数据
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            // 有数据
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }

                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                        // Collects the error flags for the right panel the same way as for the
                        // left.
                        boolean isError = false;
                        // 设置胎压数据
                        if (carTireEntities.get(i).isTireError()) {
                            // 错误
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isError = true;
                        } else {
                            // 正常
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        // 设置温度数据
                        if (carTireEntities.get(i).isTempError()) {
                            // 错误
                            isError = true;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        } else {
                            // 正常
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // 设置电池数据
                        if (carTireEntities.get(i).isBatError()) {
                            isError = true;
                            // 错误
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        } else {
                            // 正常
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        // 设置车轮视图
                        viewBinding.ivRFWheel.setImageResource(isError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    }

                    // 设置传感器状态码
                    viewBinding.tvRFWheelState.setText("02");
                    // Status code for the right-front panel.
                    viewBinding.tvRFState.setText("02");
                }

            }
        }

    }

    /**
     * Puts both panels back into the neutral state: "？" status codes, neutral wheel and data
     * icons, default tyre/temperature/battery/leak icons, and both the waiting text and the data
     * panel hidden. initData only overwrites bound tyres, so this reset is what clears a tyre that
     * has lost its sensor.
     */
    private void initUI() {
        viewBinding.tvLFState.setText("？");
        viewBinding.tvLFWheelState.setText("？");
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        // Both the waiting label and the data panel are hidden, so an unbound tyre shows neither
        // until initData decides which one applies.
        viewBinding.tvLFWaiting.setVisibility(View.GONE);
        viewBinding.llLFDataPanel.setVisibility(View.GONE);

        viewBinding.tvRFState.setText("？");
        viewBinding.tvRFWheelState.setText("？");
        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvRFWaiting.setVisibility(View.GONE);
        viewBinding.llRFDataPanel.setVisibility(View.GONE);
    }

    /**
     * Switches one panel's data icon to the error image when its data has gone stale. Position 1
     * is left front and 2 is right front; any other value does nothing.
     */
    private void sensor10WifiLost(int position) {
        switch (position) {
            case 1:
                // 左前
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
                // 右前
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
        }
    }

    /**
     * Runs before the layout is set, so carId is available when initView first queries Realm. A
     * missing extra gives 0.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    /**
     * Supplies the car id through the view contract.
     */
    @Override
    public long getCarId() {
        return carId;
    }

    /**
     * One-time setup. The screen is kept on, the navigation bar made transparent, and the title
     * taken from the car record. The presenter then starts three periodic jobs, which onDestroy
     * stops.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();
        // The car record must exist for this id; its name becomes the title.
        carEntity = RealmUtils.findCarEntity(carId);

        titleBar.setTitleMainText(carEntity.getName());

        // Selects the hint text one second after setup, posted through this activity's handler
        // helper.
        postDelayed(() -> {
            viewBinding.tvHint.setSelected(true);
        }, 1000);
        // Only the neutral panel state is set here. Tyre data is drawn later in onResume, after
        // the records are loaded.
        initUI();
        // Starts the presenter's three interval jobs: the general interval, the BLE interval and
        // the connect interval. This activity receives onIntervalFindSensorTime from them.
        mvpPresenter.startInterval();
        mvpPresenter.startBleInterval();
        mvpPresenter.startConnectBleInterval();
    }

    /**
     * Stops the three presenter intervals before the base class tears down, mirroring the three
     * starts in initView.
     */
    @Override
    protected void onDestroy() {
        mvpPresenter.stopInterval();
        mvpPresenter.stopBleInterval();
        mvpPresenter.stopConnectBleInterval();
        super.onDestroy();
    }

    /**
     * Periodic presenter callback. It reloads the car and tyres, then for each bound tyre that has
     * a reading it refreshes the freshness icon and the time-ago text and passes the record to
     * AlarmUtils. Tyres without a reading are left untouched.
     */
    @Override
    public void onIntervalFindSensorTime() {
        // Reloading on every tick replaces carTireEntities, so the TPMS event handler compares
        // against the latest sensor ids.
        carEntity = RealmUtils.findCarEntity(carId);

        carTireEntities = carEntity.getTires();

        for (int i = 0; i < carTireEntities.size(); i++) {
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                // 没有绑定传感器
            } else {
                if (i == 0) {// 左前
                    // A tyre is only processed once it has a kPa reading, just as initData shows
                    // the data panel only in that case.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        // 设置数据时间
                        long nowTime = TimeUtils.getNowMills();
                        // A result above 600 turns the data icon to error, otherwise to success.
                        // For example, 300 gives success.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowTime, 1000) > 600) {
                            // 无数据
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            // 有数据
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }

                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                        // Hands the stored record to AlarmUtils on every tick while this tyre has
                        // data.
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));


                        // 检索无数据的时间 设置对应的数据状态及警告
                        long checkTime = TimeUtils.getNowMills();
                        // Staleness is measured a second time with a fresh timestamp. Above 600,
                        // the panel is marked lost through sensor10WifiLost with position 1.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), checkTime, 1000) > 600) {
                            sensor10WifiLost(1);
                        }

                    }


                } else {// 右前
                    // Right-front counterpart, for any tyre index other than 0. It reports loss
                    // with position 2.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {

                        // 设置数据时间
                        long nowTime = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowTime, 1000) > 600) {
                            // 无数据
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            // 有数据
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }

                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));


                        // 检索无数据的时间 设置对应的数据状态及警告
                        long checkTime = TimeUtils.getNowMills();
                        // Above 600, the right-front panel is marked lost through sensor10WifiLost
                        // with position 2.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), checkTime, 1000) > 600) {
                            sensor10WifiLost(2);
                        }
                    }
                }
            }
        }


    }

    /**
     * Every return to the screen reloads the car and tyres from Realm and redraws the panels from
     * the stored values. It then calls the presenter's upload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        carEntity = RealmUtils.findCarEntity(carId);

        carTireEntities = carEntity.getTires();

        // Runs after the reload above, because initData reads carTireEntities and would fail on a
        // null list.
        initData();

        // Called only after the panels have been refreshed.
        mvpPresenter.upload();
    }

    /**
     * Starts the permission prompt chain each time the activity becomes visible. The prompts
     * themselves appear only when their flags allow.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showBlePermissionsPopup();
    }

    /**
     * 显示电池无限制设置权限
     */
    private void showBatteryPermissionsPopup() {
        // 判断是否需要设置
        if (!PermissionUtils.isIgnoringBatteryOptimizations(this)) {
            // The battery prompt shows only when the app is not exempt from battery optimisation
            // and the flag equals 2. Setting the flag to 1 before showing stops a second copy from
            // opening while this one is up.
            if (SystemConfigUtil.getShowBatteryPopup() == 2) {
                SystemConfigUtil.setShowBatteryPopup(1);
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_go_set), getString(R.string.permissions_battery_popup_hint), new PermissionHintPopup.PopupListener() {
                            // Cancelling puts the flag back to 2, so the prompt can appear again
                            // on a later check.
                            @Override
                            public void onCancel() {
                                SystemConfigUtil.setShowBatteryPopup(2);
                            }

                            // Confirming also resets the flag. It then opens the TPMS settings
                            // screen for this car.
                            @Override
                            public void onConfirm() {
                                SystemConfigUtil.setShowBatteryPopup(2);
                                startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                            }
                        }))
                        .show();
            }
        }
    }

    /**
     * 显示定位权限
     */
    private void showBlePermissionsPopup() {
        // On Android 12 and later the popup is about the Bluetooth group; below that, about the
        // three location permissions. Both branches share the same flag protocol.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 判断蓝牙权限
            if (!XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH)) {
                // 判断是否需要弹窗
                if (SystemConfigUtil.getShowBlePopup() == 2) {
                    // The flag is set to 1 while the popup is open. Cancel resets it directly;
                    // confirm leaves the reset to the permission callbacks started by
                    // checkPermission.
                    SystemConfigUtil.setShowBlePopup(1);
                    new XPopup.Builder(mContext)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_title), getString(R.string.permissions_location_popup_hint), new PermissionHintPopup.PopupListener() {
                                // Cancelling moves on to the battery prompt, so that prompt is
                                // offered even when the permission is declined.
                                @Override
                                public void onCancel() {
                                    SystemConfigUtil.setShowBlePopup(2);
                                    showBatteryPermissionsPopup();
                                }

                                @Override
                                public void onConfirm() {
                                    // Confirm starts the system request. The battery prompt then
                                    // comes from the grant callback, and only when everything was
                                    // granted.
                                    checkPermission();
                                }
                            }))
                            .show();
                } else {
                    // When the popup is suppressed (flag not 2), the chain skips straight to the
                    // battery check.
                    showBatteryPermissionsPopup();
                }
            } else {
                showBatteryPermissionsPopup();
            }
        } else {
            // 判断定位权限
            if (!XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION)) {
                // 判断是否需要弹窗
                if (SystemConfigUtil.getShowBlePopup() == 2) {
                    // Same flag protocol for the location popup below Android 12.
                    SystemConfigUtil.setShowBlePopup(1);
                    new XPopup.Builder(mContext)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_title), getString(R.string.permissions_location_popup_hint), new PermissionHintPopup.PopupListener() {
                                @Override
                                public void onCancel() {
                                    SystemConfigUtil.setShowBlePopup(2);
                                    showBatteryPermissionsPopup();
                                }

                                @Override
                                public void onConfirm() {
                                    checkPermission();
                                }
                            }))
                            .show();
                } else {
                    showBatteryPermissionsPopup();
                }
            } else {
                showBatteryPermissionsPopup();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Handles one live sensor reading. The event is ignored unless the app is in the foreground
     * and the resumed activity is this class. It is also ignored when the event or its data is
     * null, or when the sensor does not belong to this car. Otherwise the matching panel is drawn
     * from the event values instead of the stored record.
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Events posted while another screen is resumed are dropped. Those panels are redrawn from
        // Realm in onResume anyway.
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof CarModel6Activity) {
            if (event != null) {
                if (event.getData() != null) {
                    // 判断当前传感器是否是当前车辆的中的传感器
                    CarEntity carEntity = RealmUtils.findCarEntity(carId);
                    boolean isExist = false;
                    // Sensor type 1 matches the event by sensor id. Any other type matches by the
                    // event's MAC address. A miss returns before any view is touched.
                    if (carEntity.getSensorType() == 1) {
                        isExist = RealmUtils.findCarEntityIsSensrorId(carId, event.getSensorId());
                        if (!isExist) {
                            Timber.d("该传感器不是这辆车的传感器，不做处理");
                            return;
                        }
                    } else {
                        isExist = RealmUtils.findCarEntityDirectIsSensrorId(carId, event.getMac());
                        if (!isExist) {
                            Timber.d("该MAC地址不是这辆车的传感器，不做处理");
                            return;
                        }
                    }


                    // The sensor id is used to choose the panel even when ownership was confirmed
                    // by MAC.
                    String getSensorId = event.getSensorId();

                    // Only indexes 0 and 1 are drawn here, and only when a tyre's stored sensor id
                    // equals the event's. The list is the one last loaded into the field.
                    for (int i = 0; i < carTireEntities.size(); i++) {
                        if (i == 0) {// 左前
                            if (getSensorId.equals(carTireEntities.get(i).getSensorId())) {

                                viewBinding.tvLFWaiting.setVisibility(View.GONE);
                                viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);

                                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                                viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                                viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());

                                // A live reading replaces the time-ago text with the fixed
                                // car_time1 string.
                                viewBinding.tvLFLaseTime.setText(R.string.car_time1);

                                // 警告位
                                boolean isError = false;
                                // Tyre alarm is decided by TpmsCmdUtils from the event's value in
                                // the current unit and this tyre's low and high limits.
                                // Temperature and battery are checked the same way on the next
                                // steps, and any hit makes the wheel image red.
                                boolean isTireError = TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh());
                                if (isTireError) {
                                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                                    isError = true;
                                } else {
                                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                                }

                                boolean isTempError = TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp());
                                if (isTempError) {
                                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                                    isError = true;
                                } else {
                                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                                }

                                // 电量
                                boolean isBatError = TpmsCmdUtils.isBatteryAlarm(event.getBattery());
                                // The battery state comes only from the event's battery value; no
                                // tyre threshold is passed in.
                                if (isBatError) {
                                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                                    isError = true;
                                } else {
                                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                                }
                                // 设置车轮视图
                                viewBinding.ivLFWheel.setImageResource(isError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                            }
                        } else if (i == 1) {// 右前
                            // Right-front counterpart for index 1.
                            if (getSensorId.equals(carTireEntities.get(i).getSensorId())) {
                                viewBinding.tvRFWaiting.setVisibility(View.GONE);
                                viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);

                                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                                viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                                viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());

                                viewBinding.tvRFLaseTime.setText(R.string.car_time1);

                                // 警告位
                                boolean isError = false;
                                boolean isTireError = TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh());
                                if (isTireError) {
                                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                                    isError = true;
                                } else {
                                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                                }

                                boolean isTempError = TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp());
                                if (isTempError) {
                                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                                    isError = true;
                                } else {
                                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                                }

                                // 电量
                                boolean isBatError = TpmsCmdUtils.isBatteryAlarm(event.getBattery());
                                if (isBatError) {
                                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                                    isError = true;
                                } else {
                                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                                }
                                // 设置车轮视图
                                viewBinding.ivRFWheel.setImageResource(isError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * The car was edited elsewhere. It refreshes the title and tyres, then redraws both panels
     * from scratch.
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());

        carTireEntities = carEntity.getTires();

        // Resetting before initData matters: a tyre whose sensor was unbound is skipped by
        // initData and would otherwise keep its old readings.
        initUI();

        initData();
    }


    /**
     * The display units or limits changed. For each bound tyre with a reading, the values and unit
     * labels are rewritten in the current units and the tyre and temperature alarms are
     * re-evaluated.
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        Timber.i("收到修改信息通知");
        // 收到 有车辆参数变化，需要重置胎压显示的单位
        carEntity = RealmUtils.findCarEntity(carId);

        carTireEntities = carEntity.getTires();

        for (int i = 0; i < carTireEntities.size(); i++) {
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                // 没有绑定传感器
            } else {
                if (i == 0) { // 左前
                    // Tyres without a reading are left as they are; only the text, colours and
                    // icons of tyres with data change.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");

                        boolean isError = false;
                        // The alarm checks read back the text just written into the views, so
                        // limits are compared against the value in the newly chosen unit.
                        boolean isTireError = TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh());
                        if (isTireError) {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isError = true;
                        } else {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        boolean isTempError = TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(), carTireEntities.get(i).getTemp());
                        if (isTempError) {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isError = true;
                        } else {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // Passes the record to AlarmUtils after the display has been recomputed.
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // The battery icon is not recomputed here, so the wheel image reflects
                        // only the tyre and temperature checks.
                        viewBinding.ivLFWheel.setImageResource(isError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    }
                } else { // 右前
                    // Right-front counterpart for any index other than 0.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");

                        boolean isError = false;
                        boolean isTireError = TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh());
                        if (isTireError) {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isError = true;
                        } else {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        boolean isTempError = TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(), carTireEntities.get(i).getTemp());
                        if (isTempError) {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isError = true;
                        } else {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        viewBinding.ivRFWheel.setImageResource(isError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    }
                }
            }
        }



    }

    /**
     * Clears the title text, makes the bar transparent, and adds two icon actions: back on the
     * left and settings on the right.
     */
    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The back icon first starts the car list and then runs the normal back
                        // handling, in that order.
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }), 0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The settings icon opens the TPMS settings for this car and passes carId
                        // as "carId".
                        startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                    }
                }), 0);
    }

    /**
     * Builds the presenter with this activity as its view, which is how the interval callbacks
     * reach onIntervalFindSensorTime.
     */
    @Override
    protected CarModel1Presenter createPresenter() {
        return new CarModel1Presenter(this);
    }

    /**
     * The handler methods below all delegate to HandlerActionHelper, keyed by this activity.
     * postDelayed in initView goes through here.
     */
    @Override
    public Handler getHandler() {
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    /**
     * Without an argument, hands this activity alone to the helper; the overload below also passes
     * the given Runnable.
     */
    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }


    /**
     * Answers true to the base class query of this name.
     */
    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }
}

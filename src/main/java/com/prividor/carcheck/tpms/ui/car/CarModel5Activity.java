/*
 * Shows live tire pressure, temperature and battery status for two tire slots of one stored car:
 * list index 0 drives the LF views and any later index drives the RF views. beforeSetView reads
 * carId from the intent. initView resets both panels with initUI and starts three presenter
 * intervals, which onDestroy stops; onResume reloads the car from Realm and fills the panels from
 * stored readings with initData. TpmsCallbackEvent carries live readings into the matching panel,
 * the presenter's onIntervalFindSensorTime callback refreshes freshness and alarms, and
 * VehicleChangeEvent and VehicleParamEvent redraw after edits. onStart leads the user through a
 * Bluetooth-or-location permission hint and then a battery-optimization hint, both gated by flags
 * in SystemConfigUtil.
 */
package com.prividor.carcheck.tpms.ui.car;

import app.text.ValueHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityCarModel5Binding;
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
 * 车况页面-模式五
 */
public class CarModel5Activity extends BaseMvpActivity<ActivityCarModel5Binding, CarModel1Presenter> implements CarModel1Covenant.MvpView, HandlerAction {

    /**
     * Car primary key taken from the "carId" intent extra in beforeSetView, 0 when the extra is
     * absent; every Realm lookup here and both SettingTpmsActivity launches use it, and the
     * presenter reads it through getCarId.
     */
    private long carId;
    /**
     * Reloaded from Realm on each lifecycle or event callback instead of being kept current, so
     * every handler sees the latest stored name, sensor type and tires.
     */
    private CarEntity carEntity;
    /**
     * Tires of carEntity in stored order; position 0 feeds the LF panel and every other position
     * feeds the RF panel, except in onTpmsCallbackEvent, which handles only positions 0 and 1. It
     * is first filled in onResume, so handlers that read it without reloading rely on onResume
     * having run.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * Chooses which runtime permissions the sensors need: from Android 12 (API 31,
     * VERSION_CODES.S) the Bluetooth group, on older releases fine, coarse and background
     * location. Only the confirm button of the Bluetooth hint popup calls it.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * 申请蓝牙权限
     */
    private void applyBlueToothPermission() {
        // Asks for the Bluetooth permission group through XXPermissions; PermissionInterceptor is
        // given the BLE-for-TPMS usage string to show while requesting.
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    // The battery hint follows only when every requested permission was granted; a
                    // partial grant shows a toast instead. The BLE popup flag goes back to 2 in
                    // both cases, so onStart can offer the hint again later.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    // Any denial, permanent or not, shows the same toast and re-arms the BLE popup
                    // flag, which showBlePermissionsPopup set to 1 while its hint was open.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * 申请定位权限
     */
    private void applyLocationPermission() {
        // Pre-Android-12 branch: BLE scanning is gated on location here, so fine, coarse and
        // background location are requested together with the same interceptor text as the
        // Bluetooth request.
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    // Unlike the Bluetooth branch, a partial grant shows no toast and simply skips
                    // the battery hint; the popup flag is re-armed either way.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    // A toast appears only when the denial is permanent (never is true); an
                    // ordinary denial is just logged. The flag is reset in both cases.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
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
     * Puts both tire panels back to the neutral "no data" look: "？" as the position label, normal
     * wheel and info icons, and both the waiting text and the data panel hidden. initData only
     * touches slots whose tire has a sensor ID, so this reset is what clears a slot whose sensor
     * was removed.
     */
    private void initUI() {
        viewBinding.tvLFState.setText("？");
        viewBinding.ivLeftWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_normal);
        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvLFWaiting.setVisibility(View.GONE);
        viewBinding.llLFDataPanel.setVisibility(View.GONE);

        viewBinding.tvRFState.setText("？");
        viewBinding.ivRightWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_normal);
        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvRFWaiting.setVisibility(View.GONE);
        viewBinding.llRFDataPanel.setVisibility(View.GONE);
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        // Fills the panels from the last readings stored in Realm. Tires with a blank sensor ID
        // are skipped and keep whatever initUI or an earlier pass left. Index 0 writes the LF
        // views, any higher index writes the RF views.
        for (int i = 0; i < carTireEntities.size(); i++) {
            // StringUtils.isTrimEmpty treats null, empty and whitespace-only IDs alike as "no
            // sensor bound".
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    // A blank stored kPa value is taken as "sensor bound but nothing received
                    // yet", which shows the waiting text instead of the data panel.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLFWaiting.setVisibility(View.GONE);
                        viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                        // Tire unit setting 0 picks the stored kPa string, 1 the Bar string, any
                        // other value the Psi string. For example, unit 1 shows getLastTireBar()
                        // with the label "Bar". No conversion happens here; each unit has its own
                        // stored field.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                carTireEntities.get(i).getLastTireKpa() :
                                (SystemConfigUtil.getTpmsTireUnit() == 1 ?
                                        carTireEntities.get(i).getLastTireBar() :
                                        carTireEntities.get(i).getLastTirePsi()));
                        // Temperature unit 0 shows the stored Celsius string with "℃"; any other
                        // value shows the Fahrenheit string with "℉".
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ?
                                carTireEntities.get(i).getLastTempC() :
                                carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        // Freshness check: ValueHelper.elapsedTimeUnits gets the tire, the current
                        // clock and a divisor of 1000L, and a result above 600 switches the data
                        // icon to its error image.
                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        // ValueHelper writes the relative "last received" text for this tire into
                        // tvLFLaseTime.
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                        // isAlarm collects the three stored flags (tire, temperature, battery);
                        // any one of them turns the wheel picture to its error image, otherwise
                        // the success image is used.
                        boolean isAlarm = false;
                        // A pressure fault paints the value in colorCE2D2D with the error tire
                        // icon; otherwise colorACCDC1 and the plain icon, so a cleared fault is
                        // also undone visually.
                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // Battery has no value text on this screen, so only its icon changes.
                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            isAlarm = true;
                        } else {
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        viewBinding.ivLeftWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_car_motor_wheel_error : R.mipmap.ic_tpms_car_motor_wheel_success);
                    } else {
                        // Waiting state: the data icon and wheel show errors while leak, tire,
                        // temperature and battery icons go back to their plain images.
                        viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLFDataPanel.setVisibility(View.GONE);

                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLeftWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_error);
                        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // Once a sensor is bound, the "？" placed by initUI becomes the fixed position
                    // label "01"; the right slot uses "02".
                    viewBinding.tvLFState.setText("01");
                } else {
                    // Same steps as the index-0 branch applied to the RF views. Because this is a
                    // plain else, every tire past the first writes here, and the last such tire
                    // wins.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRFWaiting.setVisibility(View.GONE);
                        viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                carTireEntities.get(i).getLastTireKpa() :
                                (SystemConfigUtil.getTpmsTireUnit() == 1 ?
                                        carTireEntities.get(i).getLastTireBar() :
                                        carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ?
                                carTireEntities.get(i).getLastTempC() :
                                carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                        boolean isAlarm = false;
                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            isAlarm = true;
                        } else {
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        // Any of the three stored faults turns ivRightWheel to the error image.
                        viewBinding.ivRightWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_car_motor_wheel_error : R.mipmap.ic_tpms_car_motor_wheel_success);
                    } else {
                        // The right slot has a sensor but no stored pressure yet, so it shows its
                        // waiting text and error data icon.
                        viewBinding.tvRFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llRFDataPanel.setVisibility(View.GONE);

                        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivRightWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_error);
                        viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.tvRFState.setText("02");
                }
            }
        }
    }

    /**
     * 【10系列Wi-Fi协议】 丢失连接超时
     */
    private void sensor10WifiLost(int index) {
        // Index is 1-based: 1 marks the LF data icon as lost and 2 the RF one; any other value is
        // ignored. onIntervalFindSensorTime passes 1 for list position 0 and 2 for every other
        // position.
        switch (index) {
            case 1:
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
        }
    }

    /**
     * 弹出电池保护优化开关的弹窗
     */
    private void showBatteryPermissionsPopup() {
        // Shown only while the app is still subject to battery optimization and the battery popup
        // flag is 2. The flag is set to 1 before showing, so repeated calls (from onStart or the
        // permission callbacks) cannot stack a second popup, and either button sets it back to 2.
        if (!PermissionUtils.isIgnoringBatteryOptimizations(this)) {
            if (SystemConfigUtil.getShowBatteryPopup() == 2) {
                SystemConfigUtil.setShowBatteryPopup(1);
                PermissionHintPopup permissionHintPopup = new PermissionHintPopup(
                        mContext,
                        getString(R.string.set_tpms_go_set),
                        getString(R.string.permissions_battery_popup_hint),
                        new PermissionHintPopup.PopupListener() {
                            @Override
                            public void onCancel() {
                                SystemConfigUtil.setShowBatteryPopup(2);
                            }

                            @Override
                            public void onConfirm() {
                                SystemConfigUtil.setShowBatteryPopup(2);
                                // Confirm leads to the TPMS settings screen for this car, passing
                                // the same "carId" extra this activity reads.
                                startActivity(SettingTpmsActivity.class, new BundleBuilder()
                                        .putLong("carId", carId)
                                        .create());
                            }
                        }
                );
                // Back dismisses the popup but a touch outside does not, so the user usually
                // leaves it through a button, which re-arms the flag; isDestroyOnDismiss releases
                // the popup after it closes.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(permissionHintPopup)
                        .show();
            }
        }
    }

    /**
     * 弹出定位和蓝牙权限申请框
     */
    private void showBlePermissionsPopup() {
        // Entry point of the hint chain, run from onStart each time the activity becomes visible.
        // It checks the same permission set that checkPermission would request for this Android
        // version.
        boolean isPermissionsGranted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isPermissionsGranted = XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH);
        } else {
            isPermissionsGranted = XXPermissions.isGranted(mContext,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_BACKGROUND_LOCATION);
        }
        // With permissions already granted the chain moves straight to the battery hint; otherwise
        // the explanation popup is shown only when the BLE flag is 2.
        if (!isPermissionsGranted) {
            if (SystemConfigUtil.getShowBlePopup() == 2) {
                // Flag set to 1 while the hint is open. Cancel resets it here; after confirm the
                // permission callbacks reset it once the request finishes.
                SystemConfigUtil.setShowBlePopup(1);
                PermissionHintPopup permissionHintPopup = new PermissionHintPopup(
                        mContext,
                        getString(R.string.set_tpms_title),
                        getString(R.string.permissions_location_popup_hint),
                        new PermissionHintPopup.PopupListener() {
                            // Declining the Bluetooth/location hint still goes on to offer the
                            // battery hint.
                            @Override
                            public void onCancel() {
                                SystemConfigUtil.setShowBlePopup(2);
                                showBatteryPermissionsPopup();
                            }

                            // Confirm starts the system request; the battery hint then follows
                            // from the permission callback, and only when every permission was
                            // granted.
                            @Override
                            public void onConfirm() {
                                checkPermission();
                            }
                        }
                );
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(permissionHintPopup)
                        .show();
            }
        } else {
            showBatteryPermissionsPopup();
        }
    }

    /**
     * Runs before initView, so carId is set before the car is loaded from Realm. Returning true
     * lets the base class go on creating the view.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    /**
     * Part of the MvpView contract; CarModel1Presenter gets this activity's car through it.
     */
    @Override
    public long getCarId() {
        return carId;
    }

    /**
     * Loads the car once for the title, resets both panels and starts the presenter's three
     * intervals. It does not fill readings; onResume does that through initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display awake while this screen is shown, as long as the window carries the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        // Throws if no car matches carId (for example the default 0 and no such row), because
        // getName is called on the result without a null check.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());

        // Selects tvHint one second after setup through HandlerAction.postDelayed.
        postDelayed(() -> viewBinding.tvHint.setSelected(true), 1000);

        initUI();

        // Each interval started here has a matching stop in onDestroy; adding a new one requires a
        // stop there too.
        mvpPresenter.startInterval();
        mvpPresenter.startBleInterval();
        mvpPresenter.startConnectBleInterval();
    }

    /**
     * Intervals are stopped before super.onDestroy so that no presenter tick reaches views that
     * are being torn down.
     */
    @Override
    protected void onDestroy() {
        mvpPresenter.stopInterval();
        mvpPresenter.stopBleInterval();
        mvpPresenter.stopConnectBleInterval();
        super.onDestroy();
    }

    /**
     * Presenter callback that reloads the car and tires on every call and, for each tire that has
     * both a sensor and a stored pressure, refreshes its freshness icon and relative time and
     * passes the tire to AlarmUtils.handleCmdAlarm. Tires without a reading are left untouched.
     */
    @Override
    public void onIntervalFindSensorTime() {
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();

        // Same index rule as initData: position 0 updates the LF views, every other position
        // updates the RF views.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        long nowMills = TimeUtils.getNowMills();
                        // The same 600 threshold as initData picks the error or success data icon,
                        // so the stored-data view and the periodic refresh agree.
                        viewBinding.ivLFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600 ?
                                R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);

                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);
                        // Alarm handling is passed to AlarmUtils for every tire with a reading,
                        // whatever the screen shows.
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        // The clock is read a second time and checked against the same threshold;
                        // past 600 sensor10WifiLost(1) also sets the LF data icon to its error
                        // image.
                        long nowMills2 = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills2, 1000L) > 600) {
                            sensor10WifiLost(1);
                        }
                    }
                } else {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        long nowMills = TimeUtils.getNowMills();
                        viewBinding.ivRFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600 ?
                                R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);

                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        long nowMills2 = TimeUtils.getNowMills();
                        // Right-slot staleness is reported to sensor10WifiLost with index 2.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills2, 1000L) > 600) {
                            sensor10WifiLost(2);
                        }
                    }
                }

            }
        }
    }

    /**
     * Reloads the car each time the screen returns to the front so edits made on other screens
     * (for example SettingTpmsActivity) show up. It repaints from stored data without calling
     * initUI first, so a slot that lost its sensor is only cleared by onVehicleInfoChangeEvent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        initData();
        // Called after the panels are filled; what it sends is up to CarModel1Presenter.
        mvpPresenter.upload();
    }

    /**
     * Runs on every start, so the hint chain is checked again each time the activity becomes
     * visible; the SystemConfigUtil flags are what keep it from reopening while a popup is already
     * up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showBlePermissionsPopup();
    }

    /**
     * Live BLE reading. It is applied only when ActivityManager reports the app in the foreground
     * with this activity as the resumed one, which also means onResume has loaded carTireEntities.
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof CarModel5Activity) {
            // Events without data are dropped before any Realm lookup.
            if (event == null || event.getData() == null) {
                return;
            }
            // Sensor type 1 identifies this car's sensors by sensor ID; any other type identifies
            // them by MAC address. Readings from sensors that belong to other cars are logged and
            // ignored.
            if (RealmUtils.findCarEntity(carId).getSensorType() == 1) {
                if (!RealmUtils.findCarEntityIsSensrorId(carId, event.getSensorId())) {
                    Timber.d("该传感器不是这辆车的传感器，不做处理");
                    return;
                }
            } else {
                if (!RealmUtils.findCarEntityDirectIsSensrorId(carId, event.getMac())) {
                    Timber.d("该MAC地址不是这辆车的传感器，不做处理");
                    return;
                }
            }
            // After the ownership check, the event's sensor ID is matched against the tires to
            // pick the panel. Only positions 0 and 1 are checked, so a third tire never updates
            // the screen here.
            String sensorId = event.getSensorId();
            for (int i = 0; i < carTireEntities.size(); i++) {
                // The slot is shown as fresh right away: waiting text hidden, data panel shown,
                // success data icon, and the value text already in the user's current unit.
                if (i == 0 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                    viewBinding.tvLFWaiting.setVisibility(View.GONE);
                    viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());
                    // The relative time is replaced by the fixed car_time1 string, since the
                    // reading has just arrived.
                    viewBinding.tvLFLaseTime.setText(R.string.car_time1);

                    // Alarms are computed here from the live values against the tire's stored
                    // limits (getTireLow/getTireHigh for pressure, getTemp for temperature) and
                    // from the event's battery value, not from the stored error flags that
                    // initData uses.
                    boolean isAlarm = false;
                    // The displayed unit string is what gets compared with the limits, so the
                    // limits and the value must be in the same unit for the check to hold.
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),
                            carTireEntities.get(i).getTireLow(),
                            carTireEntities.get(i).getTireHigh())) {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }

                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),
                            carTireEntities.get(i).getTemp())) {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    // Only this path and initData ever set the battery icon;
                    // onVehicleParamChangeEvent leaves it alone.
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        isAlarm = true;
                    } else {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // Any of the three alarms turns the wheel to its error image; otherwise it
                    // becomes the success image.
                    viewBinding.ivLeftWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_car_motor_wheel_error : R.mipmap.ic_tpms_car_motor_wheel_success);

                } else if (i == 1 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                    // Same update for position 1 on the RF views.
                    viewBinding.tvRFWaiting.setVisibility(View.GONE);
                    viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());
                    viewBinding.tvRFLaseTime.setText(R.string.car_time1);

                    boolean isAlarm = false;
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),
                            carTireEntities.get(i).getTireLow(),
                            carTireEntities.get(i).getTireHigh())) {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }

                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),
                            carTireEntities.get(i).getTemp())) {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        isAlarm = true;
                    } else {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivRightWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_car_motor_wheel_error : R.mipmap.ic_tpms_car_motor_wheel_success);

                }
            }
        }
    }

    /**
     * Car details changed: reload, update the title, then run initUI before initData. The reset
     * comes first so that a slot whose sensor was unbound goes back to "？", since initData skips
     * tires without a sensor ID.
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());

        carTireEntities = carEntity.getTires();
        initUI();
        initData();
    }

    /**
     * Settings such as units or limits changed: the stored readings are rewritten in the current
     * units and pressure and temperature alarms are recomputed against the tires' limits. Slots
     * without a reading, and the battery icon, are left as they are.
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        Timber.i("收到修改信息通知");
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();

        // Same index rule as initData: position 0 updates the LF views, every other position the
        // RF views.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        // Value and unit labels are rewritten first because the alarm checks below
                        // read the text back from these TextViews.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                carTireEntities.get(i).getLastTireKpa() :
                                (SystemConfigUtil.getTpmsTireUnit() == 1 ?
                                        carTireEntities.get(i).getLastTireBar() :
                                        carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ?
                                carTireEntities.get(i).getLastTempC() :
                                carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        boolean isAlarm = false;
                        // The limits are compared with the value just displayed, so a unit switch
                        // is checked in the new unit. For example, with tire unit 1 the Bar string
                        // is what TpmsCmdUtils.isTireAlarm compares with getTireLow/getTireHigh.
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(),
                                carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(),
                                carTireEntities.get(i).getTemp())) {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // The tire is passed to AlarmUtils.updateCarCmdAlarm after the on-screen
                        // check; the on-screen result does not depend on that call.
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                        // Without an alarm the wheel goes to the normal image, not the success
                        // image that initData and live events use.
                        viewBinding.ivLeftWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_car_motor_wheel_error : R.mipmap.ic_tpms_car_motor_wheel_normal);
                    }
                } else {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                carTireEntities.get(i).getLastTireKpa() :
                                (SystemConfigUtil.getTpmsTireUnit() == 1 ?
                                        carTireEntities.get(i).getLastTireBar() :
                                        carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ?
                                carTireEntities.get(i).getLastTempC() :
                                carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ?
                                "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        boolean isAlarm = false;
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(),
                                carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(),
                                carTireEntities.get(i).getTemp())) {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isAlarm = true;
                        } else {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // The right slot gets the same AlarmUtils update and wheel image rule as
                        // the left.
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                        viewBinding.ivRightWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_car_motor_wheel_error : R.mipmap.ic_tpms_car_motor_wheel_normal);
                    }
                }
            }
        }
    }

    /**
     * Makes the title bar transparent with no main text (initView sets the car name later) and
     * adds a back image on the left and a settings image on the right.
     */
    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    // Back opens CarListActivity and then leaves this screen through
                    // onBackPressed, so the user always returns to the car list.
                    @Override
                    public void onNoDoubleClick(View v) {
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }), 0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    // Opens the TPMS settings for this car; on return onResume reloads and
                    // repaints from Realm.
                    @Override
                    public void onNoDoubleClick(View v) {
                        startActivity(SettingTpmsActivity.class, new BundleBuilder()
                                .putLong("carId", carId)
                                .create());
                    }
                }), 0);
    }

    /**
     * The presenter gets this activity as its MvpView, which is how it reads getCarId and calls
     * onIntervalFindSensorTime.
     */
    @Override
    protected CarModel1Presenter createPresenter() {
        return new CarModel1Presenter(this);
    }

    /**
     * Returns true to the base class hook that asks whether this activity shows an exit-app tip.
     */
    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

/*
 * Shows live pressure, temperature and battery state for six tire positions of one car, loaded by
 * id from the Realm store through RealmUtils. Three paths keep the views current: onResume redraws
 * from the readings stored on each tire entity, the MvpView callback onIntervalFindSensorTime ages
 * the data icons and runs alarm handling, and event bus handlers apply new sensor readings, unit
 * changes and vehicle edits. The carEntity and carTireEntities fields are shared by all three
 * paths and are replaced on every reload. The index of a tire in the list picks its view group: 0
 * LF, 1 RF, 2 LROuter, 3 LR, 4 RR, 5 RROuter. On each start, a Bluetooth or location permission
 * prompt runs first, then a battery prompt, each gated by a stored flag.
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
import com.prividor.carcheck.databinding.ActivityCarModel2Binding;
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
 * 六轮车型的胎压监测页面
 */
public class CarModel2Activity extends BaseMvpActivity<ActivityCarModel2Binding, CarModel1Presenter>
        implements CarModel1Covenant.MvpView, HandlerAction {

    /**
     * Id of the car on screen, read from the "carId" extra. It is 0 when the extra is absent.
     * Every Realm lookup, the settings navigation and getCarId use this value.
     */
    private long carId;
    /**
     * Car row, fetched again with RealmUtils.findCarEntity on resume, in each event handler and on
     * every interval tick. Its name fills the title and its tire list fills carTireEntities.
     */
    private CarEntity carEntity;
    /**
     * Tires in slot order. The list position alone decides which view group a tire drives, so
     * index 0 draws LF and index 5 draws RROuter. The field stays unset until onResume or an event
     * handler assigns it.
     */
    private List<CarTireEntity> carTireEntities;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Read before the view is set, so initView can already look up the car. A missing extra
        // gives 0, and that 0 is then passed to every lookup.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    @Override
    public long getCarId() {
        // Gives carId to callers of the MvpView contract, such as the presenter built in
        // createPresenter, so they can query the same car.
        return carId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //底部导航栏透明
        ImmersionBar.with(this).transparentNavigationBar().init();
        // Looks the car up with the id from beforeSetView. The title written next replaces the
        // null title that setTitleBar leaves.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());

        // Selects the hint one second after setup. On a TextView, the selected state is what lets
        // marquee text scroll.
        postDelayed(() -> viewBinding.tvHint.setSelected(true), 1000);

        //初始化 TPMS 控件
        initUI();

        //定时检查传感器数据是否超时
        mvpPresenter.startInterval();
        //连接蓝牙的检查
        mvpPresenter.startBleInterval();
        // All three intervals started here have matching stop calls in onDestroy.
        // onIntervalFindSensorTime below is the view callback that redraws data age and alarm
        // state.
        mvpPresenter.startConnectBleInterval();
    }

    @Override
    protected void onDestroy() {
        // Stops each interval that initView started, before super.onDestroy runs, so the start and
        // stop calls stay paired.
        mvpPresenter.stopInterval();
        mvpPresenter.stopBleInterval();
        mvpPresenter.stopConnectBleInterval();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes saved on other screens appear. initData redraws only
        // tires that have a sensor id. Other slots keep what initUI or an earlier draw left on
        // them.
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // The draw runs before the upload call, which therefore starts with the screen already
        // showing the stored state.
        initData();

        //上传数据
        mvpPresenter.upload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the permission chain on every start, so it checks again after a return from
        // settings. When the Bluetooth step does not show its prompt, the chain falls through to
        // the battery step.
        showBlePermissionsPopup();
    }

    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The @Subscribe handlers below receive events only while this activity is registered with
        // the event bus, and this switch tells the base class to register it.
        return true;
    }

    @Override
    protected void setTitleBar() {
        // The title text starts as null because the car name is only known in initView. The bar
        // background is transparent, the left icon goes back to the car list and the right icon
        // opens this car's TPMS settings.
        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Starts the car list first, then runs the normal back action on this
                        // activity.
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }),0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Passes the same "carId" key that beforeSetView reads, so the settings
                        // page works on this car.
                        startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                    }
                }),0);
    }

    @Override
    protected CarModel1Presenter createPresenter() {
        // The six-tire screen reuses the CarModel1 presenter and passes itself as the view.
        return new CarModel1Presenter(this);
    }

    /**
     * Puts all six slots in a placeholder state: "？" labels, normal wheel and neutral icons,
     * waiting text and data panel hidden. It runs on create and after a vehicle change, before
     * initData, so a slot whose tire lost its sensor does not keep old values.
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
        viewBinding.tvLFWaiting.setVisibility(View.GONE);
        viewBinding.llLFDataPanel.setVisibility(View.GONE);

        // RF placeholders. Tire index 1 draws into this group.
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

        // LR placeholders. Tire index 3 draws here, not index 2.
        viewBinding.tvLRState.setText("？");
        viewBinding.tvLRWheelState.setText("？");
        viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivLRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvLRWaiting.setVisibility(View.GONE);
        viewBinding.llLRDataPanel.setVisibility(View.GONE);

        // RR placeholders, used by tire index 4.
        viewBinding.tvRRState.setText("？");
        viewBinding.tvRRWheelState.setText("？");
        viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivRRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvRRWaiting.setVisibility(View.GONE);
        viewBinding.llRRDataPanel.setVisibility(View.GONE);

        // LROuter placeholders. Tire index 2 draws here.
        viewBinding.tvLROuterState.setText("？");
        viewBinding.tvLROuterWheelState.setText("？");
        viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivLROuterLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvLROuterWaiting.setVisibility(View.GONE);
        viewBinding.llLROuterDataPanel.setVisibility(View.GONE);

        // RROuter placeholders. Index 5, and in initData any higher index, draws here.
        viewBinding.tvRROuterState.setText("？");
        viewBinding.tvRROuterWheelState.setText("？");
        viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivRROuterLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        viewBinding.tvRROuterWaiting.setVisibility(View.GONE);
        viewBinding.llRROuterDataPanel.setVisibility(View.GONE);
    }

    /**
     * 显示蓝牙申请弹窗
     */
    private void showBlePermissionsPopup() {
        //Android 12 以下检查定位权限
        boolean isPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH) :
                XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);

        //有 权限 or 已做提示处理 就不弹提示
        if (isPermission || SystemConfigUtil.getShowBlePopup() != 2) {
            // Skips the prompt when permission is already held or when the stored flag is anything
            // other than 2. Only the value 2 lets the prompt show. The chain then continues with
            // the battery step.
            showBatteryPermissionsPopup();
            return;
        }

        //标记已弹窗提示
        SystemConfigUtil.setShowBlePopup(1);

        // Back dismisses the prompt, but a touch outside does not. The popup is destroyed on
        // dismiss, so each start builds a new one.
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true);

        // Cancel goes on to the battery prompt. Confirm starts the permission request and leaves
        // the battery prompt to the request result.
        PermissionHintPopup popup = new PermissionHintPopup(mContext,
                getString(R.string.set_tpms_title),
                getString(R.string.permissions_location_popup_hint),
                new PermissionHintPopup.PopupListener() {

                    @Override
                    public void onCancel() {
                        //按钮还原提示
                        SystemConfigUtil.setShowBlePopup(2);
                        // Writing 2 again lets the prompt return on the next start. Then the chain
                        // continues to the battery step.
                        showBatteryPermissionsPopup();
                    }

                    @Override
                    public void onConfirm() {
                        // Picks the permission set by API level, with the same split as the
                        // granted check above.
                        checkPermission();
                    }
                });

        builder.asCustom(popup).show();
    }

    /**
     * 前往申请蓝牙权限
     */
    private void checkPermission() {
        // Android 12 (API 31, S) and newer request the Bluetooth group. Older releases request
        // location, matching what showBlePermissionsPopup tests.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * 申请 蓝牙 权限
     * S（31/12.0）+ {@link android.os.Build.VERSION_CODES#S}
     */
    private void applyBlueToothPermission() {
        // The interceptor gets the Bluetooth-TPMS explanation string. The callback decides whether
        // the battery prompt follows.
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // In XXPermissions, all is true only when every requested permission was
                        // granted. A partial grant shows a toast and ends the chain before the
                        // battery prompt.
                        if (all) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        //按钮还原提示
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a denial the battery prompt does not appear during this start. The
                        // flag still goes back to 2, so the next start asks again.
                        showToast(R.string.common_permission_fail_2);

                        //按钮还原提示
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * 申请 定位 权限
     */
    private void applyLocationPermission() {
        // Requests fine, coarse and background location together, the same three that the pre-S
        // check tests with isGranted.
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant shows no toast on this path. Only a full grant moves on
                        // to the battery prompt.
                        if (all) {
                            showBatteryPermissionsPopup();
                        }

                        //按钮还原提示
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user asked not to be prompted again. Only then
                        // does a toast appear; a plain denial is just logged.
                        if (never) {
                            Timber.d("权限被永久拒绝了");
                            showToast(R.string.common_permission_fail_2);
                        } else {
                            Timber.d("权限被拒绝了");
                        }
                        //按钮还原提示
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * 显示电池权限提示弹窗
     */
    private void showBatteryPermissionsPopup() {
        //有权限就不提示
        if (PermissionUtils.isIgnoringBatteryOptimizations(this)) {
            // Ends the battery step when the app is already exempt from battery optimisation.
            return;
        }

        //已做提示处理 就不弹提示
        if (SystemConfigUtil.getShowBatteryPopup() != 2) {
            // Uses the same flag rule as the Bluetooth prompt but a separate stored value: only 2
            // lets the prompt show.
            return;
        }

        //标记已弹窗提示
        SystemConfigUtil.setShowBatteryPopup(1);

        // Same dismissal settings as the Bluetooth prompt: back closes it, an outside touch does
        // not.
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true);

        // The confirm label is the go-to-settings string. Confirm leads to this app's TPMS
        // settings page, not a system screen.
        PermissionHintPopup popup = new PermissionHintPopup(mContext,
                getString(R.string.set_tpms_go_set),
                getString(R.string.permissions_battery_popup_hint),
                new PermissionHintPopup.PopupListener() {

                    // Cancel only restores the flag, so the prompt can show again on the next
                    // start.
                    @Override
                    public void onCancel() {
                        //按钮还原提示
                        SystemConfigUtil.setShowBatteryPopup(2);
                    }

                    // Restores the flag before leaving, then opens the TPMS settings for this car
                    // with the same "carId" key.
                    @Override
                    public void onConfirm() {
                        //按钮还原提示
                        SystemConfigUtil.setShowBatteryPopup(2);

                        //跳转设置页
                        startActivity(SettingTpmsActivity.class, new BundleBuilder()
                                .putLong("carId", carId)
                                .create());
                    }
                });

        // Shows the popup. Its listener is the only thing that writes the flag back to 2.
        builder.asCustom(popup).show();
    }

    /**
     * Redraws each tire that has a sensor id from the last reading stored on its entity. Here the
     * stored flags isTireError, isTempError and isBatError decide the alarm look, whereas the
     * event handlers compute alarms from values.
     */
    private void initData() {
        // The loop is bounded by the list size. A list shorter than six leaves the higher slots as
        // they were. In this method every index from 5 up lands in the final branch.
        for (int i = 0; i < carTireEntities.size(); i++) {
            //跳过 sensorId 为空的数据
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                continue;
            }
            // Index 0 draws the left-front slot, labelled 01.
            if (i == 0) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Only the kPa string is tested for emptiness, whichever unit is selected. A
                    // tire with a sensor but no stored kPa shows the waiting text, hides its
                    // panel, and marks data and wheel as error.
                    viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llLFDataPanel.setVisibility(View.GONE);

                    //重置
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

                    // The label is set even on the waiting path, replacing the "？" from initUI.
                    viewBinding.tvLFWheelState.setText("01");
                    viewBinding.tvLFState.setText("01");
                    continue;
                }

                // From here a stored reading exists, so the waiting text gives way to the data
                // panel.
                viewBinding.tvLFWaiting.setVisibility(View.GONE);
                viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);

                //条件处理
                viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                // Tire unit 0 shows the kPa string, 1 the bar string and any other value psi.
                // Temperature unit 0 shows Celsius and any other value Fahrenheit. The strings are
                // already stored per unit, so nothing is converted here.
                viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                // Unit labels follow the same two settings, so each label matches the number
                // beside it.
                viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                long t = TimeUtils.getNowMills();
                // Compared with 60 * 10 = 600: a gap of 601 turns the data icon to error, while
                // exactly 600 keeps it on success.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }
                // Fills the last-update time view from the entity, with the wording chosen by
                // ValueHelper.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                // Both flags start false on every pass and feed only the wheel icon at the end.
                boolean isOverTemp = false;

                //胎压
                if (carTireEntities.get(i).isTireError()) {
                    // A stored tire error paints the value in the alarm colour colorCE2D2D and
                    // swaps the icon. The else branch restores the normal colour, because views
                    // keep the previous draw.
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (carTireEntities.get(i).isTempError()) {
                    // A stored temperature error marks the value and icon the same way and sets
                    // the temperature flag.
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (carTireEntities.get(i).isBatError()) {
                    // A battery error sets isOverTire, so a battery alarm alone turns the wheel to
                    // error while the tire text keeps its normal colour.
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // The wheel shows error when any of tire, temperature or battery flagged, and
                // success otherwise.
                viewBinding.ivLFWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                //这个只存放静态数据
                viewBinding.tvLFWheelState.setText("01");
                // Labels are fixed per slot and do not depend on data.
                viewBinding.tvLFState.setText("01");
            } else if (i == 1) {
                // Index 1 draws RF, labelled 02, with the same rules as index 0. A blank kPa
                // string again means the sensor has not reported yet.
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvRFWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llRFDataPanel.setVisibility(View.GONE);

                    //重置
                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

                    // Both RF labels get 02 even while the slot is waiting.
                    viewBinding.tvRFWheelState.setText("02");
                    viewBinding.tvRFState.setText("02");
                    continue;
                }

                // A stored reading exists, so the RF panel replaces the waiting text.
                viewBinding.tvRFWaiting.setVisibility(View.GONE);
                viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);

                //条件处理
                viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                // The RF temperature string is picked by the temperature unit setting, with no
                // conversion.
                viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                // The tire label uses the same three-way choice as the value above, so kPa, bar
                // and psi stay aligned.
                viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                long t = TimeUtils.getNowMills();
                // The same 600 limit applies: 601 marks RF data as error, 600 or less as success.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Writes the RF relative time from the entity's stored reading.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (carTireEntities.get(i).isTireError()) {
                    // The stored tire flag colours the RF value. The else branch is needed to
                    // clear an earlier alarm colour.
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (carTireEntities.get(i).isTempError()) {
                    // The stored temperature flag drives the RF temperature colour and icon.
                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (carTireEntities.get(i).isBatError()) {
                    // A battery error on RF also counts toward the wheel through isOverTire.
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // The RF wheel shows error if any of the three stored flags was set.
                viewBinding.ivRFWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                //这个只存放静态数据
                viewBinding.tvRFWheelState.setText("02");
                // The static RF label is 02.
                viewBinding.tvRFState.setText("02");
            } else if (i == 2) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Index 2 draws LROuter, labelled 03, rather than LR. A blank kPa means no
                    // reading yet.
                    viewBinding.tvLROuterWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llLROuterDataPanel.setVisibility(View.GONE);

                    //重置
                    viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivLROuterLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

                    // LROuter labels read 03 in both the waiting and the data case.
                    viewBinding.tvLROuterWheelState.setText("03");
                    viewBinding.tvLROuterState.setText("03");
                    continue;
                }

                // A reading exists, so the LROuter data panel is shown.
                viewBinding.tvLROuterWaiting.setVisibility(View.GONE);
                viewBinding.llLROuterDataPanel.setVisibility(View.VISIBLE);

                //条件处理
                viewBinding.tvLROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                // Picks the stored Celsius or Fahrenheit string for LROuter by setting.
                viewBinding.tvLROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                viewBinding.tvLROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                // Unit 0 gives "Kpa", 1 "Bar", anything else "Psi", matching the value choice
                // above.
                viewBinding.tvLROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                long t = TimeUtils.getNowMills();
                // A gap above 600 marks LROuter data as error. For example, 900 gives error and
                // 300 gives success.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }
                // Writes LROuter's last-update text.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLROuterLaseTime);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (carTireEntities.get(i).isTireError()) {
                    // Stored tire flag true: LROuter value in the alarm colour and the error tire
                    // icon.
                    viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (carTireEntities.get(i).isTempError()) {
                    // Stored temperature flag true: LROuter temperature in the alarm colour.
                    viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (carTireEntities.get(i).isBatError()) {
                    // An LROuter battery error feeds the wheel flag through isOverTire.
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The LROuter wheel reflects the combined flags.
                viewBinding.ivLROuterWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                //这个只存放静态数据
                viewBinding.tvLROuterWheelState.setText("03");
                // The LROuter label is 03.
                viewBinding.tvLROuterState.setText("03");
            } else if (i == 3) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Index 3 draws LR, labelled 04. The order 2 then 3 places the outer left-rear
                    // before the inner one.
                    viewBinding.tvLRWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llLRDataPanel.setVisibility(View.GONE);

                    //重置
                    viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivLRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

                    // LR labels read 04 while waiting for data.
                    viewBinding.tvLRWheelState.setText("04");
                    viewBinding.tvLRState.setText("04");
                    continue;
                }

                // The LR panel becomes visible once a stored reading exists.
                viewBinding.tvLRWaiting.setVisibility(View.GONE);
                viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);

                //条件处理
                viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                // The LR temperature string is chosen by the unit setting.
                viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                // The LR tire unit label follows the tire unit setting.
                viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                long t = TimeUtils.getNowMills();
                // The LR data icon uses the same limit of 600 on the elapsed value.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Writes LR's last-update text.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLRLaseTime);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (carTireEntities.get(i).isTireError()) {
                    // The stored tire flag decides the LR value colour and icon.
                    viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (carTireEntities.get(i).isTempError()) {
                    // The stored temperature flag decides the LR temperature colour and icon.
                    viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (carTireEntities.get(i).isBatError()) {
                    // An LR battery error also raises the wheel flag.
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // The LR wheel shows error on any flagged reading.
                viewBinding.ivLRWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                //这个只存放静态数据
                viewBinding.tvLRWheelState.setText("04");
                // The LR label is 04.
                viewBinding.tvLRState.setText("04");
            } else if (i == 4) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Index 4 draws RR, labelled 05, using the stored kPa emptiness test.
                    viewBinding.tvRRWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llRRDataPanel.setVisibility(View.GONE);

                    //重置
                    viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivRRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

                    // RR labels read 05 while waiting.
                    viewBinding.tvRRWheelState.setText("05");
                    viewBinding.tvRRState.setText("05");
                    continue;
                }

                // A reading exists, so the RR panel is shown.
                viewBinding.tvRRWaiting.setVisibility(View.GONE);
                viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);

                //条件处理
                viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                // The RR temperature string is chosen by the unit setting.
                viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                // The RR tire unit label is chosen the same way as its value.
                viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                long t = TimeUtils.getNowMills();
                // Above 600 marks RR data as error.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Writes RR's last-update text.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRRLaseTime);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (carTireEntities.get(i).isTireError()) {
                    // The stored tire flag decides the RR value colour and icon.
                    viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (carTireEntities.get(i).isTempError()) {
                    // The stored temperature flag decides the RR temperature colour and icon.
                    viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (carTireEntities.get(i).isBatError()) {
                    // An RR battery error raises the wheel flag too.
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // The RR wheel combines the flags.
                viewBinding.ivRRWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                //这个只存放静态数据
                viewBinding.tvRRWheelState.setText("05");
                // The RR label is 05.
                viewBinding.tvRRState.setText("05");
            } else {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Every index from 5 up reaches this branch and writes the RROuter views, so
                    // with more than six tires the last one drawn stays on screen.
                    viewBinding.tvRROuterWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llRROuterDataPanel.setVisibility(View.GONE);

                    //重置
                    viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivRROuterLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

                    // RROuter labels read 06 while waiting.
                    viewBinding.tvRROuterWheelState.setText("06");
                    viewBinding.tvRROuterState.setText("06");
                    continue;
                }

                // A reading exists, so the RROuter panel is shown.
                viewBinding.tvRROuterWaiting.setVisibility(View.GONE);
                viewBinding.llRROuterDataPanel.setVisibility(View.VISIBLE);

                //条件处理
                viewBinding.tvRROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                // The RROuter temperature string is chosen by the unit setting.
                viewBinding.tvRROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                viewBinding.tvRROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                // The RROuter unit label matches the chosen tire value.
                viewBinding.tvRROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                        : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                long t = TimeUtils.getNowMills();
                // Above 600 marks RROuter data as error.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Writes RROuter's last-update text.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRROuterLaseTime);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (carTireEntities.get(i).isTireError()) {
                    // The stored tire flag decides the RROuter value colour and icon.
                    viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (carTireEntities.get(i).isTempError()) {
                    // The stored temperature flag decides the RROuter temperature colour and icon.
                    viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (carTireEntities.get(i).isBatError()) {
                    // An RROuter battery error raises the wheel flag.
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // The RROuter wheel combines the flags.
                viewBinding.ivRROuterWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                //这个只存放静态数据
                viewBinding.tvRROuterWheelState.setText("06");
                // The RROuter label is 06.
                viewBinding.tvRROuterState.setText("06");
            }
        }
    }

    /**
     * 车辆信息修改变更 (名字、轮胎位置图标修改)
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        // Reloads the car and refreshes the title because the name may have changed.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());

        // The tire list is replaced, then initUI runs before initData, so slots whose sensor was
        // removed drop back to placeholders instead of keeping old readings.
        carTireEntities = carEntity.getTires();
        initUI();
        initData();
    }

    /**
     * 车辆信息基础参数修改变更 (温度单位、胎压单位修改或传感器被更新)
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        Timber.i("收到修改信息通知");
        // Reloads the car so new unit settings and any updated sensor readings are both visible.
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();

        // Unlike initData, this pass never resets a slot. It only rewrites values, unit labels and
        // tire or temperature alarms for tires that have both a sensor and a stored reading.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                // The same index-to-slot mapping as initData: 0 LF, 1 RF, 2 LROuter, 3 LR, 4 RR,
                // default RROuter.
                switch (i) {
                    case 0: {
                        //轮胎没有最近数据存着
                        if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                            // This continue applies to the for loop and skips the tire. The break
                            // at the end of each case only leaves the switch.
                            continue;
                        }
                        //条件处理
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // Temperature text is rewritten in the newly selected unit from the stored
                        // per-unit strings.
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // The label is set together with the value so both change unit at the same
                        // time.
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        //页面值 - 是否超出区间范围
                        boolean isOverTire = false;
                        // Here the alarms are computed from the values, not taken from the stored
                        // error flags used in initData.
                        boolean isOverTemp = false;

                        //胎压
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            // The tire check reads back the text just written, so it compares the
                            // value in the current unit against this tire's low and high limits
                            // through TpmsCmdUtils.
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isOverTire = true;
                        } else {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        //温度
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            // The temperature check reads the displayed text in the current unit,
                            // together with the tire's temperature limit.
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isOverTemp = true;
                        } else {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //更新一下数据库的红色标记
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // Battery is not checked in this handler, so the wheel reflects only tire
                        // and temperature, and the battery icon keeps its earlier state.
                        viewBinding.ivLFWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                        break;
                    }
                    // Index 1, RF: same steps as case 0, with the alarm recomputed from displayed
                    // text.
                    case 1: {
                        //轮胎没有最近数据存着
                        if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                            // Skips an RF tire with no stored reading, leaving its waiting state
                            // in place.
                            continue;
                        }
                        //条件处理
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // Rewrites the RF temperature in the selected unit.
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // The RF tire unit label changes along with its value.
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        //页面值 - 是否超出区间范围
                        boolean isOverTire = false;
                        boolean isOverTemp = false;

                        //胎压
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            // The RF tire alarm is evaluated on the displayed text against the
                            // tire's low and high limits.
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isOverTire = true;
                        } else {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        //温度
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            // The RF temperature alarm is evaluated on the displayed text against
                            // the tire's temperature limit.
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isOverTemp = true;
                        } else {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //更新一下数据库的红色标记
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // The RF wheel uses only the two recomputed flags.
                        viewBinding.ivRFWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                        break;
                    }
                    // Index 2, LROuter: same recompute steps.
                    case 2: {
                        //轮胎没有最近数据存着
                        if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                            // Leaves an LROuter tire without a stored reading untouched.
                            continue;
                        }
                        //条件处理
                        viewBinding.tvLROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // LROuter temperature in the selected unit.
                        viewBinding.tvLROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                        viewBinding.tvLROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // LROuter tire unit label, chosen the same way as the value.
                        viewBinding.tvLROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        //页面值 - 是否超出区间范围
                        boolean isOverTire = false;
                        boolean isOverTemp = false;

                        //胎压
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLROuterTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            // The LROuter tire alarm comes from the text just written.
                            viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isOverTire = true;
                        } else {
                            viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        //温度
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLROuterTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            // The LROuter temperature alarm comes from the text just written.
                            viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isOverTemp = true;
                        } else {
                            viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //更新一下数据库的红色标记
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // The LROuter wheel follows the tire and temperature flags only.
                        viewBinding.ivLROuterWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                        break;
                    }
                    // Index 3, LR: same recompute steps.
                    case 3: {
                        //轮胎没有最近数据存着
                        if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                            // An LR tire without a stored reading keeps its current look.
                            continue;
                        }
                        //条件处理
                        viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // LR temperature in the selected unit.
                        viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                        viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // LR tire unit label, set together with its value.
                        viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        //页面值 - 是否超出区间范围
                        boolean isOverTire = false;
                        boolean isOverTemp = false;

                        //胎压
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLRTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            // The LR tire alarm is computed from the displayed value and limits.
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isOverTire = true;
                        } else {
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        //温度
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLRTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            // The LR temperature alarm is computed from the displayed value and
                            // limit.
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isOverTemp = true;
                        } else {
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //更新一下数据库的红色标记
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // The LR wheel follows the tire and temperature flags only.
                        viewBinding.ivLRWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                        break;
                    }
                    // Index 4, RR: same recompute steps.
                    case 4: {
                        //轮胎没有最近数据存着
                        if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                            // Skips an RR tire that has not reported.
                            continue;
                        }
                        //条件处理
                        viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // RR temperature in the selected unit.
                        viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                        viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // RR tire unit label, set together with its value.
                        viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        //页面值 - 是否超出区间范围
                        boolean isOverTire = false;
                        boolean isOverTemp = false;

                        //胎压
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRRTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            // The RR tire alarm is computed from the displayed value and limits.
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isOverTire = true;
                        } else {
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        //温度
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRRTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            // The RR temperature alarm is computed from the displayed value and
                            // limit.
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isOverTemp = true;
                        } else {
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //更新一下数据库的红色标记
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // The RR wheel follows the tire and temperature flags only.
                        viewBinding.ivRRWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                        break;
                    }
                    // Index 5 and every higher index use the RROuter views.
                    default:
                        //轮胎没有最近数据存着
                        if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                            // Skips a tire in an RROuter position that has not reported.
                            continue;
                        }
                        //条件处理
                        viewBinding.tvRROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // RROuter temperature in the selected unit.
                        viewBinding.tvRROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());

                        viewBinding.tvRROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // RROuter tire unit label, set together with its value.
                        viewBinding.tvRROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa"
                                : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

                        //页面值 - 是否超出区间范围
                        boolean isOverTire = false;
                        boolean isOverTemp = false;

                        //胎压
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRROuterTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            // The RROuter tire alarm is computed from the displayed value and
                            // limits.
                            viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            isOverTire = true;
                        } else {
                            viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        //温度
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRROuterTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            // The RROuter temperature alarm is computed from the displayed value
                            // and limit.
                            viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            isOverTemp = true;
                        } else {
                            viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //更新一下数据库的红色标记
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        // The RROuter wheel follows the tire and temperature flags only.
                        viewBinding.ivRROuterWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                        break;
                }
            }
        }
    }

    /**
     * 定时刷新各轮胎的数据状态与最后更新时间
     */
    @Override
    public void onIntervalFindSensorTime() {
        // Reloads on each tick so readings stored since the last tick are counted.
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // Touches only the data icon and time text of each slot, plus alarm handling through
        // AlarmUtils. Values and colours stay as the last draw left them.
        for (int i = 0; i < carTireEntities.size(); i++) {
            //跳过 sensorId 为空的数据
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                continue;
            }
            // Index 0 is LF, and it passes slot number 1 to sensor10WifiLost.
            if (i == 0) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // A tire that has never reported keeps its waiting look and gets no alarm
                    // handling.
                    continue;
                }

                long t = TimeUtils.getNowMills();
                // With the limit of 600, an elapsed value of 601 turns the LF data icon to error,
                // and 599 restores success.
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Refreshes the relative time on every tick, so the text ages even when no new
                // reading arrives.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                //处理超出阈值报警数据
                AlarmUtils.handleCmdAlarm(carTireEntities.get(i));

                // Reads the time again after AlarmUtils.handleCmdAlarm. When the gap is still
                // above 600, sensor10WifiLost marks the data icon as error once more.
                t = TimeUtils.getNowMills();
                gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就提醒可能信号已经丢失
                if (gap > 60 * 10) {
                    // Slot numbers are 1-based: index 0 passes 1.
                    sensor10WifiLost(1);
                }
            } else if (i == 1) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Skips an RF tire with no stored reading.
                    continue;
                }

                // RF age check against the same limit of 600.
                long t = TimeUtils.getNowMills();
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Refreshes RF's relative time.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                //处理超出阈值报警数据
                AlarmUtils.handleCmdAlarm(carTireEntities.get(i));

                // Second RF time check, made after alarm handling.
                t = TimeUtils.getNowMills();
                gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就提醒可能信号已经丢失
                if (gap > 60 * 10) {
                    // Index 1 passes slot 2, the RF data icon.
                    sensor10WifiLost(2);
                }
            } else if (i == 2) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Skips an LROuter tire with no stored reading.
                    continue;
                }

                // LROuter age check against 600.
                long t = TimeUtils.getNowMills();
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Refreshes LROuter's relative time.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLROuterLaseTime);

                //处理超出阈值报警数据
                AlarmUtils.handleCmdAlarm(carTireEntities.get(i));

                // Second LROuter time check, made after alarm handling.
                t = TimeUtils.getNowMills();
                gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就提醒可能信号已经丢失
                if (gap > 60 * 10) {
                    // Index 2 passes slot 3, the LROuter data icon.
                    sensor10WifiLost(3);
                }
            } else if (i == 3) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Skips an LR tire with no stored reading.
                    continue;
                }

                // LR age check against 600.
                long t = TimeUtils.getNowMills();
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Refreshes LR's relative time.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLRLaseTime);

                //处理超出阈值报警数据
                AlarmUtils.handleCmdAlarm(carTireEntities.get(i));

                // Second LR time check, made after alarm handling.
                t = TimeUtils.getNowMills();
                gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就提醒可能信号已经丢失
                if (gap > 60 * 10) {
                    // Index 3 passes slot 4, the LR data icon.
                    sensor10WifiLost(4);
                }
            } else if (i == 4) {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Skips an RR tire with no stored reading.
                    continue;
                }

                // RR age check against 600.
                long t = TimeUtils.getNowMills();
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Refreshes RR's relative time.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRRLaseTime);

                //处理超出阈值报警数据
                AlarmUtils.handleCmdAlarm(carTireEntities.get(i));

                // Second RR time check, made after alarm handling.
                t = TimeUtils.getNowMills();
                gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就提醒可能信号已经丢失
                if (gap > 60 * 10) {
                    // Index 4 passes slot 5, the RR data icon.
                    sensor10WifiLost(5);
                }
            } else {
                //轮胎没有最近数据存着
                if (StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // Covers index 5 and above, and skips any of them that has no stored reading.
                    continue;
                }

                // RROuter age check against 600.
                long t = TimeUtils.getNowMills();
                long gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就标记红色
                if (gap > 60 * 10) {
                    viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                } else {
                    viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                }

                // Refreshes RROuter's relative time.
                ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRROuterLaseTime);

                //处理超出阈值报警数据
                AlarmUtils.handleCmdAlarm(carTireEntities.get(i));

                // Second RROuter time check, made after alarm handling.
                t = TimeUtils.getNowMills();
                gap = ValueHelper.elapsedTimeUnits(carTireEntities.get(i), t, 1000);
                //大于 10 分钟就提醒可能信号已经丢失
                if (gap > 60 * 10) {
                    // These indexes pass slot 6, the RROuter data icon.
                    sensor10WifiLost(6);
                }
            }
        }
    }

    /**
     * 传感器10分钟超时连接不上
     */
    private void sensor10WifiLost(int x) {
        // Maps a 1-based slot number to its data icon: 1 LF, 2 RF, 3 LROuter, 4 LR, 5 RR, 6
        // RROuter. It only ever sets the error icon and never restores success.
        switch (x) {
            case 1:
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 3:
                viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 4:
                viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 5:
                viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 6:
                viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            // Any number outside 1 to 6 changes nothing.
            default:
                break;
        }
    }

    /**
     * 收到传感器数据回调时刷新对应轮胎
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Drops readings while the app is in the background.
        if (!ActivityManager.getInstance().isForeground()) return;
        // Also drops them while another screen is on top, such as settings. The next onResume
        // redraws from whatever the entity then holds.
        if (!(ActivityManager.getInstance().getResumedActivity() instanceof CarModel2Activity)) return;
        Timber.d("onTpmsCallbackEvent ======== CarModel2Activity 收到消息");
        // The null checks come after the foreground checks and the log line, and before any event
        // field is read.
        if (event == null) return;
        if (event.getData() == null) return;

        // Cars with sensor type 1 match the event by sensor id, and any other type matches by MAC.
        // A reading from another car's sensor stops at either check.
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

        // Even for cars matched by MAC, the slot is found by comparing sensor ids.
        String sensorId = event.getSensorId();

        // Each branch needs both its index and an equal sensor id, so a reading lights only its
        // own slot. There is no branch for index 6 or above.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (i == 0
                    && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // A fresh reading ends the waiting state for LF and shows its panel.
                viewBinding.tvLFWaiting.setVisibility(View.GONE);
                viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);

                //重置
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);

                //条件处理
                viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                // The event already carries values in the current display unit, so no unit choice
                // is made here. The unit labels keep what initData or the param handler set.
                viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());

                //刚更新 先默认初始化文本
                viewBinding.tvLFLaseTime.setText(R.string.car_time1);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                // The alarm flags start false for each matched reading.
                boolean isOverTemp = false;

                //胎压
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    // The LF tire alarm is computed from the event value and the tire's limits,
                    // not from the stored isTireError flag.
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    // The LF temperature alarm is computed from the event value and the tire's
                    // temperature limit.
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    // The battery check uses the event's battery value and sets isOverTire, so a
                    // battery alarm turns the wheel to error.
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The LF wheel combines the three results of this reading.
                viewBinding.ivLFWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 1
                    && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // RF reading: the waiting text is hidden and the panel shown.
                viewBinding.tvRFWaiting.setVisibility(View.GONE);
                viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);

                //重置
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);

                //条件处理
                viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                // RF values are shown as the event gives them, already in the display unit.
                viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());

                //刚更新 先默认初始化文本
                viewBinding.tvRFLaseTime.setText(R.string.car_time1);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                // Fresh flags for the RF reading.
                boolean isOverTemp = false;

                //胎压
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    // The RF tire value against its limits decides the alarm colour.
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    // RF battery alarm from the event, feeding the wheel flag.
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The RF wheel combines this reading's results.
                viewBinding.ivRFWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 2
                    && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // LROuter reading, matched at index 2.
                viewBinding.tvLROuterWaiting.setVisibility(View.GONE);
                viewBinding.llLROuterDataPanel.setVisibility(View.VISIBLE);

                //重置
                viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);

                //条件处理
                viewBinding.tvLROuterTire.setText(event.getCurrentUnitTire());
                // LROuter values are taken as the event gives them.
                viewBinding.tvLROuterTemp.setText(event.getCurrentUnitTemp());

                //刚更新 先默认初始化文本
                viewBinding.tvLROuterLaseTime.setText(R.string.car_time1);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    // The LROuter tire value against its limits decides the alarm colour.
                    viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    // The LROuter temperature value against the tire's limit decides the alarm
                    // colour.
                    viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    // LROuter battery alarm from the event.
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The LROuter wheel combines this reading's results.
                viewBinding.ivLROuterWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 3
                    && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // LR reading, matched at index 3.
                viewBinding.tvLRWaiting.setVisibility(View.GONE);
                viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);

                //重置
                viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);

                //条件处理
                viewBinding.tvLRTire.setText(event.getCurrentUnitTire());
                // LR values are taken as the event gives them.
                viewBinding.tvLRTemp.setText(event.getCurrentUnitTemp());

                //刚更新 先默认初始化文本
                viewBinding.tvLRLaseTime.setText(R.string.car_time1);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    // The LR tire value against its limits decides the alarm colour.
                    viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    // The LR temperature value against the tire's limit decides the alarm colour.
                    viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    // LR battery alarm from the event.
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The LR wheel combines this reading's results.
                viewBinding.ivLRWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 4
                    && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // RR reading, matched at index 4.
                viewBinding.tvRRWaiting.setVisibility(View.GONE);
                viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);

                //重置
                viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);

                //条件处理
                viewBinding.tvRRTire.setText(event.getCurrentUnitTire());
                // RR values are taken as the event gives them.
                viewBinding.tvRRTemp.setText(event.getCurrentUnitTemp());

                //刚更新 先默认初始化文本
                viewBinding.tvRRLaseTime.setText(R.string.car_time1);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    // The RR tire value against its limits decides the alarm colour.
                    viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    // The RR temperature value against the tire's limit decides the alarm colour.
                    viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    // RR battery alarm from the event.
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The RR wheel combines this reading's results.
                viewBinding.ivRRWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 5
                    && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // RROuter reading, matched only at index 5.
                viewBinding.tvRROuterWaiting.setVisibility(View.GONE);
                viewBinding.llRROuterDataPanel.setVisibility(View.VISIBLE);

                //重置
                viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);

                //条件处理
                viewBinding.tvRROuterTire.setText(event.getCurrentUnitTire());
                // RROuter values are taken as the event gives them.
                viewBinding.tvRROuterTemp.setText(event.getCurrentUnitTemp());

                //刚更新 先默认初始化文本
                viewBinding.tvRROuterLaseTime.setText(R.string.car_time1);

                //命令值 - 是否超出区间范围
                boolean isOverTire = false;
                boolean isOverTemp = false;

                //胎压
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    // The RROuter tire value against its limits decides the alarm colour.
                    viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isOverTire = true;
                } else {
                    viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                //温度
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    // The RROuter temperature value against the tire's limit decides the alarm
                    // colour.
                    viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isOverTemp = true;
                } else {
                    viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                //电量
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    // RROuter battery alarm from the event.
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isOverTire = true;
                } else {
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                // The RROuter wheel combines this reading's results.
                viewBinding.ivRROuterWheel.setImageResource(isOverTire || isOverTemp ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            }
        }
    }
}

package com.prividor.carcheck.tpms.ui.car;

import app.text.ValueHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityCarModel9Binding;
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
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * The presenter and its MvpView contract drive the timers and the periodic callback. HandlerAction
 * supplies the postDelayed used in initView, and the activity itself is the single click listener
 * for all 38 position labels.
 */
public class CarModel9Activity extends BaseMvpActivity<ActivityCarModel9Binding, CarModel1Presenter>
        implements CarModel1Covenant.MvpView, HandlerAction, View.OnClickListener {

    /**
     * 当前车ID
     */
    private long carId;

    /**
     * Reloaded by initView, onResume and onVehicleInfoChangeEvent through
     * RealmUtils.findCarEntity, and used for the title and the tyre list. findPositionData,
     * isBingSensor and the event handlers do their own local lookups with a local variable of the
     * same name instead of reading this field.
     */
    private CarEntity carEntity;

    /**
     * Tyre list of carEntity, read by initData by index. List index i is treated as sensor
     * position i + 1: index 0 fills the left panel as position 01, index 1 fills the right panel
     * as 02, and index 4 paints ivWheel5.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * Detached copies of the tyres shown in the left and right detail panels. After the panel is
     * painted, only their sensor position is read again, by the periodic callback and the event
     * handlers, to fetch fresh data. They start at positions 1 and 2 and change only through
     * findPositionData.
     */
    private CarTireEntity leftChooseData;
    private CarTireEntity rightChooseData;

    /**
     * Wheel icons in column order, 19 per side, rebuilt by every initUI call. Only
     * chaneLeftWheelState and chaneRightWheelState index into them; the other icon updates go
     * through the view binding directly.
     */
    private ImageView[] leftWheelImageViews;
    private ImageView[] rightWheelImageViews;

    /**
     * Runs before the layout is set, so carId is already known when initView loads the car. It
     * returns true for every intent, including one without the extra, in which case carId stays 0.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId", 0L);
        return true;
    }


    /**
     * The presenter receives this activity as its MvpView, which is how the contract methods
     * getCarId and onIntervalFindSensorTime are reached.
     */
    @Override
    protected CarModel1Presenter createPresenter() {
        return new CarModel1Presenter(this);
    }


    /**
     * 返回车车ID
     */
    @Override
    public long getCarId() {
        // Same value that beforeSetView read from the intent; it is 0 when the extra was absent.
        return carId;
    }

    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }

    /**
     * Builds a transparent title bar with no title text yet; initView and onVehicleInfoChangeEvent
     * fill in the car name once the entity is loaded. The left action leaves to the car list and
     * the right action opens the TPMS settings.
     */
    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(null).setLeftTextDrawable(0).setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Starts the car list first and then calls onBackPressed, so the user
                        // lands on the list rather than on whatever screen launched this one.
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }), 0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The settings screen receives the carId under the same extra key that
                        // beforeSetView reads here, so the settings apply to the car shown.
                        startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                    }
                }), 0);
    }

    /**
     * Sets up the window, loads the car, wires the label clicks, resets the widgets, picks the
     * default panel selections and starts the timers, in that order. The selections depend on
     * initUI having run and on the car existing in Realm.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The display stays on while this window is visible, so live readings remain in view
        // without touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        ImmersionBar.with(this).transparentNavigationBar().init();
        // Loaded before anything reads carEntity, and its name goes straight into the title. The
        // result is not null-checked, so carId must refer to a stored car.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        // Selects the hint TextView after a one-second delay, which is what starts a marquee
        // scroll on a TextView set up for one.
        postDelayed(() -> viewBinding.tvHint.setSelected(true), 1000);
        // Each position label gets this activity as its listener. onClick maps the view id back to
        // the position number and decides which panel it belongs to.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvWheelState3.setOnClickListener(this);
        viewBinding.tvWheelState4.setOnClickListener(this);
        viewBinding.tvWheelState5.setOnClickListener(this);
        viewBinding.tvWheelState6.setOnClickListener(this);
        viewBinding.tvWheelState7.setOnClickListener(this);
        viewBinding.tvWheelState8.setOnClickListener(this);
        viewBinding.tvWheelState9.setOnClickListener(this);
        viewBinding.tvWheelState10.setOnClickListener(this);
        viewBinding.tvWheelState11.setOnClickListener(this);
        viewBinding.tvWheelState12.setOnClickListener(this);
        viewBinding.tvWheelState13.setOnClickListener(this);
        viewBinding.tvWheelState14.setOnClickListener(this);
        viewBinding.tvWheelState15.setOnClickListener(this);
        viewBinding.tvWheelState16.setOnClickListener(this);
        viewBinding.tvWheelState17.setOnClickListener(this);
        viewBinding.tvWheelState18.setOnClickListener(this);
        viewBinding.tvWheelState19.setOnClickListener(this);
        viewBinding.tvWheelState20.setOnClickListener(this);
        viewBinding.tvWheelState21.setOnClickListener(this);
        viewBinding.tvWheelState22.setOnClickListener(this);
        viewBinding.tvWheelState23.setOnClickListener(this);
        viewBinding.tvWheelState24.setOnClickListener(this);
        viewBinding.tvWheelState25.setOnClickListener(this);
        viewBinding.tvWheelState26.setOnClickListener(this);
        viewBinding.tvWheelState27.setOnClickListener(this);
        viewBinding.tvWheelState28.setOnClickListener(this);
        viewBinding.tvWheelState29.setOnClickListener(this);
        viewBinding.tvWheelState30.setOnClickListener(this);
        viewBinding.tvWheelState31.setOnClickListener(this);
        viewBinding.tvWheelState32.setOnClickListener(this);
        viewBinding.tvWheelState33.setOnClickListener(this);
        viewBinding.tvWheelState34.setOnClickListener(this);
        viewBinding.tvWheelState35.setOnClickListener(this);
        viewBinding.tvWheelState36.setOnClickListener(this);
        viewBinding.tvWheelState37.setOnClickListener(this);
        viewBinding.tvWheelState38.setOnClickListener(this);
        // initUI must come before the default selections and before any wheel-array use, because
        // it both resets the widgets and builds leftWheelImageViews and rightWheelImageViews.
        initUI();
        // Default selections are position 1 for the left panel and 2 for the right.
        // findPositionData needs a tyre entity stored at each of these positions for this car.
        leftChooseData = findPositionData(1);
        rightChooseData = findPositionData(2);
        // The three presenter timers are started once per activity instance here and stopped
        // together in onDestroy. Starting them anywhere else without matching stops would leave
        // extra timers running.
        mvpPresenter.startInterval();//开启秒表
        mvpPresenter.startBleInterval();//开启蓝牙扫描定时器
        mvpPresenter.startConnectBleInterval();//开启连接蓝牙定时器
    }

    /**
     * Runs the permission prompt chain every time the screen becomes visible. The stored popup
     * flags keep a second prompt from stacking while one is already open.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showBlePermissionsPopup();
    }

    /**
     * Re-reads the car and its tyres on every resume, so changes made on the settings or list
     * screens appear when the user returns. initData repaints only tyres with a bound sensor and
     * does not reset the others; the full reset happens only in initView and
     * onVehicleInfoChangeEvent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        initData();
        mvpPresenter.upload();
    }

    /**
     * Stops each of the three timers started in initView, in the same order, before the base class
     * finishes destroying the activity.
     */
    @Override
    protected void onDestroy() {
        mvpPresenter.stopInterval();//停止秒表
        mvpPresenter.stopBleInterval();//停止蓝牙扫描定时器
        mvpPresenter.stopConnectBleInterval();//停止连接蓝牙定时器
        super.onDestroy();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * From API 31 (VERSION_CODES.S) the check covers the Bluetooth permission group; below that it
     * covers fine, coarse and background location together. The popup appears only when a
     * permission is missing and the flag reads 2. The flag is set to 1 before the popup shows, so
     * a second onStart while it is open does not stack another. Cancel sets the flag back to 2 and
     * moves on to the battery prompt, and confirm starts the runtime request. When nothing is
     * missing, or the flag is not 2, the chain goes straight to the battery prompt.
     */
    private void showBlePermissionsPopup() {
        boolean notGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? !XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH)
                : !XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        // Example: permissions missing and flag 2 shows the popup and stores 1. With flag 1, while
        // a popup is already up, the popup is skipped and only the battery check runs.
        if (notGranted && SystemConfigUtil.getShowBlePopup() == 2) {
            SystemConfigUtil.setShowBlePopup(1);
            // The popup can be closed with Back but not by tapping outside it, and XPopup destroys
            // it on dismiss, so each onStart builds a fresh instance.
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_title),
                            getString(R.string.permissions_location_popup_hint), new PermissionHintPopup.PopupListener() {
                        @Override
                        public void onCancel() {
                            // Restoring 2 lets the prompt appear again on a later onStart while
                            // permissions are still missing. The chain then continues, so the
                            // battery prompt can still show in the same pass.
                            SystemConfigUtil.setShowBlePopup(2);
                            showBatteryPermissionsPopup();
                        }

                        @Override
                        public void onConfirm() {
                            // checkPermission picks the API-level branch. The request callbacks,
                            // not this listener, set the flag back to 2 after the system dialog
                            // finishes.
                            checkPermission();
                        }
                    })).show();
        } else {
            showBatteryPermissionsPopup();
        }
    }

    /**
     * Second step of the chain, reached after the Bluetooth or location step resolves or is
     * skipped. It shows only when the app is not exempt from battery optimisation and the battery
     * flag reads 2, and it uses the same 2, then 1, then 2 flag cycle as the Bluetooth prompt. If
     * either condition fails, nothing happens.
     */
    private void showBatteryPermissionsPopup() {
        if (!PermissionUtils.isIgnoringBatteryOptimizations(this) && SystemConfigUtil.getShowBatteryPopup() == 2) {
            // Storing 1 first blocks a duplicate battery popup from another onStart or from a
            // permission callback that arrives while this one is open.
            SystemConfigUtil.setShowBatteryPopup(1);
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_go_set),
                            getString(R.string.permissions_battery_popup_hint), new PermissionHintPopup.PopupListener() {
                        @Override
                        public void onCancel() {
                            // Cancel only restores the flag, so the prompt returns on the next
                            // onStart while the app is still not exempt.
                            SystemConfigUtil.setShowBatteryPopup(2);
                        }

                        @Override
                        public void onConfirm() {
                            // Confirm also restores the flag and then opens the TPMS settings
                            // screen for this car. If the exemption is still missing afterwards,
                            // the prompt can appear again on the next onStart.
                            SystemConfigUtil.setShowBatteryPopup(2);
                            startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                        }
                    })).show();
        }
    }

    /**
     * Uses the same API-level test as showBlePermissionsPopup, so the request asks for exactly the
     * set whose check failed.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * Requests the Bluetooth group, with a PermissionInterceptor carrying the usage explanation
     * string. A full grant continues the chain to the battery prompt. A partial grant only shows a
     * toast, so the battery prompt waits until a later onStart. Every outcome sets the flag back
     * to 2.
     */
    private void applyBlueToothPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant still comes through onGranted, with all false.
                        if (all) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        // Runs after either branch, so the Bluetooth prompt can show again on the
                        // next onStart if anything is still missing.
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial, whether or not it is permanent, shows the same failure toast and
                        // does not continue to the battery prompt.
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * Variant for devices below API 31 that asks for fine, coarse and background location
     * together. Unlike the Bluetooth variant, a partial grant is silent. A denial shows a toast
     * only when never is true, meaning the system will not ask again; a plain denial is only
     * logged. Every outcome sets the flag back to 2.
     */
    private void applyLocationPermission() {
        XXPermissions.with(mContext)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant of all three location permissions continues to the
                        // battery prompt.
                        if (all) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the denial is permanent, so further in-app requests
                        // cannot bring up the system dialog.
                        if (never) {
                            Timber.d("权限被永久拒绝了");
                            showToast(R.string.common_permission_fail_2);
                        } else {
                            Timber.d("权限被拒绝了");
                        }
                        // The flag is reset after both denial kinds, so the explanation popup
                        // returns on the next onStart while permissions are still missing.
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * Resets every widget to the unknown state: labels show the full-width question mark, wheels
     * show the normal icon, and both detail panels and their waiting hints are hidden. It also
     * rebuilds the wheel arrays, so it must run before chaneLeftWheelState or
     * chaneRightWheelState. initData later overwrites only positions with a bound sensor, so
     * unbound positions keep this look.
     */
    private void initUI() {
        viewBinding.tvLFState.setText("？");
        viewBinding.tvLFWheelState.setText("？");
        // The left panel icons go back to their plain versions, clearing any error icon from an
        // earlier paint before onVehicleInfoChangeEvent repaints.
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data);
        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
        // Both the waiting hint and the data panel are hidden, so an unbound left position shows
        // neither until initData decides which one applies.
        viewBinding.tvLFWaiting.setVisibility(View.GONE);
        viewBinding.llLFDataPanel.setVisibility(View.GONE);
        // The right panel gets the same reset as the left, field for field.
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
        // Labels 03 to 38 start as question marks. initData writes the two-digit number only for a
        // position whose tyre has a sensor id.
        viewBinding.tvWheelState3.setText("？");
        viewBinding.tvWheelState4.setText("？");
        viewBinding.tvWheelState5.setText("？");
        viewBinding.tvWheelState6.setText("？");
        viewBinding.tvWheelState7.setText("？");
        viewBinding.tvWheelState8.setText("？");
        viewBinding.tvWheelState9.setText("？");
        viewBinding.tvWheelState10.setText("？");
        viewBinding.tvWheelState11.setText("？");
        viewBinding.tvWheelState12.setText("？");
        viewBinding.tvWheelState13.setText("？");
        viewBinding.tvWheelState14.setText("？");
        viewBinding.tvWheelState15.setText("？");
        viewBinding.tvWheelState16.setText("？");
        viewBinding.tvWheelState17.setText("？");
        viewBinding.tvWheelState18.setText("？");
        viewBinding.tvWheelState19.setText("？");
        viewBinding.tvWheelState20.setText("？");
        viewBinding.tvWheelState21.setText("？");
        viewBinding.tvWheelState22.setText("？");
        viewBinding.tvWheelState23.setText("？");
        viewBinding.tvWheelState24.setText("？");
        viewBinding.tvWheelState25.setText("？");
        viewBinding.tvWheelState26.setText("？");
        viewBinding.tvWheelState27.setText("？");
        viewBinding.tvWheelState28.setText("？");
        viewBinding.tvWheelState29.setText("？");
        viewBinding.tvWheelState30.setText("？");
        viewBinding.tvWheelState31.setText("？");
        viewBinding.tvWheelState32.setText("？");
        viewBinding.tvWheelState33.setText("？");
        viewBinding.tvWheelState34.setText("？");
        viewBinding.tvWheelState35.setText("？");
        viewBinding.tvWheelState36.setText("？");
        viewBinding.tvWheelState37.setText("？");
        viewBinding.tvWheelState38.setText("？");
        // Column wheel icons 3 to 38 go back to normal. initData turns a bound position to success
        // or error, and unbound ones stay normal.
        viewBinding.ivWheel3.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel4.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel5.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel6.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel7.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel8.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel9.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel10.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel11.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel12.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel13.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel14.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel15.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel16.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel17.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel18.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel19.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel20.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel21.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel22.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel23.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel24.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel25.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel26.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel27.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel28.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel29.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel30.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel31.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel32.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel33.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel34.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel35.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel36.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel37.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivWheel38.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        // Left array order follows the left column: ivLFWheel for position 1, then ivWheel3,
        // ivWheel4, ivWheel7, ivWheel8 and so on in pairs up to ivWheel36, for 19 entries.
        leftWheelImageViews = new ImageView[]{viewBinding.ivLFWheel, viewBinding.ivWheel3, viewBinding.ivWheel4, viewBinding.ivWheel7, viewBinding.ivWheel8, viewBinding.ivWheel11, viewBinding.ivWheel12, viewBinding.ivWheel15, viewBinding.ivWheel16, viewBinding.ivWheel19, viewBinding.ivWheel20, viewBinding.ivWheel23, viewBinding.ivWheel24, viewBinding.ivWheel27, viewBinding.ivWheel28, viewBinding.ivWheel31, viewBinding.ivWheel32, viewBinding.ivWheel35, viewBinding.ivWheel36};
        // Right array order follows the right column: ivRFWheel for position 2, then ivWheel5,
        // ivWheel6, ivWheel9, ivWheel10 and so on in pairs up to ivWheel38, also 19 entries.
        rightWheelImageViews = new ImageView[]{viewBinding.ivRFWheel, viewBinding.ivWheel5, viewBinding.ivWheel6, viewBinding.ivWheel9, viewBinding.ivWheel10, viewBinding.ivWheel13, viewBinding.ivWheel14, viewBinding.ivWheel17, viewBinding.ivWheel18, viewBinding.ivWheel21, viewBinding.ivWheel22, viewBinding.ivWheel25, viewBinding.ivWheel26, viewBinding.ivWheel29, viewBinding.ivWheel30, viewBinding.ivWheel33, viewBinding.ivWheel34, viewBinding.ivWheel37, viewBinding.ivWheel38};
    }

    /**
     * Walks the tyre list by index and treats index i as position i + 1; tyres with a blank sensor
     * id are skipped entirely. Indices 0 and 1 fill the full left and right detail panels and set
     * the selections back to positions 1 and 2. Indices 2 to 36 only draw ivWheel3 to ivWheel37
     * and number their labels. Example: in a six-entry list where only index 4 is bound, ivWheel5
     * is drawn and tvWheelState5 reads 05.
     */
    private void initData() {
        for (int i = 0; i < carTireEntities.size(); i++) {
            // StringUtils.isTrimEmpty treats null, empty and whitespace-only ids alike, so an id
            // of spaces counts as unbound and the position keeps its previous look.
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                /*绑定蓝牙传感器*/
                if (i == 0) {
                    // A tyre with a sensor but no stored pressure yet shows the waiting hint
                    // instead of numbers. The kPa string marks whether any reading exists,
                    // whichever display unit is chosen.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLFWaiting.setVisibility(View.GONE);
                        viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                        // Unit setting 0 shows kPa, 1 shows bar and any other value shows psi. All
                        // three strings are stored on the tyre, so no conversion happens here; for
                        // example, setting 2 reads getLastTirePsi and labels it Psi.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // Temperature setting 0 picks the stored Celsius string, and every other
                        // value picks Fahrenheit, with the unit label matching.
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
                        // Staleness test: the data icon becomes the error icon when
                        // ValueHelper.elapsedTimeUnits, given the tyre, the current time in
                        // milliseconds and 1000, returns more than 600; otherwise it becomes the
                        // success icon. The same threshold is used in the panel switchers and the
                        // periodic callback.
                        long now = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), now, 1000L) > 600L) {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        // ValueHelper.showTimeAgo writes this tyre's elapsed-time text into the
                        // last-time label.
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);
                        // isAlarm collects the three stored flags. Any one of tire, temperature or
                        // battery error turns the wheel icon to error, so a tyre with only a
                        // battery error still shows the error wheel.
                        boolean isAlarm = false;
                        if (carTireEntities.get(i).isTireError()) {
                            // Error readings use colorCE2D2D and normal ones colorACCDC1. Both
                            // branches set the text colour and the icon, so an earlier alarm state
                            // does not linger after the reading recovers.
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
                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            isAlarm = true;
                        } else {
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
                        viewBinding.ivLFWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        // Bound sensor without any reading: the waiting hint is shown, the data
                        // and wheel icons are set to error, and the remaining icons are reset so
                        // earlier alarm icons are cleared.
                        viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLFDataPanel.setVisibility(View.GONE);
                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // Numbers are written only for bound tyres, here as 01 in both the column cell
                    // and the panel header.
                    viewBinding.tvLFWheelState.setText("01");
                    viewBinding.tvLFState.setText("01");
                    // This runs on every repaint, so when index 0 is bound, a left selection made
                    // by tapping is replaced with position 1 on each resume.
                    leftChooseData = findPositionData(1);
                } else if (i == 1) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRFWaiting.setVisibility(View.GONE);
                        viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                        // Same unit selection as the left panel: 0 gives kPa, 1 gives bar,
                        // anything else gives psi.
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
                        long now = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), now, 1000L) > 600L) {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        // The right panel's elapsed-time text comes from the same helper as the
                        // left panel's.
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
                        viewBinding.ivRFWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        // Right-side twin of the waiting state: hint shown, data and wheel icons
                        // set to error, other icons reset to plain.
                        viewBinding.tvRFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llRFDataPanel.setVisibility(View.GONE);
                        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.tvRFWheelState.setText("02");
                    viewBinding.tvRFState.setText("02");
                    // As on the left, a bound index 1 sets the right selection back to position 2
                    // on each repaint.
                    rightChooseData = findPositionData(2);
                } else if (i == 2) {
                    // From index 2 on, only the wheel icon and the label are painted; the detail
                    // panels stay on their selected positions. The flag is the OR of the three
                    // stored errors: tire fine, temperature error and battery fine give the error
                    // icon.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        // Index 2 is position 3, hence ivWheel3 and label 03.
                        viewBinding.ivWheel3.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        // A bound sensor with no recorded pressure also shows the error wheel, the
                        // same as a tyre in alarm.
                        viewBinding.ivWheel3.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState3.setText("03");
                } else if (i == 3) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel4.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel4.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState4.setText("04");
                } else if (i == 4) {
                    // Index 4 is position 5, the first right-column position after 2, though only
                    // its wheel icon is painted here.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel5.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel5.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState5.setText("05");
                } else if (i == 5) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel6.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel6.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState6.setText("06");
                } else if (i == 6) {
                    // Index 6 is position 7, which returns to the left column; the columns
                    // alternate in pairs of two positions.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel7.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel7.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState7.setText("07");
                } else if (i == 7) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel8.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel8.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState8.setText("08");
                } else if (i == 8) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel9.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel9.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState9.setText("09");
                } else if (i == 9) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel10.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel10.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState10.setText("10");
                } else if (i == 10) {
                    // Index 10 is position 11, so ivWheel11 and label 11 are painted and no zero
                    // padding is needed from here on.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel11.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel11.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState11.setText("11");
                } else if (i == 11) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel12.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel12.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState12.setText("12");
                } else if (i == 12) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel13.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel13.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState13.setText("13");
                } else if (i == 13) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel14.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel14.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState14.setText("14");
                } else if (i == 14) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel15.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel15.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState15.setText("15");
                } else if (i == 15) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel16.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel16.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState16.setText("16");
                } else if (i == 16) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel17.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel17.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState17.setText("17");
                } else if (i == 17) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel18.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel18.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState18.setText("18");
                } else if (i == 18) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel19.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel19.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState19.setText("19");
                } else if (i == 19) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel20.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel20.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState20.setText("20");
                } else if (i == 20) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel21.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel21.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState21.setText("21");
                } else if (i == 21) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel22.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel22.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState22.setText("22");
                } else if (i == 22) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel23.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel23.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState23.setText("23");
                } else if (i == 23) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel24.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel24.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState24.setText("24");
                } else if (i == 24) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel25.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel25.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState25.setText("25");
                } else if (i == 25) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel26.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel26.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState26.setText("26");
                } else if (i == 26) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel27.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel27.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState27.setText("27");
                } else if (i == 27) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel28.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel28.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState28.setText("28");
                } else if (i == 28) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel29.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel29.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState29.setText("29");
                } else if (i == 29) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel30.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel30.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState30.setText("30");
                } else if (i == 30) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel31.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel31.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState31.setText("31");
                } else if (i == 31) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel32.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel32.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState32.setText("32");
                } else if (i == 32) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel33.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel33.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState33.setText("33");
                } else if (i == 33) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel34.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel34.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState34.setText("34");
                } else if (i == 34) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel35.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel35.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState35.setText("35");
                } else if (i == 35) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel36.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel36.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState36.setText("36");
                } else if (i == 36) {
                    // Index 36 is position 37, in the right column next to 38.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel37.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel37.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState37.setText("37");
                } else {
                    // The final else handles index 37, which is position 38. Any larger index also
                    // lands here and paints the same icon and label.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        boolean flag = false;
                        if (carTireEntities.get(i).isTireError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isTempError()) {
                            flag = true;
                        }
                        if (carTireEntities.get(i).isBatError()) {
                            flag = true;
                        }
                        viewBinding.ivWheel38.setImageResource(flag ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                    } else {
                        viewBinding.ivWheel38.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    }
                    viewBinding.tvWheelState38.setText("38");
                }
            }

        }
    }

    /**
     * Switches the left detail panel to a tapped position. It refreshes leftChooseData from Realm,
     * then paints the same fields initData paints for index 0, but from the copy. Only the
     * selected position's wheel icon is redrawn through chaneLeftWheelState2, and the previously
     * selected position keeps its icon. Callers pass only left-column positions, and only after
     * isBingSensor confirms a sensor.
     */
    private void changeLeftPanel(int position) {
        leftChooseData = findPositionData(position);
        // A blank stored kPa string means no reading yet, which takes the waiting branch whatever
        // the display unit.
        if (!StringUtils.isTrimEmpty(leftChooseData.getLastTireKpa())) {
            viewBinding.tvLFWaiting.setVisibility(View.GONE);
            viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
            // Units are chosen as in initData: 0 gives kPa, 1 gives bar, anything else gives psi,
            // all read from the copy's stored strings.
            viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? leftChooseData.getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? leftChooseData.getLastTireBar() : leftChooseData.getLastTirePsi()));
            viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? leftChooseData.getLastTempC() : leftChooseData.getLastTempF());
            viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
            long now = TimeUtils.getNowMills();
            // More than 600 from ValueHelper.elapsedTimeUnits with a 1000 argument marks the data
            // as stale; otherwise the data icon shows success.
            if (ValueHelper.elapsedTimeUnits(leftChooseData, now, 1000L) > 600L) {
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            } else {
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
            }
            ValueHelper.showTimeAgo(leftChooseData, mContext, viewBinding.tvLFLaseTime);
            // Any of the three stored error flags sets isAlarm, which decides the wheel icon for
            // the selected position.
            boolean isAlarm = false;
            if (leftChooseData.isTireError()) {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                isAlarm = true;
            } else {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (leftChooseData.isTempError()) {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                isAlarm = true;
            } else {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }
            if (leftChooseData.isBatError()) {
                viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                isAlarm = true;
            } else {
                viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            }
            // chaneLeftWheelState2 takes true for success, hence the negation: no alarm gives the
            // success icon.
            chaneLeftWheelState2(position, !isAlarm);
        } else {
            // No reading yet: the waiting hint replaces the data panel and the icons are reset,
            // matching initData's handling of position 1.
            viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
            viewBinding.llLFDataPanel.setVisibility(View.GONE);
            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            // The selected wheel is drawn as error, consistent with a bound sensor that has never
            // reported.
            chaneLeftWheelState2(position, false);
        }
        // The header shows the position zero-padded to two digits, so 7 becomes 07 and 36 stays
        // 36.
        viewBinding.tvLFState.setText(String.format("%02d", position));
    }

    /**
     * Right-column twin of changeLeftPanel. It refreshes rightChooseData, paints the right panel
     * and redraws only the tapped position's wheel through chaneRightWheelState2.
     */
    private void changeRightPanel(int position) {
        rightChooseData = findPositionData(position);
        if (!StringUtils.isTrimEmpty(rightChooseData.getLastTireKpa())) {
            viewBinding.tvRFWaiting.setVisibility(View.GONE);
            viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
            viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? rightChooseData.getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? rightChooseData.getLastTireBar() : rightChooseData.getLastTirePsi()));
            viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? rightChooseData.getLastTempC() : rightChooseData.getLastTempF());
            viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
            long now = TimeUtils.getNowMills();
            // Same staleness threshold as the left panel: a result above 600 shows the error data
            // icon.
            if (ValueHelper.elapsedTimeUnits(rightChooseData, now, 1000L) > 600L) {
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            } else {
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
            }
            ValueHelper.showTimeAgo(rightChooseData, mContext, viewBinding.tvRFLaseTime);
            boolean isAlarm = false;
            if (rightChooseData.isTireError()) {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                isAlarm = true;
            } else {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (rightChooseData.isTempError()) {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                isAlarm = true;
            } else {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }
            if (rightChooseData.isBatError()) {
                viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                isAlarm = true;
            } else {
                viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            }
            // true means no alarm and gives the success icon for the tapped right-column position.
            chaneRightWheelState2(position, !isAlarm);
        } else {
            viewBinding.tvRFWaiting.setVisibility(View.VISIBLE);
            viewBinding.llRFDataPanel.setVisibility(View.GONE);
            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            // A bound sensor with no reading is drawn as an error wheel on the right as well.
            chaneRightWheelState2(position, false);
        }
        // Zero-padded like the left header, so 5 becomes 05.
        viewBinding.tvRFState.setText(String.format("%02d", position));
    }

    /**
     * Draws one entry of leftWheelImageViews, at array index position minus one, as success or
     * error, and resets every other entry to the normal icon. Position 1 is index 0, ivLFWheel. A
     * position above 19 matches no index, so every entry is reset to normal.
     */
    private void chaneLeftWheelState(int position, boolean state) {
        for (int i = 0; i < leftWheelImageViews.length; i++) {
            if (i == (position - 1)) {
                leftWheelImageViews[i].setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            } else {
                leftWheelImageViews[i].setImageResource(R.mipmap.ic_tpms_wheel_normal);
            }
        }
    }

    /**
     * Redraws only the icon for one left-column position and leaves all others untouched: true
     * gives the success icon, false the error icon. Positions outside the left set, such as 2 or
     * 5, fall through every branch and change nothing. Callers therefore send right-column
     * positions to chaneRightWheelState2.
     */
    private void chaneLeftWheelState2(int position, boolean state) {
        if (position == 1) {
            viewBinding.ivLFWheel.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 3) {
            viewBinding.ivWheel3.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 4) {
            viewBinding.ivWheel4.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 7) {
            viewBinding.ivWheel7.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 8) {
            viewBinding.ivWheel8.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 11) {
            viewBinding.ivWheel11.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 12) {
            viewBinding.ivWheel12.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 15) {
            viewBinding.ivWheel15.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 16) {
            viewBinding.ivWheel16.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 19) {
            viewBinding.ivWheel19.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 20) {
            viewBinding.ivWheel20.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 23) {
            viewBinding.ivWheel23.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 24) {
            viewBinding.ivWheel24.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 27) {
            viewBinding.ivWheel27.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 28) {
            viewBinding.ivWheel28.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 31) {
            viewBinding.ivWheel31.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 32) {
            viewBinding.ivWheel32.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 35) {
            viewBinding.ivWheel35.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 36) {
            viewBinding.ivWheel36.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        }
    }

    /**
     * Right-column twin of chaneLeftWheelState, using rightWheelImageViews: index position minus
     * one is drawn, and all others are reset to normal.
     */
    private void chaneRightWheelState(int position, boolean state) {
        for (int i = 0; i < rightWheelImageViews.length; i++) {
            if (i == (position - 1)) {
                rightWheelImageViews[i].setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            } else {
                rightWheelImageViews[i].setImageResource(R.mipmap.ic_tpms_wheel_normal);
            }
        }
    }

    /**
     * Redraws only the icon for one right-column position. Left-column numbers such as 1 or 3
     * match no branch and leave every icon as it was.
     */
    private void chaneRightWheelState2(int position, boolean state) {
        if (position == 2) {
            viewBinding.ivRFWheel.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 5) {
            viewBinding.ivWheel5.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 6) {
            viewBinding.ivWheel6.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 9) {
            viewBinding.ivWheel9.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 10) {
            viewBinding.ivWheel10.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 13) {
            viewBinding.ivWheel13.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 14) {
            viewBinding.ivWheel14.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 17) {
            viewBinding.ivWheel17.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 18) {
            viewBinding.ivWheel18.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 21) {
            viewBinding.ivWheel21.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 22) {
            viewBinding.ivWheel22.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 25) {
            viewBinding.ivWheel25.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 26) {
            viewBinding.ivWheel26.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 29) {
            viewBinding.ivWheel29.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 30) {
            viewBinding.ivWheel30.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 33) {
            viewBinding.ivWheel33.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 34) {
            viewBinding.ivWheel34.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 37) {
            viewBinding.ivWheel37.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 38) {
            viewBinding.ivWheel38.setImageResource(state ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        }
    }

    /**
     * Opens its own default Realm instance, finds the car by carId, then finds the first tyre of
     * that car whose sensorPosition equals position, passing the query to
     * ValueHelper.findFirstByEntityId with the car and the field name carId. A tyre must exist at
     * the position, because neither the car nor the tyre is null-checked before copyFromRealm.
     */
    private CarTireEntity findPositionData(int position) {
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        RealmQuery<CarTireEntity> query = ValueHelper.equalToIntAnd(position, carEntity.getTires().where(), "sensorPosition");
        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, query, "carId");
        // copyFromRealm returns an unmanaged copy, so the result stays readable after
        // realm.close(). The copy is a snapshot and does not see later writes, which is why the
        // handlers re-query by position instead of reading it again.
        carTireEntity = realm.copyFromRealm(carTireEntity);
        // Each getDefaultInstance call here is paired with this close, and the detached copy is
        // what keeps the data usable afterwards.
        realm.close();
        return carTireEntity;
    }

    /**
     * Drops a tap that NoDoubleClickUtils reports as a repeat, then maps the clicked label's view
     * id to its position. Left-column labels (01, 03, 04, 07, 08 …) open the left panel, and
     * right-column labels (02, 05, 06, 09 …) open the right. A position without a bound sensor
     * ignores the tap. Example: tapping tvWheelState9 checks position 9 and, if it is bound, calls
     * changeRightPanel(9).
     */
    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Position 1's label has its own view id. tvRFWheelState, position 2, is handled by
            // the last case, and the order of cases has no effect.
            case R.id.tvLFWheelState:
                if (isBingSensor(1)) {
                    changeLeftPanel(1);
                }
                break;
            case R.id.tvWheelState3:
                if (isBingSensor(3)) {
                    changeLeftPanel(3);
                }
                break;
            case R.id.tvWheelState4:
                if (isBingSensor(4)) {
                    changeLeftPanel(4);
                }
                break;
            case R.id.tvWheelState5:
                if (isBingSensor(5)) {
                    changeRightPanel(5);
                }
                break;
            case R.id.tvWheelState6:
                if (isBingSensor(6)) {
                    changeRightPanel(6);
                }
                break;
            case R.id.tvWheelState7:
                if (isBingSensor(7)) {
                    changeLeftPanel(7);
                }
                break;
            case R.id.tvWheelState8:
                if (isBingSensor(8)) {
                    changeLeftPanel(8);
                }
                break;
            case R.id.tvWheelState9:
                if (isBingSensor(9)) {
                    changeRightPanel(9);
                }
                break;
            case R.id.tvWheelState10:
                if (isBingSensor(10)) {
                    changeRightPanel(10);
                }
                break;
            case R.id.tvWheelState11:
                if (isBingSensor(11)) {
                    changeLeftPanel(11);
                }
                break;
            case R.id.tvWheelState12:
                if (isBingSensor(12)) {
                    changeLeftPanel(12);
                }
                break;
            case R.id.tvWheelState13:
                if (isBingSensor(13)) {
                    changeRightPanel(13);
                }
                break;
            case R.id.tvWheelState14:
                if (isBingSensor(14)) {
                    changeRightPanel(14);
                }
                break;
            case R.id.tvWheelState15:
                if (isBingSensor(15)) {
                    changeLeftPanel(15);
                }
                break;
            case R.id.tvWheelState16:
                if (isBingSensor(16)) {
                    changeLeftPanel(16);
                }
                break;
            case R.id.tvWheelState17:
                if (isBingSensor(17)) {
                    changeRightPanel(17);
                }
                break;
            case R.id.tvWheelState18:
                if (isBingSensor(18)) {
                    changeRightPanel(18);
                }
                break;
            case R.id.tvWheelState19:
                if (isBingSensor(19)) {
                    changeLeftPanel(19);
                }
                break;
            case R.id.tvWheelState20:
                if (isBingSensor(20)) {
                    changeLeftPanel(20);
                }
                break;
            case R.id.tvWheelState21:
                if (isBingSensor(21)) {
                    changeRightPanel(21);
                }
                break;
            case R.id.tvWheelState22:
                if (isBingSensor(22)) {
                    changeRightPanel(22);
                }
                break;
            case R.id.tvWheelState23:
                if (isBingSensor(23)) {
                    changeLeftPanel(23);
                }
                break;
            case R.id.tvWheelState24:
                if (isBingSensor(24)) {
                    changeLeftPanel(24);
                }
                break;
            case R.id.tvWheelState25:
                if (isBingSensor(25)) {
                    changeRightPanel(25);
                }
                break;
            case R.id.tvWheelState26:
                if (isBingSensor(26)) {
                    changeRightPanel(26);
                }
                break;
            case R.id.tvWheelState27:
                if (isBingSensor(27)) {
                    changeLeftPanel(27);
                }
                break;
            case R.id.tvWheelState28:
                if (isBingSensor(28)) {
                    changeLeftPanel(28);
                }
                break;
            case R.id.tvWheelState29:
                if (isBingSensor(29)) {
                    changeRightPanel(29);
                }
                break;
            case R.id.tvWheelState30:
                if (isBingSensor(30)) {
                    changeRightPanel(30);
                }
                break;
            case R.id.tvWheelState31:
                if (isBingSensor(31)) {
                    changeLeftPanel(31);
                }
                break;
            case R.id.tvWheelState32:
                if (isBingSensor(32)) {
                    changeLeftPanel(32);
                }
                break;
            case R.id.tvWheelState33:
                if (isBingSensor(33)) {
                    changeRightPanel(33);
                }
                break;
            case R.id.tvWheelState34:
                if (isBingSensor(34)) {
                    changeRightPanel(34);
                }
                break;
            case R.id.tvWheelState35:
                if (isBingSensor(35)) {
                    changeLeftPanel(35);
                }
                break;
            case R.id.tvWheelState36:
                if (isBingSensor(36)) {
                    changeLeftPanel(36);
                }
                break;
            case R.id.tvWheelState37:
                if (isBingSensor(37)) {
                    changeRightPanel(37);
                }
                break;
            case R.id.tvWheelState38:
                if (isBingSensor(38)) {
                    changeRightPanel(38);
                }
                break;
            // Position 2 goes to the right panel, the same as the other right-column positions.
            case R.id.tvRFWheelState:
                if (isBingSensor(2)) {
                    changeRightPanel(2);
                }
                break;
        }
    }

    /**
     * Same Realm lookup as findPositionData, but returns whether the tyre at the position has a
     * non-blank sensor id. Because it opens and closes its own Realm, a tap that passes makes two
     * separate lookups, one here and one in the panel switcher.
     */
    private boolean isBingSensor(int position) {
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        RealmQuery<CarTireEntity> query = ValueHelper.equalToIntAnd(position, carEntity.getTires().where(), "sensorPosition");
        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, query, "carId");
        carTireEntity = realm.copyFromRealm(carTireEntity);
        realm.close();
        // Reads the detached copy, which is still valid after the Realm is closed. Whitespace-only
        // ids count as unbound.
        return !StringUtils.isTrimEmpty(carTireEntity.getSensorId());
    }

    /**
     * Periodic contract callback. It looks up the tyres at the currently selected left and right
     * positions, refreshes their data-freshness icon and time-ago text, and then lets AlarmUtils
     * handle alarms for this car. It touches only the two detail panels, never the column wheel
     * icons, and a panel whose tyre has no stored pressure is left unchanged.
     */
    @Override
    public void onIntervalFindSensorTime() {
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        // The query chain equalTo(...).and() is passed to ValueHelper.findFirstByEntityId with the
        // car and the field name carId. Only the selected positions are read, so leftChooseData
        // and rightChooseData must already be set, which initView does before starting the timers.
        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, carEntity.getTires().where().equalTo("sensorPosition", leftChooseData.getSensorPosition()).and(), "carId");
        CarTireEntity carTireEntity2 = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, carEntity.getTires().where().equalTo("sensorPosition", rightChooseData.getSensorPosition()).and(), "carId");
        realm.close();
        if (!StringUtils.isTrimEmpty(carTireEntity.getLastTireKpa())) {
            long now = TimeUtils.getNowMills();
            // More than 600 from ValueHelper.elapsedTimeUnits gives the error data icon; otherwise
            // it gives the success icon.
            if (ValueHelper.elapsedTimeUnits(carTireEntity, now, 1000L) > 600L) {
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            } else {
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
            }
            // The time text here comes from TpmsCmdUtils.getTimeAgo on the tyre's last time, while
            // initData and the panel switchers use ValueHelper.showTimeAgo.
            viewBinding.tvLFLaseTime.setText(TpmsCmdUtils.getTimeAgo(mContext, carTireEntity.getLastTime()));
            // The staleness test runs again with a fresh clock reading. When it passes,
            // sensor10WifiLost sets the data icon on the tyre's side to error again, chosen from
            // its position.
            if (ValueHelper.elapsedTimeUnits(carTireEntity, TimeUtils.getNowMills(), 1000L) > 600L) {
                sensor10WifiLost(carTireEntity.getSensorPosition());
            }
        }
        // The right panel goes through the same steps with the tyre at the right selection's
        // position.
        if (!StringUtils.isTrimEmpty(carTireEntity2.getLastTireKpa())) {
            long now = TimeUtils.getNowMills();
            if (ValueHelper.elapsedTimeUnits(carTireEntity2, now, 1000L) > 600L) {
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            } else {
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
            }
            // Same time-ago source as the left panel in this callback.
            viewBinding.tvRFLaseTime.setText(TpmsCmdUtils.getTimeAgo(mContext, carTireEntity2.getLastTime()));
            if (ValueHelper.elapsedTimeUnits(carTireEntity2, TimeUtils.getNowMills(), 1000L) > 600L) {
                sensor10WifiLost(carTireEntity2.getSensorPosition());
            }
        }
        // Runs on every tick, whether or not either panel had data to refresh.
        AlarmUtils.handleCmdAlarmList(carId);//处理警告
    }


    /**
     * Maps a position to its column and sets that column's data icon to error. The left set is 1,
     * 3, 4, 7, 8 … 35, 36 and the right set is 2, 5, 6, 9, 10 … 37, 38, the same split used by
     * onClick and the wheel-state helpers. Any other number, such as 0 or 39, changes nothing.
     */
    private void sensor10WifiLost(int sensorPosition) {
        switch (sensorPosition) {
            case 1:
            case 3:
            case 4:
            case 7:
            case 8:
            case 11:
            case 12:
            case 15:
            case 16:
            case 19:
            case 20:
            case 23:
            case 24:
            case 27:
            case 28:
            case 31:
            case 32:
            case 35:
            case 36:
                // Every left-column position shares the single left data icon, so this shows
                // staleness for whichever left tyre was checked.
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
            case 5:
            case 6:
            case 9:
            case 10:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
            case 22:
            case 25:
            case 26:
            case 29:
            case 30:
            case 33:
            case 34:
            case 37:
            case 38:
                // Every right-column position shares the single right data icon.
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
        }
    }

    /**
     * Full repaint after the car itself changes. It reloads the entity, title and tyre list,
     * resets every widget through initUI so that tyres which lost their sensor return to the
     * unknown look, then paints bound tyres through initData. initData moves the selections back
     * to positions 1 and 2 when those tyres are bound.
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        carTireEntities = carEntity.getTires();
        // The reset has to come before initData, because initData skips unbound tyres and would
        // otherwise leave their old icons and numbers in place.
        initUI();
        initData();
    }

    /**
     * Refreshes the two selected panels after settings such as units or limits change. Values are
     * re-read in the current units. Pressure and temperature alarms are then recomputed with
     * TpmsCmdUtils against the tyre's stored limits, using the text just written to the view
     * rather than the stored error flags. The battery icon is not re-evaluated here, so the wheel
     * icon reflects only pressure and temperature, and AlarmUtils then updates the car's related
     * alarms.
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        Timber.i("收到修改信息通知");
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, carEntity.getTires().where().equalTo("sensorPosition", leftChooseData.getSensorPosition()).and(), "carId");
        CarTireEntity carTireEntity2 = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, carEntity.getTires().where().equalTo("sensorPosition", rightChooseData.getSensorPosition()).and(), "carId");
        realm.close();
        // A selected tyre without any stored pressure is skipped, leaving its waiting state
        // unchanged.
        if (!StringUtils.isTrimEmpty(carTireEntity.getLastTireKpa())) {
            viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntity.getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntity.getLastTireBar() : carTireEntity.getLastTirePsi()));
            viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntity.getLastTempC() : carTireEntity.getLastTempF());
            viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
            boolean isAlarm = false;
            // The check receives the displayed text, so it compares a value in the currently
            // selected pressure unit with the tyre's low and high limits.
            if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(), carTireEntity.getTireLow(), carTireEntity.getTireHigh())) {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                isAlarm = true;
            } else {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            // Temperature is likewise checked from the displayed text in the selected unit,
            // against the tyre's stored temperature limit.
            if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(), carTireEntity.getTemp())) {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                isAlarm = true;
            } else {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }
            // Only the selected left position's wheel icon is redrawn; other column icons keep the
            // state from their last paint.
            chaneLeftWheelState2(carTireEntity.getSensorPosition(), !isAlarm);
        }
        // The right panel gets the same refresh with the right selection's tyre.
        if (!StringUtils.isTrimEmpty(carTireEntity2.getLastTireKpa())) {
            viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntity2.getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntity2.getLastTireBar() : carTireEntity2.getLastTirePsi()));
            viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntity2.getLastTempC() : carTireEntity2.getLastTempF());
            viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
            boolean isAlarm = false;
            if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(), carTireEntity2.getTireLow(), carTireEntity2.getTireHigh())) {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                isAlarm = true;
            } else {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(), carTireEntity2.getTemp())) {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                isAlarm = true;
            } else {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }
            // Right-column counterpart; a left-column number would match no branch here.
            chaneRightWheelState2(carTireEntity2.getSensorPosition(), !isAlarm);
        }
        AlarmUtils.updateCarCmdAlarmList(carId);//更新关联警告
    }

    /**
     * Applies one live sensor reading. It acts only while the app is in the foreground and this
     * activity is the resumed one, so readings that arrive while another screen is on top are not
     * drawn here; onResume's initData then repaints from stored data. If the reading's position is
     * selected in a panel, that panel is filled from the event's converted values. Then,
     * separately, the wheel icon for that position is drawn from the same three alarm checks.
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof CarModel9Activity) {
            // An event without data is ignored before any Realm lookup.
            if (event != null && event.getData() != null) {
                // Sensor type 1 matches the event's sensor id against this car's tyres; any other
                // type matches the event's MAC. A reading from another car's sensor returns early,
                // with only a debug log.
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
                // The tyre is found by sensor id even when the match above used the MAC, so the
                // event's sensor id must also be stored on one of this car's tyres.
                String sensorId = event.getSensorId();
                CarTireEntity carTireEntity = RealmUtils.findCarTireEntity(carId, sensorId);
                // A left-column position that is also the left selection updates the panel. A left
                // position that is not selected skips this branch and only gets its wheel icon
                // updated further down.
                if ((carTireEntity.getSensorPosition() == 1 || carTireEntity.getSensorPosition() == 3
                        || carTireEntity.getSensorPosition() == 4 || carTireEntity.getSensorPosition() == 7
                        || carTireEntity.getSensorPosition() == 8 || carTireEntity.getSensorPosition() == 11
                        || carTireEntity.getSensorPosition() == 12 || carTireEntity.getSensorPosition() == 15
                        || carTireEntity.getSensorPosition() == 16 || carTireEntity.getSensorPosition() == 19
                        || carTireEntity.getSensorPosition() == 20 || carTireEntity.getSensorPosition() == 23
                        || carTireEntity.getSensorPosition() == 24 || carTireEntity.getSensorPosition() == 27
                        || carTireEntity.getSensorPosition() == 28 || carTireEntity.getSensorPosition() == 31
                        || carTireEntity.getSensorPosition() == 32 || carTireEntity.getSensorPosition() == 35
                        || carTireEntity.getSensorPosition() == 36)

                        && carTireEntity.getSensorPosition() == (leftChooseData.getSensorPosition())) {
                    viewBinding.tvLFWaiting.setVisibility(View.GONE);
                    viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                    // A reading that has just arrived counts as fresh, so the data icon goes to
                    // success without the staleness test.
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    // The event already supplies strings in the current display units, so no unit
                    // switch is needed. The unit labels are left as initData or the panel
                    // switchers set them.
                    viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());
                    // A fresh reading sets the time text to the car_time1 resource instead of a
                    // computed age; the periodic callback replaces it with a computed age on its
                    // next tick.
                    viewBinding.tvLFLaseTime.setText(R.string.car_time1);
                    boolean isAlarm = false;
                    // Alarms are judged from the live values and the tyre's stored limits, and the
                    // battery level comes from the event through TpmsCmdUtils.isBatteryAlarm.
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntity.getTireLow(), carTireEntity.getTireHigh())) {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }
                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntity.getTemp())) {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        isAlarm = true;
                    } else {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // Same effect as passing !isAlarm: an alarm gives the error icon, and none
                    // gives success.
                    if (isAlarm) {
                        chaneLeftWheelState2(carTireEntity.getSensorPosition(), false);
                    } else {
                        chaneLeftWheelState2(carTireEntity.getSensorPosition(), true);
                    }
                } else if ((carTireEntity.getSensorPosition() == 2 || carTireEntity.getSensorPosition() == 5
                        || carTireEntity.getSensorPosition() == 6 || carTireEntity.getSensorPosition() == 9
                        || carTireEntity.getSensorPosition() == 10 || carTireEntity.getSensorPosition() == 13
                        || carTireEntity.getSensorPosition() == 14 || carTireEntity.getSensorPosition() == 17
                        || carTireEntity.getSensorPosition() == 18 || carTireEntity.getSensorPosition() == 21
                        || carTireEntity.getSensorPosition() == 22 || carTireEntity.getSensorPosition() == 25
                        || carTireEntity.getSensorPosition() == 26 || carTireEntity.getSensorPosition() == 29
                        || carTireEntity.getSensorPosition() == 30 || carTireEntity.getSensorPosition() == 33
                        || carTireEntity.getSensorPosition() == 34 || carTireEntity.getSensorPosition() == 37
                        || carTireEntity.getSensorPosition() == 38)
                        && carTireEntity.getSensorPosition() == (rightChooseData.getSensorPosition())) {
                    // Right-column panel update, taken only when the reading is for the right
                    // selection's position.
                    viewBinding.tvRFWaiting.setVisibility(View.GONE);
                    viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());
                    // Same fixed time text as the left panel for a reading that has just arrived.
                    viewBinding.tvRFLaseTime.setText(R.string.car_time1);
                    boolean isAlarm = false;
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntity.getTireLow(), carTireEntity.getTireHigh())) {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }
                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntity.getTemp())) {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        isAlarm = true;
                    } else {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    // The battery check uses the event's value, not the tyre's stored error flag.
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        isAlarm = true;
                    } else {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    if (isAlarm) {
                        chaneRightWheelState2(carTireEntity.getSensorPosition(), false);
                    } else {
                        chaneRightWheelState2(carTireEntity.getSensorPosition(), true);
                    }
                }
                // Recomputes the alarm for every reading from this car, including positions not
                // shown in a panel, so the column wheel icon follows the latest reading. For a
                // selected position this redraws the icon the panel branch just set, with the same
                // result.
                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntity.getTireLow(), carTireEntity.getTireHigh())) {
                    isAlarm = true;
                }
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntity.getTemp())) {
                    isAlarm = true;
                }
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    isAlarm = true;
                }
                if (isAlarm) {
                    // The left set is tested again here because this step also runs for positions
                    // that are not selected.
                    if ((carTireEntity.getSensorPosition() == 1 || carTireEntity.getSensorPosition() == 3
                            || carTireEntity.getSensorPosition() == 4 || carTireEntity.getSensorPosition() == 7
                            || carTireEntity.getSensorPosition() == 8 || carTireEntity.getSensorPosition() == 11
                            || carTireEntity.getSensorPosition() == 12 || carTireEntity.getSensorPosition() == 15
                            || carTireEntity.getSensorPosition() == 16 || carTireEntity.getSensorPosition() == 19
                            || carTireEntity.getSensorPosition() == 20 || carTireEntity.getSensorPosition() == 23
                            || carTireEntity.getSensorPosition() == 24 || carTireEntity.getSensorPosition() == 27
                            || carTireEntity.getSensorPosition() == 28 || carTireEntity.getSensorPosition() == 31
                            || carTireEntity.getSensorPosition() == 32 || carTireEntity.getSensorPosition() == 35
                            || carTireEntity.getSensorPosition() == 36)) {
                        chaneLeftWheelState2(carTireEntity.getSensorPosition(), false);
                    } else {
                        // Any position outside the left set goes to the right helper, which
                        // ignores numbers outside the right set.
                        chaneRightWheelState2(carTireEntity.getSensorPosition(), false);
                    }
                } else {
                    if ((carTireEntity.getSensorPosition() == 1 || carTireEntity.getSensorPosition() == 3
                            || carTireEntity.getSensorPosition() == 4 || carTireEntity.getSensorPosition() == 7
                            || carTireEntity.getSensorPosition() == 8 || carTireEntity.getSensorPosition() == 11
                            || carTireEntity.getSensorPosition() == 12 || carTireEntity.getSensorPosition() == 15
                            || carTireEntity.getSensorPosition() == 16 || carTireEntity.getSensorPosition() == 19
                            || carTireEntity.getSensorPosition() == 20 || carTireEntity.getSensorPosition() == 23
                            || carTireEntity.getSensorPosition() == 24 || carTireEntity.getSensorPosition() == 27
                            || carTireEntity.getSensorPosition() == 28 || carTireEntity.getSensorPosition() == 31
                            || carTireEntity.getSensorPosition() == 32 || carTireEntity.getSensorPosition() == 35
                            || carTireEntity.getSensorPosition() == 36)) {
                        // No alarm: the left wheel for this position shows success.
                        chaneLeftWheelState2(carTireEntity.getSensorPosition(), true);
                    } else {
                        // No alarm on a right-column position shows success. For a number in
                        // neither set, nothing changes.
                        chaneRightWheelState2(carTireEntity.getSensorPosition(), true);
                    }
                }
            }

        }
    }


}

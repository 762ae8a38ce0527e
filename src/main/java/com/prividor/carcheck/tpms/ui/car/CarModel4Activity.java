/*
 * Shows live tyre readings for one ten-position vehicle: ten clickable wheel labels, a left detail
 * panel for positions 1, 3, 4, 7 and 8, and a right detail panel for positions 2, 5, 6, 9 and 10.
 * The car id arrives through the intent before the view is built. initView clears every view with
 * initUI, picks positions 1 and 2 as the panel defaults and starts the presenter's three
 * intervals, which onDestroy stops. Stored readings are painted from Realm by initData on each
 * resume and on vehicle-change events, and TpmsCallbackEvent posts repaint the matching panel and
 * wheel icon as packets arrive. leftChooseData and rightChooseData are detached copies of the rows
 * the panels show, and the timer, click and event handlers use them to look up tires by
 * sensorPosition. onStart runs a chain of permission popups gated by flags kept in
 * SystemConfigUtil.
 */
package com.prividor.carcheck.tpms.ui.car;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityCarModel4Binding;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 类的描述:胎压车辆界面
 */
@SuppressLint("NonConstantResourceId")
public class CarModel4Activity extends BaseMvpActivity<ActivityCarModel4Binding, CarModel1Presenter>
        implements CarModel1Covenant.MvpView, HandlerAction, View.OnClickListener {

    /**
     * Id of the car on screen, read from the "carId" intent extra in beforeSetView; a missing
     * extra gives 0. Every Realm lookup in this screen filters by it, and the presenter reads it
     * through getCarId.
     */
    private long carId;
    /**
     * Car row reloaded in initView, onResume and onVehicleInfoChangeEvent. Its name feeds the
     * title and its tire list feeds carTireEntities.
     */
    private CarEntity carEntity;

    /**
     * Tire list of carEntity, walked by index in initData. It is reassigned on each resume and
     * each vehicle change before initData runs, so initData always paints from the latest reload.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * Detached copy of the tire row the left panel shows. It starts at position 1 and changes when
     * a left-side wheel with a bound sensor is tapped. The timer and event handlers read only its
     * sensorPosition and query Realm again for fresh values.
     */
    private CarTireEntity leftChooseData;
    /**
     * Right-panel counterpart of leftChooseData. It starts at position 2 and is changed by taps on
     * right-side wheels.
     */
    private CarTireEntity rightChooseData;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Read here, before the layout is set, so carId is ready for the Realm queries in
        // initView. A missing extra yields 0.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    /**
     * Hands carId to the MVP contract; the presenter built in createPresenter gets this activity
     * as its view.
     */
    @Override
    public long getCarId() {
        return carId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
        // The result is dereferenced at once, so carId must name an existing car row.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        // Selecting the hint TextView after a one-second delay is what Android needs before a
        // marquee can scroll, if the layout sets one. The delay is posted through this activity's
        // HandlerAction postDelayed.
        postDelayed(() -> viewBinding.tvHint.setSelected(true), 1000);
        // All ten wheel labels share onClick, which maps each view id to a fixed sensorPosition.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLROuterWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
        viewBinding.tvRROuterWheelState.setOnClickListener(this);
        viewBinding.tvLR2OuterWheelState.setOnClickListener(this);
        viewBinding.tvLR2WheelState.setOnClickListener(this);
        viewBinding.tvRR2WheelState.setOnClickListener(this);
        viewBinding.tvRR2OuterWheelState.setOnClickListener(this);

        // initUI must run before the defaults are picked. It hides both panels and marks every
        // wheel "？", and onResume's initData later fills in the bound slots.
        initUI();
        // Positions 1 and 2 are the default panel choices. findPositionData dereferences the tire
        // row it finds, so the car must hold rows for both positions.
        leftChooseData = findPositionData(1);
        rightChooseData = findPositionData(2);
        // The three intervals are started here and stopped in onDestroy, which gives one stop for
        // each start over the activity's life.
        mvpPresenter.startInterval();
        mvpPresenter.startBleInterval();
        mvpPresenter.startConnectBleInterval();
    }

    @Override
    public void onClick(View view) {
        // Drops a tap that NoDoubleClickUtils reports as a repeat, so one quick double tap cannot
        // switch a panel twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Label to position: LF 1, RF 2, LR outer 3, LR 4, RR 5, RR outer 6, LR2 outer 7, LR2 8,
        // RR2 9, RR2 outer 10. Left positions go to changeLeftPanel and right ones to
        // changeRightPanel. A position whose sensorId is blank is ignored, so the panel keeps its
        // last choice. Example: tapping tvRROuterWheelState checks position 6 and, if it is bound,
        // moves the right panel to position 6.
        switch (view.getId()) {
            case R.id.tvLFWheelState:
                //点击左前轮胎
                if (isBingSensor(1)) {
                    changeLeftPanel(1);
                }
                break;
            case R.id.tvRFWheelState:
                //点击右前轮胎
                if (isBingSensor(2)) {
                    changeRightPanel(2);
                }
                break;
            case R.id.tvLROuterWheelState:
                //点击左2外轮胎
                if (isBingSensor(3)) {
                    changeLeftPanel(3);
                }
                break;
            case R.id.tvLRWheelState:
                //点击左2内轮胎
                if (isBingSensor(4)) {
                    changeLeftPanel(4);
                }
                break;
            case R.id.tvRRWheelState:
                //点击右2内轮胎
                if (isBingSensor(5)) {
                    changeRightPanel(5);
                }
                break;
            case R.id.tvRROuterWheelState:
                //点击右2外轮胎
                if (isBingSensor(6)) {
                    changeRightPanel(6);
                }
                break;
            case R.id.tvLR2OuterWheelState:
                //点击左3外轮胎
                if (isBingSensor(7)) {
                    changeLeftPanel(7);
                }
                break;
            case R.id.tvLR2WheelState:
                //点击左3内轮胎
                if (isBingSensor(8)) {
                    changeLeftPanel(8);
                }
                break;
            case R.id.tvRR2WheelState:
                //点击右3内轮胎
                if (isBingSensor(9)) {
                    changeRightPanel(9);
                }
                break;
            case R.id.tvRR2OuterWheelState:
                //点击右3外轮胎
                if (isBingSensor(10)) {
                    changeRightPanel(10);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the three intervals started in initView before the base class tears the activity
        // down.
        mvpPresenter.stopInterval();
        mvpPresenter.stopBleInterval();
        mvpPresenter.stopConnectBleInterval();
        super.onDestroy();
    }

    /**
     * Timer tick for the two panels. It re-reads the tire rows at the sensorPositions held by
     * leftChooseData and rightChooseData from the default Realm. For each row with a stored kPa
     * value it sets the panel's data icon and its time-ago label, marks the data as lost when the
     * reading is stale, and then refreshes the car's alarm list.
     */
    @Override
    public void onIntervalFindSensorTime() {
        Realm realm = Realm.getDefaultInstance();
        // The car is selected by its "id" field equal to carId. Each tire is then searched inside
        // that car's tire list by the panel's sensorPosition.
        CarEntity carDataEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        CarTireEntity leftCarTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carDataEntity, carDataEntity.getTires().where()
                .equalTo("sensorPosition", leftChooseData.getSensorPosition()).and(), "carId");
        CarTireEntity rightCarTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carDataEntity, carDataEntity.getTires().where()
                .equalTo("sensorPosition", rightChooseData.getSensorPosition()).and(), "carId");
        realm.close();

        // A blank kPa value means the tire has no stored reading, so the left panel keeps the
        // icons initData gave it.
        if (!StringUtils.isTrimEmpty(leftCarTireEntity.getLastTireKpa())) {
            // The helper is called with a 1000L unit and compared with 10 * 60 = 600. Example: a
            // result of 601 selects the error icon and also calls sensor10WifiLost; a result of
            // exactly 600 still counts as connected, because the test is strictly greater.
            viewBinding.ivLFData.setImageResource(ValueHelper.elapsedTimeUnits(leftCarTireEntity, TimeUtils.getNowMills(), 1000L) > 10 * 60 ? R.mipmap.ic_tpms_car_info_data_error
                    : R.mipmap.ic_tpms_car_info_data_success);
            // getTimeAgo turns the row's lastTime into a relative label, refreshed on every tick.
            viewBinding.tvLFLaseTime.setText(TpmsCmdUtils.getTimeAgo(mContext, leftCarTireEntity.getLastTime()));
            if (ValueHelper.elapsedTimeUnits(leftCarTireEntity, TimeUtils.getNowMills(), 1000L) > 10 * 60) {
                sensor10WifiLost(leftCarTireEntity.getSensorPosition());
            }
        }
        // Same freshness rule for the right panel's row.
        if (!StringUtils.isTrimEmpty(rightCarTireEntity.getLastTireKpa())) {
            viewBinding.ivRFData.setImageResource(ValueHelper.elapsedTimeUnits(rightCarTireEntity, TimeUtils.getNowMills(), 1000L) > 10 * 60 ? R.mipmap.ic_tpms_car_info_data_error
                    : R.mipmap.ic_tpms_car_info_data_success);
            viewBinding.tvRFLaseTime.setText(TpmsCmdUtils.getTimeAgo(mContext, rightCarTireEntity.getLastTime()));
            if (ValueHelper.elapsedTimeUnits(rightCarTireEntity, TimeUtils.getNowMills(), 1000L) > 10 * 60) {
                sensor10WifiLost(rightCarTireEntity.getSensorPosition());
            }
        }
        // Runs for the whole car on every tick, whether or not either panel had a reading.
        AlarmUtils.handleCmdAlarmList(carId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so edits made while another screen was on top are painted when
        // this one returns.
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // initData runs only after the tire list is assigned. It overwrites only slots with a
        // bound sensor, and initUI is not called here, so unbound slots keep what they showed
        // before.
        initData();
        mvpPresenter.upload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission popups start from onStart, so they are reconsidered each time the screen
        // becomes visible. The SystemConfigUtil flags keep a popup from opening again while one is
        // still showing.
        showBlePermissionsPopup();
    }

    /**
     * Handles one live sensor packet. It is ignored unless the app is in the foreground with this
     * activity resumed, the event and its data are present, and the packet belongs to this car.
     * The tire row is then found by sensor id. If the row's position is the one its side's panel
     * shows, that panel is filled from the event's current-unit strings and recoloured per alarm.
     * Last, the wheel icon for that position is set from the same alarm checks.
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Checking the resumed activity's type keeps a background or covered instance from
        // repainting views the user cannot see.
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof CarModel4Activity)) {
            return;
        }
        // A null event or null data ends handling without any change.
        if (event == null) {
            return;
        }
        if (event.getData() == null) {
            return;
        }
        CarEntity carEntity = RealmUtils.findCarEntity(carId);
        // Cars with sensorType 1 match the event on its sensor id; any other value matches on the
        // event's MAC address.
        if (carEntity.getSensorType() == 1) {
            if (!RealmUtils.findCarEntityIsSensrorId(carId, event.getSensorId())) {
                //不是这个车的传感器，不做处理
                Timber.d("该传感器不是这辆车的传感器，不做处理");
                return;
            }
        } else {
            // MAC-based cars: a packet whose MAC is not one of this car's sensors is only logged.
            if (!RealmUtils.findCarEntityDirectIsSensrorId(carId, event.getMac())) {
                Timber.d("该MAC地址不是这辆车的传感器，不做处理");
                return;
            }
        }

        String sensorId = event.getSensorId();
        // The row is looked up by sensorId in both matching modes, and the result is dereferenced
        // at once.
        CarTireEntity carTireEntity = RealmUtils.findCarTireEntity(carId, sensorId);
        // Positions 1, 3, 4, 7 and 8 belong to the left panel; the else-if lists 2, 5, 6, 9 and 10
        // for the right. A position in neither list paints no panel. It still reaches the wheel
        // update below, where it takes the right-side path, and that path ignores unknown
        // positions.
        if (carTireEntity.getSensorPosition() == 1 || carTireEntity.getSensorPosition() == 3
                || carTireEntity.getSensorPosition() == 4 || carTireEntity.getSensorPosition() == 7 || carTireEntity.getSensorPosition() == 8) {
            // Only the position the left panel currently shows is painted. A packet from another
            // left wheel still updates that wheel's icon further down.
            if (carTireEntity.getSensorPosition() == leftChooseData.getSensorPosition()) {
                // The waiting text is hidden and the data panel shown, because a packet has just
                // supplied values.
                viewBinding.tvLFWaiting.setVisibility(View.GONE);
                viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());
                // car_time1 replaces the time-ago text because this reading has just arrived.
                viewBinding.tvLFLaseTime.setText(R.string.car_time1);
                // Collects tire, temperature and battery alarms; any one of them turns the wheel
                // icon to error.
                boolean pressOrTempOrBatPanelError = false;
                // Pressure is checked by comparing the event's current-unit string with the tire's
                // low and high limits. Temperature is checked against the tire's temp limit, and
                // battery against the event's battery value alone.
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntity.getTireLow(), carTireEntity.getTireHigh())) {
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    pressOrTempOrBatPanelError = true;
                } else {
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntity.getTemp())) {
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    pressOrTempOrBatPanelError = true;
                } else {
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }
                //电量告警处理
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    pressOrTempOrBatPanelError = true;
                } else {
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                if (pressOrTempOrBatPanelError) {
                    chaneLeftWheelState2(carTireEntity.getSensorPosition(), false);
                } else {
                    chaneLeftWheelState2(carTireEntity.getSensorPosition(), true);
                }
            }
        } else if (carTireEntity.getSensorPosition() == 2 || carTireEntity.getSensorPosition() == 5 || carTireEntity.getSensorPosition() == 6
                || carTireEntity.getSensorPosition() == 9 || carTireEntity.getSensorPosition() == 10) {
            // Right-panel mirror of the left branch, applied only when the packet's position is
            // the one the right panel shows.
            if (carTireEntity.getSensorPosition() == rightChooseData.getSensorPosition()) {
                viewBinding.tvRFWaiting.setVisibility(View.GONE);
                viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());
                // As on the left, the time label is reset to car_time1 for a fresh reading.
                viewBinding.tvRFLaseTime.setText(R.string.car_time1);
                boolean pressOrTempOrBatPanelError = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntity.getTireLow(), carTireEntity.getTireHigh())) {
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    pressOrTempOrBatPanelError = true;
                } else {
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }
                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntity.getTemp())) {
                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    pressOrTempOrBatPanelError = true;
                } else {
                    viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }
                //电量告警处理
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    pressOrTempOrBatPanelError = true;
                } else {
                    viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                if (pressOrTempOrBatPanelError) {
                    chaneRightWheelState2(carTireEntity.getSensorPosition(), false);
                } else {
                    chaneRightWheelState2(carTireEntity.getSensorPosition(), true);
                }
            }
        }
        // Repeats the alarm checks outside the panel branches, so the wheel icon is set for every
        // position of this car and not only for a position shown in a panel. Example: a packet for
        // position 9 while the right panel shows 2 leaves the panel untouched, but turns the
        // position 9 icon to error if, say, the battery alarm fires.
        boolean isTireAlarm = TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntity.getTireLow(), carTireEntity.getTireHigh());
        boolean isTempAlarm = TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntity.getTemp());
        boolean tireAlerm = isTireAlarm || isTempAlarm;
        boolean isBatteryAlarm = TpmsCmdUtils.isBatteryAlarm(event.getBattery());
        if (tireAlerm || isBatteryAlarm) {
            // Uses the same left-position list as above; every other position goes to the
            // right-side setter.
            if (carTireEntity.getSensorPosition() == 1 || carTireEntity.getSensorPosition() == 3
                    || carTireEntity.getSensorPosition() == 4 || carTireEntity.getSensorPosition() == 7 || carTireEntity.getSensorPosition() == 8) {
                chaneLeftWheelState2(carTireEntity.getSensorPosition(), false);
            } else {
                chaneRightWheelState2(carTireEntity.getSensorPosition(), false);
            }
        } else {
            if (carTireEntity.getSensorPosition() == 1 || carTireEntity.getSensorPosition() == 3
                    || carTireEntity.getSensorPosition() == 4 || carTireEntity.getSensorPosition() == 7 || carTireEntity.getSensorPosition() == 8) {
                chaneLeftWheelState2(carTireEntity.getSensorPosition(), true);
            } else {
                chaneRightWheelState2(carTireEntity.getSensorPosition(), true);
            }
        }
    }

    /**
     * 车辆信息改变
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        // Rebuilds the whole screen after a vehicle change. The title takes the reloaded name,
        // initUI clears all ten slots and both panels, and initData repaints the bound slots. The
        // panel choices return to positions 1 and 2 only when the first two list entries have
        // bound sensors.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        carTireEntities = carEntity.getTires();
        initUI();
        initData();
    }

    /**
     * 传感器告警信息修改
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        // Repaints both panels after the tire limits change. It reloads the rows for the two
        // positions shown and writes each stored reading in the user's units. It then re-runs the
        // pressure and temperature checks against the text just written, so a new limit recolours
        // the value without waiting for a packet.
        Timber.i("收到修改信息通知");
        Realm realm = Realm.getDefaultInstance();
        CarEntity carDataEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        CarTireEntity leftCarTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carDataEntity, carDataEntity.getTires().where()
                .equalTo("sensorPosition", leftChooseData.getSensorPosition()).and(), "carId");
        CarTireEntity rightCarTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carDataEntity, carDataEntity.getTires().where()
                .equalTo("sensorPosition", rightChooseData.getSensorPosition()).and(), "carId");
        Timber.d(ValueHelper.newBuilderFrom("leftChooseData ").append(leftChooseData.getSensorPosition()).toString());
        Timber.d("rightChooseData " + rightChooseData.getSensorPosition());
        // copyFromRealm gives detached copies for the JSON debug log, taken before the Realm is
        // closed.
        Timber.d(GsonUtils.toJson(realm.copyFromRealm(leftCarTireEntity)));
        Timber.d(GsonUtils.toJson(realm.copyFromRealm(rightCarTireEntity)));
        realm.close();
        // A panel whose row has no stored kPa value is left as it is.
        if (!StringUtils.isTrimEmpty(leftCarTireEntity.getLastTireKpa())) {
            //告警或正常
            viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? leftCarTireEntity.getLastTireKpa()
                    : SystemConfigUtil.getTpmsTireUnit() == 1 ? leftCarTireEntity.getLastTireBar() : leftCarTireEntity.getLastTirePsi());
            // Temperature unit 0 selects the Celsius value and ℃; any other value selects
            // Fahrenheit and ℉. The tire line above picks kPa for 0, bar for 1 and psi for
            // anything else, and the unit labels follow the same choice.
            viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? leftCarTireEntity.getLastTempC() : leftCarTireEntity.getLastTempF());
            viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");

            boolean pressOrTempOrBatPanelError = false;
            // The checks read back the TextView text, which is the value in the chosen unit,
            // rather than a field of the row.
            if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(), leftCarTireEntity.getTireLow(), leftCarTireEntity.getTireHigh())) {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                pressOrTempOrBatPanelError = true;
            } else {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(), leftCarTireEntity.getTemp())) {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                pressOrTempOrBatPanelError = true;
            } else {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }

            // Here the wheel icon reflects only the pressure and temperature checks; this method
            // never evaluates the battery.
            chaneLeftWheelState2(leftCarTireEntity.getSensorPosition(), !pressOrTempOrBatPanelError);
        }
        if (!StringUtils.isTrimEmpty(rightCarTireEntity.getLastTireKpa())) {
            //告警或正常
            viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? rightCarTireEntity.getLastTireKpa()
                    : SystemConfigUtil.getTpmsTireUnit() == 1 ? rightCarTireEntity.getLastTireBar() : rightCarTireEntity.getLastTirePsi());
            viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? rightCarTireEntity.getLastTempC() : rightCarTireEntity.getLastTempF());
            viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");

            boolean pressOrTempOrBatPanelError = false;
            // Same checks as the left panel, run on the right panel's TextViews and the right
            // row's limits.
            if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(), rightCarTireEntity.getTireLow(), rightCarTireEntity.getTireHigh())) {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                pressOrTempOrBatPanelError = true;
            } else {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(), rightCarTireEntity.getTemp())) {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                pressOrTempOrBatPanelError = true;
            } else {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }

            chaneRightWheelState2(rightCarTireEntity.getSensorPosition(), !pressOrTempOrBatPanelError);
        }

        // Runs after both panels, using updateCarCmdAlarmList; the timer tick uses
        // handleCmdAlarmList instead.
        AlarmUtils.updateCarCmdAlarmList(carId);
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void setTitleBar() {
        // Clears the main title and sets a transparent background. It adds a back image that opens
        // the car list, and a settings image that opens SettingTpmsActivity for this car.
        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    // Opens the car list, then finishes this screen through onBackPressed so the
                    // list takes its place.
                    @Override
                    public void onNoDoubleClick(View v) {
                        //跳转车辆列表
                        startActivity(CarListActivity.class);
                        //结束当前界面
                        mContext.onBackPressed();
                    }
                }), 0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    // Passes carId in the bundle so the settings screen edits this car; this
                    // screen repaints through onResume on return.
                    @Override
                    public void onNoDoubleClick(View v) {
                        //跳转胎压设置界面，携带车辆信息
                        startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                    }
                }), 0);
    }

    @Override
    protected CarModel1Presenter createPresenter() {
        // The presenter gets this activity as its MVP view.
        return new CarModel1Presenter(this);
    }

    @Override
    public Handler getHandler() {
        // Each HandlerAction method forwards to HandlerActionHelper with this activity as the
        // first argument; initView's one-second delay goes through postDelayed here.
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

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }


    /**
     * 初始化UI面板
     */
    private void initUI() {
        // Resets every slot to an unknown state. Both panels and their waiting texts are hidden,
        // all labels read "？", every wheel icon is normal and the panel icons show their neutral
        // images. leftChooseData and rightChooseData are left as they are.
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
        viewBinding.tvLROuterWheelState.setText("？");
        viewBinding.tvLRWheelState.setText("？");
        viewBinding.tvRRWheelState.setText("？");
        viewBinding.tvRROuterWheelState.setText("？");
        viewBinding.tvLR2OuterWheelState.setText("？");
        viewBinding.tvLR2WheelState.setText("？");
        viewBinding.tvRR2WheelState.setText("？");
        viewBinding.tvRR2OuterWheelState.setText("？");
        viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Walks the tire list by index and paints slot i. Index 0 fills the left panel and label
        // 01, index 1 the right panel and label 02, and indexes 2 to 8 only wheel icons and labels
        // 03 to 09. Any later index paints the tenth slot. The index, not sensorPosition, picks
        // the slot, so the list order must match the positions. Example: index 4 paints ivRRWheel
        // and labels it 05, the slot that onClick treats as position 5.
        for (int i = 0; i < carTireEntities.size(); i++) {
            // Entries with a blank sensorId are skipped, so their slots keep the "？" label and
            // normal icon from initUI.
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                continue;
            }
            if (i == 0) {
                // A stored kPa value means at least one reading exists. Without one, the panel
                // shows the waiting text and the data and wheel icons show error.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvLFWaiting.setVisibility(View.GONE);
                    viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                    viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                            : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC()
                            : carTireEntities.get(i).getLastTempF());
                    viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                    viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                    //告警或正常
                    long now = TimeUtils.getNowMills();
                    // Same freshness rule as the timer: a result above 600 turns the data icon to
                    // error.
                    if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), now, 1000L) > 10 * 60) {
                        //已断开连接
                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    } else {
                        //已连接
                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    }

                    // showTimeAgo writes the relative time of the last reading into the left
                    // panel's time label.
                    ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                    boolean pressOrTempPanelError = false;
                    // Here the alarm state comes from flags stored on the tire row, not from
                    // checking the value against limits as the event handlers do.
                    if (carTireEntities.get(i).isTireError()) {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        pressOrTempPanelError = true;
                    } else {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        pressOrTempPanelError = true;
                    } else {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        pressOrTempPanelError = true;
                    } else {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }

                    // Any one of the three stored flags turns the front wheel icon to error;
                    // otherwise it shows success.
                    viewBinding.ivLFWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                } else {
                    // A bound sensor with no reading yet: waiting text shown, data panel hidden,
                    // and data and wheel icons set to error.
                    viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llLFDataPanel.setVisibility(View.GONE);
                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                viewBinding.tvLFWheelState.setText("01");
                viewBinding.tvLFState.setText("01");
                // Resetting the left choice here means every resume returns the left panel to
                // position 1 when index 0 is bound, whatever was tapped before.
                leftChooseData = findPositionData(1);
            } else if (i == 1) {
                // Right-panel mirror of index 0, using the same units, freshness rule and stored
                // flags.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvRFWaiting.setVisibility(View.GONE);
                    viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                    viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa()
                            : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC()
                            : carTireEntities.get(i).getLastTempF());
                    viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                    viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                    //告警或正常
                    long now = TimeUtils.getNowMills();
                    // Same 600 threshold for the right panel's data icon.
                    if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), now, 1000L) > 10 * 60) {
                        //已断开连接
                        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    } else {
                        //已连接
                        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    }

                    ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        pressOrTempPanelError = true;
                    } else {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        pressOrTempPanelError = true;
                    } else {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        pressOrTempPanelError = true;
                    } else {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }

                    // The right front wheel icon follows the same three flags.
                    viewBinding.ivRFWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);

                } else {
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
                // As on the left, each resume sends the right panel back to position 2 when index
                // 1 is bound.
                rightChooseData = findPositionData(2);
            } else if (i == 2) {
                // Slots from index 2 on have no panel, only a wheel icon. It shows error if any
                // stored flag is set or no reading exists, and success otherwise.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivLROuterWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                // The label text comes from the index. Unbound entries were skipped earlier, so
                // they keep "？".
                viewBinding.tvLROuterWheelState.setText("03");
            } else if (i == 3) {
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivLRWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvLRWheelState.setText("04");
            } else if (i == 4) {
                // Index 4 paints the RR slot, which onClick maps to position 5.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivRRWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvRRWheelState.setText("05");
            } else if (i == 5) {
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivRROuterWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvRROuterWheelState.setText("06");
            } else if (i == 6) {
                // Index 6 paints the LR2 outer slot, which onClick maps to position 7.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivLR2OuterWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvLR2OuterWheelState.setText("07");
            } else if (i == 7) {
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivLR2Wheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvLR2WheelState.setText("08");
            } else if (i == 8) {
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivRR2Wheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvRR2WheelState.setText("09");
            } else {
                // Every index from 9 up lands in this branch and paints the slot onClick maps to
                // position 10.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    boolean pressOrTempPanelError = false;
                    if (carTireEntities.get(i).isTireError()) {
                        pressOrTempPanelError = true;
                    }
                    if (carTireEntities.get(i).isTempError()) {
                        pressOrTempPanelError = true;
                    }

                    if (carTireEntities.get(i).isBatError()) {
                        pressOrTempPanelError = true;
                    }

                    viewBinding.ivRR2OuterWheel.setImageResource(pressOrTempPanelError ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
                } else {
                    viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                }
                viewBinding.tvRR2OuterWheelState.setText("10");
            }
        }
    }

    /**
     * 查找车辆的第几位传感器数据
     *
     * @param position 传感器Position
     */
    private CarTireEntity findPositionData(int position) {
        // Opens the default Realm, finds this car by id and then the tire whose sensorPosition
        // equals position. It returns an unmanaged copy from copyFromRealm, so the result stays
        // readable after the Realm is closed. The row is used without a null check, so the
        // position must exist on the car.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carDataEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        CarTireEntity chooseCarEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carDataEntity,
                ValueHelper.equalToIntAnd(position, carDataEntity.getTires().where(), "sensorPosition"), "carId");
        // The copy is made before close because objects managed by a closed Realm can no longer be
        // read.
        CarTireEntity data = realm.copyFromRealm(chooseCarEntity);
        realm.close();
        return data;
    }

    /**
     * 是否绑定传感器
     *
     * @param position 传感器Position
     */
    private boolean isBingSensor(int position) {
        // Same lookup as findPositionData, returning whether the tire's sensorId is non-blank;
        // onClick uses it so taps on unbound wheels change nothing.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carDataEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        CarTireEntity chooseCarEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carDataEntity,
                ValueHelper.equalToIntAnd(position, carDataEntity.getTires().where(), "sensorPosition"), "carId");
        chooseCarEntity = realm.copyFromRealm(chooseCarEntity);
        realm.close();
        return !StringUtils.isTrimEmpty(chooseCarEntity.getSensorId());
    }

    /**
     * 左边UI板块切换
     *
     * @param position 传感器Position
     */
    private void changeLeftPanel(int position) {
        // Moves the left panel to position and stores the new copy in leftChooseData first, so the
        // timer and event handlers follow it. With a stored reading it paints the values in the
        // chosen units, the freshness icon, the time ago and the three stored alarm flags; without
        // one it shows the waiting text. In both cases only the chosen wheel's icon changes, and
        // the label shows the position in two digits.
        leftChooseData = findPositionData(position);
        if (!StringUtils.isTrimEmpty(leftChooseData.getLastTireKpa())) {
            viewBinding.tvLFWaiting.setVisibility(View.GONE);
            viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
            viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? leftChooseData.getLastTireKpa()
                    : SystemConfigUtil.getTpmsTireUnit() == 1 ? leftChooseData.getLastTireBar() : leftChooseData.getLastTirePsi());
            viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? leftChooseData.getLastTempC()
                    : leftChooseData.getLastTempF());
            viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
            //告警或正常
            long now = TimeUtils.getNowMills();
            // Above 600 by the elapsed-time helper counts as disconnected, as in the timer tick.
            if (ValueHelper.elapsedTimeUnits(leftChooseData, now, 1000L) > 10 * 60) {
                //已断开连接
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            } else {
                //已连接
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
            }

            ValueHelper.showTimeAgo(leftChooseData, mContext, viewBinding.tvLFLaseTime);

            boolean pressOrTempPanelError = false;
            if (leftChooseData.isTireError()) {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                pressOrTempPanelError = true;
            } else {
                viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (leftChooseData.isTempError()) {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                pressOrTempPanelError = true;
            } else {
                viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }

            if (leftChooseData.isBatError()) {
                viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                pressOrTempPanelError = true;
            } else {
                viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            }
            // The chosen wheel gets success only when none of the three stored flags is set; icons
            // of other left wheels are kept.
            chaneLeftWheelState2(position, !pressOrTempPanelError);
        } else {
            viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
            viewBinding.llLFDataPanel.setVisibility(View.GONE);
            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            // A missing reading counts as a failure for the wheel icon.
            chaneLeftWheelState2(position, false);
        }

        // %02d pads the position to two digits: 7 shows as 07 and 10 as 10.
        viewBinding.tvLFState.setText(String.format("%02d", position));
    }

    /**
     * 右边UI板块切换
     *
     * @param position 传感器Position
     */
    private void changeRightPanel(int position) {
        // Right-panel mirror of changeLeftPanel, storing the new copy in rightChooseData before
        // painting.
        rightChooseData = findPositionData(position);
        if (!StringUtils.isTrimEmpty(rightChooseData.getLastTireKpa())) {
            viewBinding.tvRFWaiting.setVisibility(View.GONE);
            viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
            viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? rightChooseData.getLastTireKpa()
                    : SystemConfigUtil.getTpmsTireUnit() == 1 ? rightChooseData.getLastTireBar() : rightChooseData.getLastTirePsi());
            viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? rightChooseData.getLastTempC()
                    : rightChooseData.getLastTempF());
            viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
            viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
            //告警或正常
            long now = TimeUtils.getNowMills();
            if (ValueHelper.elapsedTimeUnits(rightChooseData, now, 1000L) > 10 * 60) {
                //已断开连接
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            } else {
                //已连接
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
            }

            ValueHelper.showTimeAgo(rightChooseData, mContext, viewBinding.tvRFLaseTime);

            boolean pressOrTempPanelError = false;
            if (rightChooseData.isTireError()) {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                pressOrTempPanelError = true;
            } else {
                viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            }
            if (rightChooseData.isTempError()) {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                pressOrTempPanelError = true;
            } else {
                viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            }

            if (rightChooseData.isBatError()) {
                viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                pressOrTempPanelError = true;
            } else {
                viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            }

            // As on the left, only the chosen right wheel's icon is changed.
            chaneRightWheelState2(position, !pressOrTempPanelError);
        } else {
            viewBinding.tvRFWaiting.setVisibility(View.VISIBLE);
            viewBinding.llRFDataPanel.setVisibility(View.GONE);
            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
            viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
            chaneRightWheelState2(position, false);
        }

        viewBinding.tvRFState.setText(String.format("%02d", position));
    }

    /**
     * 传感器丢失
     *
     * @param position 传感器Position
     */
    private void sensor10WifiLost(int position) {
        // Maps a position to its side and sets that side's panel data icon to error. Callers pass
        // the position of a panel's own row. Positions outside 1 to 10 match no case and change
        // nothing.
        switch (position) {
            case 1:
            case 3:
            case 4:
            case 7:
            case 8:
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
            case 5:
            case 6:
            case 9:
            case 10:
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
        }
    }

    /**
     * 左边UI面板轮胎动效
     *
     * @param position 传感器Position
     */
    private void chaneLeftWheelState(int position, boolean isSuccess) {
        if (position == 1) {
            viewBinding.ivLFWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else if (position == 3) {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLROuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else if (position == 4) {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else if (position == 7) {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2OuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLR2Wheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        }
    }

    /**
     * 右边UI面板轮胎动效
     *
     * @param position 传感器Position
     */
    private void chaneRightWheelState(int position, boolean isSuccess) {
        if (position == 2) {
            viewBinding.ivRFWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else if (position == 5) {
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else if (position == 6) {
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRROuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else if (position == 9) {
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2Wheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
            viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        } else {
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRR2OuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        }
    }

    /**
     * 左边UI面板轮胎动效||只修改Wheel
     *
     * @param position 传感器Position
     */
    private void chaneLeftWheelState2(int position, boolean isSuccess) {
        // Sets one left-side wheel icon to success or error and leaves the others alone. Positions
        // other than 1, 3, 4, 7 and 8 are ignored.
        if (position == 1) {
            viewBinding.ivLFWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 3) {
            viewBinding.ivLROuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 4) {
            viewBinding.ivLRWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 7) {
            viewBinding.ivLR2OuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 8) {
            viewBinding.ivLR2Wheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        }
    }

    /**
     * 右边UI面板轮胎动效||只修改Wheel
     *
     * @param position 传感器Position
     */
    private void chaneRightWheelState2(int position, boolean isSuccess) {
        // Right-side counterpart: only positions 2, 5, 6, 9 and 10 change an icon, and any other
        // value does nothing.
        if (position == 2) {
            viewBinding.ivRFWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 5) {
            viewBinding.ivRRWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 6) {
            viewBinding.ivRROuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 9) {
            viewBinding.ivRR2Wheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        } else if (position == 10) {
            viewBinding.ivRR2OuterWheel.setImageResource(isSuccess ? R.mipmap.ic_tpms_wheel_success : R.mipmap.ic_tpms_wheel_error);
        }
    }

    /**
     * 蓝牙权限弹框
     */
    private void showBlePermissionsPopup() {
        // On Android 12 (API 31, S) and later the check is the Bluetooth permission group; below
        // that it is fine, coarse and background location together. The popup opens only when
        // those are missing and the stored flag is 2. The flag is 1 while the popup is open and
        // returns to 2 on cancel or on either result of the permission request, so a later onStart
        // can show it again. With no popup, the battery check runs directly.
        boolean gpsMark;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            gpsMark = !XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH);
        } else {
            gpsMark = !XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);
        }
        if (gpsMark && SystemConfigUtil.getShowBlePopup() == 2) {
            SystemConfigUtil.setShowBlePopup(1);
            // Back dismisses the popup but touches outside do not, and it is destroyed on dismiss,
            // so each call builds a fresh one.
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_title)
                            , getString(R.string.permissions_location_popup_hint), new PermissionHintPopup.PopupListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling still moves on to the battery prompt; confirming reaches
                            // it only after a full grant.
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
            //判断电池优化
            showBatteryPermissionsPopup();
        }
    }

    /**
     * 电池优化弹框
     */
    private void showBatteryPermissionsPopup() {
        // Prompts only while the app is not exempt from battery optimizations and the battery flag
        // is 2. The flag is 1 while the popup is open and returns to 2 on either button.
        if (!((PermissionUtils.isIgnoringBatteryOptimizations(this)))) {
            if (SystemConfigUtil.getShowBatteryPopup() == 2) {
                SystemConfigUtil.setShowBatteryPopup(1);
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_go_set)
                                , getString(R.string.permissions_battery_popup_hint), new PermissionHintPopup.PopupListener() {
                            @Override
                            public void onCancel() {
                                SystemConfigUtil.setShowBatteryPopup(2);
                            }

                            @Override
                            public void onConfirm() {
                                SystemConfigUtil.setShowBatteryPopup(2);
                                // Confirm opens SettingTpmsActivity with this car's id.
                                startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                            }
                        }))
                        .show();
            }
        }
    }

    /**
     * 检查权限
     * 请求获取后台定位权限
     */
    private void checkPermission() {
        // Uses the same API 31 split as showBlePermissionsPopup, so the request covers the same
        // permissions that were found missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * 需要获取哪些定位相关权限
     * 这里的话是设备Android12以下，需要申请定位权限
     */
    private void applyLocationPermission() {
        // Requests fine, coarse and background location in one call, with PermissionInterceptor
        // supplying the explanation text. Only a full grant continues to the battery prompt; a
        // partial grant does nothing more. Every outcome resets the popup flag to 2.
        XXPermissions.with(mContext)
                // 申请前台定位权限和后台定位权限
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION)
                // 设置权限请求拦截器
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //判断电池优化
                            showBatteryPermissionsPopup();
                        }

                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the denial is permanent; only then does a toast tell
                        // the user, otherwise the denial is just logged.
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
     * 需要获取哪些蓝牙权限
     * 这里的话是设备Android12以上，需要申请蓝牙权限
     */
    private void applyBlueToothPermission() {
        // Requests the Bluetooth group. A full grant continues to the battery prompt, a partial
        // grant shows the permissions_all toast and a denial shows common_permission_fail_2. Every
        // outcome resets the flag to 2.
        XXPermissions.with(mContext)
                // 申请蓝牙权限
                .permission(Permission.Group.BLUETOOTH)
                // 设置权限请求拦截器
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //判断电池优化
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

}

/*
 * Shows live tire-sensor readings for one car across six wheel positions and keeps them current on
 * screen. The car id comes from the launching Intent. The car and its tire list are reloaded
 * through RealmUtils in onResume, in both vehicle EventBus handlers and in the
 * onIntervalFindSensorTime contract callback, and every one of these paths writes the shared
 * carTireEntities field. List index 0 to 5 maps to the LF, RF, LR, RR, LROuter and RROuter view
 * groups. initView starts three presenter intervals that onDestroy stops. onStart runs a chained
 * Bluetooth-or-location prompt, then a battery-optimization prompt, each gated by a stored flag.
 */
package com.prividor.carcheck.tpms.ui.car;

import app.text.ValueHelper;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityCarModel3Binding;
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
 * Implements the CarModel1Covenant.MvpView contract, which is why getCarId and
 * onIntervalFindSensorTime are public overrides; the presenter is a CarModel1Presenter built in
 * createPresenter. HandlerAction supplies the post helpers overridden at the end of the class.
 * initView uses postDelayed from that group to select the hint text one second after setup.
 */
public class CarModel3Activity extends BaseMvpActivity<ActivityCarModel3Binding, CarModel1Presenter> implements CarModel1Covenant.MvpView, HandlerAction {

    /**
     * 车辆ID
     */
    private long carId;

    /**
     * Tire rows for the current car in wheel-position order, index 0 being LF and index 5 RROuter.
     * The field is null until onResume or a vehicle event assigns it, and each reload replaces the
     * whole list instead of editing it. onTpmsCallbackEvent reads it without reloading, so it sees
     * the rows from the last reload.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * Last car row loaded for carId. Every reload path reassigns it before reading getTires, so
     * the tire list and this row always come from the same lookup.
     */
    private CarEntity carEntity;

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // When the Intent carries no "carId" extra the default 0 is stored, and that 0 is then
        // passed to every RealmUtils lookup, the presenter and the settings screen.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    @Override
    public long getCarId() {
        // Contract hook that hands the id read in beforeSetView to callers of the MvpView
        // interface. It never changes after beforeSetView runs.
        return carId;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag belongs to this window, so the display stays awake only while
        // this screen is showing. The flag needs no removal, because it ends with the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();
        // The car is looked up here only to show its name in the title. Tire data is not drawn
        // until onResume loads the tire list and calls initData.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        // The hint view is selected one second after setup through the HandlerAction postDelayed.
        // On Android, a TextView configured for marquee ellipsizing scrolls only while it is
        // selected.
        postDelayed(() -> viewBinding.tvHint.setSelected(true), 1000);
        // initUI runs before any readings exist, so all six positions start in the neutral state.
        // Later initData calls overwrite only the positions whose tire has a sensor id.
        initUI();
        // These three presenter loops are paired one to one with the stop calls in onDestroy.
        // Adding or removing a loop here needs the matching change there.
        mvpPresenter.startInterval();
        mvpPresenter.startBleInterval();
        mvpPresenter.startConnectBleInterval();
    }

    @Override
    protected void onDestroy() {
        // The three loops are stopped before super.onDestroy, in the same order they were started
        // in initView, while the presenter field is still set.
        mvpPresenter.stopInterval();
        mvpPresenter.stopBleInterval();
        mvpPresenter.stopConnectBleInterval();
        super.onDestroy();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // Neutral state for one position. Both labels show a full-width question mark, the wheel
        // and five status icons take their plain variants, and the waiting text and data panel are
        // both hidden. The same ten steps repeat for each of the six positions, so a view added to
        // one block needs the same step in all six.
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

        // RF block, drawn for list index 1; its steps match the LF block above.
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

        // LR block, drawn for list index 2.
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

        // RR block, drawn for list index 3.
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

        // LROuter block, drawn for list index 4.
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

        // RROuter block, drawn by initData for every index from 5 upward.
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
     * 初始化数据
     */
    private void initData() {
        // Walks the tire list by position. A tire whose sensor id is null, empty or only
        // whitespace is skipped entirely, so its views keep whatever initUI or an earlier pass
        // left; onResume calls this without initUI, so the earlier state can persist. An empty
        // list changes nothing, and the method needs carTireEntities already assigned.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    // A non-blank kilopascal reading is the test for whether this sensor has
                    // reported yet. If it has, the data panel is shown and filled. If not, the
                    // else branch shows the waiting text and error icons.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLFWaiting.setVisibility(View.GONE);
                        viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                        // SystemConfigUtil.getTpmsTireUnit selects which stored string is shown: 0
                        // shows the Kpa field, 1 the Bar field, and any other value the Psi field.
                        // For example, a setting of 2 takes the last branch and shows
                        // getLastTirePsi.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        // Temperature unit 0 shows the Celsius string, and any other value the
                        // Fahrenheit one. The unit label on the next line uses the same test, so
                        // value and label always agree.
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        // The pressure label uses the same 0, 1 and other split as the value above
                        // it. A setting of 7 would therefore show the Psi value with the "Psi"
                        // label.
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        long nowMills = TimeUtils.getNowMills();
                        // ValueHelper.elapsedTimeUnits is given the tire row, the current time and
                        // 1000L. A result above 600 sets the error data icon, and 600 or less sets
                        // the success icon, so exactly 600 still counts as fresh.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        // Writes the time since the last reading into this position's last-time
                        // text. The helper reads the tire row directly, so this text is refreshed
                        // again by onIntervalFindSensorTime without redrawing the rest of the
                        // panel.
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);

                        // The wheel icon is decided across three checks in a fixed order. The tire
                        // check sets it to error or success, and the temperature and battery
                        // checks can only move it to error afterwards. So the wheel ends as
                        // success only when all three flags are false. Reordering the checks would
                        // let a later success overwrite an earlier error.
                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        // The battery state has only an icon and no text, and an error here also
                        // forces the wheel icon to error.
                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
                    } else {
                        // No reading yet: the waiting text replaces the data panel, and the data
                        // and wheel icons show error. The other four icons go back to plain, so a
                        // stale error from an earlier pass does not stay on screen.
                        viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLFDataPanel.setVisibility(View.GONE);
                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // The position labels are written only for tires that have a sensor id. That
                    // happens whether or not a reading has arrived, so a position waiting for data
                    // still shows its number.
                    viewBinding.tvLFWheelState.setText("01");
                    viewBinding.tvLFState.setText("01");
                } else if (i == 1) {
                    // List index 1 draws into the RF views with the same steps as index 0.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRFWaiting.setVisibility(View.GONE);
                        viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);

                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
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
                } else if (i == 2) {
                    // List index 2 draws into the LR views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLRWaiting.setVisibility(View.GONE);
                        viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLRLaseTime);

                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
                    } else {
                        viewBinding.tvLRWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLRDataPanel.setVisibility(View.GONE);
                        viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivLRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.tvLRWheelState.setText("03");
                    viewBinding.tvLRState.setText("03");
                } else if (i == 3) {
                    // List index 3 draws into the RR views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRRWaiting.setVisibility(View.GONE);
                        viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRRLaseTime);

                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
                    } else {
                        viewBinding.tvRRWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llRRDataPanel.setVisibility(View.GONE);
                        viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivRRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.tvRRWheelState.setText("04");
                    viewBinding.tvRRState.setText("04");
                } else if (i == 4) {
                    // List index 4 draws into the LROuter views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLROuterWaiting.setVisibility(View.GONE);
                        viewBinding.llLROuterDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvLROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvLROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLROuterLaseTime);

                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
                    } else {
                        viewBinding.tvLROuterWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLROuterDataPanel.setVisibility(View.GONE);
                        viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivLROuterLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.tvLROuterWheelState.setText("05");
                    viewBinding.tvLROuterState.setText("05");
                } else {
                    // Every index from 5 upward reaches this final branch and draws into the
                    // RROuter views. With exactly six tires only index 5 arrives here.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRROuterWaiting.setVisibility(View.GONE);
                        viewBinding.llRROuterDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvRROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        long nowMills = TimeUtils.getNowMills();
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), nowMills, 1000L) > 600) {
                            viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        } else {
                            viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRROuterLaseTime);

                        if (carTireEntities.get(i).isTireError()) {
                            viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }

                        if (carTireEntities.get(i).isTempError()) {
                            viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        if (carTireEntities.get(i).isBatError()) {
                            viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }
                    } else {
                        viewBinding.tvRROuterWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llRROuterDataPanel.setVisibility(View.GONE);
                        viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        viewBinding.ivRROuterLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.tvRROuterWheelState.setText("06");
                    viewBinding.tvRROuterState.setText("06");
                }
            }
        }
    }

    @Override
    public boolean isActivityExitAppTips() {
        // Always answers true, so any check of this flag in BaseMvpActivity takes its enabled path
        // for this screen.
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // EventBus delivers only to registered subscribers. The three @Subscribe handlers below
        // depend on this returning true.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The prompt chain runs on every onStart, including the return from another screen, so the
        // stored flags are what stop the popups from reappearing each time.
        showBlePermissionsPopup();
    }

    /**
     * 显示蓝牙权限请求提示对话框
     */
    private void showBlePermissionsPopup() {
        // On Android 12 (API S) and above the check is for the Bluetooth permission group. Below
        // that it checks fine, coarse and background location. The popup shows only when those
        // permissions are missing and the stored flag equals 2. In every other case the code goes
        // straight to the battery prompt.
        if (!XXPermissions.isGranted(mContext, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                Permission.Group.BLUETOOTH :
                new String[]{
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_BACKGROUND_LOCATION,})
                && SystemConfigUtil.getShowBlePopup() == 2) {
            // The flag is set to 1 before the popup is shown. While it stays 1, another onStart
            // fails the test above and moves on to the battery prompt instead of opening a second
            // Bluetooth popup. The cancel path and each permission callback set it back to 2.
            SystemConfigUtil.setShowBlePopup(1);
            // The Back key can dismiss the popup, but a touch outside it cannot.
            // isDestroyOnDismiss(true) means each showing builds a fresh PermissionHintPopup.
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PermissionHintPopup(mContext,
                            getString(R.string.set_tpms_title),
                            getString(R.string.permissions_location_popup_hint),
                            new PermissionHintPopup.PopupListener() {
                                @Override
                                public void onCancel() {
                                    // On cancel the flag is reset to 2, so the prompt can show
                                    // again on a later onStart. The chain then continues to the
                                    // battery prompt.
                                    SystemConfigUtil.setShowBlePopup(2);
                                    showBatteryPermissionsPopup();
                                }

                                @Override
                                public void onConfirm() {
                                    // Confirm leaves the flag at 1 until one of the permission
                                    // request callbacks resets it.
                                    checkPermission();
                                }
                            }))
                    .show();
        } else {
            showBatteryPermissionsPopup();
        }
    }

    /**
     * 显示电池白名单请求提示对话框
     */
    private void showBatteryPermissionsPopup() {
        // Shown only when battery optimizations are not ignored for this app and the battery flag
        // equals 2. Otherwise the method does nothing and the chain ends here.
        if (!PermissionUtils.isIgnoringBatteryOptimizations(this)
                && SystemConfigUtil.getShowBatteryPopup() == 2) {
            // Like the Bluetooth flag, the value 1 blocks a second popup while this one is open.
            // Both buttons reset it to 2, so the prompt returns on a later onStart while the app
            // is still optimized.
            SystemConfigUtil.setShowBatteryPopup(1);
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PermissionHintPopup(mContext,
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
                                    // Confirm opens SettingTpmsActivity with the same "carId"
                                    // extra, the same bundle that the title-bar settings action
                                    // sends.
                                    startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                                }
                            }))
                    .show();
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Uses the same API-level split as showBlePermissionsPopup, so the permissions requested
        // match the ones that were found missing.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * 申请蓝牙权限
     */
    private void applyBlueToothPermission() {
        // Requests the Bluetooth group through XXPermissions, and the PermissionInterceptor
        // carries the reason string for the request.
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The chain moves on to the battery prompt only when every requested
                        // permission was granted. A partial grant shows a toast and ends the
                        // chain.
                        if (allGranted) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        // Runs after either outcome, so the Bluetooth prompt can reappear on the
                        // next onStart if permissions are still missing.
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Any denial shows the failure toast here, whether or not it is permanent,
                        // and the flag is reset to 2 as in onGranted.
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * 申请位置权限
     */
    private void applyLocationPermission() {
        // Before API S the scan needs location instead, so fine, coarse and background location
        // are requested together under the same interceptor.
        XXPermissions.with(mContext)
                .permission(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant here shows nothing and does not continue the chain. Only
                        // a full grant moves on to the battery prompt.
                        if (allGranted) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A permanent denial gets a toast, and a normal denial is only logged.
                        // Both reset the flag so the prompt can return.
                        if (doNotAskAgain) {
                            Timber.d("权限被永久拒绝了");
                            showToast(R.string.common_permission_fail_2);
                        } else {
                            Timber.d("权限被拒绝了");
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        // Reloads the car and redraws everything, first the title name, then a full reset through
        // initUI, then initData. The reset is needed because initData skips positions without a
        // sensor id, so a sensor removed from the car would otherwise leave its old readings on
        // screen.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        carTireEntities = carEntity.getTires();
        initUI();
        initData();
    }

    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        // Unlike the vehicle-change handler, this one redraws only the values, units and alarm
        // colours of positions that have both a sensor id and a reading. It leaves the waiting
        // text, data icon, last-time text and position labels as they are.
        Timber.i("收到修改信息通知");
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // Same index-to-position mapping as initData. Tires without a sensor id or without a
        // reading are skipped.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        // The values are rewritten first because the unit settings may have
                        // changed, and the alarm checks below read back this text.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        // TpmsCmdUtils.isTireAlarm receives the text just written, so the
                        // comparison uses the value in the selected unit together with the tire's
                        // getTireLow and getTireHigh limits. As in initData, the tire check sets
                        // the wheel icon first and only an alarm can change it afterwards.
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                        // The temperature alarm compares the displayed temperature with the tire's
                        // getTemp limit. Battery is not rechecked in this handler, so the wheel
                        // icon here reflects tire and temperature only.
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        // Hands the reloaded tire row to AlarmUtils after the views are updated,
                        // once for each position with a reading.
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    }
                } else if (i == 1) {
                    // Index 1 updates the RF views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    }
                } else if (i == 2) {
                    // Index 2 updates the LR views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLRTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLRTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    }
                } else if (i == 3) {
                    // Index 3 updates the RR views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRRTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRRTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    }
                } else if (i == 4) {
                    // Index 4 updates the LROuter views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvLROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvLROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvLROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLROuterTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLROuterTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    }
                } else {
                    // Every index from 5 upward updates the RROuter views.
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.tvRROuterTire.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? carTireEntities.get(i).getLastTireKpa() : SystemConfigUtil.getTpmsTireUnit() == 1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi());
                        viewBinding.tvRROuterTemp.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRROuterTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
                        viewBinding.tvRROuterTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi");
                        if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRROuterTire.getText().toString(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                            viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                        if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRROuterTemp.getText().toString(), carTireEntities.get(i).getTemp())) {
                            viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                            viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        } else {
                            viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    }
                }
            }
        }
    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Readings are drawn only while the app is in the foreground and this activity is the
        // resumed one. Events that arrive while another screen is on top are dropped here, and the
        // next onResume redraws from stored data.
        if (!ActivityManager.getInstance().isForeground()
                || !(ActivityManager.getInstance().getResumedActivity() instanceof CarModel3Activity)) {
            return;
        }
        // A null event, or an event with null data, is ignored before any lookup runs.
        if (event == null || event.getData() == null) {
            return;
        }
        // getSensorType 1 matches the event by sensor id, and any other type matches by the
        // event's MAC address. An event that does not belong to this car stops here before any
        // view changes.
        if (RealmUtils.findCarEntity(carId).getSensorType() == 1) {//外置传感器通信
            if (!RealmUtils.findCarEntityIsSensrorId(carId, event.getSensorId())) {
                Timber.d("该传感器不是这辆车的传感器，不做处理");
                return;
            }
        } else {//直连传感器
            if (!RealmUtils.findCarEntityDirectIsSensrorId(carId, event.getMac())) {
                Timber.d("该MAC地址不是这辆车的传感器，不做处理");
                return;
            }
        }
        String sensorId = event.getSensorId();
        // Uses the tire list from the last reload. Unlike the other loops, this one names index 5
        // explicitly, so indexes above 5 update nothing. When two positions hold the same sensor
        // id, each of them is updated.
        for (int i = 0; i < carTireEntities.size(); i++) {
            // A position matches only when its stored sensor id equals the event's. This test runs
            // even for event types matched by MAC above.
            if (i == 0 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                viewBinding.tvLFWaiting.setVisibility(View.GONE);
                viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                // The event already supplies tire and temperature text in the current unit, so no
                // unit switch is needed here. The unit labels are not touched.
                viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());
                // The last-time text is replaced by the fixed car_time1 string instead of being
                // computed. The next onIntervalFindSensorTime pass recomputes it from the stored
                // row.
                viewBinding.tvLFLaseTime.setText(R.string.car_time1);

                // isAlarm collects the three checks, and the wheel icon is set once at the end.
                // For example, normal pressure, high temperature and a good battery give isAlarm
                // true and the error wheel icon.
                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }

                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                // Battery uses the event's value alone, through isBatteryAlarm, with no per-tire
                // limit.
                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isAlarm = true;
                } else {
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // Set after all three checks, so the result does not depend on their order, unlike
                // initData.
                viewBinding.ivLFWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 1 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // Index 1, RF; the same sequence as index 0.
                viewBinding.tvRFWaiting.setVisibility(View.GONE);
                viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());
                viewBinding.tvRFLaseTime.setText(R.string.car_time1);

                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }

                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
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

                viewBinding.ivRFWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 2 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // Index 2, LR.
                viewBinding.tvLRWaiting.setVisibility(View.GONE);
                viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvLRTire.setText(event.getCurrentUnitTire());
                viewBinding.tvLRTemp.setText(event.getCurrentUnitTemp());
                viewBinding.tvLRLaseTime.setText(R.string.car_time1);

                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }

                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }


                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isAlarm = true;
                } else {
                    viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                viewBinding.ivLRWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 3 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // Index 3, RR.
                viewBinding.tvRRWaiting.setVisibility(View.GONE);
                viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvRRTire.setText(event.getCurrentUnitTire());
                viewBinding.tvRRTemp.setText(event.getCurrentUnitTemp());
                viewBinding.tvRRLaseTime.setText(R.string.car_time1);

                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }

                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isAlarm = true;
                } else {
                    viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                viewBinding.ivRRWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 4 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // Index 4, LROuter.
                viewBinding.tvLROuterWaiting.setVisibility(View.GONE);
                viewBinding.llLROuterDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvLROuterTire.setText(event.getCurrentUnitTire());
                viewBinding.tvLROuterTemp.setText(event.getCurrentUnitTemp());
                viewBinding.tvLROuterLaseTime.setText(R.string.car_time1);

                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvLROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }

                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvLROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivLROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isAlarm = true;
                } else {
                    viewBinding.ivLROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                viewBinding.ivLROuterWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            } else if (i == 5 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                // Index 5, RROuter; this is the last index that can match.
                viewBinding.tvRROuterWaiting.setVisibility(View.GONE);
                viewBinding.llRROuterDataPanel.setVisibility(View.VISIBLE);
                viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                viewBinding.tvRROuterTire.setText(event.getCurrentUnitTire());
                viewBinding.tvRROuterTemp.setText(event.getCurrentUnitTemp());
                viewBinding.tvRROuterLaseTime.setText(R.string.car_time1);

                boolean isAlarm = false;
                if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(), carTireEntities.get(i).getTireLow(), carTireEntities.get(i).getTireHigh())) {
                    viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvRROuterTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRROuterTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                }

                if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(), carTireEntities.get(i).getTemp())) {
                    viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                    isAlarm = true;
                } else {
                    viewBinding.tvRROuterTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                    viewBinding.ivRROuterTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                }

                if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())) {
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                    isAlarm = true;
                } else {
                    viewBinding.ivRROuterBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }

                viewBinding.ivRROuterWheel.setImageResource(isAlarm ? R.mipmap.ic_tpms_wheel_error : R.mipmap.ic_tpms_wheel_success);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the settings screen and readings
        // stored while this screen was hidden, which onTpmsCallbackEvent dropped.
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // Only initData runs here, without initUI, so positions without a sensor id keep their
        // previous state.
        initData();
        // mvpPresenter.upload runs after the views are filled, on every resume.
        mvpPresenter.upload();
    }

    @Override
    public void onIntervalFindSensorTime() {
        // Contract callback from the MvpView interface. Each call reloads the car and tire rows
        // before refreshing the positions that have a reading.
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        // Each time-based decision here calls TimeUtils.getNowMills again. The
                        // icon, the time text and the check further down may therefore use
                        // slightly different current times.
                        viewBinding.ivLFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600 ? R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLFLaseTime);
                        // The alarm helper runs on every callback for each position that has a
                        // reading, whether or not the reading is fresh.
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        // When the same elapsed value is above 600, sensor10WifiLost is called
                        // with the 1-based position number, here 1 for list index 0.
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600) {
                            sensor10WifiLost(1);
                        }
                    }
                } else if (i == 1) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.ivRFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600 ? R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRFLaseTime);
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600) {
                            // RF, list index 1, is reported as position 2.
                            sensor10WifiLost(2);
                        }
                    }
                } else if (i == 2) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.ivLRData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600 ? R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLRLaseTime);
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600) {
                            // LR, list index 2, is reported as position 3.
                            sensor10WifiLost(3);
                        }
                    }
                } else if (i == 3) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.ivRRData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600 ? R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRRLaseTime);
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600) {
                            // RR, list index 3, is reported as position 4.
                            sensor10WifiLost(4);
                        }
                    }
                } else if (i == 4) {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.ivLROuterData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600 ? R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvLROuterLaseTime);
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600) {
                            // LROuter, list index 4, is reported as position 5.
                            sensor10WifiLost(5);
                        }
                    }
                } else {
                    if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                        viewBinding.ivRROuterData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600 ? R.mipmap.ic_tpms_car_info_data_error : R.mipmap.ic_tpms_car_info_data_success);
                        ValueHelper.showTimeAgo(carTireEntities.get(i), mContext, viewBinding.tvRROuterLaseTime);
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i), TimeUtils.getNowMills(), 1000L) > 600) {
                            // Every index from 5 upward is reported as position 6.
                            sensor10WifiLost(6);
                        }
                    }
                }
            }
        }
    }

    //  掉线10分钟后数据图标显示异常
    private void sensor10WifiLost(int index) {
        // Position numbers are one above the list index: 1 for LF through 6 for RROuter. Any other
        // value matches no case and changes nothing.
        switch (index) {
            case 1:
                viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
                viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 3:
                viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 4:
                viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 5:
                viewBinding.ivLROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 6:
                viewBinding.ivRROuterData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
        }
    }

    @Override
    protected CarModel1Presenter createPresenter() {
        // The presenter receives this activity as its view, and it reads the car id through
        // getCarId.
        return new CarModel1Presenter(this);
    }

    @Override
    protected void setTitleBar() {
        // Clears the title text, which initView later sets to the car name, removes the default
        // left drawable and makes the bar background transparent before adding the two image
        // actions.
        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Starts the car list before going back, so leaving this screen always
                        // ends on that list. NoDoubleClickListener filters repeated taps.
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }), 0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Opens the settings screen for this car with the same "carId" extra key
                        // that beforeSetView reads.
                        startActivity(SettingTpmsActivity.class, new BundleBuilder().putLong("carId", carId).create());
                    }
                }), 0);
    }

    @Override
    public Handler getHandler() {
        // Each override in this group forwards to the HandlerAction default method. postDelayed is
        // the one initView uses for the hint view.
        return HandlerAction.super.getHandler();
    }

    @Override
    public boolean post(Runnable runnable) {
        return HandlerAction.super.post(runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerAction.super.postAtTime(runnable, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerAction.super.postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerAction.super.removeCallbacks();
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerAction.super.removeCallbacks(runnable);
    }
}

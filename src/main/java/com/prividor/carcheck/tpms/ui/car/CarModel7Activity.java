/*
 * Shows a live dashboard for one car's four tire sensors, built from stored Realm rows and from
 * incoming sensor events. The car id comes from the launching intent. initView resets the four
 * positions to placeholders and starts three presenter timers, which onDestroy stops again.
 * onResume reloads the tire list, renders every tire that has a sensor and uploads. After that,
 * the presenter's interval callback refreshes data age and alarms, and EventBus handlers update
 * one matching tire, rebuild the whole screen or re-render units and alarms. onStart runs a chain
 * of popups: first a Bluetooth or location prompt, then a battery-optimization prompt, each gated
 * by a stored flag. List index 0 to 3 is tied to the LF, RF, LR and RR views throughout.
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
import com.prividor.carcheck.databinding.ActivityCarModel7Binding;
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
 * 车辆详情界面-样式7
 *
 */
public class CarModel7Activity extends BaseMvpActivity<ActivityCarModel7Binding, CarModel1Presenter> implements CarModel1Covenant.MvpView, HandlerAction {

    //车辆主键ID
    private long carId;
    /**
     * Reloaded from Realm by initView, onResume, the interval callback and both vehicle-change
     * handlers, so each of them works on the stored row as it is at that moment. Code that uses
     * its result dereferences it directly, so a car must exist for carId.
     */
    private CarEntity carEntity;
    /**
     * Tire rows in list order. Index 0, 1 and 2 drive the LF, RF and LR views. In initData, the
     * interval callback and the parameter handler, any index of 3 or more falls into the RR
     * branch. onTpmsCallbackEvent matches only indexes 0 to 3. onResume and the refresh handlers
     * assign it; onTpmsCallbackEvent reads it without reloading.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * Reads the car id under the key "carId", the same key that the settings screen is given
     * below. A missing extra leaves the id at 0. The method answers true in every case.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId",0);
        return true;
    }

    @Override
    protected CarModel1Presenter createPresenter() {
        // The presenter is built with this activity as its view. Through the MvpView contract it
        // can call back into getCarId and onIntervalFindSensorTime.
        return new CarModel1Presenter(this);
    }

    @Override
    public long getCarId() {
        return carId;
    }

    @Override
    protected void setTitleBar() {
        // The title text is cleared here. initView and onVehicleInfoChangeEvent fill it with the
        // car name once the Realm row is loaded. Both title-bar actions use NoDoubleClickListener,
        // which guards against double taps.
        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Opens the car list first and then runs back handling on this screen, so
                        // the user ends up on the list rather than on whatever screen opened this
                        // one.
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }), 0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The settings screen gets the same carId under the key "carId", so it
                        // edits the car shown here. The battery popup's confirm path opens the
                        // same screen in the same way.
                        startActivity(SettingTpmsActivity.class,new BundleBuilder().putLong("carId",carId).create());
                    }
                }), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Makes the navigation bar transparent through the ImmersionBar library, so the layout can
        // draw behind it.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();
        //查询数据库车辆传感器
        carEntity = RealmUtils.findCarEntity(carId);
        // The car row is dereferenced without a null check, so this line needs a stored car whose
        // id matches carId.
        titleBar.setTitleMainText(carEntity.getName());
        // One second after setup, the hint text view is marked selected. On Android, a TextView
        // set to marquee ellipsizing only scrolls while it is selected. The post goes through this
        // activity's HandlerAction methods at the end of the class.
        postDelayed(() -> {
            viewBinding.tvHint.setSelected(true);
        }, 1000);

        // All four positions are set to their neutral placeholder state before the presenter
        // timers are started below. This way no tire shows stale views before onResume renders
        // real data.
        initUI();
        //开启高频请求
        mvpPresenter.startInterval();
        //开启进入交互定时
        mvpPresenter.startBleInterval();
        //进入前台，自动连接外设
        mvpPresenter.startConnectBleInterval();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The @Subscribe handlers in this class receive events only while the activity is
        // registered with EventBus. This override answers true to the base class's registration
        // flag.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The three stop calls pair one-to-one with the three start calls in initView. They run
        // before the base class's own teardown.
        mvpPresenter.stopInterval();
        mvpPresenter.stopBleInterval();
        mvpPresenter.stopConnectBleInterval();
        super.onDestroy();
    }

    @Override
    public void onIntervalFindSensorTime() {
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        for (int i = 0;i<carTireEntities.size();i++){
            // A tire with a blank or whitespace-only sensor id has no sensor bound. Its views keep
            // whatever initUI or initData last set.
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                continue;
            }
            // Position 0 is the left-front (LF) view group. sensor10WifiLost calls this same
            // position sensor 1.
            if (i == 0){
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // The helper is given the tire, the current time in milliseconds and 1000L.
                    // The error icon appears only when its result is greater than 600. For
                    // example, a result of 601 shows the error icon, while exactly 600 still shows
                    // success.
                    viewBinding.ivLFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvLFLaseTime);

                    // The alarm check runs on every tick for every tire with a stored reading, not
                    // only when a value changes.
                    AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                    // Repeats the same greater-than-600 test with a fresh current time. When it
                    // holds, sensor10WifiLost sets the LF data icon to error again.
                    if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L){
                        sensor10WifiLost(1);
                    }
                }
            }else if (i==1){
                // Position 1 is right front (RF), sensor 2. The steps are the same as for LF: age
                // icon, time-ago label, alarm check, stale marking.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.ivRFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvRFLaseTime);

                    AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                    if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L){
                        sensor10WifiLost(2);
                    }
                }
            }else if (i==2){
                // Position 2 is left rear (LR), sensor 3. The same age threshold of more than 600
                // applies.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.ivLRData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvLRLaseTime);

                    AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                    if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L){
                        sensor10WifiLost(3);
                    }
                }
            }else {
                // This branch takes index 3 and any higher index, and always draws into the
                // right-rear (RR) views as sensor 4.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.ivRRData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvRRLaseTime);

                    AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                    if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L){
                        sensor10WifiLost(4);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // The tire list is reloaded every time the screen returns to the front. A screen opened
        // from here, such as settings, may have changed the stored rows. initUI is not called
        // first, so a position whose sensor id is now blank keeps its previous views until
        // onVehicleInfoChangeEvent rebuilds everything.
        super.onResume();

        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // Renders from the freshly loaded list before the presenter's upload is started.
        initData();

        //上传数据到服务器
        mvpPresenter.upload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The popup chain is checked on every start, not only the first one. The stored flags
        // decide whether a popup is actually shown.
        showBlePermissionsPopup();
    }

    private void showBlePermissionsPopup(){
        // Android 12 (API level S) moved Bluetooth scanning and connecting to their own runtime
        // permissions. Older versions tie BLE scanning to location permissions, which is why each
        // branch checks a different permission set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // A flag value of 2 means the popup may be shown. It is switched to 1 before showing,
            // so another onStart while this popup is open does not stack a second one. Every
            // outcome path later sets it back to 2, so the prompt comes back on a later start as
            // long as the permission is still missing.
            if (!XXPermissions.isGranted(mContext, Permission.Group.BLUETOOTH) && SystemConfigUtil.getShowBlePopup()==2){
                SystemConfigUtil.setShowBlePopup(1);
                // The popup closes on Back but not on an outside touch. isDestroyOnDismiss(true)
                // asks XPopup to release the popup once it is dismissed.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .isDestroyOnDismiss(true)
                        .asCustom(new PermissionHintPopup(
                                mContext,
                                getString(R.string.set_tpms_title),
                                getString(R.string.permissions_location_popup_hint),
                                new PermissionHintPopup.PopupListener() {
                                    @Override
                                    public void onCancel() {
                                        // On cancel the flag is restored to 2 and the chain moves
                                        // on to the battery-optimization prompt, skipping the
                                        // permission request.
                                        SystemConfigUtil.setShowBlePopup(2);
                                        showBatteryPermissionsPopup();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // On confirm the runtime request is made. The battery
                                        // prompt follows only if the request's callback reports a
                                        // full grant.
                                        checkPermission();
                                    }
                                }))
                        .show();
            }else {
                // Reached when the Bluetooth group is already granted or the flag is not 2. The
                // chain goes straight to the battery check.
                showBatteryPermissionsPopup();
            }
        }else {
            // Before Android 12 the gate checks fine, coarse and background location together. The
            // flag logic is the same as in the Android 12 branch.
            if (!XXPermissions.isGranted(mContext,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_BACKGROUND_LOCATION) && SystemConfigUtil.getShowBlePopup()==2){
                // The flag is set to 1 while the popup is open, as in the branch above. cancel and
                // the permission callbacks set it back to 2.
                SystemConfigUtil.setShowBlePopup(1);
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .isDestroyOnDismiss(true)
                        .asCustom(new PermissionHintPopup(
                                mContext,
                                getString(R.string.set_tpms_title),
                                getString(R.string.permissions_location_popup_hint),
                                new PermissionHintPopup.PopupListener() {
                                    @Override
                                    public void onCancel() {
                                        SystemConfigUtil.setShowBlePopup(2);
                                        // On cancel, the chain moves on to the battery prompt,
                                        // just as in the Android 12 branch.
                                        showBatteryPermissionsPopup();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        checkPermission();
                                    }
                                }))
                        .show();
            }else {
                // Location is already granted or the flag blocks the popup, so only the battery
                // check runs.
                showBatteryPermissionsPopup();
            }
        }
    }

    /**
     * 检测蓝牙权限
     */
    private void checkPermission(){
        // Chooses the request by the same API-level split as showBlePermissionsPopup, so the
        // request always matches the popup the user confirmed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * 请求蓝牙权限
     */
    private void applyBlueToothPermission() {
        // Requests the XXPermissions Bluetooth group. The interceptor is given the explanation
        // string shown for this request.
        XXPermissions.with(mContext)
                // 申请单个权限
                .permission(Permission.Group.BLUETOOTH)
                // 设置权限说明
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // When every requested permission is granted, the chain continues to the
                        // battery prompt. A partial grant only shows a toast and stops the chain.
                        if (all) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        // The flag goes back to 2 whatever was granted, so the gate in
                        // showBlePermissionsPopup is open again for the next start.
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Any denial shows the same toast. The never flag is not checked here,
                        // unlike the location path.
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }


    /**
     * 申请定位权限
     */
    private void applyLocationPermission() {
        // Asks for fine, coarse and background location in one request on devices below Android
        // 12.
        XXPermissions.with(mContext)
                // 申请多个权限
                .permission(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.ACCESS_BACKGROUND_LOCATION
                 )
                // 设置权限说明
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant here sets the flag back, but shows no toast and skips
                        // the battery prompt. The Bluetooth path toasts in the same case.
                        if (all) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the denial is permanent. Only then does the user see
                        // a toast; an ordinary denial is only logged.
                        if (never) {
                            Timber.d( "权限被永久拒绝了");
                            showToast(R.string.common_permission_fail_2);
                        } else {
                            Timber.d( "权限被拒绝了");
                        }
                        // The flag goes back to 2 in both denial cases, so the popup can be
                        // offered again on a later start.
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }

    /**
     * The last step of the chain. It prompts only when the app is not exempt from battery
     * optimization and the battery flag holds 2. It uses the same 2-then-1-then-2 gating as the
     * Bluetooth flag, but on its own stored value.
     */
    private void showBatteryPermissionsPopup(){
        // 判断当前应用是否在白名单中
        if (!PermissionUtils.isIgnoringBatteryOptimizations(this) && SystemConfigUtil.getShowBatteryPopup()==2){
            // The flag is set to 1 while the popup is visible, so a repeated onStart cannot open a
            // duplicate.
            SystemConfigUtil.setShowBatteryPopup(1);
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .isDestroyOnDismiss(true)

                    .asCustom(new PermissionHintPopup(
                            mContext,
                            getString(R.string.set_tpms_go_set),
                            getString(R.string.permissions_battery_popup_hint),
                            new PermissionHintPopup.PopupListener() {
                                @Override
                                public void onCancel() {
                                    // Cancel only restores the flag, so the prompt can come back
                                    // on a later start while the app is still not exempt.
                                    SystemConfigUtil.setShowBatteryPopup(2);
                                }

                                @Override
                                public void onConfirm() {
                                    // Confirm restores the flag and opens the settings screen for
                                    // this car, with carId passed under the same key as the
                                    // title-bar settings action.
                                    SystemConfigUtil.setShowBatteryPopup(2);
                                    startActivity(SettingTpmsActivity.class,new BundleBuilder().putLong("carId",carId).create());
                                }
                            }))
                    .show();
        }
    }


    /**
     * Fully renders each tire that has a sensor, reading from carTireEntities as loaded by the
     * caller. If a kPa reading is stored, the data panel shows values and units and the icons
     * reflect the error flags. If no reading is stored, the waiting text and neutral or error
     * icons are shown. Either way, the position label is set to 01 to 04. This method never resets
     * positions whose sensor id is blank, which is why the full rebuild calls initUI first.
     */
    private void initData(){
        for (int i = 0; i < carTireEntities.size(); i++){
            // A blank sensor id skips the whole position, labels included, so its "？" placeholders
            // from initUI stay.
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                continue;
            }
            //传感器1
            if (i == 0){
                //传感器数值是否异常
                boolean abnormalLogo = false;
                // A stored kPa string is the test for "has a reading". When the kPa string is
                // blank, the bar, psi and temperature fields are not read at all.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvLFWaiting.setVisibility(View.GONE);
                    viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);

                    // Unit setting 0 shows the kPa string, 1 shows bar and any other value shows
                    // psi. For example, a setting of 2 displays getLastTirePsi, and the unit label
                    // below reads "Psi".
                    viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    // Temperature setting 0 shows Celsius. Any other value shows Fahrenheit, and
                    // the label switches to match.
                    viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");
                    // The data icon uses the same more-than-600 age test as the interval callback,
                    // so both paths agree on when a reading counts as stale.
                    viewBinding.ivLFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvLFLaseTime);

                    // abnormalLogo collects the tire, temperature and battery flags. For example,
                    // tire fine, temperature in error and battery fine still gives true, so the
                    // wheel icon turns to error.
                    if (carTireEntities.get(i).isTireError()){
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }

                    if (carTireEntities.get(i).isTempError()){
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (carTireEntities.get(i).isBatError()){
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // The wheel icon is in error when any of the three stored error flags is set,
                    // and success only when all three are clear.
                    viewBinding.ivLFWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else {
                    // With no reading, the data panel is hidden and the waiting text is shown. The
                    // data and wheel icons show error, and the other four icons are reset to
                    // neutral so no error from an earlier render is left behind.
                    viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                    viewBinding.llLFDataPanel.setVisibility(View.GONE);

                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                    viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                    viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                    viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                }
                // The wheel and state labels are set to 01 in both branches, replacing initUI's
                // "？" once a sensor is bound.
                viewBinding.tvLFWheelState.setText("01");
                viewBinding.tvLFState.setText("01");
            }else if (i == 1){
                //传感器数值是否异常
                boolean abnormalLogo = false;
                // RF position: the same rendering as LF, with labels set to 02.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvRFWaiting.setVisibility(View.GONE);
                    viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");
                    viewBinding.ivRFData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvRFLaseTime);

                    if (carTireEntities.get(i).isTireError()){
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }

                    if (carTireEntities.get(i).isTempError()){
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (carTireEntities.get(i).isBatError()){
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivRFWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else {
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
            }else if (i == 2){
                //传感器数值是否异常
                boolean abnormalLogo = false;
                // LR position: the same rendering, with labels set to 03.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvLRWaiting.setVisibility(View.GONE);
                    viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");
                    viewBinding.ivLRData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvLRLaseTime);

                    if (carTireEntities.get(i).isTireError()){
                        viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }

                    if (carTireEntities.get(i).isTempError()){
                        viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (carTireEntities.get(i).isBatError()){
                        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivLRWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else {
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
            }else {
                //传感器数值是否异常
                boolean abnormalLogo = false;
                // Reached for index 3 and any higher index. It renders into the RR views with
                // labels 04.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvRRWaiting.setVisibility(View.GONE);
                    viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");
                    viewBinding.ivRRData.setImageResource(ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L)>600?R.mipmap.ic_tpms_car_info_data_error:R.mipmap.ic_tpms_car_info_data_success);
                    //更新最后探查时间
                    ValueHelper.showTimeAgo(carTireEntities.get(i),mContext, viewBinding.tvRRLaseTime);

                    if (carTireEntities.get(i).isTireError()){
                        viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                    }

                    if (carTireEntities.get(i).isTempError()){
                        viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }

                    if (carTireEntities.get(i).isBatError()){
                        viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivRRWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else {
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
            }

        }
    }

    /**
     * Sets every one of the four positions to its neutral state: "？" labels, the normal wheel
     * icon, plain data and sensor icons, and both the waiting text and the data panel hidden.
     * initView calls it before any data is shown, and onVehicleInfoChangeEvent calls it before
     * initData so that unbound positions are cleared.
     */
    private void initUI(){
        //传感器1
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

        //传感器2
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
        //传感器3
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
        //传感器4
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
    }

    /**
     * 将对应传感器的数据状态标记为异常
     */
    private void sensor10WifiLost(int sensor){
        // Sensor numbers 1 to 4 map to LF, RF, LR and RR. Any other number does nothing. Only the
        // data icon changes; values and other icons keep their current state.
        switch (sensor){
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
            default:
                break;
        }
    }

    /**
     * 车辆传感器状态获取成功，车辆传感器激活状态更新成功通知
     * @param event 传递参数
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        //当前界面是否在前台运行中
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof CarModel7Activity)){
            // Events are dropped unless the app is in the foreground and the resumed activity is a
            // CarModel7Activity. That means onResume has run and carTireEntities has been loaded
            // before the loop below reads it.
            return;
        }
        // A null event or an event without data is ignored. EventBus @Subscribe without a thread
        // mode delivers on the posting thread, and this handler touches views, so events are
        // expected from the main thread.
        if (event != null && event.getData()!=null){
            //根据车辆传感器类型过滤MAC地址
            if (RealmUtils.findCarEntity(carId).getSensorType() == 1){
                // For sensor type 1, an event belongs to this car only if its sensor id is bound
                // to the car. Any other type is matched by the MAC address instead. The car row is
                // read fresh from Realm here instead of from the carEntity field.
                if (!RealmUtils.findCarEntityIsSensrorId(carId,event.getSensorId())){
                    Timber.d( "该传感器不是这辆车的传感器，不做处理");
                    return;
                }
            }else {
                if (!RealmUtils.findCarEntityDirectIsSensrorId(carId,event.getMac())){
                    Timber.d( "该MAC地址不是这辆车的传感器，不做处理");
                    return;
                }
            }
            //传感器ID
            final String sensorId = event.getSensorId();
            //针对单个传感器操作
            for (int i = 0;i<carTireEntities.size();i++){
                // The event's sensor id is compared with each position's stored id, and only a
                // matching position is redrawn. An event whose id matches no tire falls through
                // without changing the screen.
                if (i == 0 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                    viewBinding.tvLFWaiting.setVisibility(View.GONE);
                    viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    // The event already carries tire and temperature values in the current display
                    // units. The unit labels are not updated here; they keep what initData or the
                    // parameter handler last set.
                    viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());
                    // Fresh data shows the car_time1 text instead of an age computed by
                    // ValueHelper. The data icon is set to success without any age test.
                    viewBinding.tvLFLaseTime.setText(R.string.car_time1);

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    // The tire alarm compares the event value against this tire's stored low and
                    // high thresholds. The temperature alarm uses the tire's stored temperature
                    // limit, and the battery alarm uses only the event's battery value.
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    // The wheel icon is in error if any of the three live checks raised
                    // abnormalLogo.
                    viewBinding.ivLFWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else if (i==1 && sensorId.equals(carTireEntities.get(i).getSensorId())){
                    viewBinding.tvRFWaiting.setVisibility(View.GONE);
                    viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());
                    viewBinding.tvRFLaseTime.setText(R.string.car_time1);

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivRFWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else if (i==2 && sensorId.equals(carTireEntities.get(i).getSensorId())){
                    viewBinding.tvLRWaiting.setVisibility(View.GONE);
                    viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    viewBinding.tvLRTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvLRTemp.setText(event.getCurrentUnitTemp());
                    viewBinding.tvLRLaseTime.setText(R.string.car_time1);

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivLRWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }else if (i==3 && sensorId.equals(carTireEntities.get(i).getSensorId())) {
                    viewBinding.tvRRWaiting.setVisibility(View.GONE);
                    viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);

                    viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                    viewBinding.tvRRTire.setText(event.getCurrentUnitTire());
                    viewBinding.tvRRTemp.setText(event.getCurrentUnitTemp());
                    viewBinding.tvRRLaseTime.setText(R.string.car_time1);

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    if (TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    if (TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                        viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    viewBinding.ivRRWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }
            }
        }
    }

    /**
     * 更新车辆传感器信息
     *
     * @param event
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event) {
        //查询数据库车辆传感器
        carEntity = RealmUtils.findCarEntity(carId);
        // On a vehicle change the car row, title and tire list are all reloaded, because the name,
        // the sensor bindings or the thresholds may differ.
        titleBar.setTitleMainText(carEntity.getName());
        carTireEntities = carEntity.getTires();
        // initUI runs before initData because initData skips positions with a blank sensor id.
        // Without the reset, a sensor that was removed would keep its old values and labels on
        // screen.
        initUI();
        initData();
    }

    /**
     * 车辆参数配置变更
     * @param event
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event) {
        // On a parameter change the tire list is reloaded from Realm and each tire with a stored
        // reading is redrawn in the current units. Then its tire and temperature alarms are
        // checked again against the thresholds that may just have changed. Battery, data-age icons
        // and waiting or panel visibility are not touched.
        Timber.i( "收到修改信息通知");
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // A blank sensor id or a missing kPa reading leaves that position as it was.
        for (int i = 0;i<carTireEntities.size();i++){
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                continue;
            }
            if (i == 0){
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    // The unit choice works as in initData, so a changed unit setting shows up
                    // here right away.
                    viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    // The alarm reads the value back from the text view just set, so thresholds
                    // are compared against the number in the currently selected unit.
                    if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    // After the on-screen checks, AlarmUtils is called for this tire with the
                    // freshly reloaded row.
                    AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    // The wheel icon reflects only the tire and temperature checks in this
                    // handler, because the battery state is not evaluated here.
                    viewBinding.ivLFWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }
            }else if (i==1){
                // RF position: the same redraw and alarm re-check as LF.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    viewBinding.ivRFWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }
            }else if (i==2){
                // LR position: the same redraw and alarm re-check.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    if (TpmsCmdUtils.isTireAlarm(viewBinding.tvLRTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(viewBinding.tvLRTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    viewBinding.ivLRWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }
            }else {
                // Index 3 and any higher index redraw into the RR views.
                if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())) {
                    viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0?
                            carTireEntities.get(i).getLastTireKpa():
                            SystemConfigUtil.getTpmsTireUnit()==1?
                                    carTireEntities.get(i).getLastTireBar():
                                    carTireEntities.get(i).getLastTirePsi());
                    viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0?
                            carTireEntities.get(i).getLastTempC():
                            carTireEntities.get(i).getLastTempF());
                    viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0?"℃":"℉");
                    viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0?"Kpa":SystemConfigUtil.getTpmsTireUnit()==1?"Bar":"Psi");

                    //传感器数值是否异常
                    boolean abnormalLogo = false;
                    if (TpmsCmdUtils.isTireAlarm(viewBinding.tvRRTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                        viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        abnormalLogo = false;
                    }
                    if (TpmsCmdUtils.isTempAlarm(viewBinding.tvRRTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                        viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        abnormalLogo = true;
                    }else {
                        viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                        viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                    }
                    AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));
                    viewBinding.ivRRWheel.setImageResource(abnormalLogo?R.mipmap.ic_tpms_wheel_error:R.mipmap.ic_tpms_wheel_success);
                }
            }

        }
    }


    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }

    @Override
    public Handler getHandler() {
        // Each HandlerAction method forwards to HandlerActionHelper with this activity passed in.
        // The delayed post in initView and the removeCallbacks methods therefore work with the
        // handler that HandlerActionHelper returns for this activity.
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
        // initView uses this to select the hint text after 1000 ms.
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        // The no-argument form asks HandlerActionHelper to remove callbacks for this activity
        // without naming a Runnable. The overload below removes just the one passed in.
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }
}

/*
 * Shows live tyre-pressure readings for one car on a four-wheel screen. The car and its tyres are
 * loaded through RealmUtils using the carId taken from the launching intent, and tyre list
 * positions 0 to 3 drive the left-front, right-front, left-rear and right-rear view groups.
 * initView resets every slot and starts three presenter timers, which onDestroy stops. onStart
 * runs the permission popup chain, and onResume reloads the tyres and repaints them from stored
 * values. Live readings arrive as EventBus TpmsCallbackEvent. The presenter tick, vehicle edits
 * and threshold edits each reload the car and repaint, and all of these paths share the carEntity
 * and carTireEntities fields.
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
import com.prividor.carcheck.databinding.ActivityCarModel1Binding;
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
 * des:车型1车辆信息界面
 */
public class CarModel1Activity extends BaseMvpActivity<ActivityCarModel1Binding, CarModel1Presenter> implements CarModel1Covenant.MvpView, HandlerAction {
    /**
     * Car id read from the intent extra "carId" in beforeSetView, or 0 when the extra is absent.
     * Every Realm lookup uses it. The presenter reads it through getCarId, and it is passed under
     * the same key to SettingTpmsActivity from the title bar and from the battery popup.
     */
    private long carId;
    /**
     * Car record last returned by RealmUtils.findCarEntity. It is reassigned in initView,
     * onResume, the presenter tick and both vehicle events. It supplies the title text and the
     * tyre list. onTpmsCallbackEvent does its own lookup and leaves this field unchanged.
     */
    private CarEntity carEntity;
    /**
     * Tyres of the car in slot order: index 0 is left front, 1 right front, 2 left rear and 3
     * right rear. It is reassigned from carEntity.getTires() in onResume, the timer tick and both
     * vehicle events. onTpmsCallbackEvent reads whatever list was stored last and does not reload
     * it before matching sensor ids.
     */
    private List<CarTireEntity> carTireEntities;

    /**
     * 申请蓝牙权限
     */
    private void applyBlueToothPermission() {
        // Requests the whole Bluetooth permission group through XXPermissions.
        // PermissionInterceptor shows the purpose string from common_permission_use_ble_tpms
        // around the request. It is reached only through checkPermission on Android 12 and later,
        // after the user confirmed the hint in showBlePermissionsPopup.
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A full grant continues the chain to the battery-optimisation popup. A
                        // partial grant shows the permissions_all toast and stops there, so the
                        // battery hint waits for a later onStart.
                        if (allGranted) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        // Sets the BLE popup flag back to 2 whatever the outcome.
                        // showBlePermissionsPopup set it to 1 before showing the hint, and while
                        // it stays 1 no new hint appears. Resetting it lets the next onStart offer
                        // the hint again if permissions are still missing.
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A refusal shows the failure toast and skips the battery popup, then
                        // resets the flag the same way as the grant path so the chain can restart
                        // on a later start.
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }
    /**
     * 申请地理位置权限
     */
    private void applyLocationPermission() {
        // Path for versions before Android 12. It asks for fine, coarse and background location
        // together. These are the same three permissions showBlePermissionsPopup checks, so once
        // all are granted that check passes and the hint no longer appears.
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Only a full grant leads on to the battery popup. A partial grant, for
                        // example fine and coarse location without background location, resets the
                        // flag and does nothing else, so the hint is offered again on the next
                        // start.
                        if (allGranted) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // doNotAskAgain is true when the system will no longer show its own
                        // prompt. Only that case informs the user with a toast; an ordinary
                        // refusal is just logged. Both cases reset the flag afterwards.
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

    /**
     * 检测权限
     */
    private void checkPermission() {
        // Picks the request by API level. The branch must stay in step with the one in
        // showBlePermissionsPopup: S and above uses the Bluetooth group, and older versions use
        // the three location permissions. If the two drift apart, a granted request would not
        // satisfy the later check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12权限
            applyBlueToothPermission();
        } else {
            applyLocationPermission();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Paints every slot from values stored on each tyre entity. It is called from onResume
        // and, after initUI, from onVehicleInfoChangeEvent. Slots whose sensor id is null, empty
        // or whitespace are skipped entirely and keep whatever was painted before. Any index of 3
        // or more falls into the final else branch and paints the right-rear views.
        for(int i=0;i<carTireEntities.size();i++){
            // StringUtils.isTrimEmpty treats null and whitespace-only text as empty. A tyre with
            // sensor id "   " therefore counts as having no sensor and its slot is left untouched.
            if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                if(i==0){
                    // The stored kPa text decides whether the slot has data at all, even when Bar
                    // or Psi is the unit shown. For example, with unit setting 1 and a stored Bar
                    // value but blank kPa text, the slot shows the waiting state, not the Bar
                    // value.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvLFWaiting.setVisibility(View.GONE);
                        viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                        // Unit setting 0 shows the stored kPa text, 1 the Bar text, and any other
                        // value the Psi text. The label two lines below uses the same 0/1/other
                        // mapping, so both ternaries must change together if a unit is added. For
                        // example, setting 2 shows getLastTirePsi() with the label Psi.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        // Temperature unit 0 shows the stored Celsius text and any other value the
                        // Fahrenheit text. The unit label below follows the same test, so 0 gives
                        // ℃ and 1 gives ℉.
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            // Reached when elapsedTimeUnits, called with the entity, the current
                            // time in milliseconds and a unit of 1000 ms, returns strictly more
                            // than 600. A result of exactly 600 still takes the success branch and
                            // 601 takes this error branch. The same test and limit appear in
                            // onIntervalFindSensorTime, so change both together.
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        // Fills the last-update text view from the entity through ValueHelper,
                        // using the activity context. Live events later overwrite this text with
                        // the car_time1 string.
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvLFLaseTime);
                        // These three alarm states come from flags already stored on the entity.
                        // onTpmsCallbackEvent instead recomputes them from the live reading
                        // against the tyre's limits, and onVehicleParamChangeEvent from the
                        // displayed text. The red-style colour colorCE2D2D and the normal colour
                        // colorACCDC1 are set together with the matching icon.
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            // The wheel image is the OR of the three alarms. Pressure, temperature
                            // or battery alone is enough to switch it to the error wheel, and only
                            // all three clear gives the success wheel.
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else {
                        // Sensor assigned but no stored pressure yet. The waiting text is shown,
                        // the panel hidden, and both the data and wheel icons marked as error. The
                        // four detail icons return to their plain images, so alarm icons from an
                        // earlier paint do not linger.
                        viewBinding.tvLFWaiting.setVisibility(View.VISIBLE);
                        viewBinding.llLFDataPanel.setVisibility(View.GONE);

                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);

                        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    //直接显示 序号
                    viewBinding.tvLFWheelState.setText("01");
                    // The slot number is fixed by list position and replaces the question mark set
                    // by initUI. It is written for every slot with a sensor id, whether or not
                    // pressure data exists. A slot without a sensor id keeps the question mark.
                    viewBinding.tvLFState.setText("01");
                }else if(i==1){
                    // Right-front slot, list index 1, labelled 02. It follows exactly the same
                    // rules as the left-front block, applied to the RF views, including the
                    // kPa-based data test and the strict 600 limit.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvRFWaiting.setVisibility(View.GONE);
                        viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvRFLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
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
                    //直接显示 序号
                    viewBinding.tvRFWheelState.setText("02");
                    viewBinding.tvRFState.setText("02");
                }else if(i==2){
                    // Left-rear slot, list index 2, labelled 03. Same rules with the LR views. Any
                    // change to the unit mapping or alarm colours has to be repeated in each of
                    // the four blocks.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvLRWaiting.setVisibility(View.GONE);
                        viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvLRLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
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
                    //直接显示 序号
                    viewBinding.tvLRWheelState.setText("03");
                    viewBinding.tvLRState.setText("03");
                }else {
                    // Every remaining index reaches here, so index 3 and any higher index all
                    // paint the right-rear views labelled 04. With five tyres, index 4 would
                    // overwrite what index 3 painted.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvRRWaiting.setVisibility(View.GONE);
                        viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvRRLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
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
                    //直接显示 序号
                    viewBinding.tvRRWheelState.setText("04");
                    viewBinding.tvRRState.setText("04");
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initUI(){
        //左前轮
        viewBinding.tvLFState.setText("？");
        // Empty state for the left front. Both number labels show a question mark, the wheel and
        // data icons use their neutral images, and the four detail icons their plain ones.
        // initData and onTpmsCallbackEvent later choose which of the waiting text and the data
        // panel to show.
        viewBinding.tvLFWheelState.setText("？");
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        viewBinding.ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        // Hiding both the waiting text and the data panel is what a slot without a sensor id
        // keeps, because initData skips such slots and never reveals either view.
        viewBinding.tvLFWaiting.setVisibility(View.GONE);
        viewBinding.llLFDataPanel.setVisibility(View.GONE);

        //右前轮
        viewBinding.tvRFState.setText("？");
        // Same reset for the right front. onVehicleInfoChangeEvent runs initUI before initData so
        // that a slot whose sensor was removed falls back to this state instead of keeping old
        // readings.
        viewBinding.tvRFWheelState.setText("？");
        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        viewBinding.ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        viewBinding.tvRFWaiting.setVisibility(View.GONE);
        viewBinding.llRFDataPanel.setVisibility(View.GONE);

        //左后轮
        viewBinding.tvLRState.setText("？");
        // Same reset for the left rear, with its own set of views.
        viewBinding.tvLRWheelState.setText("？");
        viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        viewBinding.ivLRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        viewBinding.tvLRWaiting.setVisibility(View.GONE);
        viewBinding.llLRDataPanel.setVisibility(View.GONE);

        //右后轮
        viewBinding.tvRRState.setText("？");
        // Same reset for the right rear. Together the four blocks cover every view that initData,
        // the live handler and the timer write to, except the unit labels and reading text, which
        // keep their previous content while hidden.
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
     * WIFI 设备 上传超时 显示 离线
     * @param carTirePosition
     */
    private void sensor10WifiLost(int carTirePosition){
        // Position is one-based: 1 is left front, 2 right front, 3 left rear and 4 right rear.
        // This matches list index plus one as passed from onIntervalFindSensorTime. Any other
        // value falls to default and changes nothing. Only the data icon switches to its error
        // image; readings, colours and alarm icons stay as they were.
        switch (carTirePosition){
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
     * 后台运行选择弹窗
     */
    private void showBatteryPermissionsPopup(){
        //获取不进入电池优化权限，true:有权限；false：没权限(默认)
        boolean isIgnoring=PermissionUtils.isIgnoringBatteryOptimizations(this);
        // PermissionUtils reports whether the app is already exempt from battery optimisation.
        // When it is, no popup appears, so this method can be called on every start without
        // bothering users who already allowed background running.
        if(!isIgnoring){
            //没有不进入电池优化权限
            if(SystemConfigUtil.getShowBatteryPopup()== 2){//未弹窗
                // Flag value 2 means no battery popup is pending. Setting it to 1 before showing
                // blocks a second popup from another onStart or permission callback while this one
                // is open. Both buttons set it back to 2, so after either choice the popup can
                // return on a later start if the exemption is still missing.
                SystemConfigUtil.setShowBatteryPopup(1);
                // The back key closes the popup but a touch outside does not. The popup is
                // destroyed on dismiss because a new PermissionHintPopup is built each time this
                // method shows one.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)//是否点击返回键消失
                        .dismissOnTouchOutside(false)//是否点击外部消失
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_go_set),
                                getString(R.string.permissions_battery_popup_hint),
                                new PermissionHintPopup.PopupListener() {
                                    @Override
                                    public void onCancel() {
                                        SystemConfigUtil.setShowBatteryPopup(2);
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Confirm resets the flag first, then opens
                                        // SettingTpmsActivity for this car, passing carId under
                                        // the same key this screen reads, so the settings screen
                                        // works on the same car.
                                        SystemConfigUtil.setShowBatteryPopup(2);
                                        startActivity(SettingTpmsActivity.class,new BundleBuilder().putLong("carId",carId).create());
                                    }
                                }))
                        .show();
            }
        }
    }


    /**
     * 是否弹窗弹窗权限
     */
    private void showBlePermissionsPopup(){
        // First step of the popup chain started by onStart. If the needed permissions are missing
        // and no hint is pending, it shows the BLE hint. Otherwise it goes straight to the battery
        // popup. The variable holds whichever permission set applies to the running API level.
        boolean isS12Permis;
        // The permission set checked here must match the one requested in checkPermission for the
        // same API level. The location branch includes background location, so on those versions
        // all three must be granted for the check to pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12权限
            //S12真蓝牙权限
            isS12Permis=XXPermissions.isGranted(mContext,Permission.Group.BLUETOOTH);
        }else {
            //获取定位权限
            isS12Permis=XXPermissions.isGranted(mContext,Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_BACKGROUND_LOCATION);
        }

        // The hint appears only when permissions are missing and the flag reads 2. Value 1 means a
        // hint or request from an earlier call is still in progress. For example, if permissions
        // are missing but the flag is 1, this call skips the hint and runs the battery check
        // instead.
        if(!isS12Permis && SystemConfigUtil.getShowBlePopup()== 2){//未获取到权限且未弹窗
            SystemConfigUtil.setShowBlePopup(1);
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)//是否点击返回键消失
                    .dismissOnTouchOutside(false)//是否点击外部消失
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asCustom(new PermissionHintPopup(mContext, getString(R.string.set_tpms_title),
                            getString(R.string.permissions_location_popup_hint),
                            new PermissionHintPopup.PopupListener() {
                                @Override
                                public void onCancel() {
                                    // Cancelling resets the flag and still offers the battery
                                    // popup, so declining Bluetooth does not also skip the
                                    // background-running hint.
                                    SystemConfigUtil.setShowBlePopup(2);
                                    //显示后台运行弹窗
                                    showBatteryPermissionsPopup();
                                }
                                @Override
                                public void onConfirm() {
                                    // Confirm starts the real permission request and leaves the
                                    // flag at 1. Only the callbacks in the two request methods
                                    // reset it, so a new start of this screen while the request is
                                    // open does not reopen the hint.
                                    checkPermission();
                                }
                            }))
                    .show();
        }else {
            //显示后台运行弹窗
            showBatteryPermissionsPopup();
        }
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing extra gives 0, and that value is then used as the lookup id for every
        // RealmUtils call on this screen.
        carId = getIntent().getLongExtra("carId",0);
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this activity with EventBus, which is how the three @Subscribe
        // handlers below receive live readings and vehicle edits.
        return true;
    }

    @Override
    public long getCarId() {
        // Gives the presenter the car id taken from the intent through the MvpView contract.
        return carId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display on while this window is shown, so live readings stay visible without
        // the user touching the screen.
        this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置沉浸式
        ImmersionBar.with(this)
                .transparentNavigationBar()//透明底部导航
                .init();
        // The car must exist for carId because its name is read at once. setTitleBar starts with
        // an empty title and this line fills it.
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        // Selecting tvHint after one second starts its marquee scrolling. The runnable is posted
        // through this class's postDelayed, which hands it to HandlerActionHelper for this
        // activity.
        postDelayed(() -> {
            //设置跑马灯效果
            viewBinding.tvHint.setSelected(true);
        },1000L);
        // An empty listener still makes the centre panel clickable, so taps on it are consumed
        // there instead of reaching views underneath.
        viewBinding.clPanelCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Puts all four slots into the empty state before data arrives. initData, run from
        // onResume, fills them. After this the presenter's three timers are started, and onDestroy
        // stops each of them.
        initUI();
        //开启轮询
        mvpPresenter.startInterval();
        //查找蓝牙
        mvpPresenter.startBleInterval();
        //断开检测
        mvpPresenter.startConnectBleInterval();
    }

    @Override
    protected void onDestroy() {
        // Stops the three presenter timers, matching the three started in initView, before calling
        // super so the presenter's timers end before the activity itself is torn down.
        mvpPresenter.stopInterval();//关闭定时器
        mvpPresenter.stopBleInterval();//关闭定时器
        mvpPresenter.stopConnectBleInterval();//关闭定时器
        super.onDestroy();
    }

    /**
     * Presenter timer callback. It reloads the car and its tyres, then, for each slot with a
     * sensor id and stored kPa text, refreshes the data icon and last-update text and runs
     * AlarmUtils.handleCmdAlarm. Readings, unit labels, alarm icons and waiting visibility are
     * left to the other paths, and slots without stored pressure are skipped.
     */
    @Override
    public void onIntervalFindSensorTime() {
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        // Replacing the shared tire list here also means the next live event matches against the
        // sensor ids just read from Realm.
        carTireEntities = carEntity.getTires();
        //刷新界面UI
        for(int i=0;i<carTireEntities.size();i++){
            // Same slot mapping as initData: indices 0, 1 and 2 are handled explicitly, and any
            // higher index goes to the right-rear branch.
            if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                if(i==0){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            // Same strict greater-than-600 test as initData. A slot can turn to
                            // the error icon here without any live event, and it returns to
                            // success only when the stored time on the entity makes the result 600
                            // or less.
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器更新时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvLFLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            // List index 0 becomes position 1, the one-based numbering
                            // sensor10WifiLost expects for the left front.
                            sensor10WifiLost(1);
                        }
                    }
                }else if(i==1){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvRFLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            // List index 1 becomes position 2, the right front.
                            sensor10WifiLost(2);
                        }
                    }
                }else if(i==2){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvLRLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            // List index 2 becomes position 3, the left rear.
                            sensor10WifiLost(3);
                        }
                    }
                }else {
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器更新时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,viewBinding.tvRRLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            // Every higher index reaches this branch and passes position 4, so the
                            // right-rear data icon is the one changed.
                            sensor10WifiLost(4);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // super runs first. Then the car is reloaded so that edits made on the settings screen
        // show when the user returns, and the slots are repainted from stored values.
        super.onResume();
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        // initData does not reset slots before painting. A slot whose sensor id became blank keeps
        // its old display here; onVehicleInfoChangeEvent is the path that calls initUI first.
        // After painting, the presenter's upload runs on every resume.
        initData();
        //全部上传
        mvpPresenter.upload();
    }

    @Override
    protected void onStart() {
        // The permission chain runs on every start, so returning from system settings or
        // SettingTpmsActivity re-checks permissions. The BLE and battery popup flags stop repeated
        // starts from stacking popups.
        super.onStart();
        //显示弹窗，申请权限
        showBlePermissionsPopup();
    }

    /**
     * Live reading handler. It acts only while the app is in the foreground and the resumed
     * activity is a CarModel1Activity, and it first checks that the reading belongs to this car.
     * It then paints each slot whose stored sensor id equals the event's sensor id. Nothing is
     * written back to Realm. The loop does not stop at a match, so an id stored in two slots
     * paints both, and indices above 3 match no branch.
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event){
        Timber.d("onTpmsCallbackEvent ======== CarModel1Activity 收到消息1111111111111111");
        // instanceof accepts any resumed CarModel1Activity, not only this instance. When the app
        // is in the background, or another screen is on top, the event is dropped and only the
        // first log line is written.
        if(ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof CarModel1Activity)){
            Timber.d("onTpmsCallbackEvent ======== CarModel1Activity 收到消息");
            // Events that are null or carry no data are ignored before any Realm lookup.
            if(event!=null && event.getData()!=null){
                boolean state=true;
                // Sensor type 1 checks ownership by sensor id, and every other type checks by MAC
                // address. A failed check returns before any view changes, so a reading from
                // another car's sensor never reaches this screen's slots.
                if(RealmUtils.findCarEntity(carId).getSensorType()==1){
                    //传感器编号
                    state=RealmUtils.findCarEntityIsSensrorId(carId,event.getSensorId());
                    if(!state){
                        Timber.d("该传感器不是这辆车的传感器，不做处理");
                        return;
                    }
                }else {
                    //MAC地址
                    state=RealmUtils.findCarEntityDirectIsSensrorId(carId,event.getMac());
                    if(!state){
                        Timber.d("该MAC地址不是这辆车的传感器，不做处理");
                        return;
                    }
                }

                //判定编号是否存在
                String sensorId = event.getSensorId();
                // Slot matching always uses the event's sensor id with equals, including when
                // ownership was checked by MAC. Tyres with a blank stored id never match a
                // non-blank event id.
                for(int i=0;i<carTireEntities.size();i++){
                    // Left-front slot, list index 0. It needs both the index and an exact sensor
                    // id match.
                    if(i==0 && sensorId.equals(carTireEntities.get(i).getSensorId())){//判断是不是左前的胎
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        // A reading reveals the data panel and hides the waiting text, which moves
                        // a slot out of the empty or waiting state without a call to initData.
                        viewBinding.tvLFWaiting.setVisibility(View.GONE);
                        viewBinding.llLFDataPanel.setVisibility(View.VISIBLE);
                        // A live reading always marks the data fresh and sets the last-update text
                        // to car_time1. The next timer tick recomputes this icon from the time
                        // stored on the entity.
                        viewBinding.ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        // Shows the event's values already converted to the current unit. The unit
                        // labels are not touched, so they keep the text initData last wrote, or
                        // the layout's text if initData never painted this slot.
                        viewBinding.tvLFTire.setText(event.getCurrentUnitTire());
                        viewBinding.tvLFTemp.setText(event.getCurrentUnitTemp());
                        viewBinding.tvLFLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            // Pressure alarm recomputed from the event's current-unit text against
                            // this tyre's tireLow and tireHigh, not taken from the stored flag
                            // that initData uses.
                            isTireError = true;
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            // Temperature alarm comes from comparing the event's current-unit
                            // temperature text with the tyre's single temp limit.
                            isTempError = true;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            // Battery alarm depends only on the event's battery value; there is no
                            // per-tyre limit for it.
                            isBatError = true;
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            // As in initData, any of the three alarms switches the wheel to the
                            // error image.
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else if(i==1 && sensorId.equals(carTireEntities.get(i).getSensorId())){//判断是不是右前的胎
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvRFWaiting.setVisibility(View.GONE);
                        viewBinding.llRFDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        viewBinding.tvRFTire.setText(event.getCurrentUnitTire());
                        viewBinding.tvRFTemp.setText(event.getCurrentUnitTemp());
                        viewBinding.tvRFLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else if(i==2 && sensorId.equals(carTireEntities.get(i).getSensorId())){//判断是不是左后的胎
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvLRWaiting.setVisibility(View.GONE);
                        viewBinding.llLRDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        viewBinding.tvLRTire.setText(event.getCurrentUnitTire());
                        viewBinding.tvLRTemp.setText(event.getCurrentUnitTemp());
                        viewBinding.tvLRLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else if(i==3 && sensorId.equals(carTireEntities.get(i).getSensorId())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        viewBinding.tvRRWaiting.setVisibility(View.GONE);
                        viewBinding.llRRDataPanel.setVisibility(View.VISIBLE);
                        viewBinding.ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        viewBinding.tvRRTire.setText(event.getCurrentUnitTire());
                        viewBinding.tvRRTemp.setText(event.getCurrentUnitTemp());
                        viewBinding.tvRRLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            viewBinding.ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }
            }
        }
    }

    /**
     * 车辆信息修改
     */
    @Subscribe
    public void onVehicleInfoChangeEvent(VehicleChangeEvent event){
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        //修改页面中的车辆名字
        titleBar.setTitleMainText(carEntity.getName());
        // Full repaint after the car's details change. The car is reloaded and the title updated,
        // then initUI runs before initData, so slots that lost their sensor go back to the empty
        // state instead of keeping old readings.
        carTireEntities = carEntity.getTires();
        //初始化界面
        initUI();
        //初始化数据
        initData();
    }

    /**
     * 车辆胎压修改
     */
    @Subscribe
    public void onVehicleParamChangeEvent(VehicleParamEvent event){
        // Threshold-change handler. It reloads the tyres and, for slots with a sensor id and
        // stored kPa text, rewrites readings and unit labels and re-evaluates pressure and
        // temperature alarms against the new limits. Waiting and panel visibility, the data icon
        // and the battery icon are left as they are.
        Timber.i("收到修改信息通知");
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        // The new limits are read from the reloaded tyres, so tireLow, tireHigh and temp reflect
        // the edit that raised this event.
        carTireEntities = carEntity.getTires();
        //修改界面
        for(int i=0;i<carTireEntities.size();i++){
            // Same skip rules as initData: a blank sensor id or blank stored kPa text leaves the
            // slot untouched.
            if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                if(i==0){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警

                        // Same unit mapping as initData: 0 is kPa, 1 is Bar, and anything else
                        // Psi.
                        viewBinding.tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        // The pressure text just written is read back from the view, so the alarm
                        // test runs on the value in the selected unit. For example, with unit 1 it
                        // compares the Bar text with the limits. This line must stay after the
                        // setText above.
                        if(TpmsCmdUtils.isTireAlarm(viewBinding.tvLFTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        // The temperature test reads back the text set above in the same way, so
                        // the selected temperature unit is the one compared with the tyre's temp
                        // limit.
                        if(TpmsCmdUtils.isTempAlarm(viewBinding.tvLFTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            // The wheel image here depends only on pressure and temperature; the
                            // battery state is not consulted. AlarmUtils.updateCarCmdAlarm is
                            // given the tyre before this point.
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }else if(i==1){
                    // Right-front slot, list index 1. Same read-back rules with the RF views.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        viewBinding.tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(viewBinding.tvRFTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(viewBinding.tvRFTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }else if(i==2){
                    // Left-rear slot, list index 2. Same read-back rules with the LR views.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        viewBinding.tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(viewBinding.tvLRTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(viewBinding.tvLRTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }else {
                    // Every remaining index paints the right-rear views, as in initData.
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        viewBinding.tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        viewBinding.tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        viewBinding.tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        viewBinding.tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(viewBinding.tvRRTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            viewBinding.tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(viewBinding.tvRRTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            viewBinding.tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            viewBinding.ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void setTitleBar() {
        // The title starts empty and initView fills it once the car is loaded. The default back
        // arrow is removed and the bar made transparent, and custom image actions are added on
        // both sides.
        titleBar.setTitleMainText(null)//设置标题内容
                .setLeftTextDrawable(0)//去除返回图标
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))//设置透明
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // Back first starts CarListActivity, then runs the normal back handling on
                        // this activity. NoDoubleClickListener keeps a quick double tap from doing
                        // this twice.
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }),0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    // The settings icon opens SettingTpmsActivity with this car's id, the same
                    // target and bundle the battery popup uses on confirm.
                    @Override
                    public void onNoDoubleClick(View view) {
                        //设置
                        startActivity(SettingTpmsActivity.class,new BundleBuilder().putLong("carId",carId).create());
                    }
                }),0);
    }

    @Override
    protected CarModel1Presenter createPresenter() {
        // Builds the presenter with this activity as its MvpView. initView and onDestroy then
        // start and stop its timers through mvpPresenter.
        return new CarModel1Presenter(this);
    }

    @Override
    public Handler getHandler() {
        // Every HandlerAction method delegates to HandlerActionHelper, keyed by this activity. The
        // delayed marquee start in initView is posted through this path.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this,r);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this,r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        // Used by initView to start the marquee after a one-second delay.
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        // Removes every callback posted for this activity through the helper, including the
        // delayed marquee runnable if it has not run yet.
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        // Removes only the given runnable from this activity's helper queue.
        HandlerActionHelper.removeCallbacks(this, r);
    }

    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }
}

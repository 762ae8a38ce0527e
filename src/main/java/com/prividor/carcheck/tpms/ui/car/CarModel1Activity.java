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
    private long carId;
    private CarEntity carEntity;
    private List<CarTireEntity> carTireEntities;

    /**
     * 申请蓝牙权限
     */
    private void applyBlueToothPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            showBatteryPermissionsPopup();
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showToast(R.string.common_permission_fail_2);
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                });
    }
    /**
     * 申请地理位置权限
     */
    private void applyLocationPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble_tpms)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            showBatteryPermissionsPopup();
                        }
                        SystemConfigUtil.setShowBlePopup(2);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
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
        for(int i=0;i<carTireEntities.size();i++){
            if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                if(i==0){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvLFWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llLFDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvLFLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else {
                        ((ActivityCarModel1Binding)viewBinding).tvLFWaiting.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).llLFDataPanel.setVisibility(View.GONE);

                        ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);

                        ((ActivityCarModel1Binding)viewBinding).ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        ((ActivityCarModel1Binding)viewBinding).ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    //直接显示 序号
                    ((ActivityCarModel1Binding)viewBinding).tvLFWheelState.setText("01");
                    ((ActivityCarModel1Binding)viewBinding).tvLFState.setText("01");
                }else if(i==1){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvRFWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llRFDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvRFLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else {
                        ((ActivityCarModel1Binding)viewBinding).tvRFWaiting.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).llRFDataPanel.setVisibility(View.GONE);

                        ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);

                        ((ActivityCarModel1Binding)viewBinding).ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        ((ActivityCarModel1Binding)viewBinding).ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    //直接显示 序号
                    ((ActivityCarModel1Binding)viewBinding).tvRFWheelState.setText("02");
                    ((ActivityCarModel1Binding)viewBinding).tvRFState.setText("02");
                }else if(i==2){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvLRWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llLRDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvLRLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else {
                        ((ActivityCarModel1Binding)viewBinding).tvLRWaiting.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).llLRDataPanel.setVisibility(View.GONE);

                        ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);

                        ((ActivityCarModel1Binding)viewBinding).ivLRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        ((ActivityCarModel1Binding)viewBinding).ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    //直接显示 序号
                    ((ActivityCarModel1Binding)viewBinding).tvLRWheelState.setText("03");
                    ((ActivityCarModel1Binding)viewBinding).tvLRState.setText("03");
                }else {
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvRRWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llRRDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvRRLaseTime);
                        if(carTireEntities.get(i).isTireError()){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }
                        if(carTireEntities.get(i).isTempError()){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }
                        if(carTireEntities.get(i).isBatError()){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //胎状态
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else {
                        ((ActivityCarModel1Binding)viewBinding).tvRRWaiting.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).llRRDataPanel.setVisibility(View.GONE);

                        ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);

                        ((ActivityCarModel1Binding)viewBinding).ivRRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
                        ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        ((ActivityCarModel1Binding)viewBinding).ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                    }
                    //直接显示 序号
                    ((ActivityCarModel1Binding)viewBinding).tvRRWheelState.setText("04");
                    ((ActivityCarModel1Binding)viewBinding).tvRRState.setText("04");
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initUI(){
        //左前轮
        ((ActivityCarModel1Binding)viewBinding).tvLFState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).tvLFWheelState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        ((ActivityCarModel1Binding)viewBinding).ivLFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        ((ActivityCarModel1Binding)viewBinding).ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        ((ActivityCarModel1Binding)viewBinding).tvLFWaiting.setVisibility(View.GONE);
        ((ActivityCarModel1Binding)viewBinding).llLFDataPanel.setVisibility(View.GONE);

        //右前轮
        ((ActivityCarModel1Binding)viewBinding).tvRFState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).tvRFWheelState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        ((ActivityCarModel1Binding)viewBinding).ivRFLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        ((ActivityCarModel1Binding)viewBinding).ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        ((ActivityCarModel1Binding)viewBinding).tvRFWaiting.setVisibility(View.GONE);
        ((ActivityCarModel1Binding)viewBinding).llRFDataPanel.setVisibility(View.GONE);

        //左后轮
        ((ActivityCarModel1Binding)viewBinding).tvLRState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).tvLRWheelState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        ((ActivityCarModel1Binding)viewBinding).ivLRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        ((ActivityCarModel1Binding)viewBinding).ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        ((ActivityCarModel1Binding)viewBinding).tvLRWaiting.setVisibility(View.GONE);
        ((ActivityCarModel1Binding)viewBinding).llLRDataPanel.setVisibility(View.GONE);

        //右后轮
        ((ActivityCarModel1Binding)viewBinding).tvRRState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).tvRRWheelState.setText("？");
        ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
        ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data);

        ((ActivityCarModel1Binding)viewBinding).ivRRLeak.setImageResource(R.mipmap.ic_tpms_car_info_leak);
        ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
        ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
        ((ActivityCarModel1Binding)viewBinding).ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);

        ((ActivityCarModel1Binding)viewBinding).tvRRWaiting.setVisibility(View.GONE);
        ((ActivityCarModel1Binding)viewBinding).llRRDataPanel.setVisibility(View.GONE);
    }

    /**
     * WIFI 设备 上传超时 显示 离线
     * @param carTirePosition
     */
    private void sensor10WifiLost(int carTirePosition){
        switch (carTirePosition){
            case 1:
                ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 2:
                ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 3:
                ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                break;
            case 4:
                ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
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
        if(!isIgnoring){
            //没有不进入电池优化权限
            if(SystemConfigUtil.getShowBatteryPopup()== 2){//未弹窗
                SystemConfigUtil.setShowBatteryPopup(1);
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
        boolean isS12Permis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12权限
            //S12真蓝牙权限
            isS12Permis=XXPermissions.isGranted(mContext,Permission.Group.BLUETOOTH);
        }else {
            //获取定位权限
            isS12Permis=XXPermissions.isGranted(mContext,Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_BACKGROUND_LOCATION);
        }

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
                                    SystemConfigUtil.setShowBlePopup(2);
                                    //显示后台运行弹窗
                                    showBatteryPermissionsPopup();
                                }
                                @Override
                                public void onConfirm() {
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
        carId = getIntent().getLongExtra("carId",0);
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public long getCarId() {
        return carId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置沉浸式
        ImmersionBar.with(this)
                .transparentNavigationBar()//透明底部导航
                .init();
        carEntity = RealmUtils.findCarEntity(carId);
        titleBar.setTitleMainText(carEntity.getName());
        postDelayed(() -> {
            //设置跑马灯效果
            ((ActivityCarModel1Binding)viewBinding).tvHint.setSelected(true);
        },1000L);
        ((ActivityCarModel1Binding)viewBinding).clPanelCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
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
        mvpPresenter.stopInterval();//关闭定时器
        mvpPresenter.stopBleInterval();//关闭定时器
        mvpPresenter.stopConnectBleInterval();//关闭定时器
        super.onDestroy();
    }

    @Override
    public void onIntervalFindSensorTime() {
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        //刷新界面UI
        for(int i=0;i<carTireEntities.size();i++){
            if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                if(i==0){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器更新时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvLFLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            sensor10WifiLost(1);
                        }
                    }
                }else if(i==1){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvRFLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            sensor10WifiLost(2);
                        }
                    }
                }else if(i==2){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvLRLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            sensor10WifiLost(3);
                        }
                    }
                }else {
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        //判断数据是否过期
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        }
                        //显示上次传感器更新时间
                        ValueHelper.showTimeAgo(carTireEntities.get(i),mContext,((ActivityCarModel1Binding)viewBinding).tvRRLaseTime);
                        //报警处理
                        AlarmUtils.handleCmdAlarm(carTireEntities.get(i));
                        //超时显示离线
                        if (ValueHelper.elapsedTimeUnits(carTireEntities.get(i),TimeUtils.getNowMills(),1000L) > 600L ) {
                            sensor10WifiLost(4);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        initData();
        //全部上传
        mvpPresenter.upload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //显示弹窗，申请权限
        showBlePermissionsPopup();
    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event){
        Timber.d("onTpmsCallbackEvent ======== CarModel1Activity 收到消息1111111111111111");
        if(ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof CarModel1Activity)){
            Timber.d("onTpmsCallbackEvent ======== CarModel1Activity 收到消息");
            if(event!=null && event.getData()!=null){
                boolean state=true;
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
                for(int i=0;i<carTireEntities.size();i++){
                    if(i==0 && sensorId.equals(carTireEntities.get(i).getSensorId())){//判断是不是左前的胎
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvLFWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llLFDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).ivLFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        ((ActivityCarModel1Binding)viewBinding).tvLFTire.setText(event.getCurrentUnitTire());
                        ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setText(event.getCurrentUnitTemp());
                        ((ActivityCarModel1Binding)viewBinding).tvLFLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivLFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else if(i==1 && sensorId.equals(carTireEntities.get(i).getSensorId())){//判断是不是右前的胎
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvRFWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llRFDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).ivRFData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        ((ActivityCarModel1Binding)viewBinding).tvRFTire.setText(event.getCurrentUnitTire());
                        ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setText(event.getCurrentUnitTemp());
                        ((ActivityCarModel1Binding)viewBinding).tvRFLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivRFBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else if(i==2 && sensorId.equals(carTireEntities.get(i).getSensorId())){//判断是不是左后的胎
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvLRWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llLRDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).ivLRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        ((ActivityCarModel1Binding)viewBinding).tvLRTire.setText(event.getCurrentUnitTire());
                        ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setText(event.getCurrentUnitTemp());
                        ((ActivityCarModel1Binding)viewBinding).tvLRLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivLRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }else if(i==3 && sensorId.equals(carTireEntities.get(i).getSensorId())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        boolean isBatError = false;//电池是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvRRWaiting.setVisibility(View.GONE);
                        ((ActivityCarModel1Binding)viewBinding).llRRDataPanel.setVisibility(View.VISIBLE);
                        ((ActivityCarModel1Binding)viewBinding).ivRRData.setImageResource(R.mipmap.ic_tpms_car_info_data_success);
                        ((ActivityCarModel1Binding)viewBinding).tvRRTire.setText(event.getCurrentUnitTire());
                        ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setText(event.getCurrentUnitTemp());
                        ((ActivityCarModel1Binding)viewBinding).tvRRLaseTime.setText(R.string.car_time1);

                        //判缩胎压预警
                        if(TpmsCmdUtils.isTireAlarm(event.getCurrentUnitTire(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        }else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        //判缩温度预警
                        if(TpmsCmdUtils.isTempAlarm(event.getCurrentUnitTemp(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //判缩电量预警
                        if(TpmsCmdUtils.isBatteryAlarm(event.getBattery())){
                            isBatError = true;
                            ((ActivityCarModel1Binding)viewBinding).ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat_error);
                        }else{
                            isBatError = false;
                            ((ActivityCarModel1Binding)viewBinding).ivRRBat.setImageResource(R.mipmap.ic_tpms_car_info_bat);
                        }

                        //判定汽车图片
                        if(isTireError || isTempError || isBatError){
                            ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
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
        Timber.i("收到修改信息通知");
        //重新查找汽车
        carEntity = RealmUtils.findCarEntity(carId);
        carTireEntities = carEntity.getTires();
        //修改界面
        for(int i=0;i<carTireEntities.size();i++){
            if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())){
                if(i==0){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警

                        ((ActivityCarModel1Binding)viewBinding).tvLFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvLFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvLFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(((ActivityCarModel1Binding)viewBinding).tvLFTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(((ActivityCarModel1Binding)viewBinding).tvLFTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }else if(i==1){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvRFTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvRFTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvRFTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(((ActivityCarModel1Binding)viewBinding).tvRFTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(((ActivityCarModel1Binding)viewBinding).tvRFTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRFTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRFTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }else if(i==2){
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvLRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvLRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvLRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(((ActivityCarModel1Binding)viewBinding).tvLRTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(((ActivityCarModel1Binding)viewBinding).tvLRTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvLRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivLRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }else {
                    if(!StringUtils.isTrimEmpty(carTireEntities.get(i).getLastTireKpa())){
                        boolean isTireError = false;//轮胎是否报警
                        boolean isTempError = false;//温度是否报警
                        ((ActivityCarModel1Binding)viewBinding).tvRRTire.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? carTireEntities.get(i).getLastTireKpa() : (SystemConfigUtil.getTpmsTireUnit()==1 ? carTireEntities.get(i).getLastTireBar() : carTireEntities.get(i).getLastTirePsi()));
                        ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? carTireEntities.get(i).getLastTempC() : carTireEntities.get(i).getLastTempF());
                        ((ActivityCarModel1Binding)viewBinding).tvRRTempUnit.setText(SystemConfigUtil.getTpmsTempUnit()==0 ? "℃" : "℉");
                        ((ActivityCarModel1Binding)viewBinding).tvRRTireUnit.setText(SystemConfigUtil.getTpmsTireUnit()==0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit()==1 ? "Bar" : "Psi"));

                        if(TpmsCmdUtils.isTireAlarm(((ActivityCarModel1Binding)viewBinding).tvRRTire.getText().toString(),carTireEntities.get(i).getTireLow(),carTireEntities.get(i).getTireHigh())){
                            isTireError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire_error);
                        } else {
                            isTireError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTire.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTire.setImageResource(R.mipmap.ic_tpms_car_info_tire);
                        }

                        if(TpmsCmdUtils.isTempAlarm(((ActivityCarModel1Binding)viewBinding).tvRRTemp.getText().toString(),carTireEntities.get(i).getTemp())){
                            isTempError = true;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorCE2D2D));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp_error);
                        }else{
                            isTempError = false;
                            ((ActivityCarModel1Binding)viewBinding).tvRRTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorACCDC1));
                            ((ActivityCarModel1Binding)viewBinding).ivRRTemp.setImageResource(R.mipmap.ic_tpms_car_info_temp);
                        }

                        //平台报警
                        AlarmUtils.updateCarCmdAlarm(carTireEntities.get(i));

                        //判定汽车图片
                        if(isTireError || isTempError){
                            ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_error);
                        }else {
                            ((ActivityCarModel1Binding)viewBinding).ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(null)//设置标题内容
                .setLeftTextDrawable(0)//去除返回图标
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent))//设置透明
                .addLeftAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_back, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        startActivity(CarListActivity.class);
                        mContext.onBackPressed();
                    }
                }),0)
                .addRightAction(titleBar.new ImageAction(R.mipmap.ic_tpms_car_info_set, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        //设置
                        startActivity(SettingTpmsActivity.class,new BundleBuilder().putLong("carId",carId).create());
                    }
                }),0);
    }

    @Override
    protected CarModel1Presenter createPresenter() {
        return new CarModel1Presenter(this);
    }

    @Override
    public Handler getHandler() {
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

    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }
}

/*
 * Runs the tire-sensor learning screen, which binds a sensor ID to one of four wheel positions of
 * the car given by the "carId" extra. On start it shows the IDs already stored for that car. Then,
 * by the "sensorType" extra, tapping a wheel panel opens an induction popup (1), the QR scanner
 * (2) or manual entry (any other value), and a long press offers to delete that wheel's ID. In
 * induction mode, EventBus callbacks fill the shared fields tireKpa, tempC, battery and macAddress
 * from broadcast packets or a Bluetooth connection, and hand a found ID to the open popup. Each
 * path ends in addtoUpdateSensorId, which writes the ID to Realm, refreshes that wheel's labels
 * and clears those fields.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn7Binding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.tpms.dialog.CommonHintPopup;
import com.prividor.carcheck.tpms.dialog.InductionHintPopup;
import com.prividor.carcheck.tpms.dialog.InductionPopup;
import com.prividor.carcheck.tpms.dialog.LearnInputPopup;
import com.prividor.carcheck.tpms.dialog.ScanSensorPopup;
import com.prividor.carcheck.tpms.entity.ScanSensorInfo;
import com.prividor.carcheck.tpms.event.ble.TpmsCallbackEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsConnectEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsIndicateDataEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsScanBleEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsSendDataEvent;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.ui.ScanQrCodeActivity;
import com.prividor.carcheck.tpms.utils.RealmUtils;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 传感器学习页面
 */

public class SensorLearn7Activity extends BaseActivity<ActivitySensorLearn7Binding>
        implements View.OnClickListener, View.OnLongClickListener {


    /**
     * carId and sensorType come from the launching intent before the view is built. choosePosition
     * holds the wheel last tapped, 1 to 4 for LF, RF, LR, RR, and tells addtoUpdateSensorId which
     * tire row and labels to change.
     */
    private long carId;
    private int sensorType;
    private int choosePosition;

    /**
     * These are readings captured during induction. They stay set across callbacks until a bind, a
     * cancel or a timeout resets them to empty, so a later bind can pick up values from an earlier
     * packet.
     */
    private String tireKpa = "";
    private String tempC = "";
    private String battery = "";
    private String macAddress = "";

    /**
     * This is non-null only while the induction popup is open, and the event handlers use it as
     * the gate for offering a found sensor to the user.
     */
    private InductionPopup inductionPopup;
    /**
     * Holds sensors seen during induction that are already bound, one entry per ID with the owning
     * car's name. It is shown when induction times out and emptied when that list popup is
     * confirmed.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Both extras default to 0 when absent. A sensorType of 0 takes the same branches as any
        // value other than 1 or 2, so wheel taps open manual entry.
        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置一直保持屏幕开启
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();
        // Short taps pick a wheel for learning and long taps delete that wheel's ID. The four
        // panels share both listeners, which tell them apart by view ID.
        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);
        viewBinding.clLRPanel.setOnClickListener(this);
        viewBinding.clRRPanel.setOnClickListener(this);

        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);
        viewBinding.clLRPanel.setOnLongClickListener(this);
        viewBinding.clRRPanel.setOnLongClickListener(this);
        // Induction mode first asks the user to bring the tool near the sensor. Closing that hint
        // leads to the same wheel-choice hint the other modes show directly, and that hint then
        // runs the mode check.
        if (sensorType == 1) {
            // 如果传感器类型是 感应 的话，直接弹框提示靠近传感器
            showInductionHintPopup();
        } else {
            // 其他情况，弹框提示选择轮胎
            showChooseWheelPopup();
        }

        // A debounced tap on the center panel only logs a detached copy of all stored cars and
        // changes nothing.
        viewBinding.clPanelCenter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Realm realm = Realm.getDefaultInstance();
                List<CarEntity> carEntities = realm.copyFromRealm(realm.where(CarEntity.class).findAll());
                realm.close();
                Timber.i("查询车辆数据列表 %s", GsonUtils.toJson(carEntities));
            }
        });
        // 每个轮胎的传感器学习状态
        Realm defRealm = Realm.getDefaultInstance();
        // This assumes a car row with this ID exists. Its tires are copied out of Realm so they
        // can still be read after the instance is closed below.
        CarEntity carEntity = defRealm.where(CarEntity.class).equalTo("id", carId).findFirst();
        List<CarTireEntity> tires = defRealm.copyFromRealm(carEntity.getTires());
        // 查询显示有绑定过传感器ID的数据
        for (int i = 0; i < tires.size(); i++) {
            // 如果传感器ID为空，就直接跳过
            if (StringUtils.isTrimEmpty(tires.get(i).getSensorId())) {
                continue;
            }
            // The list index maps to a panel as 0 LF, 1 RF, 2 LR, and every later index to RR, so
            // the stored tire order must match the panel order. Tires with a blank ID keep the
            // layout's default labels.
            if (i == 0) {
                viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvLFSensorId.setText(tires.get(i).getSensorId());
            } else if (i == 1) {
                viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvRFSensorId.setText(tires.get(i).getSensorId());
            } else if (i == 2) {
                viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvLRSensorId.setText(tires.get(i).getSensorId());
            } else {
                viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvRRSensorId.setText(tires.get(i).getSensorId());
            }
        }
        defRealm.close();
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is ignored, so a quick double tap
        // cannot open two popups.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // For example, tapping the RF panel sets choosePosition to 2. A later bind then updates
        // the tire whose sensorPosition is 2, along with the RF labels.
        switch (v.getId()) {
            case R.id.clLFPanel:
                choosePosition = 1;
                chooseWheel();
                break;
            case R.id.clRFPanel:
                choosePosition = 2;
                chooseWheel();
                break;
            case R.id.clLRPanel:
                choosePosition = 3;
                chooseWheel();
                break;
            case R.id.clRRPanel:
                choosePosition = 4;
                chooseWheel();
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press so the short-tap handler does not also run. Any
        // other view falls through with false.
        switch (view.getId()) {
            case R.id.clLFPanel:
                deleteSensor(1);
                return true;
            case R.id.clRFPanel:
                deleteSensor(2);
                return true;
            case R.id.clLRPanel:
                deleteSensor(3);
                return true;
            case R.id.clRRPanel:
                deleteSensor(4);
                return true;
        }
        return false;
    }

    // 删除传感器ID
    private void deleteSensor(int position) {
        // When this helper returns true, the wheel is treated as having no sensor and the
        // confirmation dialog is not shown.
        if (RealmUtils.findCarPositionSensor(carId, position)) {
            Timber.d("该车辆" + position + "号轮胎没有传感器");
            return;
        }
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.sensor_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // This reads the car's stored sensor type, not the page's extra. Only for
                        // stored type 2 with a non-blank MAC is the Bluetooth link to that sensor
                        // closed before its ID is removed.
                        int sensorType = RealmUtils.findCarSensorType(carId);
                        CarTireEntity carTireEntity = RealmUtils.findCarPositionData(carId, position);
                        // 直连模式 有绑定传感器 MAC 地址，断开该MAC地址的连接
                        if (sensorType == 2 && !StringUtils.isTrimEmpty(carTireEntity.getSensorMac())) {
                            Timber.v(new StringBuilder("删除车辆传感器 断开")
                                    .append(carTireEntity.getSensorPosition())
                                    .append("号轮胎蓝牙 MAC地址：").append(carTireEntity.getSensorMac()).toString());
                            BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                        }
                        // After the Realm row is cleared, the wheel's labels return to the
                        // not-learned state and a vehicle-change event is posted on the default
                        // EventBus.
                        RealmUtils.deleteSensorID(carId, position);
                        if (position == 1) {
                            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLFSensorId.setText("");
                        } else if (position == 2) {
                            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRFSensorId.setText("");
                        } else if (position == 3) {
                            viewBinding.tvLRSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLRSensorId.setText("");
                        } else {
                            viewBinding.tvRRSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRRSensorId.setText("");
                        }
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    // 选择轮胎
    private void chooseWheel() {
        // 如果传感器类型是 感应 的话，则展示感应弹框
        if (sensorType == 1) {
            // The branch follows the page's sensorType extra, not the type stored on the car: 1
            // opens induction, 2 opens QR scan, and anything else opens manual input.
            showInductionPopup();
        } else if (sensorType == 2) {
            // 如果传感器类型是 二维码 的话，则展示跳转到二维码扫描页面
            gotoSacnQrCode();
        } else {
            // 其他情况，弹框提示手动填写ID
            showInputPopup();
        }
    }

    // 添加传感器ID 进行更新车辆绑定的轮胎的传感器ID
    private void addtoUpdateSensorId(String sensorId, int sensorType) {
        // Binds sensorId to the wheel in choosePosition. The parameter sensorType is 1 for
        // broadcast, manual or QR IDs and 2 for IDs read over a connection, and it becomes the
        // car's stored type. Inside the transaction the bare name sensorType means this parameter,
        // while the page's own mode is read through SensorLearn7Activity.this.
        Realm defRealm = Realm.getDefaultInstance();
        CarEntity carSensorEntity = defRealm.where(CarEntity.class).equalTo("id", carId).findFirst();

        // 判断传感器ID是否已被绑定
        long sensorCount = defRealm.where(CarTireEntity.class).equalTo("sensorId", sensorId).count();
        if (sensorCount > 0) {
            defRealm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }

        defRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The tire is matched by wheel position within this car. If none matches, the
                // transaction writes nothing, but the labels below are still updated.
                CarTireEntity carTireEntity = carSensorEntity
                        .getTires().where()
                        .equalTo("sensorPosition", choosePosition)
                        .equalTo("carId", carSensorEntity.getId())
                        .findFirst();
                if (carTireEntity != null) {
                    // 感应模式下有解析到胎压温度数据，则将最新的数据更新上去
                    if (SensorLearn7Activity.this.sensorType == 1) {
                        // Readings are stored only in induction mode and only when both pressure
                        // and temperature are non-blank. Bar, psi and °F are derived from the kPa
                        // and °C strings, and the time is set to now.
                        if (!StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                            String bar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                            String psi = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                            String tempF = TpmsCmdUtils.temp_C_F(tempC);
                            carTireEntity.setLastTireKpa(tireKpa);     // 最新胎压-kpa
                            carTireEntity.setLastTireBar(bar);             // 最新胎压-bar
                            carTireEntity.setLastTirePsi(psi);             // 最新胎压-psi
                            carTireEntity.setLastTempC(tempC);               // 最新胎温-°C
                            carTireEntity.setLastTempF(tempF);               // 最新胎温-°F
                            carTireEntity.setLastTime(TimeUtils.getNowMills());          // 时间
                            // 直连模式 - 设置蓝牙MAC地址 设置电量
                            if (SystemConfigUtil.getBroadcastType() == 2 && sensorType == 2) {
                                Timber.v("直连模式 添加MAC地址和电量");
                                // 之前有传感器ID 直接覆盖学习ID结果 先断开该MAC地址的连接
                                if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
                                    Timber.v(new StringBuilder("直连模式 覆盖绑定传感器 断开")
                                            .append(carTireEntity.getSensorPosition())
                                            .append("号轮胎蓝牙 MAC地址：").append(carTireEntity.getSensorMac()).toString());
                                    BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                                }
                                carTireEntity.setSensorMac(macAddress);
                                carTireEntity.setBattery(battery);
                            }
                        }
                    }
                    carTireEntity.setSensorId(sensorId);
                }
            }
        });
        CarEntity carEntity = defRealm.where(CarEntity.class).equalTo("id", carId).findFirst();
        Timber.d("绑定的传感器类型 %s", sensorType);
        // The stored type is rewritten only when it differs. For example, a car of type 0 that
        // learns its first ID by manual entry becomes type 1.
        if (carEntity.getSensorType() == sensorType) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            defRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("设置传感器类型 %s", sensorType);
                    carEntity.setSensorType(sensorType);
                }
            });
        }
        defRealm.close();

        // 添加传感器记录
        if (sensorType == 2) {
            LogInfoUtils.addSensorRecord(sensorId, tireKpa, tempC, battery);
        }

        // 刷新UI显示
        if (choosePosition == 1) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(sensorId);
        } else if (choosePosition == 2) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(sensorId);
        } else if (choosePosition == 3) {
            viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLRSensorId.setText(sensorId);
        } else {
            viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRRSensorId.setText(sensorId);
        }

        // 直连模式 处理胎压温度数据
        if (SystemConfigUtil.getBroadcastType() == 2 && sensorType == 2) {
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    // =======================================================================================
    //当前模式与原模式不同弹窗
    private void showModePopup() {
        // Compares the global broadcast setting with the type stored on the car, and shows the
        // hint only when they differ and the car has a type. For example, setting 2 with a car of
        // type 1 shows it, while a car of type 0 never does. The first placeholder names the
        // current setting and the second the car's type, with 1 mapped to one mode string and any
        // other value to the other.
        int sensorType = RealmUtils.findCarSensorType(carId);
        // 判断模式是否一致 （模式都有才弹窗）
        if (SystemConfigUtil.getBroadcastType() != sensorType && sensorType != 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, String.format(
                            getString(R.string.learn_pop_broadcastmode_hint),
                            SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms),
                            sensorType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms)

                    ))).show();
        }
    }

    // 选择轮胎弹框
    private void showChooseWheelPopup() {
        // Both buttons of the wheel-choice hint lead to the same mode check.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonHintPopup(mContext,
                        getString(R.string.learn_pop_choose_wheel),
                        new CommonHintPopup.PopupListener() {
                            @Override
                            public void onCancel() {
                                showModePopup();
                            }

                            @Override
                            public void onConfirm() {
                                showModePopup();
                            }
                        })).show();
    }

    // 感应轮胎提示弹框-靠近轮胎
    private void showInductionHintPopup() {
        // Back presses and outside taps are disabled, so the hint's close callback is the only way
        // forward.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        showChooseWheelPopup();
                    }
                })).show();
    }

    // 感应轮胎弹框展示
    private void showInductionPopup() {
        // The popup is kept in inductionPopup so the event handlers can push a found ID into it.
        // Cancel, confirm and timeout each set the field back to null.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        inductionPopup = null;
                        // Cancel drops any direct-mode connection made for this attempt and clears
                        // the captured readings, so they cannot be stored with a later ID.
                        if (SystemConfigUtil.getBroadcastType() == 2 && !StringUtils.isTrimEmpty(macAddress)) {
                            Timber.e("感应超时弹窗，有连接传感器，断开连接");
                            BluetoothTpmsManager.getInstance().disconnect(macAddress);
                        }
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }

                    @Override
                    public void onConfirm(String sensorId, String sensorName, int sensorType) {
                        inductionPopup = null;
                        addtoUpdateSensorId(sensorId, sensorType);
                    }

                    @Override
                    public void onTimeOut() {
                        // On timeout, any already-bound sensors seen during the attempt are listed
                        // with their cars; otherwise a toast is shown. The disconnect and reset
                        // that follow match cancel.
                        if (scanList != null && scanList.size() > 0) {
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new ScanSensorPopup(mContext)
                                            .setDataList(scanList)
                                            .setPopupListener(new ScanSensorPopup.PopupListener() {
                                                @Override
                                                public void onSure() {
                                                    // scanList is emptied only when this list popup is
                                                    // confirmed.
                                                    scanList.clear();
                                                }
                                            })).show();
                        } else {
                            showToast(R.string.learn_pop_scan_sensor_size0);
                        }
                        inductionPopup = null;
                        if (SystemConfigUtil.getBroadcastType() == 2 && !StringUtils.isTrimEmpty(macAddress)) {
                            Timber.e("感应超时弹窗，有连接传感器，断开连接");
                            BluetoothTpmsManager.getInstance().disconnect(macAddress);
                        }
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }
                })).show();
    }

    // 学习输入弹框
    private void showInputPopup() {
        // Manual entry binds with type 1, so after a manual ID the car's stored type becomes 1.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true) // 是否移动到软键盘上面，默认为true
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String sensorId) {
                        Timber.v("手动输入的ID: %s", sensorId);
                        addtoUpdateSensorId(sensorId, 1);
                    }
                })).show();
    }


    // 扫描二维码
    private void gotoSacnQrCode() {
        // The scanned text must pass is8ByteHexString before it is bound as a type 1 ID. Any other
        // text shows an error toast, and a result other than RESULT_OK does nothing.
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", result);
                // 判断扫描结果是否是8字节十六进制的传感器ID
                if (TpmsCmdUtils.is8ByteHexString(result)) {
                    addtoUpdateSensorId(result, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    // =====================================================================================
    // tpms 胎压数据
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Broadcast packets are parsed only when the car's stored type is 0 (none yet) or 1. Cars
        // of type 2 ignore them.
        if (event == null || event.getData() == null) {
            return;
        }
        int sensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", sensorType);
        if (sensorType == 0 || sensorType == 1) {
            Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));
            // Byte 13 holds the mode state, split into high and low nibbles, and only low values 1
            // and 6 are parsed. The ID comes from bytes 18 to 21, pressure from 22, temperature
            // from 23 and battery from 24 (logged only), so packets must be at least 25 bytes
            // long.
            int modeState4 = TpmsCmdUtils.getModeState0xF0(event.getData()[13]);
            // 模式状态低4位为 1 或 6 时才解析
            int modeState = TpmsCmdUtils.getModeState0x0F(event.getData()[13]);
            if (modeState == 1 || modeState == 6) {
                String sensorId = TpmsCmdUtils.getSensorId(event.getData()[18], event.getData()[19], event.getData()[20], event.getData()[21]);
                // Pressure and temperature are written to the shared fields even when no induction
                // popup is open, and they stay there until the next reset.
                tireKpa = TpmsCmdUtils.tireKpa(event.getData()[22]);
                tempC = TpmsCmdUtils.getTemp(event.getData()[23]);

                Timber.d("模式状态高4位 %s", modeState4);
                Timber.d("模式状态低4位 %s", modeState);
                Timber.d("传感器ID %s", sensorId);
                Timber.d("胎压 %s", tireKpa);
                Timber.d("温度 %s", TpmsCmdUtils.getTemp(event.getData()[23]));
                Timber.d("电量 %s", TpmsCmdUtils.getBattery(event.getData()[24]));


                // The ID is checked only while the popup is open. An ID already bound on any car
                // is added once to scanList with its owner's name and not offered, while a new ID
                // is shown in the popup as type 1.
                if (inductionPopup != null) {
                    boolean exists = RealmUtils.findCarIsSensorId(sensorId);
                    if (exists) {
                        Timber.d("该传感器已被绑定过，不做处理");
                        if (scanList.size() > 0) {
                            boolean showData = false;
                            for (ScanSensorInfo scanSensorInfo : scanList) {
                                if (scanSensorInfo.getSensorId().equals(sensorId)) {
                                    showData = true;
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }
                            if (!showData) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                                scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                        }
                        return;
                    }
                    inductionPopup.setData(sensorId, tireKpa, 1);
                }
            }
        } else {
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
        }
    }

    // ==================================================================================================
    // =================================== 直连模式 ======================================================
    // ==================================================================================================
    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        // Scan results are handled only while this page is the resumed foreground activity, the
        // induction popup is open with no ID shown yet, and the car's stored type is 0 or 2. Only
        // then is the scanned device connected.
        if (ActivityManager.getInstance().isForeground()) {
            Activity activity = ActivityManager.getInstance().getResumedActivity();
            if (activity instanceof SensorLearn7Activity) {
                if (inductionPopup == null) {
                    Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
                    return;
                }
                if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
                    Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
                    return;
                }
                int sensorType = RealmUtils.findCarSensorType(carId);
                Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", sensorType);
                if (sensorType == 0 || sensorType == 2) {
                    Timber.d("onTpmsScanEvent === 开始链接蓝牙");
                    BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
                } else {
                    Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
                }
            }
        }
    }

    // 蓝牙连接成功
    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        // After a successful connection made while this page is in front, the two bytes 0x56 0x01
        // are written to the device. Failed connections are ignored.
        if (ActivityManager.getInstance().isForeground()) {
            Activity activity = ActivityManager.getInstance().getResumedActivity();
            if (activity instanceof SensorLearn7Activity) {
                if (event.isSuccess()) {
                    // 连接成功后发送 0x5601 指令
                    BluetoothTpmsManager.getInstance().write(
                            event.getBleDevice(),
                            HexDump.hexStringToByteArray("5601"));
                }
            }
        }
    }

    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        if (ActivityManager.getInstance().isForeground()) {
            Activity activity = ActivityManager.getInstance().getResumedActivity();
            if (activity instanceof SensorLearn7Activity) {
                event.isSuccess();
            }
        }
    }

    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        // Replies are told apart by their leading bytes. 0x12 followed by 0x07 or 0x08 and then
        // 0xE2 carries pressure and temperature, 0x12 0x11 carries battery in bytes 17 and 18, and
        // 0x57 0x01 carries the sensor ID in bytes 12 to 15.
        if (ActivityManager.getInstance().isForeground()) {
            Activity activity = ActivityManager.getInstance().getResumedActivity();
            if (activity instanceof SensorLearn7Activity) {
                // 胎压温度数据
                if (event.getData()[0] == 0x12 && (event.getData()[1] == 0x07 || event.getData()[1] == 0x08) && event.getData()[2] == (byte) 0xe2) {
                    tireKpa = TpmsCmdUtils.getDirectTireKpa(event.getData());
                    tempC = TpmsCmdUtils.getDirectTemp(event.getData());
                }
                // 电量数据
                else if (event.getData()[0] == 0x12 && event.getData()[1] == 0x11) {
                    battery = TpmsCmdUtils.getDirectBattery(event.getData()[17], event.getData()[18]);
                }
                // 传感器ID数据
                else if (event.getData()[0] == 0x57 && event.getData()[1] == 0x01) {
                    // The MAC is recorded before the duplicate check, so even a refused ID leaves
                    // it set for cancel or timeout to disconnect.
                    macAddress = event.getMac();
                    String sensorId = TpmsCmdUtils.getSensorId(event.getData()[12], event.getData()[13], event.getData()[14], event.getData()[15]);

                    Timber.d("传感器ID %s", sensorId);
                    // Uses the same duplicate handling as the broadcast path. A new ID goes to the
                    // popup as type 2 with whatever pressure was captured so far, which is empty
                    // if no pressure reply has arrived yet.
                    if (inductionPopup != null) {
                        boolean exists = RealmUtils.findCarIsSensorId(sensorId);
                        if (exists) {
                            Timber.d("该传感器已被绑定过，不做处理");
                            if (scanList.size() > 0) {
                                boolean showData = false;
                                for (ScanSensorInfo scanSensorInfo : scanList) {
                                    if (scanSensorInfo.getSensorId().equals(sensorId)) {
                                        showData = true;
                                        Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                        break;
                                    }
                                }
                                if (!showData) {
                                    Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                    CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                                    scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                                }
                            } else {
                                Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                                CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                                scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                            }
                            return;
                        }
                        inductionPopup.setData(sensorId, tireKpa, 2);
                    }
                }
            }
        }
    }
}

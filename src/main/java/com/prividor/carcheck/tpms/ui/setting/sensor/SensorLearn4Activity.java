/*
 * Runs a tire-pressure sensor learning screen for one car. The user picks a wheel position on a
 * left or right panel, then binds a sensor ID to it by radio induction, QR scan or typed input,
 * depending on the mode passed in the intent. Readings arrive through EventBus handlers, either as
 * broadcast frames or over a direct Bluetooth connection, and are held in fields until the
 * induction popup confirms an ID. addtoUpdateSensorId then writes the ID and the latest readings
 * into the car's Realm tire record, refuses IDs already bound to any car, and clears the held
 * values. Long-pressing a panel deletes the sensor at that panel's current position.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn4Binding;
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
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 传感器学习配置页面
 */
public class SensorLearn4Activity extends BaseActivity<ActivitySensorLearn4Binding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Realm id of the car being configured, read from the "carId" extra in beforeSetView; it is 0
     * if the extra is absent.
     */
    private long carId;
    private InductionPopup inductionPopup;
    /**
     * Set once in beforeSetView and read by chooseWheel, initView and addtoUpdateSensorId. Several
     * methods below declare a local of the same name that holds the car's bound sensor type
     * instead, hiding this field.
     */
    private int sensorType; //学习方式 1为感应 2为扫码 其他为手动输入
    /**
     * Current wheel position on each panel. onClick sets the left one to 1, 3, 4, 7 or 8 and the
     * right one to 2, 5, 6, 9 or 10. Both start at the front wheels, which matches the two wheel
     * images that initView highlights.
     */
    private int chooseLeftPosition = 1, chooseRightPosition = 2;
    /**
     * Records which panel was tapped last. When true, addtoUpdateSensorId writes to
     * chooseLeftPosition and updates the left panel's text; when false, it uses
     * chooseRightPosition and the right panel.
     */
    private boolean isLiftClick = false;

    /**
     * Latest pressure, temperature, battery and Bluetooth address taken from the event handlers.
     * addtoUpdateSensorId and the popup's cancel and timeout paths reset all four to empty, so
     * values from one learning attempt are not carried into the next.
     */
    private String tireKpa = "", tempC = "", battery = "", macAddress = "";
    /**
     * Sensors heard during induction that are already bound to some car, each stored with that
     * car's name. Entries are unique by sensor ID, and the list is shown and cleared only through
     * the timeout popup.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();


    /**
     * 录入、修改传感器ID
     *
     * @param id             传感器ID
     * @param sensorTypeTemp 绑定的传感器类型
     */
    private void addtoUpdateSensorId(String id, int sensorTypeTemp) {
        // Opens its own Realm and closes it on both the duplicate exit and the normal path, so
        // every query and transaction here must run before the final close.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> queryCar = realm.where(CarEntity.class);
        // This managed car object is reused inside the transaction below, so a car must exist for
        // carId when a sensor is saved.
        CarEntity carEntity = ValueHelper.findFirstByLong(carId, queryCar, "id");

        // The check covers the tires of every car, not just this one, so an ID that is already
        // bound anywhere is rejected, even when it is bound to this same position.
        if (realm.where(CarTireEntity.class).equalTo("sensorId", id).count() > 0) {
            //该传感器ID已被绑定
            realm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmQuery<CarTireEntity> sensorIdQuery = carEntity.getTires()
                        .where();
                // Picks the tire whose sensorPosition equals the active panel's position. For
                // example, on the right panel after tapping tvRR2WheelState the position is 9. If
                // the car has no tire at that position, nothing is written.
                sensorIdQuery = ValueHelper.equalToIntAnd(isLiftClick ? chooseLeftPosition : chooseRightPosition, sensorIdQuery, "sensorPosition");
                CarTireEntity carTireEntity = ValueHelper.findFirstByEntityId(carEntity, sensorIdQuery, "carId");
                if (carTireEntity != null) {
                    //先更新其它数据
                    if (sensorType == 1 && !StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                        // Bar, psi and Fahrenheit are all derived from the single stored kPa and
                        // Celsius strings, so the five saved values describe one reading.
                        String bar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                        String psi = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                        String tempF = TpmsCmdUtils.temp_C_F(tempC);
                        carTireEntity.setLastTireKpa(tireKpa);
                        carTireEntity.setLastTireBar(bar);
                        carTireEntity.setLastTirePsi(psi);
                        carTireEntity.setLastTempC(tempC);
                        carTireEntity.setLastTempF(tempF);
                        carTireEntity.setLastTime(TimeUtils.getNowMills());

                        // The MAC address and battery are stored only for a direct-connection
                        // sensor (type 2) while the global broadcast setting is also 2, and only
                        // inside the induction branch above.
                        if (SystemConfigUtil.getBroadcastType() == 2 && sensorTypeTemp == 2) {
                            Timber.v("直连模式 添加MAC地址和电量");
                            // 如果之前已存在传感器的ID，就断开连接
                            if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
                                Timber.v("直连模式 覆盖绑定传感器 断开" + carTireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + carTireEntity.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                            }
                            carTireEntity.setSensorMac(macAddress);
                            carTireEntity.setBattery(battery);
                        }
                    }
                    // Set last and outside the readings branch, so every path that finds a tire
                    // records the new ID.
                    carTireEntity.setSensorId(id);
                }
            }
        });

        // The car is queried again before realm.close so its sensor type can be compared with the
        // type just bound. The whole car is then marked with that type.
        RealmQuery<CarEntity> carQuery = realm.where(CarEntity.class);
        CarEntity car = ValueHelper.findFirstByLong(carId, carQuery, "id");
        // 查询并判断车辆绑定的类型是否保持一致
        Timber.d("绑定的传感器类型 %s", sensorTypeTemp);
        // For example, a car bound so far with type 1 that now learns a type 2 sensor is switched
        // to 2. When the types are equal, no write happens.
        if (car.getSensorType() == sensorTypeTemp) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    Timber.d("设置传感器类型 %s", sensorTypeTemp);
                    car.setSensorType(sensorTypeTemp);
                }
            });
        }
        realm.close();
        // Only direct-connection bindings (type 2) go to the sensor record log, together with the
        // readings still held at this point.
        if (sensorTypeTemp == 2) {
            LogInfoUtils.addSensorRecord(id, tireKpa, tempC, battery);
        }
        // Updates only the panel the user tapped, mirroring the position chosen inside the
        // transaction.
        if (isLiftClick) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(id);
        } else {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(id);
        }

        // After Realm is closed, direct bindings in direct mode pass the address and readings to
        // RealmUtils.handleDirectCmd. This happens before the fields are cleared below.
        if (SystemConfigUtil.getBroadcastType() == 2 && sensorTypeTemp == 2) {
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        // Reached only when the ID was not a duplicate; the early return above leaves the four
        // held values as they were.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    /**
     * 删除传感器数据
     *
     * @param position 轮胎位置
     */
    private void deleteSensor(int position) {
        // A true result is handled as the position having no sensor, as the log line states, so no
        // confirmation dialog is shown.
        boolean result = RealmUtils.findCarPositionSensor(carId, position);
        if (result) {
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
                        // The car's bound type and the tire's MAC address are read when the user
                        // confirms, not when the long press happens.
                        int sensorTypeTemp = RealmUtils.findCarSensorType(carId);
                        CarTireEntity item = RealmUtils.findCarPositionData(carId, position);
                        // Disconnects only for direct-connection cars that have a stored address.
                        // This runs before the record is deleted, while the address can still be
                        // read.
                        if (sensorTypeTemp == 2 && !StringUtils.isTrimEmpty(item.getSensorMac())) {
                            Timber.v("删除车辆传感器 断开" + item.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + item.getSensorMac());
                            BluetoothTpmsManager.getInstance().disconnect(item.getSensorMac());
                        }
                        RealmUtils.deleteSensorID(carId, position);
                        // Positions 1, 3, 4, 7 and 8 belong to the left panel, matching onClick;
                        // every other position clears the right panel.
                        if (position == 1 || position == 3 || position == 4 || position == 7 || position == 8) {
                            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLFSensorId.setText("");
                        } else {
                            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRFSensorId.setText("");
                        }
                        // Posts a vehicle-change notice on the default EventBus once the deletion
                        // is done.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * 查询位置对应的传感器数据
     *
     * @param position 轮胎位置
     * @return Bean 实体
     */
    private CarTireEntity findPositionData(int position) {
        // Returns a detached copy made with copyFromRealm, so the caller can read it after this
        // method closes its Realm. The car must exist and must have a tire at this position.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> carQuery = realm.where(CarEntity.class);
        CarEntity car = ValueHelper.findFirstByLong(carId, carQuery, "id");
        CarTireEntity tire = ValueHelper.findFirstByEntityId(car, ValueHelper.equalToIntAnd(position, car.getTires()
                .where(), "sensorPosition"), "carId");
        CarTireEntity createBean = realm.copyFromRealm(tire);
        realm.close();
        return createBean;
    }

    private void chooseWheel() {
        // Routes a panel tap to the learning method chosen for the page: 1 opens the induction
        // popup, 2 opens the QR scanner, and any other value opens the manual input popup.
        if (sensorType == 1) {
            showInductionPopup();
        } else if (sensorType == 2) {
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }

    private void gotoSacnQrCode() {
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            // Only a RESULT_OK return is handled. The "result" string is saved, always with sensor
            // type 1, only if it passes is8ByteHexString; any other returned string shows a scan
            // error toast.
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", result);
                if (TpmsCmdUtils.is8ByteHexString(result)) {
                    addtoUpdateSensorId(result, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    private void showInductionPopup() {
        // The stored reference also serves as an "induction in progress" flag. The event handlers
        // pass readings to the popup only while it is non-null, and each of the three callbacks
        // sets it back to null.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        inductionPopup = null;
                        // Cancel and timeout both drop any direct connection opened during this
                        // attempt and clear the held readings, because no ID was saved.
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
                    public void onConfirm(String sensorId, String val, int temp) {
                        // Cleared before saving so that incoming events stop feeding the closed
                        // popup.
                        inductionPopup = null;
                        addtoUpdateSensorId(sensorId, temp);
                    }

                    @Override
                    public void onTimeOut() {
                        // On timeout, sensors that were heard but are already bound elsewhere are
                        // listed. Confirming that list empties it; if nothing was collected, a
                        // toast is shown instead.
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
                                                    scanList.clear();
                                                }
                                            }))
                                    .show();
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
                }))
                .show();
    }

    private void showInputPopup() {
        // Manual entry saves the typed ID with sensor type 1, passing through the same duplicate
        // check as the other methods. Cancel does nothing.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String sensorId) {
                        Timber.v("手动输入的ID: %s", sensorId);
                        //判断ID是否存在，并录入或更新
                        addtoUpdateSensorId(sensorId, 1);
                    }
                }))
                .show();
    }

    private void showInductionHintPopup() {
        // Shown first in induction mode. Closing it continues to the wheel-choice hint, so the
        // order is hint, then wheel choice, then the broadcast-mode check.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        showChooseWheelPopup();
                    }
                }))
                .show();
    }

    private void showChooseWheelPopup() {
        // Either button leads on to showModePopup, so the mode check runs whenever this hint is
        // closed by a button.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonHintPopup(mContext, getString(R.string.learn_pop_choose_wheel), new CommonHintPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        showModePopup();
                    }

                    @Override
                    public void onConfirm() {
                        showModePopup();
                    }
                }))
                .show();
    }

    /**
     * 广播模式不同提示框
     */
    private void showModePopup() {
        // Compares the app-wide broadcast setting with the type recorded on the car. The local
        // sensorType here hides the field of the same name.
        int broadcastType = SystemConfigUtil.getBroadcastType();
        int sensorType = RealmUtils.findCarSensorType(carId);

        // For example, a setting of 2 with a car bound as type 1 shows the hint, while a car with
        // type 0 shows nothing. The message's first argument names the current setting and the
        // second names the car's type; a value of 1 maps to one label and every other value to the
        // other.
        if (broadcastType != sensorType) {
            if (sensorType == 0) {
                //未绑定过传感器，不弹窗
                return;
            }
            //广播模式不同
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, String.format(getString(R.string.learn_pop_broadcastmode_hint), SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms), sensorType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms))))
                    .show();
        }

    }

    @Override
    protected boolean beforeSetView(@Nullable Bundle bundle) {
        // Both extras default to 0, and a sensorType of 0 makes chooseWheel open manual input.
        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
        // Panel taps start learning and wheel labels choose a position. Only the two panels take
        // long presses, which delete a sensor.
        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);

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

        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);
        // Induction mode starts with the induction hint; every other mode goes straight to the
        // wheel-choice hint.
        if (sensorType == 1) {
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        // Fills the two panels from the car's first two tire records: list index 0 is shown on the
        // left panel and index 1 on the right. Other tires appear only once their position is
        // chosen.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> carResult = realm.where(CarEntity.class);
        CarEntity car = ValueHelper.findFirstByLong(carId, carResult, "id");
        List<CarTireEntity> writeList = realm.copyFromRealm(car.getTires());
        for (int i = 0; i < writeList.size(); i++) {
            if (!StringUtils.isTrimEmpty(writeList.get(i).getSensorId())) {
                if (i == 0) {
                    // 记录左前轮胎学习状态
                    viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLFSensorId.setText(writeList.get(i).getSensorId());
                } else if (i == 1) {
                    // 记录右前轮胎学习状态
                    viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRFSensorId.setText(writeList.get(i).getSensorId());
                }
            }
        }
        realm.close();

        // Highlights the front wheels to match the default positions 1 and 2.
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);

        //打印车辆数据
        viewBinding.clPanelCenter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the centre panel logs the car and its tires as JSON. A detached copy is
                // used so the object can be serialised after the Realm is closed.
                Realm realm = Realm.getDefaultInstance();
                RealmQuery<CarEntity> carResult = realm.where(CarEntity.class);
                CarEntity carEntity = ValueHelper.findFirstByLong(carId, carResult, "id");
                CarEntity carEntityCopy = realm.copyFromRealm(carEntity);
                realm.close();
                Timber.i("查询车辆数据列表 %s", GsonUtils.toJson(carEntityCopy));
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each wheel label maps to a fixed position: left 1, 3, 4, 7, 8 and right 2, 6, 5, 9, 10
        // in the order of the cases below. A label tap only updates its panel and does not start
        // learning.
        switch (v.getId()) {
            case R.id.clLFPanel:
                isLiftClick = true;
                chooseWheel();
                break;
            case R.id.clRFPanel:
                isLiftClick = false;
                chooseWheel();
                break;
            case R.id.tvLFWheelState:
                chooseLeftPosition = 1;
                changeLeftPanel(1);
                break;
            case R.id.tvLROuterWheelState:
                chooseLeftPosition = 3;
                changeLeftPanel(3);
                break;
            case R.id.tvLRWheelState:
                chooseLeftPosition = 4;
                changeLeftPanel(4);
                break;
            case R.id.tvRFWheelState:
                chooseRightPosition = 2;
                changeRightPanel(2);
                break;
            case R.id.tvRROuterWheelState:
                chooseRightPosition = 6;
                changeRightPanel(6);
                break;
            case R.id.tvRRWheelState:
                chooseRightPosition = 5;
                changeRightPanel(5);
                break;
            case R.id.tvLR2OuterWheelState:
                chooseLeftPosition = 7;
                changeLeftPanel(7);
                break;
            case R.id.tvLR2WheelState:
                chooseLeftPosition = 8;
                changeLeftPanel(8);
                break;
            case R.id.tvRR2WheelState:
                chooseRightPosition = 9;
                changeRightPanel(9);
                break;
            case R.id.tvRR2OuterWheelState:
                chooseRightPosition = 10;
                changeRightPanel(10);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Deletes the sensor at the panel's current position. Returning true consumes the long
        // press, so Android does not also deliver a click.
        switch (v.getId()) {
            case R.id.clLFPanel:
                deleteSensor(chooseLeftPosition);
                break;
            case R.id.clRFPanel:
                deleteSensor(chooseRightPosition);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 切换左侧面板
     *
     * @param position 轮胎位置
     */
    private void changeLeftPanel(int position) {
        // Shows the position as two digits (for example, 3 becomes "03"), then reads that tire's
        // stored ID to set the status text.
        viewBinding.tvLFState.setText(String.format("%02d", position));
        CarTireEntity data = findPositionData(position);
        if (!StringUtils.isTrimEmpty(data.getSensorId())) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(data.getSensorId());
        } else {
            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
            viewBinding.tvLFSensorId.setText("");
        }
        // Exactly one of the five left wheel images is highlighted. A position outside these five
        // cases leaves the images unchanged.
        switch (position) {
            case 1:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 3:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 4:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 7:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 8:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                break;
        }
    }

    /**
     * 切换右侧面板
     *
     * @param position 轮胎位置
     */
    private void changeRightPanel(int position) {
        // Same steps as changeLeftPanel, applied to the right panel and its positions 2, 5, 6, 9
        // and 10.
        viewBinding.tvRFState.setText(String.format("%02d", position));
        CarTireEntity data = findPositionData(position);
        if (!StringUtils.isTrimEmpty(data.getSensorId())) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(data.getSensorId());
        } else {
            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
            viewBinding.tvRFSensorId.setText("");
        }
        // Exactly one of the five right wheel images is highlighted; any other position leaves the
        // images unchanged.
        switch (position) {
            case 2:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 5:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 6:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 9:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 10:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                break;
        }
    }

    /**
     * 无线数据回调
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Ignores events without data. Unlike the Bluetooth handlers below, this handler does not
        // check whether the activity is in the foreground.
        if (event == null || event.getData() == null) {
            return;
        }
        boolean needAdd;
        // Broadcast frames are used only when the car is unbound (type 0) or bound to broadcast
        // sensors (type 1).
        int sensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", sensorType);

        if (sensorType == 0 || sensorType == 1) {
            Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));


            // Byte 13 is split into its high and low four bits, and only frames whose low value is
            // 1 or 6 go further. The frame must hold at least 25 bytes, since indices up to 24 are
            // read.
            int modeState0xF0 = TpmsCmdUtils.getModeState0xF0(event.getData()[13]);
            int modeState0x0F = TpmsCmdUtils.getModeState0x0F(event.getData()[13]);
            //只处理模式状态低4位为1或6的数据
            if (modeState0x0F == 1 || modeState0x0F == 6) {
                // The ID comes from bytes 18 to 21, pressure from byte 22 and temperature from
                // byte 23. The pressure and temperature fields are overwritten even when no
                // induction popup is open. Battery from byte 24 is only logged.
                String sensorId = TpmsCmdUtils.getSensorId(event.getData()[18], event.getData()[19], event.getData()[20], event.getData()[21]);
                tireKpa = TpmsCmdUtils.tireKpa(event.getData()[22]);
                tempC = TpmsCmdUtils.getTemp(event.getData()[23]);
                Timber.d("模式状态高4位 %s", modeState0xF0);
                Timber.d("模式状态低4位 %s", modeState0x0F);
                Timber.d("传感器ID %s", sensorId);
                Timber.d("胎压 %s", tireKpa);
                Timber.d("温度 %s", TpmsCmdUtils.getTemp(event.getData()[23]));
                Timber.d("电量 %s", TpmsCmdUtils.getBattery(event.getData()[24]));
                if (inductionPopup != null) {
                    // A sensor already bound to any car is never offered to the popup. Instead it
                    // is added once to scanList with that car's name, for the timeout list; the
                    // size check and the loop together keep the IDs unique.
                    if (RealmUtils.findCarIsSensorId(sensorId)) {
                        Timber.d("该传感器已被绑定过，不做处理");
                        if (scanList.size() > 0) {
                            needAdd = true;
                            for (ScanSensorInfo info : scanList) {
                                if (info.getSensorId().equals(sensorId)) {
                                    needAdd = false;

                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }
                            if (needAdd) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                CarEntity car = RealmUtils.findSensorInfo(sensorId);
                                scanList.add(new ScanSensorInfo(car.getName(), sensorId));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity car = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(car.getName(), sensorId));
                        }
                    } else {
                        // An unbound sensor is offered to the popup with its pressure, tagged with
                        // type 1.
                        inductionPopup.setData(sensorId, tireKpa, 1);
                    }

                }

            }
        } else {
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
        }


    }

    /**
     * 蓝牙连接
     */
    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        // Acts only while this activity is the resumed one in the foreground; the three Bluetooth
        // handlers below share the same guard. On a successful connection, the two bytes 0x56 0x01
        // are written to the device.
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn4Activity)) {
            return;
        }
        if (event.isSuccess()) {
            BluetoothTpmsManager.getInstance().write(event.getBleDevice(), HexDump.hexStringToByteArray("5601"));
        }
    }

    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn4Activity)) {
            return;
        }
        // Connects only while induction is running and the popup has not yet shown an ID.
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
        // A direct connection is tried when the car is unbound (type 0) or bound to direct sensors
        // (type 2), the counterpart of the broadcast handler's test for 0 or 1.
        if (sensorType == 0 || sensorType == 2) {
            Timber.d("onTpmsScanEvent === 开始链接蓝牙");
            BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
        } else {
            Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
        }
    }

    /**
     * 直连数据接收
     */
    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn4Activity)) {
            return;
        }
        boolean needAdd;
        // Frames are told apart by their first bytes. 0x12, then 0x07 or 0x08, then 0xE2 carries
        // pressure and temperature. 0x12 0x11 carries battery in bytes 17 and 18. 0x57 0x01
        // carries the sensor ID in bytes 12 to 15.
        byte[] data = event.getData();
        if (data[0] == 0x12 && (data[1] == 0x07 || data[1] == 0x08) && data[2] == (byte) 0xE2) {
            tireKpa = TpmsCmdUtils.getDirectTireKpa(data);
            tempC = TpmsCmdUtils.getDirectTemp(data);
        } else if (data[0] == 0x12 && data[1] == 0x11) {
            battery = TpmsCmdUtils.getDirectBattery(data[17], data[18]);
        } else if (data[0] == 0x57 && data[1] == 0x01) {
            // The address is stored before the popup check, so cancel and timeout can disconnect
            // it and addtoUpdateSensorId can save it.
            macAddress = event.getMac();
            String id = TpmsCmdUtils.getSensorId(data[12], data[13], data[14], data[15]);
            Timber.d("传感器ID %s", id);
            if (inductionPopup != null) {
                // Handles already-bound sensors the same way as the broadcast handler: each ID is
                // collected once in scanList with its car's name and is not offered.
                if (RealmUtils.findCarIsSensorId(id)) {
                    Timber.d("该传感器已被绑定过，不做处理");
                    if (scanList.size() > 0) {
                        needAdd = true;
                        for (ScanSensorInfo info : scanList) {
                            if (info.getSensorId().equals(id)) {
                                needAdd = false;
                                Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                break;
                            }
                        }
                        if (needAdd) {
                            Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                            CarEntity car = RealmUtils.findSensorInfo(id);
                            scanList.add(new ScanSensorInfo(car.getName(), id));
                        }
                    } else {
                        Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                        CarEntity car = RealmUtils.findSensorInfo(id);
                        scanList.add(new ScanSensorInfo(car.getName(), id));
                    }
                } else {
                    // The popup receives whatever pressure was stored from an earlier 0x12 frame,
                    // tagged with type 2. If the ID frame arrives first, it gets the previous or
                    // an empty value.
                    inductionPopup.setData(id, tireKpa, 2);
                }
            }
        }
    }

    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn4Activity)) {
            return;
        }
        event.isSuccess();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

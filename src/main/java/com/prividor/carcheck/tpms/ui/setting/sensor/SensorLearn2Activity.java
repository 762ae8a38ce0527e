/*
 * Lets the user bind a tire-pressure sensor ID to one of six wheel positions of a stored car, and
 * unbind it with a long press. A tap on a wheel panel records the position in choosePosition.
 * Then, depending on the sensorType passed in the intent, it opens an induction popup fed by
 * Bluetooth events, launches a QR scanner or opens a manual input popup; each successful path ends
 * in addtoUpdateSensorId, which writes the ID to Realm and refreshes the panel. The EventBus
 * handlers fill the shared fields tireKpa, tempC, battery and macAddress from broadcast or
 * direct-connection packets, and those values are used and cleared when binding finishes, is
 * cancelled or times out. A non-null inductionPopup is the signal that sensor events should be
 * forwarded.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn2Binding;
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

public class SensorLearn2Activity extends BaseActivity<ActivitySensorLearn2Binding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Non-null only while the induction popup is open; the EventBus handlers check it to decide
     * whether to forward a detected sensor, and each of the popup's callbacks sets it back to
     * null.
     */
    private InductionPopup inductionPopup;

    /**
     * Id of the car whose tires are edited, read from the intent; 0 when the extra is missing.
     */
    private long carId;
    /**
     * Wheel position 1 to 6 picked by the last panel tap; addtoUpdateSensorId writes to the tire
     * with this sensorPosition and updates the matching panel.
     */
    private int choosePosition;
    /**
     * Learning method from the intent: 1 is induction, 2 is QR code, and any other value is manual
     * entry, as chooseWheel dispatches. It is not the car's stored sensor type, which
     * RealmUtils.findCarSensorType returns.
     */
    private int sensorType;

    /**
     * Latest readings and MAC captured from sensor events while learning; addtoUpdateSensorId
     * stores them with the ID and then resets all four to empty, as do the induction popup's
     * cancel and timeout callbacks.
     */
    private String tireKpa = "";
    private String tempC = "";
    private String battery = "";
    private String macAddress = "";

    /**
     * Holds sensors detected during induction that are already bound to some car. Each ID is added
     * once, the list is shown when induction times out, and it is cleared when that list popup is
     * confirmed.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();  // 重复扫描数据过滤处理

    /**
     * Reads the extras before the view is set; missing extras give 0, which means carId 0 and
     * manual ID entry.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {

        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this).transparentNavigationBar().init();

        // Each of the six wheel panels gets both listeners: onClick starts learning for that wheel
        // and onLongClick offers deletion.
        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);
        viewBinding.clLRPanel.setOnClickListener(this);
        viewBinding.clRRPanel.setOnClickListener(this);
        viewBinding.clLROuterPanel.setOnClickListener(this);
        viewBinding.clRROuterPanel.setOnClickListener(this);

        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);
        viewBinding.clLRPanel.setOnLongClickListener(this);
        viewBinding.clRRPanel.setOnLongClickListener(this);
        viewBinding.clLROuterPanel.setOnLongClickListener(this);
        viewBinding.clRROuterPanel.setOnLongClickListener(this);

        // Induction mode first shows a hint popup whose close chains into the wheel-choice hint;
        // other modes show the wheel-choice hint directly, which in turn runs the mode check in
        // showModePopup.
        if (sensorType == 1) {
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        // Restores the panels from stored data; the tire list is copied out of Realm as unmanaged
        // objects, so it stays usable after the realm is closed at the end.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query1 = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query1, "id");
        List<CarTireEntity> entityList = realm.copyFromRealm(carEntity.getTires());

        // List index is wheel position minus one: index 0 is left front, 2 left rear outer, 3 left
        // rear, 4 right rear, and any index from 5 on lands on the right rear outer panel. Tires
        // without a sensor ID keep the layout's default text.
        for (int i = 0; i < entityList.size(); i++) {
            if (!StringUtils.isTrimEmpty(entityList.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLFSensorId.setText(entityList.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRFSensorId.setText(entityList.get(i).getSensorId());
                } else if (i == 2) {
                    viewBinding.tvLROuterSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLROuterSensorId.setText(entityList.get(i).getSensorId());
                } else if (i == 3) {
                    viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLRSensorId.setText(entityList.get(i).getSensorId());
                } else if (i == 4) {
                    viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRRSensorId.setText(entityList.get(i).getSensorId());
                } else {
                    viewBinding.tvRROuterSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRROuterSensorId.setText(entityList.get(i).getSensorId());
                }
            }
        }
        realm.close();
    }

    /**
     * 选择轮位
     */
    private void chooseWheel() {
        // Dispatches on the intent's learning method; the target position must already be stored
        // in choosePosition.
        if (sensorType == 1) {
            showInductionPopup();
        } else if (sensorType == 2) {
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that NoDoubleClickUtils reports as a double click, so a quick second tap
        // cannot open a second popup.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // Position numbers follow the tire list order used in initView, so left rear outer is 3
        // and left rear is 4. For example, tapping clLRPanel sets choosePosition to 4, and the
        // bound ID later appears in tvLRSensorId.
        switch (v.getId()) {
            case R.id.clLFPanel: //左前
                choosePosition = 1;
                chooseWheel();
                break;
            case R.id.clRFPanel: //右前
                choosePosition = 2;
                chooseWheel();
                break;
            case R.id.clLROuterPanel: //左后外
                choosePosition = 3;
                chooseWheel();
                break;
            case R.id.clLRPanel: //左后
                choosePosition = 4;
                chooseWheel();
                break;
            case R.id.clRRPanel: //右后
                choosePosition = 5;
                chooseWheel();
                break;
            case R.id.clRROuterPanel: //右后外
                choosePosition = 6;
                chooseWheel();
                break;

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true for the six panels so the long press is consumed and no click follows; any
        // other view is left unhandled.
        switch (v.getId()) {
            case R.id.clLFPanel: //左前
                deleteSensor(1);
                return true;
            case R.id.clRFPanel: //右前
                deleteSensor(2);
                return true;
            case R.id.clLROuterPanel: //左后外
                deleteSensor(3);
                return true;
            case R.id.clLRPanel: //左后
                deleteSensor(4);
                return true;
            case R.id.clRRPanel: //右后
                deleteSensor(5);
                return true;
            case R.id.clRROuterPanel: //右后外
                deleteSensor(6);
                return true;
            default:
                return false;
        }
    }

    /**
     * 删除传感器ID
     */
    private void deleteSensor(int wheelPosition) {
        // When RealmUtils.findCarPositionSensor returns true, the position is treated as having no
        // sensor, and the method logs and returns without asking for confirmation.
        if (RealmUtils.findCarPositionSensor(carId, wheelPosition)) {
            Timber.d("该车辆" + wheelPosition + "号轮胎没有传感器");
            return;
        }

        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.sensor_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        // Reads the car's stored sensor type here, which shadows the intent field.
                        // Type 2 with a saved MAC means the sensor has a Bluetooth link, and that
                        // link is dropped before the ID is removed.
                        int sensorType = RealmUtils.findCarSensorType(carId);

                        CarTireEntity carTireEntity = RealmUtils.findCarPositionData(carId, wheelPosition);
                        if (sensorType == 2 && !StringUtils.isTrimEmpty(carTireEntity.getSensorMac())) {
                            Timber.v("删除车辆传感器 断开" + carTireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + carTireEntity.getSensorMac());
                            BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                        }
                        // After the Realm delete, the panel state text is set to
                        // R.string.learn_ddxx with an empty ID, using the same 1 to 6 mapping as
                        // onClick. A vehicle-change event is then posted on the default EventBus.
                        RealmUtils.deleteSensorID(carId, wheelPosition);
                        if (wheelPosition == 1) {
                            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLFSensorId.setText("");
                        } else if (wheelPosition == 2) {
                            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRFSensorId.setText("");
                        } else if (wheelPosition == 3) {
                            viewBinding.tvLROuterSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLROuterSensorId.setText("");
                        } else if (wheelPosition == 4) {
                            viewBinding.tvLRSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLRSensorId.setText("");
                        } else if (wheelPosition == 5) {
                            viewBinding.tvRRSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRRSensorId.setText("");
                        } else {
                            viewBinding.tvRROuterSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRROuterSensorId.setText("");
                        }
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling only hands the listener and dialog to
                        // MessageDialogListenerHelper; nothing is deleted.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * 选择轮位弹窗
     */
    private void showChooseWheelPopup() {
        // Either button moves on to the mode check, so this popup only informs and never changes
        // the flow.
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
     * 感应提示框
     */
    private void showInductionHintPopup() {
        // Cannot be dismissed by back press or an outside touch; only its close callback
        // continues, into showChooseWheelPopup.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        showChooseWheelPopup();
                    }
                }))
                .show();
    }

    /**
     * 感应弹窗
     */
    private void showInductionPopup() {
        // The cast return value is kept so the event handlers can push a detected sensor into the
        // popup with setData and read its message.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        // On cancel in direct-connection mode with a captured MAC, the link is
                        // dropped first; the readings are then discarded so they cannot carry into
                        // the next binding.
                        inductionPopup = null;

                        if (SystemConfigUtil.getBroadcastType() == 2
                                && !StringUtils.isTrimEmpty(macAddress)) {
                            Timber.e("感应超时弹窗，有连接传感器，断开连接");
                            BluetoothTpmsManager.getInstance().disconnect(macAddress);
                        }

                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }

                    @Override
                    public void onConfirm(String sensorId, String mac, int type) {
                        inductionPopup = null;
                        // The popup hands back the detected ID and type; binding uses
                        // choosePosition from the tap that opened the popup.
                        addtoUpdateSensorId(sensorId, type);
                    }

                    @Override
                    public void onTimeOut() {
                        // On timeout, the sensors that were detected but already bound are listed
                        // in a ScanSensorPopup, or a toast is shown when there were none. Cleanup
                        // then matches onCancel.
                        if (scanList != null && scanList.size() > 0) {
                            new XPopup.Builder(mContext).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                    .asCustom(new ScanSensorPopup(mContext).setDataList(scanList).setPopupListener(new ScanSensorPopup.PopupListener() {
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
                        if (SystemConfigUtil.getBroadcastType() == 2
                                && !StringUtils.isTrimEmpty(macAddress)) {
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

    /**
     * 手动输入ID弹窗
     */
    private void showInputPopup() {
        // Opens the keyboard automatically and keeps the field above it; a confirmed ID is bound
        // as type 1, and cancelling does nothing.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onConfirm(String sensorId) {
                        Timber.v("手动输入的ID: %s", sensorId);
                        addtoUpdateSensorId(sensorId, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    /**
     * 将传感器ID绑定到当前选择的轮位
     */
    private void addtoUpdateSensorId(final String sensorId, final int type) {
        // An ID already stored on any tire of any car is rejected with a toast before anything is
        // written, so one sensor is never bound twice. The realm is also closed on that early
        // return.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query1 = realm.where(CarEntity.class);
        final CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query1, "id");
        RealmQuery<CarTireEntity> query2 = realm.where(CarTireEntity.class);
        long aLong = query2.equalTo("sensorId", sensorId).count();
        if (aLong > 0) {
            realm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }

        // Looks up the tire at choosePosition within this car. Readings are copied only in
        // induction mode when both pressure and temperature were captured: bar, psi and Fahrenheit
        // are derived from the kPa and Celsius strings and the time is set to now. Otherwise only
        // the ID changes, and a missing tire leaves the data untouched.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<CarTireEntity> query2 = carEntity.getTires().where();
                RealmQuery<CarTireEntity> positionQuery2 = ValueHelper.equalToIntAnd(choosePosition, query2, "sensorPosition");
                CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, positionQuery2, "carId");
                if (carTireEntity != null) {
                    if (sensorType == 1 && !StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                        String lastTireBar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                        String lastTirePsi = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                        String lastTempF = TpmsCmdUtils.temp_C_F(tempC);
                        carTireEntity.setLastTireKpa(tireKpa);
                        carTireEntity.setLastTireBar(lastTireBar);
                        carTireEntity.setLastTirePsi(lastTirePsi);
                        carTireEntity.setLastTempC(tempC);
                        carTireEntity.setLastTempF(lastTempF);
                        carTireEntity.setLastTime(TimeUtils.getNowMills());

                        // In direct-connection mode with a type 2 binding, a tire that already had
                        // a sensor ID is disconnected from its old MAC before the new MAC and
                        // battery overwrite it.
                        if (SystemConfigUtil.getBroadcastType() == 2
                                && type == 2) {
                            Timber.v("直连模式 添加MAC地址和电量");
                            if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
                                Timber.v("直连模式 覆盖绑定传感器 断开" + carTireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + carTireEntity.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                            }
                            carTireEntity.setSensorMac(macAddress);
                            carTireEntity.setBattery(battery);
                        }
                    }
                    carTireEntity.setSensorId(sensorId);
                }
            }
        });

        // The car's sensor type is set to this binding's type only when it differs, so the car
        // ends up with the type of its latest binding. The managed carSensorEntity must be used
        // before realm.close below.
        RealmQuery<CarEntity> query4 = realm.where(CarEntity.class);
        final CarEntity carSensorEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query4, "id");
        Timber.d("绑定的传感器类型 %s", type);
        if (carSensorEntity.getSensorType() == type) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("设置传感器类型 %s", type);
                    carSensorEntity.setSensorType(type);
                }
            });
        }

        realm.close();

        // Only type 2 bindings add a sensor record, using the readings still held in the fields.
        if (type == 2) {
            LogInfoUtils.addSensorRecord(sensorId, tireKpa, tempC, battery);
        }

        // Uses the same position mapping as onClick; position 6 or any unexpected value updates
        // the right rear outer panel.
        if (choosePosition == 1) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(sensorId);
        } else if (choosePosition == 2) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(sensorId);
        } else if (choosePosition == 3) {
            viewBinding.tvLROuterSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLROuterSensorId.setText(sensorId);
        } else if (choosePosition == 4) {
            viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLRSensorId.setText(sensorId);
        } else if (choosePosition == 5) {
            viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRRSensorId.setText(sensorId);
        } else {
            viewBinding.tvRROuterSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRROuterSensorId.setText(sensorId);
        }

        // In direct-connection mode, the MAC and readings go to RealmUtils.handleDirectCmd; this
        // has to run before the fields are cleared just below.
        if (SystemConfigUtil.getBroadcastType() == 2
                && type == 2
        ) {
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        // Clears the captured values so the next binding starts empty.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    /**
     * Launches the QR scanner with a result callback. The returned text is bound as type 1 only if
     * TpmsCmdUtils.is8ByteHexString accepts it; otherwise an error toast is shown, and a cancelled
     * scan does nothing.
     */
    private void gotoSacnQrCode() {
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, intent) -> {
            if (resultCode == Activity.RESULT_OK) {
                String scanResult = intent.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", scanResult);
                if (TpmsCmdUtils.is8ByteHexString(scanResult)) {
                    addtoUpdateSensorId(scanResult, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    /**
     * 检查传感器 和 车辆传感器类型是否一致
     */
    private void showModePopup() {
        // Warns when the app's broadcast setting differs from the type stored for the car; a
        // stored type of 0 never warns. For example, setting 2 with car type 1 fills the message
        // with the R.string.set_tpms_zlms label first and R.string.set_tpms_gbms second.
        int broadcastType = SystemConfigUtil.getBroadcastType();
        int sensorType = RealmUtils.findCarSensorType(carId);
        if (broadcastType != sensorType && sensorType != 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, String.format(getString(R.string.learn_pop_broadcastmode_hint), SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms), sensorType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms))))
                    .show();
        }
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent mEvent) {
        // Handles broadcast data only when the car has no type yet (0) or type 1. The packet must
        // be at least 25 bytes long because bytes 13 and 18 to 24 are read.
        if (mEvent == null || mEvent.getData() == null) {
            return;
        }
        int carSensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", carSensorType);

        if (carSensorType == 0 || carSensorType == 1) {
            Timber.d("原始广播数据 %s", HexDump.toHexString(mEvent.getData()));
            // Byte 13 is split into its upper and lower four bits, and only lower values 1 and 6
            // are processed further.
            int hight = TpmsCmdUtils.getModeState0xF0(mEvent.getData()[13]);
            int low = TpmsCmdUtils.getModeState0x0F(mEvent.getData()[13]);

            if (low == 1 || low == 6) {
                // The ID comes from bytes 18 to 21, pressure from byte 22 and temperature from
                // byte 23; byte 24 is only logged. The fields are overwritten for every matching
                // packet, whether or not the induction popup is open.
                String sensorId = TpmsCmdUtils.getSensorId(mEvent.getData()[18],
                        mEvent.getData()[19], mEvent.getData()[20], mEvent.getData()[21]);

                tireKpa = TpmsCmdUtils.tireKpa(mEvent.getData()[22]);
                tempC = TpmsCmdUtils.getTemp(mEvent.getData()[23]);

                Timber.d("模式状态高4位 %s", hight);
                Timber.d("模式状态低4位 %s", low);
                Timber.d("传感器ID %s", sensorId);
                Timber.d("胎压 %s", tireKpa);
                Timber.d("温度 %s", TpmsCmdUtils.getTemp(mEvent.getData()[23]));
                Timber.d("电量 %s", TpmsCmdUtils.getBattery(mEvent.getData()[24]));

                // While induction is open, a sensor already bound anywhere is added to scanList
                // once, matched by ID, and is not offered. An unbound sensor is shown in the popup
                // with type 1.
                if (inductionPopup != null) {
                    if (RealmUtils.findCarIsSensorId(sensorId)) {
                        Timber.d("该传感器已被绑定过，不做处理");

                        boolean sameData = false;
                        if (scanList.size() > 0) {
                            for (ScanSensorInfo sensorInfo : scanList) {
                                if (sensorInfo.getSensorId().equals(sensorId)) {
                                    sameData = true;
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }

                            if (!sameData) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");

                                CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                                ScanSensorInfo scanSensorInfo = new ScanSensorInfo(sensorInfo.getName(), sensorId);
                                scanList.add(scanSensorInfo);
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                            ScanSensorInfo scanSensorInfo = new ScanSensorInfo(sensorInfo.getName(), sensorId);
                            scanList.add(scanSensorInfo);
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

    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent mEvent) {
        // Acts only while this activity is the resumed foreground activity and the induction popup
        // is open without an ID shown yet. Then, for cars of type 0 or 2, it connects to the
        // scanned device.
        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn2Activity) {
            if (inductionPopup == null) {
                Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
                return;
            } else if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) { // 不为空 说明已经显示了 不做处理
                Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
                return;
            }

            int carSensorType = RealmUtils.findCarSensorType(carId);
            Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", carSensorType);
            if (carSensorType == 0 || carSensorType == 2) {
                Timber.d("onTpmsScanEvent === 开始链接蓝牙");
                BluetoothTpmsManager.getInstance().connect(mEvent.getBleDevice());
            } else {
                Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
            }
        }
    }

    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent mEvent) {

        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn2Activity) {

            // After a successful connection, writes the fixed two-byte command parsed from the hex
            // string to the device.
            if (mEvent.isSuccess()) {
                byte[] askCmd = HexDump.hexStringToByteArray("5601");
                BluetoothTpmsManager.getInstance().write(mEvent.getBleDevice(), askCmd);
            }
        }
    }

    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent mEvent) {

        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn2Activity) {

            if (mEvent.isSuccess()) {

            }
        }
    }

    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent mEvent) {

        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn2Activity) {

            // Packets are told apart by their leading bytes: one form carries pressure and
            // temperature, one carries battery in bytes 17 and 18, and one carries the sensor ID
            // in bytes 12 to 15 along with the sender's MAC.
            byte[] data = mEvent.getData();
            if ((data[0] == 18) && (data[1] == 0x07 || data[1] == 0x08) && (data[2] == (byte) 0xe2)) {
                tireKpa = TpmsCmdUtils.getDirectTireKpa(data);
                tempC = TpmsCmdUtils.getDirectTemp(data);
            } else if ((data[0] == 18) && data[1] == 0x11) { // 电量
                battery = TpmsCmdUtils.getDirectBattery(data[17], data[18]);
            } else if ((data[0] == 87) && data[1] == 0x01) {
                macAddress = mEvent.getMac();
                String sensorId = TpmsCmdUtils.getSensorId(
                        data[12],
                        data[13],
                        data[14],
                        data[15]);
                Timber.d("传感器ID %s", sensorId);

                // Applies the same bound-sensor filtering as onTpmsCallbackEvent, but an unbound
                // sensor is offered with type 2. The pressure offered is whatever an earlier
                // packet captured, so it depends on packet order.
                if (inductionPopup != null) {
                    if (RealmUtils.findCarIsSensorId(sensorId)) {
                        Timber.d("该传感器已被绑定过，不做处理");

                        boolean sameData = false;
                        if (scanList.size() > 0) {
                            for (ScanSensorInfo sensorInfo : scanList) {
                                if (sensorInfo.getSensorId().equals(sensorId)) {
                                    sameData = true;
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }

                            if (!sameData) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");

                                CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                                ScanSensorInfo scanSensorInfo = new ScanSensorInfo(sensorInfo.getName(), sensorId);
                                scanList.add(scanSensorInfo);
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                            ScanSensorInfo scanSensorInfo = new ScanSensorInfo(sensorInfo.getName(), sensorId);
                            scanList.add(scanSensorInfo);
                        }

                        return;
                    }
                    inductionPopup.setData(sensorId, tireKpa, 2);
                }
            }
        }
    }

}

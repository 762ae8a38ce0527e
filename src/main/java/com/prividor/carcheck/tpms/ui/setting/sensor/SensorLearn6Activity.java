/*
 * Binds tire-pressure sensor IDs to the left-front and right-front tires of the car whose id
 * arrives in the intent. The intent's sensorType picks the entry method: induction listens to
 * broadcast packets and BLE notifications through EventBus, 2 opens a QR scan, and any other value
 * opens manual input. The event handlers write tireKpa, tempC, battery and macAddress, and
 * inductionPopup decides whether they act on a reading. addtoUpdateSensorId or the popup's cancel
 * or timeout then consumes and clears those fields. Realm holds the tire-to-sensor binding and the
 * car's sensor type, and a long press on a panel removes a binding.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn6Binding;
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 传感器学习：感应、二维码扫描或手动输入传感器ID
 */
public class SensorLearn6Activity extends BaseActivity<ActivitySensorLearn6Binding>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Missing extra gives 0, and every Realm lookup and helper call in this class is keyed on this
     * id.
     */
    private long carId;
    /**
     * Entry mode for chooseWheel: 1 induction, 2 QR scan, any other value manual input; only 1
     * lets addtoUpdateSensorId store live readings.
     */
    private int sensorType;
    /**
     * 1 means left front and 2 right front; onClick sets it before chooseWheel, and
     * addtoUpdateSensorId matches it against sensorPosition, so it stays 0 until a panel is
     * tapped.
     */
    private int choosePosition;
    /**
     * Non-null only while the induction popup is open; both data handlers ignore sensor IDs when
     * it is null, and each popup callback sets it back to null.
     */
    private InductionPopup inductionPopup;

    /**
     * 感应得到的胎压、温度、电量和MAC地址
     */
    private String tireKpa = "";
    private String tempC = "";
    /**
     * battery is filled only from direct-connection notifications, and macAddress only when the
     * notification carrying the sensor ID arrives; the broadcast path leaves both blank.
     */
    private String battery = "";
    private String macAddress = "";

    /**
     * 感应到的已被绑定的传感器，超时后弹窗显示
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    /**
     * Both extras default to 0, so a missing sensorType takes the choose-wheel path in initView
     * and the manual-input branch in chooseWheel.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId", 0L);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 保持屏幕处于常亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this).transparentNavigationBar().init();

        // Short clicks choose the wheel to bind, long clicks remove that wheel's binding.
        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);
        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);

        // Induction first shows usage help, whose close opens the choose-wheel hint and then the
        // mode check; other modes start at the hint.
        if (sensorType == 1) {
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        // Diagnostic: logs every car as JSON; copyFromRealm detaches the objects so they can still
        // be serialized after the Realm is closed.
        viewBinding.clPanelCenter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 查询车辆数据列表并打印日志
                Realm realm = Realm.getDefaultInstance();
                RealmResults<CarEntity> results = realm.where(CarEntity.class).findAll();
                List<CarEntity> carList = realm.copyFromRealm(results);
                realm.close();
                Timber.i("查询车辆数据列表 %s", GsonUtils.toJson(carList));
            }
        });

        // 轮胎状态
        Realm realm = Realm.getDefaultInstance();
        // Index 0 of the tire list is shown as left front and index 1 as right front; later
        // entries are not displayed, and tires with a blank ID keep the layout's default text.
        CarEntity carSensorEntity = realm.where(CarEntity.class).equalTo("id", carId).findFirst();
        // Copied out of Realm so the list stays readable after the close at the end of the method.
        List<CarTireEntity> carTires = realm.copyFromRealm(carSensorEntity.getTires());
        for (int i = 0; i < carTires.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTires.get(i).getSensorId())) {
                // 已经绑定了传感器
                if (i == 0) {
                    viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLFSensorId.setText(carTires.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRFSensorId.setText(carTires.get(i).getSensorId());
                }
            }
        }
        realm.close();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so a single tap cannot open two popups.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // choosePosition must be set before chooseWheel, because the later save reads it instead
        // of taking a parameter.
        switch (v.getId()) {
            case R.id.clLFPanel:
                choosePosition = 1;
                chooseWheel();
                break;
            case R.id.clRFPanel:
                choosePosition = 2;
                chooseWheel();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the panel's click listener does not also fire
        // and start a new binding.
        switch (v.getId()) {
            case R.id.clLFPanel:
                deleteSensor(1);
                return true;
            case R.id.clRFPanel:
                deleteSensor(2);
                return true;
        }

        return false;
    }

    /**
     * 执行选择的轮胎位置
     * 如果是其他模式，弹出二维码扫描界面或手动填写界面
     */
    private void chooseWheel() {
        // The popup or screen opened here calls addtoUpdateSensorId with the position chosen in
        // onClick.
        if (sensorType == 1) {
            // 感应模式
            showInductionPopup();
        } else if (sensorType == 2) {
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }

    /**
     * 提示选择轮胎
     */
    private void showChooseWheelPopup() {
        // Confirm and cancel both lead to showModePopup, so the mode check always follows this
        // hint.
        new XPopup.Builder(mContext).dismissOnBackPressed(true).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(new CommonHintPopup(mContext, getString(R.string.learn_pop_choose_wheel),
                        new CommonHintPopup.PopupListener() {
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
     * 广播模式和当前绑定的传感器是否一致的提示框
     */
    private void showModePopup() {
        // A warning appears only when the car already has a type (non-zero) and it differs from
        // the system setting. Example: system 1 and car 2 give the set_tpms_gbms label first and
        // set_tpms_zlms second; any system value other than 1 is shown as set_tpms_zlms.
        int sysType = SystemConfigUtil.getBroadcastType();
        int carType = RealmUtils.findCarSensorType(carId);
        if (sysType != carType && carType != 0) {
            new XPopup.Builder(mContext).dismissOnBackPressed(true).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, String.format(getString(R.string.learn_pop_broadcastmode_hint),
                            SystemConfigUtil.getBroadcastType() == 1 ?
                                    getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms),
                            carType == 1 ?
                                    getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms))))
                    .show();
        }
    }

    /**
     * 感应传感器时显示使用说明
     */
    private void showInductionHintPopup() {
        // Back and outside taps are disabled, so the only way forward is onClose, which continues
        // to the choose-wheel hint.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        showChooseWheelPopup();
                    }
                }))
                .show();
    }

    private void showInductionPopup() {
        // The reference is kept in a field because the EventBus handlers push found IDs into this
        // popup and test it for null.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        // Cancel disconnects a direct-mode sensor that was connected during this
                        // attempt, then blanks the readings so the next attempt cannot reuse them.
                        inductionPopup = null;

                        // 取消后如果蓝牙连接成功了，要断开连接
                        if (SystemConfigUtil.getBroadcastType() == 2 &&
                                !StringUtils.isTrimEmpty(macAddress)) {
                            Timber.e("感应超时弹窗，有连接传感器，断开连接");
                            BluetoothTpmsManager.getInstance().disconnect(macAddress);
                        }

                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }

                    @Override
                    public void onConfirm(String id, String kpa, int type) {
                        // type is forwarded as the new car sensor type; 2 turns on the MAC,
                        // battery and direct-command handling in addtoUpdateSensorId.
                        inductionPopup = null;
                        addtoUpdateSensorId(id, type);
                    }

                    @Override
                    public void onTimeOut() {
                        // Shows the already-bound sensors collected during this attempt; the list
                        // is emptied only when that popup reports onSure.
                        if (scanList != null && scanList.size() > 0) {
                            // 打开已被绑定的传感器的弹窗
                            new XPopup.Builder(mContext).isDestroyOnDismiss(true).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new ScanSensorPopup(mContext).setDataList(scanList)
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

                        // Same cleanup as onCancel: release the popup reference, disconnect in
                        // direct mode if a MAC was captured, and blank the readings.
                        inductionPopup = null;

                        // 没扫描到如果蓝牙连接成功了，要断开连接
                        if (SystemConfigUtil.getBroadcastType() == 2 &&
                                !StringUtils.isTrimEmpty(macAddress)) {
                            Timber.e("感应超时弹窗，有连接传感器，断开连接");
                            BluetoothTpmsManager.getInstance().disconnect(macAddress);
                        }

                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }
                }));
        inductionPopup.show();
    }

    /**
     * 二维码扫描界面
     */
    private void gotoSacnQrCode() {
        // Only a result that passes is8ByteHexString is saved, and it is saved as sensor type 1;
        // an activity result other than RESULT_OK does nothing.
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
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

    /**
     * 手动输入传感器ID界面
     */
    private void showInputPopup() {
        // The typed ID goes straight to addtoUpdateSensorId as type 1; this popup callback applies
        // no format check of its own.
        new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .autoOpenSoftInput(true).moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onConfirm(String id) {
                        Timber.v("手动输入的ID: %s", id);
                        addtoUpdateSensorId(id, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * 更新轮胎传感器ID和数据到数据库
     *
     * @param id            传感器ID
     * @param newSensorType 传感器类型
     */
    private void addtoUpdateSensorId(String id, int newSensorType) {
        // Order matters: duplicate check, tire update, car type update, Realm close, then the UI
        // and the direct-mode command, which read the cached readings before they are cleared at
        // the end.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carSensorEntity = realm.where(CarEntity.class).equalTo("id", carId).findFirst();

        // 查询数据库是否有该ID
        if (realm.where(CarTireEntity.class).equalTo("sensorId", id).count() > 0) {
            realm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }

        // The tire is the one of this car whose sensorPosition equals choosePosition; if none
        // matches, nothing is written here, but the later steps still run.
        realm.executeTransaction(tmp -> {
            CarTireEntity carTireEntity =
                    (CarTireEntity) ValueHelper.findFirstByEntityId(carSensorEntity,
                            carSensorEntity.getTires().where().equalTo("sensorPosition", choosePosition), "carId");
            if (carTireEntity != null) {
                // 感应接收到数据后更新
                if (sensorType == 1
                        && !StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {

                    String bar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                    String psi = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                    String tempF = TpmsCmdUtils.temp_C_F(tempC);

                    carTireEntity.setLastTireKpa(tireKpa);
                    carTireEntity.setLastTireBar(bar);
                    carTireEntity.setLastTirePsi(psi);
                    carTireEntity.setLastTempC(tempC);
                    carTireEntity.setLastTempF(tempF);
                    carTireEntity.setLastTime(TimeUtils.getNowMills());

                    // 直连模式保存MAC地址和电量
                    if (SystemConfigUtil.getBroadcastType() == 2
                            && newSensorType == 2) {
                        Timber.v("直连模式 添加MAC地址和电量");

                        // 覆盖已绑定的传感器时断开连接
                        if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
                            Timber.v("直连模式 覆盖绑定传感器 断开" + carTireEntity.getSensorPosition()
                                    + "号轮胎蓝牙 MAC地址：" + carTireEntity.getSensorMac());
                            BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                        }
                        carTireEntity.setSensorMac(macAddress);
                        carTireEntity.setBattery(battery);
                    }
                }

                // Written for every matched tire, whatever the mode, so QR and manual entries bind
                // only the ID.
                carTireEntity.setSensorId(id);
            }
        });

        // 更新车辆传感器类型到数据库
        CarEntity carEntity = realm.where(CarEntity.class).equalTo("id", carId).findFirst();
        Timber.d("绑定的传感器类型 %s", newSensorType);
        if (carEntity.getSensorType() == newSensorType) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            realm.executeTransaction(tmp -> {
                Timber.d("设置传感器类型 %s", newSensorType);
                carEntity.setSensorType(newSensorType);
            });
        }

        realm.close();

        // Runs before the fields are cleared below, so the record gets the values from this
        // induction.
        if (newSensorType == 2) {
            LogInfoUtils.addSensorRecord(id, tireKpa, tempC, battery);
        }

        // 显示ID
        if (choosePosition == 1) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(id);
        } else {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(id);
        }

        // 直连模式处理
        if (SystemConfigUtil.getBroadcastType() == 2
                && newSensorType == 2) {
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        // Clearing here keeps a later QR or manual binding from storing readings left over from
        // this induction.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    /**
     * 删除传感器
     *
     * @param position 1左前、2右前
     */
    private void deleteSensor(int position) {
        // When findCarPositionSensor returns true, the method logs that the wheel has no sensor
        // and shows no dialog.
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
                        // Disconnect happens before deleteSensorID, while the tire still holds its
                        // MAC.
                        int carSensorType = RealmUtils.findCarSensorType(carId);
                        CarTireEntity carTire = RealmUtils.findCarPositionData(carId, position);

                        // 直连传感器、并且MAC地址不为空，删除的时候断开连接
                        if (carSensorType == 2 && !StringUtils.isTrimEmpty(carTire.getSensorMac())) {
                            Timber.v("删除车辆传感器 断开" + carTire.getSensorPosition()
                                    + "号轮胎蓝牙 MAC地址：" + carTire.getSensorMac());
                            BluetoothTpmsManager.getInstance().disconnect(carTire.getSensorMac());
                        }

                        RealmUtils.deleteSensorID(carId, position);
                        if (position == 1) {
                            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLFSensorId.setText("");
                        } else {
                            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRFSensorId.setText("");
                        }

                        // Tells other EventBus subscribers that the car's bindings changed after
                        // the delete.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel hands the dialog and listener to the helper, and no data is
                        // touched.
                        MessageDialogListenerHelper.attachListener(this,dialog);
                    }
                })
                .show();
    }

    /**
     * 接收到广播数据
     *
     * @param event 广播数据事件
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // The packet is read up to index 24, so it must hold at least 25 bytes.
        if (null == event || null == event.getData()) return;

        int carSensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", carSensorType);

        // 默认 或 广播模式传感器
        if (carSensorType == 0 || carSensorType == 1) {
            Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));
            //模式状态高4位
            int mode04State = TpmsCmdUtils.getModeState0xF0(event.getData()[13]);
            //模式状态低4位
            int mode04State2 = TpmsCmdUtils.getModeState0x0F(event.getData()[13]);

            if (mode04State2 == 0b1 || mode04State2 == 0b0110) {
                // ID from bytes 18 to 21, pressure from 22, temperature from 23; battery at byte
                // 24 is only logged, never stored, on this path.
                String sensorId = TpmsCmdUtils.getSensorId(event.getData()[18], event.getData()[19],
                        event.getData()[20], event.getData()[21]);
                byte tireKpaHight = event.getData()[22];
                byte tempTemp = event.getData()[23];
                //保存当前数据
                tireKpa = TpmsCmdUtils.tireKpa(tireKpaHight);
                tempC = TpmsCmdUtils.getTemp(tempTemp);

                Timber.d("模式状态高4位 %s", mode04State);
                Timber.d("模式状态低4位 %s", mode04State2);
                Timber.d("传感器ID %s", sensorId);
                Timber.d("胎压 %s", tireKpa);
                Timber.d("温度 %s", TpmsCmdUtils.getTemp(event.getData()[23]));
                //电量
                Timber.d("电量 %s", TpmsCmdUtils.getBattery(event.getData()[24]));

                //先看当前传感器是否被绑定过，如果已被绑定，则不触发接收
                if (inductionPopup != null) {
                    if (RealmUtils.findCarIsSensorId(sensorId)) {
                        Timber.d("该传感器已被绑定过，不做处理");

                        // 判断是否有相同数据有的话不做处理，没有相同数据添加进去
                        if (scanList.size() > 0) {
                            boolean iscz = false;
                            for (ScanSensorInfo e : scanList) {
                                if (e.getSensorId().equals(sensorId)) {
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    iscz = true;
                                    break;
                                }
                            }
                            if (!iscz) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                CarEntity carSensorInfo = RealmUtils.findSensorInfo(sensorId);
                                scanList.add(new ScanSensorInfo(carSensorInfo.getName(), sensorId));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity carSensorInfo = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(carSensorInfo.getName(), sensorId));
                        }
                    } else {
                        inductionPopup.setData(sensorId, tireKpa, 1);
                    }
                }
            }
        } else {
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
        }
    }

    /**
     * 接收到蓝牙扫描事件
     *
     * @param event 扫描事件
     */
    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        // All three BLE handlers act only when the app is in the foreground and this screen is the
        // resumed activity, so events meant for other screens are skipped.
        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn6Activity) {
            if (inductionPopup == null) {
                Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
                return;
            }

            // 弹窗有消息了说明拿到ID了
            if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
                Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
                return;
            }

            int carSensorType = RealmUtils.findCarSensorType(carId);
            Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", carSensorType);

            // 默认 或 直连模式传感器
            if (carSensorType == 0 || carSensorType == 2) {
                Timber.d("onTpmsScanEvent === 开始链接蓝牙");
                BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
            } else {
                Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
            }
        }
    }

    /**
     * 蓝牙连接结果
     *
     * @param event 连接事件
     */
    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        if (ActivityManager.getInstance().isForeground() &&
                ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn6Activity) {
            if (event.isSuccess()) {
                // 连接成功后发送指令
                BluetoothTpmsManager.getInstance().write(event.getBleDevice(), HexDump.hexStringToByteArray("5601"));
            }
        }
    }

    /**
     * 蓝牙写入数据回调
     *
     * @param event 写入事件
     */
    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn6Activity) {
            //发出激活指令之后
            event.isSuccess();
        }
    }

    /**
     * 接收到特征值返回数据
     *
     * @param event 特征值数据事件
     */
    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        // Pressure and temperature, battery, and the sensor ID arrive in separate notifications
        // and collect in the fields. If the ID notification comes before the pressure one, the
        // popup receives a blank pressure.
        if (ActivityManager.getInstance().isForeground()
                && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn6Activity) {
            if (event.getData()[0] == (byte) 0x12
                    && (event.getData()[1] == (byte) 0x07 || event.getData()[1] == (byte) 0x08)
                    && event.getData()[2] == (byte) 0xE2) {
                tireKpa = TpmsCmdUtils.getDirectTireKpa(event.getData());
                tempC = TpmsCmdUtils.getDirectTemp(event.getData());
            } else if (event.getData()[0] == (byte) 0x12 && event.getData()[1] == (byte) 0x11) {
                battery = TpmsCmdUtils.getDirectBattery(event.getData()[17], event.getData()[18]);
            } else if (event.getData()[0] == (byte) 'W' && event.getData()[1] == 0x01) {
                // The MAC is kept before the bound check, so cancel and timeout can still
                // disconnect a sensor that turned out to be bound already.
                macAddress = event.getMac();
                String sensorId = TpmsCmdUtils.getSensorId(event.getData()[12], event.getData()[13],
                        event.getData()[14], event.getData()[15]);
                Timber.d("传感器ID %s", sensorId);

                //先看当前传感器是否被绑定过，如果已被绑定，则不触发接收
                if (inductionPopup != null) {
                    if (RealmUtils.findCarIsSensorId(sensorId)) {
                        Timber.d("该传感器已被绑定过，不做处理");

                        // 判断是否有相同数据有的话不做处理，没有相同数据添加进去
                        if (scanList.size() > 0) {
                            boolean iscz = false;
                            for (ScanSensorInfo e : scanList) {
                                if (e.getSensorId().equals(sensorId)) {
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    iscz = true;
                                    break;
                                }
                            }
                            if (!iscz) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                CarEntity carSensorInfo = RealmUtils.findSensorInfo(sensorId);
                                scanList.add(new ScanSensorInfo(carSensorInfo.getName(), sensorId));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity carSensorInfo = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(carSensorInfo.getName(), sensorId));
                        }
                    } else {
                        inductionPopup.setData(sensorId, tireKpa, 2);
                    }
                }
            }
        }
    }
}

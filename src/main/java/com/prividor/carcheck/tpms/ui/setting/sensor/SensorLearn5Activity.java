/*
 * Binds tire sensor IDs to positions 1 and 2 of one stored car, showing each position's state on
 * two tappable panels. The learn method comes from the intent: method 1 listens for sensors over
 * Bluetooth through an induction popup, method 2 scans a QR code, and any other value uses a
 * manual input popup. Every path ends in addtoUpdateSensorId, which writes the ID into the tire at
 * choosePosition, records the car's sensor type and refreshes the panel. EventBus handlers fill
 * the shared fields tireKpa, tempC, battery and macAddress while the induction popup is open.
 * Binding, cancel and timeout all reset those fields, so readings never carry over to the next
 * sensor.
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
import com.prividor.carcheck.databinding.ActivitySensorLearn5Binding;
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SensorLearn5Activity extends BaseActivity<ActivitySensorLearn5Binding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Car row whose tires are read and written here; 0 when the intent carries no "carId" extra.
     */
    private long carId;
    /**
     * Tire position for the next binding, 1 or 2, set by a panel click; it stays 0 until a panel
     * is tapped.
     */
    private int choosePosition;
    /**
     * Learn method from the intent: 1 induction, 2 QR scan, anything else manual entry.
     */
    private int sensorType;
    /**
     * Non-null only while the induction popup is open; the Bluetooth handlers check it before
     * handing over a sensor ID.
     */
    private InductionPopup inductionPopup;
    /**
     * Last pressure reading from a sensor, kept as text until binding stores it on the tire; reset
     * to empty after each attempt.
     */
    private String tireKpa = "";
    private String tempC = "";
    private String battery = "";
    /**
     * MAC of the sensor that sent the ID packet; used to disconnect it on cancel or timeout, or
     * stored on the tire in the direct path.
     */
    private String macAddress = "";
    /**
     * Sensors heard during induction that are already bound somewhere, one entry per ID, listed to
     * the user on timeout.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing extra falls back to 0, which sends sensorType to the manual-input branch of
        // chooseWheel.
        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //设置底部导航栏透明
        ImmersionBar.with(this).transparentNavigationBar().init();

        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);
        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);

        // Induction first shows its own hint, whose close opens the wheel hint; the other methods
        // go straight to the wheel hint, which leads on to showModePopup.
        if (sensorType == 1) {
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        viewBinding.clPanelCenter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Logs every stored car; copyFromRealm detaches the results so they can still be
                // serialized after the instance is closed.
                Realm defaultInstance = Realm.getDefaultInstance();
                RealmResults<CarEntity> all = defaultInstance.where(CarEntity.class).findAll();
                List<CarEntity> carEntities = defaultInstance.copyFromRealm(all);
                defaultInstance.close();

                Timber.i("查询车辆数据列表 %s", GsonUtils.toJson(carEntities));
            }
        });

        // Reads the car's tires as detached copies so the panels can be filled and the instance
        // closed at the end of initView.
        Realm defaultInstance = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query = defaultInstance.where(CarEntity.class);
        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
        List<CarTireEntity> carTireEntities = defaultInstance.copyFromRealm(car.getTires());

        // Tire index 0 fills the first panel and index 1 the second; later tires and tires with a
        // blank ID leave the panel text unchanged.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLFSensorId.setText(carTireEntities.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRFSensorId.setText(carTireEntities.get(i).getSensorId());
                }
            }
        }

        defaultInstance.close();
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that comes too soon after the previous one, so a quick double tap cannot
        // open the learn flow twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            // Stores the position before chooseWheel, because addtoUpdateSensorId later reads
            // choosePosition to pick the tire and panel.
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
        // Returning true consumes the long press, so Android does not also fire onClick for the
        // same touch; other views return false.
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

    //数据发送结果回调
    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        // Each Bluetooth handler except onTpmsCallbackEvent acts only while this activity is the
        // resumed foreground one.
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn5Activity) {
            event.isSuccess();
        }
    }

    //接收到蓝牙提交数据回调的Indicate数据
    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn5Activity) {
            byte[] data = event.getData();
            // Packets starting 0x12, then 0x07 or 0x08, then 0xE2 carry pressure and temperature;
            // these are only cached for a later binding and not passed to the popup.
            if (data[0] == (byte) 0x12 && (data[1] == (byte) 0x07 || data[1] == (byte) 0x08) && data[2] == (byte) 0xE2) {
                tireKpa = TpmsCmdUtils.getDirectTireKpa(data);
                tempC = TpmsCmdUtils.getDirectTemp(data);
                return;
            }

            // Packets starting 0x12 0x11 carry battery data in bytes 17 and 18, cached for the
            // direct-mode binding.
            if (data[0] == (byte) 0x12 && data[1] == (byte) 0x11) {
                battery = TpmsCmdUtils.getDirectBattery(data[17], data[18]);
                return;
            }

            //读取传感器ID
            if (data[0] == (byte) 0x57 && data[1] == (byte) 0x01) {
                macAddress = event.getMac();
                String sensorId = TpmsCmdUtils.getSensorId(data[12], data[13], data[14], data[15]);
                Timber.d("传感器ID %s", sensorId);

                if (inductionPopup != null) {
                    // A sensor already bound to any car is not offered in the popup; it is added
                    // to scanList once, matched by ID, for the timeout list.
                    boolean carIsSensorId = RealmUtils.findCarIsSensorId(sensorId);
                    if (carIsSensorId) {
                        Timber.d("该传感器已被绑定过，不做处理");
                        if (scanList.size() > 0) {
                            boolean isHave = false;
                            for (ScanSensorInfo scanSensorInfo : scanList) {
                                if (scanSensorInfo.getSensorId().equals(sensorId)) {
                                    isHave = true;
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }
                            if (!isHave) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                // The car that owns the ID supplies the name shown next to it in
                                // the timeout list.
                                CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                                scanList.add(new ScanSensorInfo(sensorInfo.getName(), sensorId));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(sensorInfo.getName(), sensorId));
                        }
                        return;
                    }
                    // Passes type 2, which InductionPopup hands back in onConfirm as the sensor
                    // type to store for the car.
                    inductionPopup.setData(sensorId, tireKpa, 2);
                }
            }
        }
    }

    //接收到蓝牙搜索到的信息
    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn5Activity) {
            if (inductionPopup == null) {
                Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
                return;
            }
            // Once the popup shows an ID, later scan results are ignored, so no second sensor gets
            // connected.
            if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
                Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
                return;
            }

            int carSensorType = RealmUtils.findCarSensorType(carId);
            Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", carSensorType);
            // Connects only when the car has no sensor type yet (0) or is already of type 2; a car
            // of type 1 gets its IDs from onTpmsCallbackEvent instead.
            if (carSensorType == 2 || carSensorType == 0) {
                Timber.d("onTpmsScanEvent === 开始链接蓝牙");
                BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
            } else {
                Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
            }
        }
    }

    //设备连接结果回调
    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn5Activity) {
            boolean isSuccess = event.isSuccess();
            if (isSuccess) {
                // On a successful connection, writes the two-byte command 0x56 0x01 to the sensor;
                // the ID then arrives in onTpmsIndicateEvent.
                BluetoothTpmsManager.getInstance().write(event.getBleDevice(), HexDump.hexStringToByteArray("5601"));
            }
        }
    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Unlike the other handlers there is no foreground check here, only this null guard on the
        // event and its data.
        if (event == null || event.getData() == null) {
            return;
        }

        int carSensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", carSensorType);
        // Only cars of type 0 (none yet) or 1 take IDs from this data; type 2 cars learn over a
        // connection instead.
        if (carSensorType != 0 && carSensorType != 1) {
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
            return;
        }

        Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));
        // Byte 13 is split into the two halves the logs call the high and low 4 bits; only a low
        // half of 0x01 or 0x06 is treated as a sensor reading.
        int modeState0xF0 = TpmsCmdUtils.getModeState0xF0(event.getData()[13]);
        int modeState0x0F = TpmsCmdUtils.getModeState0x0F(event.getData()[13]);
        if (modeState0x0F == 0x01 || modeState0x0F == 0x06) {
            // ID comes from bytes 18 to 21, pressure from 22 and temperature from 23; battery in
            // byte 24 is logged but not cached on this path.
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
                // Same rule as the direct path: an ID already bound is recorded in scanList once
                // and never offered in the popup.
                boolean carIsSensorId = RealmUtils.findCarIsSensorId(sensorId);
                if (carIsSensorId) {
                    Timber.d("该传感器已被绑定过，不做处理");
                    if (scanList.size() > 0) {
                        boolean isHave = false;
                        for (ScanSensorInfo scanSensorInfo : scanList) {
                            if (scanSensorInfo.getSensorId().equals(sensorId)) {
                                isHave = true;
                                Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                break;
                            }
                        }
                        if (!isHave) {
                            Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                            CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(sensorInfo.getName(), sensorId));
                        }
                    } else {
                        Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                        CarEntity sensorInfo = RealmUtils.findSensorInfo(sensorId);
                        scanList.add(new ScanSensorInfo(sensorInfo.getName(), sensorId));
                    }
                    return;
                }
                // Type 1 is returned by the popup on confirm and becomes the car's stored sensor
                // type.
                inductionPopup.setData(sensorId, tireKpa, 1);
            }
        }
    }

    //选择轮胎
    private void chooseWheel() {
        // Manual entry and QR scan both bind with type 1, so only induction from a direct
        // connection stores type 2.
        if (sensorType == 1) {
            showInductionPopup();
        } else if (sensorType == 2){
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }

    //删除传感器
    private void deleteSensor(int position) {
        // A true result means the position holds no sensor, as the log states, and the method
        // returns without showing the dialog.
        boolean carHaveNotSensor = RealmUtils.findCarPositionSensor(carId, position);
        if (carHaveNotSensor) {
            Timber.d(ValueHelper.concatStringIntString("该车辆", position, "号轮胎没有传感器"));
            return;
        }
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.sensor_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //断开绑定过的蓝牙连接
                        int carSensorType = RealmUtils.findCarSensorType(carId);
                        CarTireEntity carPositionData = RealmUtils.findCarPositionData(carId, position);
                        if (carSensorType == 2 && !StringUtils.isTrimEmpty(carPositionData.getSensorMac())) {
                            Timber.v(ValueHelper.newBuilderFrom("删除车辆传感器 断开")
                                    .append(carPositionData.getSensorPosition())
                                    .append("号轮胎蓝牙 MAC地址：")
                                    .append(carPositionData.getSensorMac()).toString());
                            BluetoothTpmsManager.getInstance().disconnect(carPositionData.getSensorMac());
                        }

                        // Clears the stored ID, then resets the panel; any position other than 1
                        // updates the second panel.
                        RealmUtils.deleteSensorID(carId, position);
                        if (position == 1) {
                            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLFSensorId.setText("");
                        } else {
                            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRFSensorId.setText("");
                        }

                        // Posts a vehicle-change event on the default bus so other screens can
                        // refresh their copy of the car.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }

    //去扫一扫页面
    private void gotoSacnQrCode() {
        // A cancelled scan does nothing; a returned code must pass the 8-byte hex check before it
        // is bound with type 1.
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                String scanResult = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", scanResult);

                if (TpmsCmdUtils.is8ByteHexString(scanResult)) {
                    addtoUpdateSensorId(scanResult, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    //手动输入传感器ID
    private void showInputPopup() {
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onConfirm(String message) {
                        Timber.v("手动输入的ID: %s", message);
                        //更新对应位置的传感器ID
                        addtoUpdateSensorId(message, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    //选择车轮弹框
    private void showChooseWheelPopup() {
        // Both buttons lead to showModePopup; the position itself is picked afterwards by tapping
        // a panel.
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

    //感应模式 提示弹框
    private void showInductionHintPopup() {
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        //输入要绑定的轮胎位置
                        showChooseWheelPopup();
                    }
                }))
                .show();
    }


    //感应模式 绑定传感器弹框
    private void showInductionPopup() {
        // Storing the popup makes inductionPopup non-null, which lets the Bluetooth handlers start
        // passing sensor IDs to it.
        inductionPopup = (InductionPopup) ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onConfirm(String sensorId, String tireKpa, int type) {
                        // Cleared before binding so events arriving after confirm are no longer
                        // handed to the closed popup.
                        inductionPopup = null;
                        //更新对应位置的传感器ID
                        addtoUpdateSensorId(sensorId, type);
                    }

                    @Override
                    public void onCancel() {
                        inductionPopup = null;
                        // Only in global mode 2 is a connection open; the connected sensor is
                        // dropped so it is not left connected after cancel.
                        if (SystemConfigUtil.getBroadcastType() == 2) {
                            //断开已连接的传感器
                            if (!StringUtils.isTrimEmpty(macAddress)) {
                                Timber.e("感应超时弹窗，有连接传感器，断开连接");
                                BluetoothTpmsManager.getInstance().disconnect(macAddress);
                            }
                        }
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }

                    @Override
                    public void onTimeOut() {
                        // Lists sensors heard but already bound; confirming that list clears it,
                        // otherwise a toast reports that none were heard.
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

                        // The same cleanup as cancel: leave induction mode, drop any connection in
                        // mode 2 and clear the cached readings.
                        inductionPopup = null;
                        if (SystemConfigUtil.getBroadcastType() == 2) {
                            //断开已连接的传感器
                            if (!StringUtils.isTrimEmpty(macAddress)) {
                                Timber.e("感应超时弹窗，有连接传感器，断开连接");
                                BluetoothTpmsManager.getInstance().disconnect(macAddress);
                            }
                        }
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }
                }))
                .show();
    }

    //更新对应位置的传感器ID
    private void addtoUpdateSensorId(String sensorId, int sensorType) {
        // The sensorType parameter shadows the field: the outer field says how the ID was learned,
        // the parameter is the type stored for the car.
        Realm defaultInstance = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query = defaultInstance.where(CarEntity.class);
        CarEntity carSensorEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");

        // Counts tires of every car with this ID; any match refuses the binding, even when the ID
        // sits on this same position, and nothing is written.
        long have = defaultInstance.where(CarTireEntity.class).equalTo("sensorId", sensorId).count();
        if (have > 0) {
            defaultInstance.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }

        defaultInstance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Picks this car's tire whose sensorPosition equals choosePosition; if none
                // matches, the transaction writes nothing.
                RealmQuery<CarTireEntity> tiresQuery = carSensorEntity.getTires().where();
                RealmQuery equalToInt = ValueHelper.equalToIntAnd(choosePosition, tiresQuery, "sensorPosition");
                CarTireEntity first = (CarTireEntity) ValueHelper.findFirstByEntityId(carSensorEntity, equalToInt, "carId");
                if (first != null) {
                    // Readings are stored only for induction learning with both pressure and
                    // temperature cached, and bar, psi and Fahrenheit are derived from them; for a
                    // QR scan only the ID is written.
                    if (SensorLearn5Activity.this.sensorType == 1 && !StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                        String tire_Kpa_Bar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                        String tire_Kpa_Psi = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                        String temp_C_F = TpmsCmdUtils.temp_C_F(tempC);
                        first.setLastTireKpa(tireKpa);
                        first.setLastTireBar(tire_Kpa_Bar);
                        first.setLastTirePsi(tire_Kpa_Psi);
                        first.setLastTempC(tempC);
                        first.setLastTempF(temp_C_F);
                        first.setLastTime(TimeUtils.getNowMills());

                        //直连模式 添加MAC地址和电量
                        if (SystemConfigUtil.getBroadcastType() == 2 && sensorType == 2) {
                            Timber.v("直连模式 添加MAC地址和电量");

                            //不等于空 双重判断，覆盖绑定传感器 断开
                            if (!StringUtils.isTrimEmpty(first.getSensorId())) {
                                Timber.v(ValueHelper.newBuilderFrom("直连模式 覆盖绑定传感器 断开")
                                        .append(first.getSensorPosition())
                                        .append("号轮胎蓝牙 MAC地址：")
                                        .append(first.getSensorMac()).toString());
                                BluetoothTpmsManager.getInstance().disconnect(first.getSensorMac());
                            }
                            first.setSensorMac(macAddress);
                            first.setBattery(battery);
                        }
                    }
                    // The ID is written whenever the tire exists, with or without readings.
                    first.setSensorId(sensorId);
                }
            }
        });

        RealmQuery<CarEntity> query1 = defaultInstance.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query1, "id");
        Timber.d("绑定的传感器类型 %s", sensorType);
        // Records the learn type on the car only when it differs, which skips an empty
        // transaction.
        if (carEntity.getSensorType() == sensorType) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            defaultInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("设置传感器类型 %s", sensorType);
                    carEntity.setSensorType(sensorType);
                }
            });
        }

        defaultInstance.close();

        // Only direct-connection bindings write a sensor record with the cached ID, pressure,
        // temperature and battery.
        if (sensorType == 2) {
            //保存传感器ID、胎压、温度和电量
            LogInfoUtils.addSensorRecord(sensorId, tireKpa, tempC, battery);
        }

        // Any position other than 1 updates the second panel, matching deleteSensor.
        if (choosePosition == 1) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(sensorId);
        } else {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(sensorId);
        }

        // Runs before the fields are reset below, because it needs the MAC and readings just
        // cached.
        if (SystemConfigUtil.getBroadcastType() == 2 && sensorType == 2) {
            //连接获取胎压命令
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        // Clears the cached readings so the next sensor starts empty.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    //广播模式不一致提示弹框
    private void showModePopup() {
        // Compares the global mode setting with the car's stored type; a stored 0 means nothing is
        // bound yet and gives no warning.
        int broadcastType = SystemConfigUtil.getBroadcastType();
        int carChoiseBroadcastType = RealmUtils.findCarSensorType(carId);
        // Example: setting 2 and car type 1 show the hint with the label for 2, then the label for
        // 1; any value other than 1 picks the second label. The hint only informs and blocks
        // nothing.
        if (broadcastType != carChoiseBroadcastType && carChoiseBroadcastType != 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext,
                            String.format(getString(R.string.learn_pop_broadcastmode_hint),
                                    SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms),
                                    carChoiseBroadcastType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms))))
                    .show();
        }
    }
}

/*
 * Binds tyre-pressure sensor IDs to up to six wheel positions of one car stored in Realm, and
 * keeps six on-screen panels in step with the stored tyres. The car id and a learning mode come
 * from Intent extras. Tapping a panel records the position and opens automatic induction, QR
 * scanning or manual entry; every path ends in addtoUpdateSensorId, and a long press deletes that
 * position's sensor instead. While the induction popup is open, EventBus handlers fill the shared
 * reading fields (tireKpa, tempC, battery, macAddress) from broadcast frames or a direct Bluetooth
 * connection. These fields are consumed and cleared when an ID is saved, or cleared when the popup
 * is cancelled or times out.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn8Binding;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SensorLearn8Activity extends BaseActivity<ActivitySensorLearn8Binding> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Car whose tyres are edited, read from the "carId" extra (0 when absent); every Realm lookup
     * and write in this screen is keyed on it.
     */
    private long carId;

    /**
     * Learning mode from the "sensorType" extra: 1 means automatic induction, 2 means QR scan, and
     * any other value (including the default 0) falls through to manual input in chooseWheel.
     */
    private int sensorType;

    //选择学习的位置
    private int choosePosition;

    //自动学习弹窗
    private InductionPopup inductionPopup;

    //自动学习回调数据
    private String tireKpa = "";
    /**
     * Together with tireKpa, these hold the latest readings from the event handlers. Empty string
     * means "not yet received", and addtoUpdateSensorId tests for that before it overwrites stored
     * values.
     */
    private String tempC = "";
    private String battery = "";
    private String macAddress = "";
    //扫描到的传感器列表
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // The extras are read in beforeSetView so that initView can already branch on sensorType.
        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();
        // All six panels share one click and one long-click listener, and the handlers tell them
        // apart by view id.
        viewBinding.cl1Panel.setOnClickListener(this);
        viewBinding.cl2Panel.setOnClickListener(this);
        viewBinding.cl3Panel.setOnClickListener(this);
        viewBinding.cl4Panel.setOnClickListener(this);
        viewBinding.cl5Panel.setOnClickListener(this);
        viewBinding.cl6Panel.setOnClickListener(this);

        viewBinding.cl1Panel.setOnLongClickListener(this);
        viewBinding.cl2Panel.setOnLongClickListener(this);
        viewBinding.cl3Panel.setOnLongClickListener(this);
        viewBinding.cl4Panel.setOnLongClickListener(this);
        viewBinding.cl5Panel.setOnLongClickListener(this);
        viewBinding.cl6Panel.setOnLongClickListener(this);

        //自动学习模式
        if (sensorType == 1) {
            // Automatic mode first shows a hint popup that cannot be dismissed; its onClose leads
            // on to the choose-wheel popup, which in turn runs the broadcast-mode check.
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        // Realm objects are copied out so the list stays usable after realm.close() at the end of
        // initView. The list index, not sensorPosition, picks the panel: index 0 is left front, 1
        // right front, 2 left rear, 3 right rear and 4 left rear outer.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = realm.where(CarEntity.class).equalTo("id", carId).findFirst();
        List<CarTireEntity> list = realm.copyFromRealm(carEntity.getTires());
        for (int i = 0; i < list.size(); i++) {
            // Tyres with a blank sensor ID keep the panel's layout text, so only bound positions
            // show the "learned" state and their ID.
            if (StringUtils.isTrimEmpty(list.get(i).getSensorId())) {
                continue;
            }
            if (i == 0) {
                viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvLFSensorId.setText(list.get(i).getSensorId());
            }
            else if (i == 1) {
                viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvRFSensorId.setText(list.get(i).getSensorId());
            }
            else if (i == 2) {
                viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvLRSensorId.setText(list.get(i).getSensorId());
            }
            else if (i == 3) {
                viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvRRSensorId.setText(list.get(i).getSensorId());
            }
            else if (i == 4) {
                viewBinding.tvLROuterSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvLROuterSensorId.setText(list.get(i).getSensorId());
            }
            else {
                viewBinding.tvRROuterSensorState.setText(R.string.learn_wcxx);
                viewBinding.tvRROuterSensorId.setText(list.get(i).getSensorId());
            }
        }
        realm.close();
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that comes too soon after the previous one, so a quick double tap cannot
        // open two learning popups.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Sets choosePosition to 1..6 before chooseWheel runs. addtoUpdateSensorId later matches
        // that number against the tyre's sensorPosition and uses it to pick the panel to refresh.
        switch (v.getId()) {
            case R.id.cl1Panel:
                //左前
                choosePosition = 1;
                chooseWheel();
                break;
            case R.id.cl2Panel:
                //右前
                choosePosition = 2;
                chooseWheel();
                break;
            case R.id.cl3Panel:
                //左后
                choosePosition = 3;
                chooseWheel();
                break;
            case R.id.cl4Panel:
                //右后
                choosePosition = 4;
                chooseWheel();
                break;
            case R.id.cl5Panel:
                //左后外
                choosePosition = 5;
                chooseWheel();
                break;
            case R.id.cl6Panel:
                //右后外
                choosePosition = 6;
                chooseWheel();
                break;
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Returns true for the six panels so the long press is consumed and no click follows.
        // Unlike onClick there is no double-click guard here.
        switch (v.getId()) {
            case R.id.cl1Panel:
                deleteSensor(1);
                return true;
            case R.id.cl2Panel:
                deleteSensor(2);
                return true;
            case R.id.cl3Panel:
                deleteSensor(3);
                return true;
            case R.id.cl4Panel:
                deleteSensor(4);
                return true;
            case R.id.cl5Panel:
                deleteSensor(5);
                return true;
            case R.id.cl6Panel:
                deleteSensor(6);
                return true;
            default:
                return false;
        }
    }

    //根据学习方式打开对应的弹窗或扫码界面
    private void chooseWheel() {
        // Only sensorType 1 and 2 are handled explicitly; every other value opens the manual-entry
        // popup.
        if (sensorType == 1) {
            showInductionPopup();
        } else if (sensorType == 2) {
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }


    private void showChooseWheelPopup() {
        // Both buttons continue to showModePopup, but a back press dismisses the hint without
        // running the mode check.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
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

    private void showInductionHintPopup() {
        // Back press and outside taps are both disabled, so the user can only move on through
        // onClose.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        showChooseWheelPopup();
                    }
                }))
                .show();
    }
    private void showInductionPopup() {
        // Keeping the reference matters: a non-null inductionPopup is what lets the BLE and
        // broadcast handlers pass a found sensor to the popup. Every exit path sets it back to
        // null.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        // Cleared first so events that arrive late no longer reach a popup that is
                        // closing.
                        inductionPopup = null;
                        // Disconnects only when the app is in direct mode (broadcast type 2) and
                        // an ID frame has already stored a MAC address; otherwise there is no link
                        // to drop.
                        if (SystemConfigUtil.getBroadcastType() == 2 && !StringUtils.isTrimEmpty(macAddress)) {
                            //直连  已连接过传感器的才需要断开处理
                            Timber.e("感应超时弹窗，有连接传感器，断开连接");
                            BluetoothTpmsManager.getInstance().disconnect(macAddress);
                        }
                        // Resets the readings so a later attempt cannot save values left over from
                        // this one.
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }

                    @Override
                    public void onConfirm(String id, String s, int broadcastType) {
                        inductionPopup = null;
                        // The broadcastType passed in decides whether addtoUpdateSensorId also
                        // stores MAC and battery and how it sets the car's sensor type.
                        addtoUpdateSensorId(id, broadcastType);
                    }

                    @Override
                    public void onTimeOut() {
                        // If sensors already bound elsewhere were heard during induction, they are
                        // listed for the user; otherwise a toast says nothing was found. The list
                        // is emptied only when the user confirms that popup.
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
                                                    //清空扫描列表
                                                    scanList.clear();
                                                }
                                            })
                                    ).show();
                        } else {
                            showToast(R.string.learn_pop_scan_sensor_size0);
                        }
                        //感应弹窗超时
                        inductionPopup = null;
                        // After reporting, timeout does the same cleanup as cancel: disconnect in
                        // direct mode when a MAC was captured, then clear every reading.
                        if (SystemConfigUtil.getBroadcastType() == 2 && !StringUtils.isTrimEmpty(macAddress)) {
                            //直连  已连接过传感器的才需要断开处理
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
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {

                    @Override
                    public void onConfirm(String s) {
                        Timber.v("手动输入的ID: %s", s);
                        // A manually typed ID is always saved with broadcastType 1, so it never
                        // takes the direct-mode MAC/battery branch.
                        addtoUpdateSensorId(s, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    private void gotoSacnQrCode() {
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", result);
                // Only results that pass the 8-byte hex check are saved, also with broadcastType
                // 1; any other scan result only shows an error toast. A cancelled scan does
                // nothing.
                if (TpmsCmdUtils.is8ByteHexString(result)) {
                    addtoUpdateSensorId(result, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    private void deleteSensor(int position) {
        // A true result from findCarPositionSensor ends the method here, and the log treats it as
        // "this position has no sensor", so no confirmation dialog appears.
        if (RealmUtils.findCarPositionSensor(carId, position)) {
            Timber.d("该车辆" + position + "号轮胎没有传感器"); return;
        }
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.sensor_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // For a car whose stored sensor type is direct (2) and whose tyre has a
                        // MAC, the Bluetooth link is dropped before the record is removed;
                        // afterwards the MAC is no longer available to disconnect with.
                        int type = RealmUtils.findCarSensorType(carId);
                        CarTireEntity tireEntity = RealmUtils.findCarPositionData(carId, position);
                        if (type == 2 && !StringUtils.isTrimEmpty(tireEntity.getSensorMac())) {
                            //直连  已连接过传感器的才需要断开处理
                            Timber.v("删除车辆传感器 断开" + tireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + tireEntity.getSensorMac());
                            BluetoothTpmsManager.getInstance().disconnect(tireEntity.getSensorMac());
                        }
                        // After the Realm delete, the matching panel goes back to the "waiting to
                        // learn" text with an empty ID. Positions 1 to 5 are matched one by one,
                        // and anything else resets the right rear outer panel.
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
                        } else if (position == 4) {
                            viewBinding.tvRRSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRRSensorId.setText("");
                        }
                        else if (position == 5) {
                            viewBinding.tvLROuterSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLROuterSensorId.setText("");
                        }
                        else {
                            viewBinding.tvRROuterSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRROuterSensorId.setText("");
                        }
                        // Posts on the default EventBus so that other subscribers learn the car's
                        // tyre data has changed.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }

    /**
     * Saves desId on the tyre at choosePosition of this car. It rejects an ID already stored on
     * any tyre, writes readings only in automatic mode, updates the car's sensor type to
     * broadcastType if it differs, refreshes the panel, and clears the shared readings.
     */
    private void addtoUpdateSensorId(String desId, int broadcastType) {
        Realm realm1 = Realm.getDefaultInstance();
        CarEntity carEntity1 = realm1.where(CarEntity.class).equalTo("id", carId).findFirst();
        // The count is not filtered by car. For example, an ID already on another car's tyre gives
        // a count of 1, so the method shows the "duplicate" toast and writes nothing.
        long countSameSendorIdc = realm1.where(CarTireEntity.class)
                .equalTo("sensorId", desId)
                .count();
        if (countSameSendorIdc > 0) {
            realm1.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }

        realm1.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // The query runs on this car's tyre list and matches the clicked position. If no
                // tyre row has that position, the transaction changes nothing, but the code below
                // still updates the car type and the panel.
                CarTireEntity checkEntity = carEntity1.getTires().where().equalTo("sensorPosition", choosePosition).equalTo("carId", carEntity1.getId()).findFirst();
                if (checkEntity != null) {
                    //自动学习
                    if (sensorType == 1) {
                        //获取到且不为空才进行覆盖
                        if (!StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                            // The converted pressure and Fahrenheit values are derived from the
                            // same raw strings and stored next to them with the current time.
                            String tirePsi = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                            String tireBar = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                            String tempF = TpmsCmdUtils.temp_C_F(tempC);
                            //获取传感器值 保存
                            checkEntity.setLastTireKpa(tireKpa);
                            checkEntity.setLastTireBar(tirePsi);
                            checkEntity.setLastTirePsi(tireBar);
                            checkEntity.setLastTempC(tempC);
                            checkEntity.setLastTempF(tempF);
                            checkEntity.setLastTime(TimeUtils.getNowMills());
                            // The MAC and battery are stored only when the app is in direct mode
                            // and the ID itself came from a direct connection.
                            if (SystemConfigUtil.getBroadcastType() == 2 && broadcastType == 2) {
                                //直连模式 添加MAC地址和电量
                                Timber.v("直连模式 添加MAC地址和电量");
                                //直连模式 覆盖绑定传感器 断开
                                if (!StringUtils.isTrimEmpty(checkEntity.getSensorId())) {
                                    Timber.v("直连模式 覆盖绑定传感器 断开" + checkEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + checkEntity.getSensorMac());
                                    BluetoothTpmsManager.getInstance().disconnect(checkEntity.getSensorMac());
                                }
                                checkEntity.setSensorMac(macAddress);
                                checkEntity.setBattery(battery);
                            }
                        }
                    }
                    // The ID is written whenever the tyre row exists, so manual, QR and
                    // reading-less automatic learning all end up here.
                    checkEntity.setSensorId(desId);
                }
            }
        });

        CarEntity carEntity = realm1.where(CarEntity.class).equalTo("id", carId).findFirst();

        Timber.d("绑定的传感器类型 %s", broadcastType);
        // For example, a car with type 0 (nothing bound yet) learning a broadcast ID gets type 1.
        // After that, onTpmsCallbackEvent keeps accepting frames and onTpmsScanEvent stops
        // connecting.
        if (carEntity.getSensorType() == broadcastType) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            realm1.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    Timber.d("设置传感器类型 %s", broadcastType);
                    carEntity.setSensorType(broadcastType);
                }
            });

        }

        // The Realm is closed before the UI work; only plain strings and int fields are used after
        // this point.
        realm1.close();

        //保存传感器学习记录
        if (broadcastType == 2) {
            // Only direct-mode learning writes a sensor record, using the readings before they are
            // cleared below.
            LogInfoUtils.addSensorRecord(desId, tireKpa,  tempC, battery);
        }

        // Same position-to-panel mapping as deleteSensor; any position outside 1 to 5 updates the
        // right rear outer panel.
        if (choosePosition == 1) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(desId);
        } else if (choosePosition == 2) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(desId);
        } else if (choosePosition == 3) {
            viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLRSensorId.setText(desId);
        } else if (choosePosition == 4) {
            viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRRSensorId.setText(desId);
        }
        else if (choosePosition == 5) {
            viewBinding.tvLROuterSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLROuterSensorId.setText(desId);
        } else {
            viewBinding.tvRROuterSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRROuterSensorId.setText(desId);
        }
        // Must run before the fields are cleared, because it sends the captured MAC, pressure and
        // temperature.
        if (SystemConfigUtil.getBroadcastType() == 2 && broadcastType == 2) {
            //直连模式下发设置命令
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }
        // Clearing here stops the next learn from reusing this sensor's readings or MAC.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    //学习界面选择时，选择了不一致的广播模式
    private void showModePopup() {
        // Warns only when the car already has a type (not 0) and it differs from the app's current
        // mode. For example, app mode 2 and car type 1 fill the message with the label for mode 2
        // first and the label for mode 1 second.
        int currentBroadcastType = SystemConfigUtil.getBroadcastType();
        int carBroadcastType = RealmUtils.findCarSensorType(carId);
        if (currentBroadcastType != carBroadcastType && carBroadcastType != 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asCustom(new CommonHintPopup(mContext,
                            String.format(getString(R.string.learn_pop_broadcastmode_hint),
                                    SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms),
                                    carBroadcastType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms)
                            ))
                    )
                    .show();
        }

    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        int type = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", type);

        // Only cars with no type yet (0) or the broadcast type (1) take part; a car already bound
        // to direct sensors ignores these frames.
        if (type != 0 && type != 1) {
            //绑定的非广播模式传感器，不进行操作
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
            return;
        }
        Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));
        // Byte 13 is split into its low and high four bits. Only low values 1 and 6 are treated as
        // ID-learning frames; the high bits are only logged.
        int modeState = TpmsCmdUtils.getModeState0x0F(event.getData()[13]);//模式状态低4位
        int faultCode = TpmsCmdUtils.getModeState0xF0(event.getData()[13]);//模式状态高4位


        if (modeState == 0x01 || modeState == 0x06) {
            //ID学习模式
            String deviceId = TpmsCmdUtils.getSensorId(event.getData()[18], event.getData()[19], event.getData()[20], event.getData()[21]);
            // The shared readings are overwritten by every learning frame, even when no induction
            // popup is open; they stay until the next save, cancel or timeout.
            tireKpa = TpmsCmdUtils.tireKpa(event.getData()[22]);
            tempC = TpmsCmdUtils.getTemp(event.getData()[23]);
            Timber.d("模式状态高4位 %s", faultCode);
            Timber.d("模式状态低4位 %s", modeState);
            Timber.d("传感器ID %s", deviceId);
            Timber.d("胎压 %s", tireKpa);
            Timber.d("温度 %s", TpmsCmdUtils.getTemp(event.getData()[23]));
            Timber.d("电量 %s", TpmsCmdUtils.getBattery(event.getData()[24]));
            //自动学习
            if (inductionPopup != null) {
                // A sensor already bound to a car is not offered for learning. Its ID and car name
                // are added to scanList once, with the ID compared to avoid duplicates, and the
                // list is shown if the popup times out.
                boolean hasCar = RealmUtils.findCarIsSensorId(deviceId);
                if (hasCar) {
                    Timber.d("该传感器已被绑定过，不做处理");
                    boolean isSensor = false;
                    if (scanList.size() > 0) {
                        for (ScanSensorInfo item : scanList) {
                            if (item.getSensorId().equals(deviceId)) {
                                isSensor = true;
                                Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                break;
                            }
                        }
                        if (!isSensor) {
                            Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                            CarEntity car = RealmUtils.findSensorInfo(deviceId);
                            scanList.add(new ScanSensorInfo(car.getName(), deviceId));
                        }
                        return;
                    }
                    Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                    CarEntity car = RealmUtils.findSensorInfo(deviceId);
                    scanList.add(new ScanSensorInfo(car.getName(), deviceId));
                    return;
                }

                // Hands the new sensor to the open popup, marked as type 1, so the user can
                // confirm it.
                inductionPopup.setData(deviceId, tireKpa, 1);
            }
        }
    }

    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        // Acts only while this activity is the resumed foreground screen, so the shared Bluetooth
        // events are not handled by a background instance.
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn8Activity)) {
            return;
        }
        if (event.isSuccess()) {
            // After a successful connection, a fixed command is written to the sensor; the answers
            // come back as the indicate frames handled below.
            BluetoothTpmsManager.getInstance().write(
                    event.getBleDevice(),
                    HexDump.hexStringToByteArray("5601"));
        }
    }

    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn8Activity)) {
            return;
        }
        if (event.isSuccess()) {
        } else {
        }
    }

    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn8Activity)) {
            return;
        }
        byte[] bytes = event.getData();
        if (bytes[0] == 18 && (bytes[1] == 7 || bytes[1] == 8) && bytes[2] == -30) {
            tireKpa = TpmsCmdUtils.getDirectTireKpa(bytes);
            tempC = TpmsCmdUtils.getDirectTemp(bytes);
        } else if (bytes[0] == 18 && bytes[1] == 17) {
            battery = TpmsCmdUtils.getDirectBattery(bytes[17], bytes[18]);
        } else if (bytes[0] == 87 && bytes[1] == 1) {
            macAddress = event.getMac();
            String deviceId = TpmsCmdUtils.getSensorId(bytes[12], bytes[13], bytes[14], bytes[15]);
            Timber.d("传感器ID %s", deviceId);
            if (inductionPopup != null) {
                boolean hasCar = RealmUtils.findCarIsSensorId(deviceId);
                // Same handling of already-bound sensors as in the broadcast handler: they go into
                // scanList once and never reach the popup.
                if (hasCar) {
                    Timber.d("该传感器已被绑定过，不做处理");
                    boolean isSensor = false;
                    if (scanList.size() > 0) {
                        for (ScanSensorInfo item : scanList) {
                            if (item.getSensorId().equals(deviceId)) {
                                isSensor = true;
                                Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                break;
                            }
                        }
                        if (!isSensor) {
                            Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                            CarEntity car = RealmUtils.findSensorInfo(deviceId);
                            scanList.add(new ScanSensorInfo(car.getName(), deviceId));
                        }
                        return;
                    }
                    Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                    CarEntity car = RealmUtils.findSensorInfo(deviceId);
                    scanList.add(new ScanSensorInfo(car.getName(), deviceId));
                    return;
                }

                // Passes type 2, so confirming this ID takes the direct-mode path in
                // addtoUpdateSensorId.
                inductionPopup.setData(deviceId, tireKpa, 2);
            }
        }
    }

    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        if (!ActivityManager.getInstance().isForeground() || !(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn8Activity)) {
            return;
        }
        if (inductionPopup == null) {
            Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
            return;
        }
        if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
            Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
            return;
        }
        int type = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", type);
        if (type != 0 && type != 2) {
            //绑定的非直连模式传感器，不进行操作
            Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
            return;
        }
        Timber.d("onTpmsScanEvent === 开始链接蓝牙");
        BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
    }

}

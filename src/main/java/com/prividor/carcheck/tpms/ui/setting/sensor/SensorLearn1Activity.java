/*
 * Binds tire-pressure sensor IDs to the four wheel positions of one stored car and shows each
 * wheel's bound ID on its panel. The learn mode passed in the intent picks how an ID is entered:
 * mode 1 listens for sensors over Bluetooth through EventBus handlers, mode 2 scans a QR code, and
 * any other value opens a text input. Every entry path ends in addtoUpdateSensorId, which rejects
 * IDs already stored, writes the ID to the tire at choosePosition and updates the panel. Pressure,
 * temperature, battery and MAC values that the Bluetooth handlers collect are kept in fields until
 * a binding, cancel or timeout uses them and clears them. A long press on a panel deletes that
 * wheel's sensor.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn1Binding;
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

public class SensorLearn1Activity extends BaseActivity<ActivitySensorLearn1Binding> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Primary key of the car being edited, read from the intent; the code assumes a car with this
     * id exists, since several lookups dereference the result without a null check.
     */
    private long carId;
    /**
     * Wheel picked by the last panel tap: 1 LF, 2 RF, 3 LR, 4 RR; addtoUpdateSensorId matches it
     * against the tire's sensorPosition.
     */
    private int choosePosition;
    /**
     * Learn mode from the intent (1 induction, 2 QR code, else manual); several methods declare a
     * local or a parameter with the same name, so read carefully which one is meant.
     */
    private int sensorType;
    /**
     * Non-null only while the induction popup is open; the Bluetooth handlers use it as their gate
     * and feed it IDs, and every popup exit sets it back to null.
     */
    private InductionPopup inductionPopup;
    /**
     * The readings below are filled by the Bluetooth handlers and hold the most recent values
     * until a binding, cancel or timeout resets them to empty strings.
     */
    private String tireKpa = "";
    private String tempC = "";
    private String battery = "";
    //连接的蓝牙传感器的mac地址
    private String macAddress = "";
    /**
     * Already-bound sensors seen during an induction scan, each ID at most once with the owning
     * car's name; shown on timeout and only emptied when the user confirms that list.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Missing extras default to car 0 and mode 0, so a launch without a mode falls through to
        // manual input.
        carId = getIntent().getLongExtra("carId", 0L);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only the navigation bar is made transparent; the title bar setup above is left empty.
        ImmersionBar.with(this).transparentNavigationBar().init();

        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);
        viewBinding.clLRPanel.setOnClickListener(this);
        viewBinding.clRRPanel.setOnClickListener(this);

        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);
        viewBinding.clLRPanel.setOnLongClickListener(this);
        viewBinding.clRRPanel.setOnLongClickListener(this);

        // Induction learning first explains the procedure; closing that hint leads to the same
        // wheel-choice hint that the other modes show at once.
        if (sensorType == 1) {//感应学习  先显示感应提示弹窗
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        // The center panel only logs every stored car and every connected Bluetooth device; it
        // changes no state.
        viewBinding.clPanelCenter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Realm mRealm = Realm.getDefaultInstance();
                RealmResults<CarEntity> results = mRealm.where(CarEntity.class).findAll();
                List<CarEntity> list = mRealm.copyFromRealm(results);
                mRealm.close();
                Timber.i("查询车辆数据列表 %s", GsonUtils.toJson(list));

                List<BleDevice> bleDeviceList = BluetoothTpmsManager.getInstance().getAllConnectedDevice();
                for (int i = 0; i < bleDeviceList.size(); i++) {
                    Timber.d("已连接设备 名称：" + bleDeviceList.get(i).getName() + " MAC：" + bleDeviceList.get(i).getMac());
                }
            }
        });

        // Fills the four panels from stored data: tire list index 0 is LF, 1 RF, 2 LR, and any
        // later index lands on RR. Tires whose sensor ID is blank or whitespace keep the layout's
        // default text.
        Realm mRealm = Realm.getDefaultInstance();
        CarEntity carEntity = mRealm.where(CarEntity.class).equalTo("id", carId).findFirst();
        // The tires are copied out of Realm so they can still be read after the instance is closed
        // below.
        List<CarTireEntity> tireEntities = mRealm.copyFromRealm(carEntity.getTires());

        for (int i = 0; i < tireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(tireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLFSensorId.setText(tireEntities.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRFSensorId.setText(tireEntities.get(i).getSensorId());
                } else if (i == 2) {
                    viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLRSensorId.setText(tireEntities.get(i).getSensorId());
                } else {
                    viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRRSensorId.setText(tireEntities.get(i).getSensorId());
                }
            }
        }

        mRealm.close();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped, so one quick double tap
        // cannot open two entry popups.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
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
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so the normal click does not also fire on the
        // same panel.
        switch (v.getId()) {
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
            default:
                break;
        }
        return false;
    }

    //选择输入方式
    private void chooseWheel() {
        // Mode 1 is Bluetooth induction, 2 is QR code, and anything else is manual entry, matching
        // the choice made in initView.
        if (sensorType == 1) {//感应学习
            showInductionPopup();
        } else if (sensorType == 2) {//扫描二维码
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }

    //跳转扫描二维码
    private void gotoSacnQrCode() {
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {

                // Only a result that passes the 8-byte hex check is bound; the QR path always
                // binds as sensor kind 1, so no readings or MAC are stored with it.
                String sensorID = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", sensorID);
                if (TpmsCmdUtils.is8ByteHexString(sensorID)) {
                    addtoUpdateSensorId(sensorID, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    //显示选择轮胎位置弹窗
    private void showChooseWheelPopup() {
        // Both buttons of this hint continue to the broadcast-mode check; back press dismisses it
        // without that check.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonHintPopup(mContext, getString(R.string.learn_pop_choose_wheel),
                        new CommonHintPopup.PopupListener() {
                            @Override
                            public void onConfirm() {
                                showModePopup();
                            }

                            @Override
                            public void onCancel() {
                                showModePopup();
                            }
                        }))
                .show();
    }

    /**
     * Warns when the app's broadcast type differs from the sensor type already stored for this
     * car; a car with type 0 has no sensors yet and is never warned about. Example: app type 2 and
     * car type 1 show the message with the type-2 label as the system mode and the type-1 label as
     * the car's.
     */
    private void showModePopup() {
        //查询系统广播模式
        int broadcastType = SystemConfigUtil.getBroadcastType();
        // This local shadows the learn-mode field and holds the car's stored sensor kind.
        int sensorType = RealmUtils.findCarSensorType(carId);
        if (broadcastType != sensorType && sensorType != 0) {
            String system = SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms);
            String car = sensorType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms);
            String messageStr = String.format(getString(R.string.learn_pop_broadcastmode_hint), system, car);
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, messageStr))
                    .show();
        }
    }

    // 显示感应提示弹窗
    private void showInductionHintPopup() {
        new XPopup.Builder(mContext).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new InductionHintPopup(mContext, new InductionHintPopup.PopupListener() {
                    @Override
                    public void onClose() {
                        showChooseWheelPopup();
                    }
                })).show();

    }

    /**
     * The builder's result is kept so the Bluetooth handlers can push scanned IDs into this popup
     * while it is open.
     */
    private void showInductionPopup() {
        //创建弹窗
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onConfirm(String sensorID, String sensorKpa, int sensorType) {
                        // Clearing the reference before binding stops late Bluetooth events from
                        // feeding a popup that is already closed; the sensorType argument is the
                        // kind the handlers passed to setData, 1 for broadcast and 2 for direct.
                        inductionPopup = null;
                        addtoUpdateSensorId(sensorID, sensorType);
                    }

                    @Override
                    public void onCancel() {
                        inductionPopup = null;

                        // In direct-connect mode the sensor that the scan connected to is released
                        // so the next attempt starts without a held connection.
                        if (SystemConfigUtil.getBroadcastType() == 2) {     //直连
                            if (!StringUtils.isTrimEmpty(macAddress)) {
                                Timber.e("感应弹窗,点击取消，有连接传感器，断开连接");
                                BluetoothTpmsManager.getInstance().disconnect(macAddress);
                            }
                        }

                        //清空数据
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";
                    }

                    @Override
                    public void onTimeOut() {

                        // On timeout the user sees which scanned sensors were skipped because they
                        // already belong to a car; if none were skipped, a toast reports that no
                        // sensor was found.
                        if (scanList != null && scanList.size() > 0) {
                            // 超时时若扫描到已绑定过的传感器，弹窗查看scanList数据
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                    .asCustom(new ScanSensorPopup(mContext).setDataList(scanList).setPopupListener(new ScanSensorPopup.PopupListener() {
                                        @Override
                                        public void onSure() {
                                            // The list is only emptied here, so skipped sensors
                                            // from a cancelled scan stay and are shown again at
                                            // the next timeout.
                                            scanList.clear();
                                        }
                                    })).show();

                        } else {
                            showToast(R.string.learn_pop_scan_sensor_size0);
                        }

                        inductionPopup = null;

                        // Same cleanup as onCancel: drop any direct connection and reset the
                        // collected readings.
                        if (SystemConfigUtil.getBroadcastType() == 2) {     //直连
                            if (!StringUtils.isTrimEmpty(macAddress)) {
                                Timber.e("感应超时弹窗，有连接传感器，断开连接");
                                BluetoothTpmsManager.getInstance().disconnect(macAddress);
                            }
                        }

                        //清空数据
                        tireKpa = "";
                        tempC = "";
                        battery = "";
                        macAddress = "";


                    }
                }))
                .show();
    }

    //手动输入id
    private void showInputPopup() {
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onConfirm(String inputID) {
                        Timber.v("手动输入的ID: %s", inputID);
                        // Manual IDs are passed on without format checking and always bound as
                        // sensor kind 1.
                        addtoUpdateSensorId(inputID, 1);
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    //执行更新传感器操作
    private void addtoUpdateSensorId(String id, int sensorType) {
        Realm mRealm = Realm.getDefaultInstance();
        CarEntity carSensorEntity = mRealm.where(CarEntity.class).equalTo("id", carId).findFirst();
        //查询传感器是否已存在
        long count = mRealm.where(CarTireEntity.class).equalTo("sensorId", id).count();
        if (count > 0) {
            // The instance is closed before the early return because the normal close at the end
            // is skipped on this path.
            mRealm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }
        mRealm.executeTransaction(realm -> {
            // If this car has no tire at the chosen position, nothing is written in this
            // transaction, but the sensor kind and the panel are still updated below.
            CarTireEntity tireSensorEntity = carSensorEntity.getTires().where().equalTo("sensorPosition", choosePosition).equalTo("carId", carSensorEntity.getId()).findFirst();
            if (tireSensorEntity != null) {
                // Readings are stored only in induction learning and only when both pressure and
                // temperature arrived; QR and manual bindings store the ID alone.
                if (this.sensorType == 1) {
                    if (!StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {     //感应学习才处理胎压和温度信息

                        String rawKpa = tireKpa;
                        // Pressure is received in kPa and converted once here, so the stored kPa,
                        // bar and psi values all come from the same reading.
                        String lastTireBar = TpmsCmdUtils.tire_Kpa_Bar(rawKpa);
                        String lastTirePsi = TpmsCmdUtils.tire_Kpa_Psi(rawKpa);
                        String lastTempF = TpmsCmdUtils.temp_C_F(tempC);
                        tireSensorEntity.setLastTireKpa(rawKpa);
                        tireSensorEntity.setLastTireBar(lastTireBar);
                        tireSensorEntity.setLastTirePsi(lastTirePsi);
                        tireSensorEntity.setLastTempC(tempC);
                        tireSensorEntity.setLastTempF(lastTempF);
                        tireSensorEntity.setLastTime(TimeUtils.getNowMills());

                        // MAC and battery are stored only when the app is in direct mode and the
                        // popup reported a direct sensor, kind 2.
                        if (SystemConfigUtil.getBroadcastType() == 2 && sensorType == 2) {//直连模式
                            Timber.v("直连模式 添加MAC地址和电量");


                            //先断开原有的蓝牙
                            if (!StringUtils.isTrimEmpty(tireSensorEntity.getSensorId())) {
                                Timber.v("直连模式 覆盖绑定传感器 断开" + tireSensorEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + tireSensorEntity.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(tireSensorEntity.getSensorMac());
                            }
                            tireSensorEntity.setSensorMac(macAddress);
                            tireSensorEntity.setBattery(battery);
                        }
                    }
                }

                tireSensorEntity.setSensorId(id);
            }
        });

        // The first binding sets the car's kind from 0 to the bound kind, for example 1 after a
        // broadcast sensor; the scan and callback handlers then read that kind to choose which
        // sensors to accept.
        CarEntity carEntity = mRealm.where(CarEntity.class).equalTo("id", carId).findFirst();
        //保存车辆类型
        Timber.d("绑定的传感器类型 %s", sensorType);
        if (carEntity.getSensorType() == sensorType) {//如果绑定的传感器和当前传感器一致，不做处理
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            mRealm.executeTransaction(realm -> {
                Timber.d("设置传感器类型 %s", sensorType);
                carEntity.setSensorType(sensorType);
            });
        }

        mRealm.close();
        // The record uses the readings before they are cleared at the end of this method.
        if (sensorType == 2) {//直连 保存记录
            LogInfoUtils.addSensorRecord(id, tireKpa, tempC, battery);
        }

        // Position 1 is LF, 2 RF, 3 LR; any other value updates the RR panel.
        if (choosePosition == 1) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(id);
        } else if (choosePosition == 2) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(id);
        } else if (choosePosition == 3) {
            viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLRSensorId.setText(id);
        } else {
            viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRRSensorId.setText(id);
        }

        //直连模式下 处理传感器数据
        if (SystemConfigUtil.getBroadcastType() == 2 && sensorType == 2) {
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        //清空数据
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    /**
     * Long-press removal of the sensor at position 1 to 4, confirmed by a dialog.
     */
    private void deleteSensor(int position) {
        //查询是否绑定
        boolean isExist = RealmUtils.findCarPositionSensor(carId, position);
        // Stops without a dialog when the lookup returns true, the case the log describes as this
        // wheel having no sensor.
        if (isExist) {
            Timber.d("该车辆" + position + "号轮胎没有传感器");
            return;
        }

        //删除
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.sensor_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // In direct mode the removed sensor's MAC is disconnected before its ID is
                        // cleared, because the stored MAC is read from the tire record first.
                        int sensorType = RealmUtils.findCarSensorType(carId);
                        CarTireEntity tireEntity = RealmUtils.findCarPositionData(carId, position);
                        if (sensorType == 2) {//直连
                            if (!StringUtils.isTrimEmpty(tireEntity.getSensorMac())) {
                                Timber.v("删除车辆传感器 断开" + tireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + tireEntity.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(tireEntity.getSensorMac());
                            }
                        }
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

                        // Other screens listening on the default EventBus are told that vehicle
                        // data changed.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling hands the listener and dialog to MessageDialogListenerHelper;
                        // no data is changed.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();

    }

    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        //学习页面
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn1Activity) {

            if (inductionPopup == null) {
                Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
                return;
            }

            // Once the popup displays an ID, later scan results start no further connections.
            if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
                Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
                return;
            }

            int sensorType = RealmUtils.findCarSensorType(carId);
            Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", sensorType);
            if (sensorType == 0 || sensorType == 2) {//未绑定传感器或直连模式传感器
                Timber.d("onTpmsScanEvent === 开始链接蓝牙");
                //链接设备
                BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
            } else {
                Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
            }
        }
    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent callbackEvent) {

        if (callbackEvent == null || callbackEvent.getData() == null) {
            return;
        }

        //查询该车辆 传感器类型
        int sensorType = RealmUtils.findCarSensorType(carId);
        //新车 还未设置传感器类型
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", sensorType);
        if (sensorType == 0 || sensorType == 1) {//新车                广播传感器

            Timber.d("原始广播数据 %s", HexDump.toHexString(callbackEvent.getData()));

            // The packet must be at least 25 bytes, because indexes 13 and 18 to 24 are read. The
            // state byte is split into high and low halves, and only low halves 1 and 6 are
            // processed.
            byte state = callbackEvent.getData()[13];//第14个字节
            //模式状态
            int pattern = TpmsCmdUtils.getModeState0xF0(state);
            //低四位
            int lowPattern = TpmsCmdUtils.getModeState0x0F(state);
            if (lowPattern == 1 || lowPattern == 6) {//学习模式
                String id8D = TpmsCmdUtils.getSensorId(callbackEvent.getData()[18], callbackEvent.getData()[19], callbackEvent.getData()[20], callbackEvent.getData()[21]);
                // Pressure and temperature are kept even when the popup is closed or the ID is
                // already bound, and stay until the next reset.
                tireKpa = TpmsCmdUtils.tireKpa(callbackEvent.getData()[22]);
                tempC = TpmsCmdUtils.getTemp(callbackEvent.getData()[23]);
                Timber.d("模式状态高4位 %s", pattern);
                Timber.d("模式状态低4位 %s", lowPattern);
                Timber.d("传感器ID %s", id8D);
                Timber.d("胎压 %s", tireKpa);
                Timber.d("温度 %s", TpmsCmdUtils.getTemp(callbackEvent.getData()[23]));
                Timber.d("电量 %s", TpmsCmdUtils.getBattery(callbackEvent.getData()[24]));

                //扫描窗口弹窗存在
                if (inductionPopup != null) {

                    //查询表中这个传感器ID 是否被绑定过了
                    if (RealmUtils.findCarIsSensorId(id8D)) {
                        Timber.d("该传感器已被绑定过，不做处理");

                        if (scanList.size() > 0) {
                            //判断是否已有相同数据
                            boolean isAdd = false;
                            for (ScanSensorInfo info : scanList) {
                                if (info.getSensorId().equals(id8D)) {
                                    isAdd = true;
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }
                            //没有相同数据 添加进去
                            if (!isAdd) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                //查询车辆信息
                                CarEntity carEntity = RealmUtils.findSensorInfo(id8D);
                                scanList.add(new ScanSensorInfo(carEntity.getName(), id8D));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            //查询车辆信息
                            CarEntity carEntity = RealmUtils.findSensorInfo(id8D);
                            scanList.add(new ScanSensorInfo(carEntity.getName(), id8D));
                        }

                        return;
                    }

                    // A new ID goes into the popup as broadcast kind 1; that kind comes back
                    // through onConfirm to addtoUpdateSensorId.
                    inductionPopup.setData(id8D, tireKpa, 1);
                }
            }

        } else {
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
        }
    }

    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent connectEvent) {
        //学习页面
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn1Activity) {

            //连接成功  发送查询指令
            if (connectEvent.isSuccess()) {
                BluetoothTpmsManager.getInstance().write(connectEvent.getBleDevice(), HexDump.hexStringToByteArray("5601"));
            }
        }
    }

    //蓝牙发送数据返回结果
    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent sendEvent) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn1Activity) {
            sendEvent.isSuccess();
        }
    }

    //蓝牙返回结果
    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent indicateEvent) {

        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn1Activity) {

            // Replies starting 0x12 with 0x07 or 0x08 and then 0xE2 are parsed as pressure and
            // temperature by the TpmsCmdUtils direct helpers.
            if (indicateEvent.getData()[0] == 0x12 && (indicateEvent.getData()[1] == 0x07 || indicateEvent.getData()[1] == 0x08) && indicateEvent.getData()[2] == (byte) 0xe2) {
                tireKpa = TpmsCmdUtils.getDirectTireKpa(indicateEvent.getData());
                tempC = TpmsCmdUtils.getDirectTemp(indicateEvent.getData());
                if (indicateEvent.getData()[1] == 0x07) {
                    Timber.d("1207 扫描的传感器胎压：" + tireKpa + " 传感器温度：" + tempC);
                } else if (indicateEvent.getData()[1] == 0x08) {
                    Timber.d("1208 扫描的传感器胎压：" + tireKpa + " 传感器温度：" + tempC);
                }
            } else if (indicateEvent.getData()[0] == 0x12 && indicateEvent.getData()[1] == 0x11) {
                // The battery reply must be at least 19 bytes, since indexes 17 and 18 are read.
                battery = TpmsCmdUtils.getDirectBattery(indicateEvent.getData()[17], indicateEvent.getData()[18]);
                Timber.d("1211 扫描的传感器电量：%s", battery);
            } else if (indicateEvent.getData()[0] == 0x57 && indicateEvent.getData()[1] == 0x01) {
                // The MAC is stored before the bound-ID check, so even a rejected sensor is the
                // one disconnected on cancel or timeout.
                macAddress = indicateEvent.getMac();
                // The ID reply needs at least 16 bytes; indexes 12 to 15 form the ID.
                String id8D = TpmsCmdUtils.getSensorId(indicateEvent.getData()[12], indicateEvent.getData()[13], indicateEvent.getData()[14], indicateEvent.getData()[15]);
                Timber.d("5701 扫描的传感器ID：" + id8D + " 传感器MAC地址：" + macAddress);


                //扫描窗口弹窗存在
                if (inductionPopup != null) {

                    //查询表中这个传感器ID 是否被绑定过了
                    if (RealmUtils.findCarIsSensorId(id8D)) {
                        Timber.d("该传感器已被绑定过，不做处理");

                        if (scanList.size() > 0) {
                            //判断是否已有相同数据
                            boolean isAdd = false;
                            for (ScanSensorInfo info : scanList) {
                                if (info.getSensorId().equals(id8D)) {
                                    isAdd = true;
                                    Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                    break;
                                }
                            }
                            //没有相同数据 添加进去
                            if (!isAdd) {
                                Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                                //查询车辆信息
                                CarEntity carEntity = RealmUtils.findSensorInfo(id8D);
                                scanList.add(new ScanSensorInfo(carEntity.getName(), id8D));
                            }
                        } else {
                            Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                            //查询车辆信息
                            CarEntity carEntity = RealmUtils.findSensorInfo(id8D);
                            scanList.add(new ScanSensorInfo(carEntity.getName(), id8D));
                        }

                        return;
                    }

                    // Kind 2 marks a direct sensor, so addtoUpdateSensorId stores the MAC and
                    // battery with it.
                    inductionPopup.setData(id8D, tireKpa, 2);
                }
            }
        }
    }
}

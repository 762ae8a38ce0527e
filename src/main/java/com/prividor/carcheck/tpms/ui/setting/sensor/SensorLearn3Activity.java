/*
 * Lets the user bind TPMS sensor IDs to up to six wheel positions of one car stored in Realm, by
 * an induction read, a QR scan or typed input, and unbind them with a long press. initView fills
 * the panels from the car's stored tires and opens a chain of hint popups. A panel tap stores the
 * chosen position and opens the input route picked by the intent's sensor type. While an
 * InductionPopup is open, the EventBus handlers for broadcast packets and for BLE scan, connect
 * and indicate data fill the shared reading fields. They either hand an ID to the popup or collect
 * already-bound IDs in scanList, and addtoUpdateSensorId then persists the ID, readings and type,
 * refreshes the panel and resets the shared fields.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn3Binding;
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

public class SensorLearn3Activity extends BaseActivity<ActivitySensorLearn3Binding> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Realm id of the car being edited; 0 when the intent carries no extra, and every query below
     * keys on it.
     */
    private long carId;
    /**
     * Route chosen on entry: 1 opens the induction read, 2 the QR scan, anything else manual
     * input; 1 also gates whether live readings are stored in addtoUpdateSensorId. The event
     * handlers read the car's stored type instead, through a local that shadows this field.
     */
    private int sensorType;
    /**
     * Wheel position 1–6 of the last tapped panel; addtoUpdateSensorId reads it later, so it must
     * be set before any popup or scan that ends in a bind.
     */
    private int choosePosition;

    /**
     * Non-null only while an induction read is open; the event handlers treat it as the signal to
     * deliver sensor IDs, and each popup outcome sets it back to null.
     */
    private InductionPopup inductionPopup;
    /**
     * Readings from the latest packets, kept as strings between events and consumed by
     * addtoUpdateSensorId; each bind, cancel and timeout resets them to empty.
     */
    private String tireKpa = "";
    private String tempC = "";
    private String battery = "";
    private String macAddress = "";
    /**
     * Sensors seen during an induction read that are already bound; each ID is added once, the
     * list is shown on timeout, and it is cleared when that list popup is confirmed.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);  //绑定的传感器类型
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display on so a read or scan is not cut short by the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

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

        //若绑定感应式传感器，弹出提示窗，再弹出选轮位，若绑定蓝牙传感器选轮位->弹出二维码，手输传感器ID，弹出提示窗·选轮位->弹出二维码 或 手输传感器ID
        if (sensorType == 1) {
            // Induction mode shows its hint first; closing it leads to the same choose-wheel hint
            // that the other modes get directly, which then runs the mode check.
            showInductionHintPopup();  //感应式传感器 提示窗
        } else {
            showChooseWheelPopup();  //提示窗
        }

        // Fills the panels from stored data; the tires are copied out of Realm so they stay
        // readable after realm1 is closed below.
        Realm realm1 = Realm.getDefaultInstance();
        CarEntity bean = realm1.where(CarEntity.class).equalTo("id", carId).findFirst();
        List<CarTireEntity> copyTires = realm1.copyFromRealm(bean.getTires());

        // List index i maps to position i+1 (0 to LF, 1 to RF, 2 to LR, 3 to RR, 4 to left outer
        // rear); every index from 5 up lands on the right outer rear panel. Tires with a blank
        // sensor ID leave their panel untouched.
        for (int i = 0; i < copyTires.size(); i++) {
            if (!StringUtils.isTrimEmpty(copyTires.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLFSensorId.setText(copyTires.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRFSensorId.setText(copyTires.get(i).getSensorId());
                } else if (i == 2) {
                    viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLRSensorId.setText(copyTires.get(i).getSensorId());
                } else if (i == 3) {
                    viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRRSensorId.setText(copyTires.get(i).getSensorId());
                } else if (i == 4) {
                    viewBinding.tvLROuterSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvLROuterSensorId.setText(copyTires.get(i).getSensorId());
                } else {
                    viewBinding.tvRROuterSensorState.setText(R.string.learn_wcxx);
                    viewBinding.tvRROuterSensorId.setText(copyTires.get(i).getSensorId());
                }
            }
        }

        realm1.close();
    }

    @Override
    public void onClick(View v) {
        // Taps that the helper reports as a double click are dropped, so a rapid second tap does
        // not open a second popup or scan.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        //若绑定感应式传感器，弹出提示窗，再弹出选轮位，若绑定蓝牙传感器选轮位->弹出二维码，手输传感器ID
        switch (v.getId()) {
            // These position numbers match the sensorPosition values queried in
            // addtoUpdateSensorId and the panel order used in initView.
            case R.id.cl1Panel:
                choosePosition = 1;
                chooseWheel();
                break;
            case R.id.cl2Panel:
                choosePosition = 2;
                chooseWheel();
                break;
            case R.id.cl3Panel:
                choosePosition = 3;
                chooseWheel();
                break;
            case R.id.cl4Panel:
                choosePosition = 4;
                chooseWheel();
                break;
            case R.id.cl5Panel:
                choosePosition = 5;
                chooseWheel();
                break;
            case R.id.cl6Panel:
                choosePosition = 6;
                chooseWheel();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver onClick and
        // start a bind for the same panel; other views return false.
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
                break;
        }
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers this activity as an EventBus subscriber, which the @Subscribe handlers below
        // depend on.
        return true;
    }

    /**
     * [Tpms事件回调]
     */
    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Entry point for broadcast packets; unlike the other handlers it has no foreground check.
        if (event == null || event.getData() == null) {
            return;
        }

        // Uses the car's stored type, not the intent's, and accepts only 0 or 1; e.g. a car stored
        // as 2 ignores every packet here.
        int sensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", sensorType);

        if (sensorType != 0 && sensorType != 1) {
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
            return;
        }

        boolean isAddSensorData = false;
        Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));

        // Byte 13 is split into its high and low nibble, and only low-nibble values 1 and 6 go on
        // to decode. The indexes read run up to 24, so the packet must hold at least 25 bytes.
        int modeState = TpmsCmdUtils.getModeState0xF0(event.getData()[13]); //模式状态 F0
        int workState = TpmsCmdUtils.getModeState0x0F(event.getData()[13]); //模式状态 0F

        if (workState == 1 || workState == 6) {

            // Bytes 18–21 form the sensor ID. Pressure and temperature are written to the shared
            // fields even when no read is open, so a later bind may persist them.
            String sensorId = TpmsCmdUtils.getSensorId(event.getData()[18], event.getData()[19], event.getData()[20], event.getData()[21]);
            tireKpa = TpmsCmdUtils.tireKpa(event.getData()[22]);  //胎压
            tempC = TpmsCmdUtils.getTemp(event.getData()[23]);
            Timber.d("模式状态高4位 %s", modeState);
            Timber.d("模式状态低4位 %s", workState);
            Timber.d("传感器ID %s", sensorId);
            Timber.d("胎压 %s", tireKpa);
            Timber.d("温度 %s", TpmsCmdUtils.getTemp(event.getData()[23]));
            Timber.d("电量 %s", TpmsCmdUtils.getBattery(event.getData()[24]));
            if (inductionPopup != null) {  //该参数作为标识，说明需要显示传感器ID
                // An ID reported as already bound is not handed to the popup but kept once in
                // scanList. With scanList holding A, a second A sets the flag and is skipped,
                // while B is added with the name of the car that holds it. An unbound ID goes to
                // the popup with type 1.
                if (RealmUtils.findCarIsSensorId(sensorId)) {
                    Timber.d("该传感器已被绑定过，不做处理");
                    if (scanList.size() > 0) {
                        for (ScanSensorInfo info : scanList) {
                            if (info.getSensorId().equals(sensorId)) {
                                Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                isAddSensorData = true;
                                break;
                            }
                        }
                        if (!isAddSensorData) {
                            Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                            CarEntity bean = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(bean.getName(), sensorId));
                        }
                    } else {
                        Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                        CarEntity bean = RealmUtils.findSensorInfo(sensorId);
                        scanList.add(new ScanSensorInfo(bean.getName(), sensorId));
                    }
                } else {
                    //设置传感器ID
                    inductionPopup.setData(sensorId, tireKpa, 1);
                }
            }
        }
    }

    /**
     * [Tpms连接结果]
     */
    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        // Proceeds only while the app is in the foreground and this screen is the resumed
        // activity, so no write is sent while another screen is in front.
        if (!ActivityManager.getInstance().isForeground()) {
            return;
        }

        if (!(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn3Activity)) {
            return;
        }

        if (event.isSuccess()) {
            //搜索到传感器，直接走5601
            byte[] bytes = HexDump.hexStringToByteArray("5601");
            // On a successful connect the fixed two-byte command is written to that device; a
            // failed connect is ignored.
            BluetoothTpmsManager.getInstance().write(event.getBleDevice(), bytes);
        }
    }

    /**
     * [Tpms数据发送结果]
     */
    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        if (!ActivityManager.getInstance().isForeground()) {
            return;
        }

        if (!(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn3Activity)) {
            return;
        }

        event.isSuccess();
    }

    /**
     * [Tpms蓝牙返回数据事件]
     */
    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        // Same foreground and resumed-activity guard as the other BLE handlers.
        if (!ActivityManager.getInstance().isForeground()) {
            return;
        }

        if (!(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn3Activity)) {
            return;
        }

        boolean isAddSensorData = false;
        // Dispatches on the leading bytes: the first two branches only refresh the shared readings
        // (pressure and temperature, or battery from bytes 17–18), and only the third yields an
        // ID, so readings that arrived earlier are the ones passed along with it.
        byte[] data = event.getData();

        if (data[0] == 0x12 && (data[1] == 0x07 || data[1] == 0x08) && data[2] == (byte) 0xe2) {  //压力 温度 0xe2
            tireKpa = TpmsCmdUtils.getDirectTireKpa(data);
            tempC = TpmsCmdUtils.getDirectTemp(data);
        } else if (data[0] == 0x12 && data[1] == 0x11) { //电量
            battery = TpmsCmdUtils.getDirectBattery(data[17], data[18]);
        } else if (data[0] == 0x57 && data[1] == 0x01) {   //传感器ID

            // The MAC is kept for the direct-mode bind and for disconnecting on cancel or timeout;
            // bytes 12–15 form the ID.
            macAddress = event.getMac();
            String sensorId = TpmsCmdUtils.getSensorId(data[12], data[13], data[14], data[15]);
            Timber.d("传感器ID %s", sensorId);
            if (inductionPopup != null) {  //该参数作为标识，说明需要显示传感器ID
                // Same bound-sensor handling as the broadcast path, except that an unbound ID
                // reaches the popup with type 2, which the bind later stores as the car's sensor
                // type.
                if (RealmUtils.findCarIsSensorId(sensorId)) {
                    Timber.d("该传感器已被绑定过，不做处理");
                    if (scanList.size() > 0) {
                        for (ScanSensorInfo info : scanList) {
                            if (info.getSensorId().equals(sensorId)) {
                                Timber.e("该传感器已被绑定过，scanList 有相同数据 不做处理");
                                isAddSensorData = true;
                                break;
                            }
                        }
                        if (!isAddSensorData) {
                            Timber.e("该传感器已被绑定过，scanList 没有相同数据 添加进去");
                            CarEntity bean = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(bean.getName(), sensorId));
                        }
                    } else {

                        Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                        CarEntity bean = RealmUtils.findSensorInfo(sensorId);
                        scanList.add(new ScanSensorInfo(bean.getName(), sensorId));
                    }
                } else {
                    //设置传感器ID
                    inductionPopup.setData(sensorId, tireKpa, 2);
                }
            }
        }
    }

    /**
     * [Tpms搜索到的事件]
     */
    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        if (!ActivityManager.getInstance().isForeground()) {
            return;
        }

        if (!(ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn3Activity)) {
            return;
        }

        // Scan results only matter during an induction read, and once the popup shows an ID no
        // further connects are started.
        if (inductionPopup == null) {
            Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
            return;
        }

        //这里需要将ID显示出来了，就不再扫描了
        if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
            Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
            return;
        }

        // Accepts cars stored as type 0 or 2; other stored types skip the connect.
        int sensorType = RealmUtils.findCarSensorType(carId);

        Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", sensorType);

        if (sensorType != 0 && sensorType != 2) {
            Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
            return;
        }

        Timber.d("onTpmsScanEvent === 开始链接蓝牙");
        BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
    }

    //若绑定感应式传感器，弹出提示窗，再弹出选轮位，若绑定蓝牙传感器选轮位->弹出二维码，手输传感器ID
    private void chooseWheel() {
        // The route follows the intent's sensorType; QR and manual input both bind with type 1,
        // while only the induction popup can pass 2.
        if (sensorType == 1) {
            showInductionPopup(); //读取传感器   -》 感应
        } else if (sensorType == 2) {
            gotoSacnQrCode(); //二维码     -》 蓝牙
        } else {
            showInputPopup();   //ID      -》 手输
        }
    }

    /**
     * Persists sensorId for choosePosition and records type as the car's sensor type. The ID must
     * be unique across all tires: if any CarTireEntity already holds it, the realm is closed, a
     * toast is shown and nothing changes.
     */
    private void addtoUpdateSensorId(String sensorId, int type) {
        Realm realm = Realm.getDefaultInstance();
        CarEntity bean = realm.where(CarEntity.class).equalTo("id", carId).findFirst();
        if (realm.where(CarTireEntity.class).equalTo("sensorId", sensorId).count() > 0L) {
            realm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }
        // The car found above is managed by this same realm, so its tires can be queried and
        // edited inside the transaction. If no tire has the chosen position nothing is written,
        // though the type update and panel refresh below still run.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CarTireEntity tireBean = bean.getTires().where().equalTo("sensorPosition", choosePosition).equalTo("carId", bean.getId()).findFirst();
                if (tireBean != null) {
                    // Live readings are saved only on the induction route and only when both
                    // pressure and temperature arrived; bar, psi and °F are derived from the kPa
                    // and °C strings.
                    if (sensorType == 1 && !StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                        String tireBar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                        String tirePsi = TpmsCmdUtils.tire_Kpa_Psi(tireKpa);
                        String tempF = TpmsCmdUtils.temp_C_F(tempC);

                        tireBean.setLastTireKpa(tireKpa);
                        tireBean.setLastTireBar(tireBar);
                        tireBean.setLastTirePsi(tirePsi);
                        tireBean.setLastTempC(tempC);
                        tireBean.setLastTempF(tempF);
                        tireBean.setLastTime(TimeUtils.getNowMills());

                        // In global mode 2 with a type-2 bind, a tire that already had a sensor is
                        // disconnected by its old MAC before the new MAC and battery overwrite it.
                        if (SystemConfigUtil.getBroadcastType() == 2 && type == 2) {

                            Timber.v("直连模式 添加MAC地址和电量");

                            if (!StringUtils.isTrimEmpty(tireBean.getSensorId())) {
                                Timber.v("直连模式 覆盖绑定传感器 断开" + tireBean.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + tireBean.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(tireBean.getSensorMac());
                            }
                            tireBean.setSensorMac(macAddress);
                            tireBean.setBattery(battery);
                        }
                    }
                    tireBean.setSensorId(sensorId);
                }
            }
        });
        //设置设置对应的传感器传感器类型
        CarEntity carBean = realm.where(CarEntity.class).equalTo("id", carId).findFirst();
        Timber.d("绑定的传感器类型 %s", type);
        if (carBean.getSensorType() == type) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("设置传感器类型 %s", type);
                    carBean.setSensorType(type);
                }
            });
        }

        // Closed before the UI update, which uses only sensorId and choosePosition.
        realm.close();

        if (type == 2) {
            // Only type-2 binds are logged, using the readings still held in the fields.
            LogInfoUtils.addSensorRecord(sensorId, tireKpa, tempC, battery);
        }

        //判断位置  设置传感器ID 与状态显示
        if (choosePosition == 1) {
            // Same position-to-panel mapping as onClick; any value other than 1–5 updates the
            // right outer rear panel.
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(sensorId);
        } else if (choosePosition == 2) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(sensorId);
        } else if (choosePosition == 3) {
            viewBinding.tvLRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLRSensorId.setText(sensorId);
        } else if (choosePosition == 4) {
            viewBinding.tvRRSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRRSensorId.setText(sensorId);
        } else if (choosePosition == 5) {
            viewBinding.tvLROuterSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLROuterSensorId.setText(sensorId);
        } else {
            viewBinding.tvRROuterSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRROuterSensorId.setText(sensorId);
        }

        if (SystemConfigUtil.getBroadcastType() == 2 && type == 2) {
            // Needs macAddress and the readings, so it must run before the fields are reset below.
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        // Clearing here means the next read starts from empty readings and no MAC.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    //是否需要强制修改传感器类型，请点击确认
    private void showModePopup() {


        // Warns only when the car already has a non-zero stored type that differs from the global
        // mode; e.g. global 2 with stored 1 shows the hint, while stored 0 never does. Each label
        // uses the first string for 1 and the second for any other value.
        int sysSensorType = SystemConfigUtil.getBroadcastType();
        int dbSensorType = RealmUtils.findCarSensorType(carId);
        //全局模式跟车辆绑定的不一致时提示用户修改车辆传感器类型
        if (sysSensorType != dbSensorType && dbSensorType != 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext, String.format(getString(R.string.learn_pop_broadcastmode_hint),
                            SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms),
                            dbSensorType == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms))))
                    .show();
        }
    }

    private void showChooseWheelPopup() {
        // Both cancel and confirm lead on to the mode check.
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

    private void showInductionHintPopup() {
        // Back and outside touches are disabled here, so the popup's close action is what moves on
        // to the wheel hint.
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

    private void showInductionPopup() {
        // Assigning the field is what enables ID delivery in the event handlers; each listener
        // outcome clears it again.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        // On cancel, a direct-mode connection opened for this read is dropped by
                        // its MAC and the shared readings are cleared.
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

                    @Override
                    public void onConfirm(String sensorId, String tirePressure, int type) {
                        // Cleared before binding so later events stop feeding the closed popup.
                        inductionPopup = null;
                        addtoUpdateSensorId(sensorId, type);
                    }

                    @Override
                    public void onTimeOut() {
                        // A non-empty scanList means bound sensors were seen; the list popup gets
                        // the same list object and clears it on confirm. Otherwise a toast is
                        // shown.
                        if (scanList != null && scanList.size() > 0) { //要显示传感器列表了
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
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

                        // Then the same cleanup as on cancel: drop any direct-mode connection and
                        // clear the readings.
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
        // Typed IDs are bound as type 1, with no format check in this callback, unlike the QR
        // route.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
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
                        addtoUpdateSensorId(sensorId, 1);
                    }
                }))
                .show();
    }

    private void gotoSacnQrCode() {
        // Only a result accepted by is8ByteHexString is bound, as type 1; any other text shows a
        // scan-error toast, and a result other than RESULT_OK does nothing.
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                String sensorId = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", sensorId);
                if (TpmsCmdUtils.is8ByteHexString(sensorId)) {
                    addtoUpdateSensorId(sensorId, 1);
                } else {
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    private void deleteSensor(int position) {

        // Returns early when the helper reports true, which the log treats as the position having
        // no sensor; otherwise it asks for confirmation.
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

                        // For a car stored as type 2, a tire with a stored MAC is disconnected
                        // first, while that MAC can still be read before the delete.
                        int sensorType = RealmUtils.findCarSensorType(carId);
                        CarTireEntity ct = RealmUtils.findCarPositionData(carId, position);

                        if (sensorType == 2 && !StringUtils.isTrimEmpty(ct.getSensorMac())) {
                            Timber.v("删除车辆传感器 断开" + ct.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + ct.getSensorMac());
                            BluetoothTpmsManager.getInstance().disconnect(ct.getSensorMac());
                        }

                        // The panel is then reset to its unbound text, using the same position
                        // mapping as onClick.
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
                        } else if (position == 5) {
                            viewBinding.tvLROuterSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLROuterSensorId.setText("");
                        } else {
                            viewBinding.tvRROuterSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRROuterSensorId.setText("");
                        }

                        //删除都要 刷新当前页面的数据
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }
}

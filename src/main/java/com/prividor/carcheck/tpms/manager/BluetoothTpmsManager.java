/*
 * Tracks Bluetooth LE tire-pressure sensors through FastBle and turns their readings into EventBus
 * events and alarm notifications. The singleton scans for sensors by name, and the configured
 * broadcast type picks the path. Type 1 reads pressure, temperature and battery from a sensor's
 * advertisement bytes. Type 2 asks subscribers to connect, then handles notified frames in the
 * indicate callback. Both paths convert readings to the configured units, save the last values in
 * Realm, and compare them with the thresholds stored in each CarTireEntity to raise or clear
 * alarms, at most once per configured interval. The flags isScan, isConnected and isSendData are
 * shared across the callbacks so that a device seen while connecting, or while a 56 01 command is
 * pending, is ignored.
 */
package com.prividor.carcheck.tpms.manager;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.prividor.carcheck.App;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.tpms.event.ble.TpmsCallbackEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsConnectEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsIndicateDataEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsScanBleEvent;
import com.prividor.carcheck.tpms.event.ble.TpmsSendDataEvent;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.utils.AlarmUtils;
import com.prividor.carcheck.tpms.utils.BleUtils;
import com.prividor.carcheck.tpms.utils.RealmUtils;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Also implements HandlerAction by delegating to HandlerActionHelper with this instance as the
 * key, which lets the connect callback schedule delayed work.
 */
public class BluetoothTpmsManager implements HandlerAction {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static BluetoothTpmsManager instance;
    /**
     * One instance is reused for every sensor-reading post in both modes, and its setters mutate
     * it before each post. A field not set on a given path, such as bleDevice or high and low in
     * direct mode, keeps whatever an earlier post left in it.
     */
    private TpmsCallbackEvent tpmsCallbackEvent = new TpmsCallbackEvent();
    /**
     * Posted in direct mode to hand a scanned device to subscribers, who are expected to call
     * connect.
     */
    private TpmsScanBleEvent tpmsScanBleEvent = new TpmsScanBleEvent();
    /**
     * Shared by connect failure, disconnect and the indicate success and failure callbacks, so
     * subscribers must read success and disconnected together.
     */
    private TpmsConnectEvent connectEvent = new TpmsConnectEvent();
    /**
     * Carries raw indicate frames only while sensor learning is active, in place of the parsed
     * reading event.
     */
    private TpmsIndicateDataEvent notifyDataEvent = new TpmsIndicateDataEvent();
    /**
     * Posted after every write; on failure only success is reset, so data still holds the bytes
     * from the previous successful write.
     */
    private TpmsSendDataEvent callbackDataEvent = new TpmsSendDataEvent();

    /**
     * Saved on connect success so that onIndicateSuccess, which gets no device argument, can
     * attach it to the success event.
     */
    private BleDevice lastBleDevice = null;
    /**
     * Despite its name this means "a connection attempt is in progress". It is set in
     * onStartConnect and stays true after connect success until the indicate step succeeds or
     * fails. It is also cleared by connect failure, disconnect, or disconnect(mac). While it is
     * true, onScanning ignores direct-mode devices.
     */
    private boolean isConnected; //是否正在连接蓝牙
    /**
     * Set when a write that starts with 0x56 0x01 succeeds. Cleared by an indicated frame starting
     * 0x57 0x01, by a write failure, or by a disconnect.
     */
    private boolean isSendData; //当前状态机是否发送 56 01 指令
    /**
     * True between onScanStarted and onScanFinished; startScan and stopScan check it to decide
     * whether cancelScan is needed.
     */
    private boolean isScan;

    private BluetoothTpmsManager() {
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both constructing it.
     */
    public static BluetoothTpmsManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothTpmsManager.class) {
                if (instance == null) {
                    instance = new BluetoothTpmsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Gives BleManager the application context and connection policy that the scan, connect and
     * write calls below rely on.
     */
    public void init() {
        BleManager.getInstance().init(App.getInstance());
        // Logging follows the app config. A failed connect is retried up to 10 times at 2000 ms
        // intervals, and both the connect and operation timeouts are 5000 ms.
        BleManager.getInstance()
                .enableLog(AppConfig.isLogEnable())
                .setReConnectCount(10, 2000)
                .setConnectOverTime(5000)
                .setOperateTimeout(5000);
    }

    /**
     * 解析蓝牙广播数据
     */
    private BleScanCallback scanCallback = new BleScanCallback() {
        // Clearing isScan here means a later stopScan does nothing and startScan does not cancel
        // before rescanning.
        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            Timber.e("scanCallback  onScanFinished ===  停止扫描");
            isScan = false;
        }

        // isScan is set even when success is false, so a later startScan or stopScan will call
        // cancelScan in that case too.
        @Override
        public void onScanStarted(boolean success) {
            Timber.e("scanCallback  onScanStarted ===  正在扫描");
            isScan = true;
        }

        // Runs for each device the scan reports, but acts only when the business type is 2 and the
        // name matches the configured broadcast type.
        @Override
        public void onScanning(BleDevice bleDevice) {
            // Checked first because the branches below call equals on the name.
            if (bleDevice.getName() == null) {
                return;
            }

            // Any business type other than 2 ignores every scan result.
            if (SystemConfigUtil.getBusinessType() != 2) {
                return;
            }

            // Broadcast mode: a device named TPMSH carries its reading in the scan record itself,
            // and no connection is made.
            if (SystemConfigUtil.getBroadcastType() == 1 && bleDevice.getName().equals("TPMSH")) { // 广播模式
                byte[] scanRecord = bleDevice.getScanRecord();
                // Bytes up to index 24 are read below and in handleCmd, so any record shorter than
                // 25 bytes is dropped before either of them runs.
                if (scanRecord == null || scanRecord.length < 25) {
                    return;
                }
                // The hex form is used only for logging and for the hexStringData field of the
                // posted event.
                String parseBleADData = BleUtils.parseBleADData(bleDevice.getScanRecord());
                Timber.v("扫描到广播模式传感器名称 %s", bleDevice.getName());
                Timber.v("扫描到广播模式传感器MAC地址 %s", bleDevice.getMac());
                Timber.v("扫描到广播模式传感器广播数据 %s", parseBleADData);
                // Alarm checks and Realm persistence run before the event is posted. handleCmd
                // parses the same bytes again on its own rather than reusing the values below.
                handleCmd(bleDevice.getScanRecord());

                // Byte 13 goes to both nibble helpers; handleCmd treats the first result equal to
                // 0x0B as a low-battery signal.
                int high = TpmsCmdUtils.getModeState0xF0(bleDevice.getScanRecord()[13]);
                int low = TpmsCmdUtils.getModeState0x0F(bleDevice.getScanRecord()[13]);
                // Bytes 18 to 21 form the sensor ID, the same key handleCmd uses to find the
                // stored tire.
                String sensorId = TpmsCmdUtils.getSensorId(
                        bleDevice.getScanRecord()[18],
                        bleDevice.getScanRecord()[19],
                        bleDevice.getScanRecord()[20],
                        bleDevice.getScanRecord()[21]);
                // Bytes 22, 23 and 24 hold pressure, temperature and battery. These are raw kPa
                // and Celsius strings, before any unit conversion.
                String kpa = TpmsCmdUtils.tireKpa(bleDevice.getScanRecord()[22]);
                String temp = TpmsCmdUtils.getTemp(bleDevice.getScanRecord()[23]);
                String battery = TpmsCmdUtils.getBattery(bleDevice.getScanRecord()[24]);
                // The log record takes the raw kPa and Celsius strings, not the display-unit
                // values.
                LogInfoUtils.addSensorRecord(sensorId, kpa, temp, battery);

                String currentUnitTire;
                String currentUnitTemp;

                // Tire unit 0 keeps kPa, 1 converts to bar, and any other value converts to psi.
                // The temperature unit below is 0 for Celsius and anything else for Fahrenheit.
                if (SystemConfigUtil.getTpmsTireUnit() == 0) {
                    currentUnitTire = kpa;
                } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
                    currentUnitTire = TpmsCmdUtils.tire_Kpa_Bar(kpa);
                } else {
                    currentUnitTire = TpmsCmdUtils.tire_Kpa_Psi(kpa);
                }

                if (SystemConfigUtil.getTpmsTempUnit() == 0) {
                    currentUnitTemp = temp;
                } else {
                    currentUnitTemp = TpmsCmdUtils.temp_C_F(temp);
                }

                // The event carries both the raw values (tireKpa, tempC) and the converted display
                // strings, so subscribers can choose either.
                EventBus.getDefault().post(
                        tpmsCallbackEvent
                                .setBleDevice(bleDevice)
                                .setData(bleDevice.getScanRecord())
                                .setHexStringData(parseBleADData)
                                .setHigh(high)
                                .setLow(low)
                                .setSensorId(sensorId)
                                .setTireKpa(kpa)
                                .setTempC(temp)
                                .setBattery(battery)
                                .setCurrentUnitTire(currentUnitTire)
                                .setCurrentUnitTemp(currentUnitTemp)
                );
            } else if (SystemConfigUtil.getBroadcastType() == 2 && (bleDevice.getName().equals("NStesla") || bleDevice.getName().equals("tsTPMS"))) { // 直连模式
                // Direct mode: a device named NStesla or tsTPMS sends its data only after a
                // connection, so here the device is only passed on for connecting.
                Timber.v("扫描到直连模式传感器名称 %s", bleDevice.getName());
                Timber.v("扫描到直连模式传感器MAC地址 %s", bleDevice.getMac());

                // Skipping while a connection is in progress stops repeated scan hits for the same
                // device from starting overlapping connects.
                if (isConnected) {
                    Timber.d("正在连接蓝牙 不做处理 连玩再说");
                    return;
                }

                // While a 56 01 command awaits its 57 01 reply, new devices are not handed out.
                if (isSendData) {
                    Timber.d("正在发送5601 不做处理 连玩再说");
                    return;
                }

                // The device is passed on only when isSensorLearn returns true; otherwise nothing
                // happens for it here.
                if (TpmsCmdUtils.isSensorLearn()) {
                    Timber.d("当前没有操作 回调出去连接蓝牙");
                    EventBus.getDefault().post(tpmsScanBleEvent.setBleDevice(bleDevice));
                }
            }
        }
    };

    /**
     * 广播模式的传感器数据处理：保存数据并按阈值报警或恢复
     */
    private void handleCmd(byte[] data) {
        // Uses the same byte layout as onScanning, whose length check guarantees indices 13 to 24
        // exist.
        int high = TpmsCmdUtils.getModeState0xF0(data[13]);
        TpmsCmdUtils.getModeState0x0F(data[13]);
        String sensorId = TpmsCmdUtils.getSensorId(data[18], data[19], data[20], data[21]);
        String kPaStr = TpmsCmdUtils.tireKpa(data[22]);
        String tempStr = TpmsCmdUtils.getTemp(data[23]);
        String batStr = TpmsCmdUtils.getBattery(data[24]);

        Timber.v("BluetoothTpmsManager 传感器ID: " + sensorId + "  胎压：" + kPaStr + "  温度："
                + tempStr + "  电量：" + batStr);

        // Pressure is converted to the configured display unit before the comparison below, so the
        // thresholds stored on the entity are compared in that unit. Temperature follows the same
        // rule.
        BigDecimal currentTire;
        if (SystemConfigUtil.getTpmsTireUnit() == 0) {
            currentTire = new BigDecimal(kPaStr);
        } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
            currentTire = new BigDecimal(TpmsCmdUtils.tire_Kpa_Bar(kPaStr));
        } else {
            currentTire = new BigDecimal(TpmsCmdUtils.tire_Kpa_Psi(kPaStr));
        }

        String currentTemp;
        if (SystemConfigUtil.getTpmsTempUnit() == 0) {
            currentTemp = tempStr;
        } else {
            currentTemp = TpmsCmdUtils.temp_C_F(tempStr);
        }

        // This Realm instance must be closed on every exit; the early return below and the final
        // close at the end of the method both do so.
        Realm defaultInstance = Realm.getDefaultInstance();
        // Only sensors already bound to a tire (matched by sensorId) are processed; readings from
        // unknown sensors are neither saved nor checked.
        CarTireEntity findNearTire = defaultInstance.where(CarTireEntity.class).equalTo("sensorId", sensorId).findFirst();
        if (findNearTire == null) {
            defaultInstance.close();
            return;
        }
        final CarTireEntity tireEntity = findNearTire;

        // Saves the raw kPa and Celsius strings, not the converted values used for the
        // comparisons.
        RealmUtils.saveLastSensorData(sensorId, kPaStr, tempStr);

        // The threshold fields must hold numeric strings, because BigDecimal's string constructor
        // throws NumberFormatException for anything else.
        final BigDecimal tireLow = new BigDecimal(tireEntity.getTireLow());
        final BigDecimal tireHigh = new BigDecimal(tireEntity.getTireHigh());
        final BigDecimal temp = new BigDecimal(tireEntity.getTemp());
        final BigDecimal currentWdzTemp = new BigDecimal(currentTemp);
        // The same timestamp is used for the interval checks and stored as the last alarm time,
        // keeping the three checks consistent within one reading.
        final long current = System.currentTimeMillis();
        // The interval setting is in minutes. For example, 5 gives 5 × 60 × 1000 = 300000 ms
        // between repeated notifications of the same kind.
        final long delay = SystemConfigUtil.getTpmsAlarmInterval() * 60 * 1000;

        // 胎压报警 + 胎压恢复
        if (currentTire.compareTo(tireLow) < 0) {  // 轮胎气压低于用户预设定值 胎压低压报警
            // Rate limit: a last alarm time of 0 always notifies. Otherwise, an alarm at time t
            // with a reading at t + 120000 and a 300000 ms interval stays silent and only keeps
            // the error flag set.
            if (tireEntity.getTireAlarmLastTime() > 0 && (current - tireEntity.getTireAlarmLastTime()) < delay) {
                Timber.e("胎压低压报警，还在报警间隔时间内，不进行提示");
                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTireError(true);
                    }
                });
            } else {
                // During sensor learning no voice or push is produced, but the alarm time and
                // error flag below are still written.
                if (!TpmsCmdUtils.isSensorLearn()) {
                    // The unmanaged copy is what the alarm helpers receive, so they never touch
                    // the managed object outside a transaction.
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder errorSb = new StringBuilder();
                    // Message = alarm_tag1 formatted with the tire position, followed by the
                    // alarm-specific suffix; every alarm and recovery below builds it the same
                    // way.
                    errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    errorSb.append(App.getInstance().getString(R.string.alarm_error_tag6));
                    alarmError(tireEntity1, R.string.alarm_error_title2, errorSb.toString());
                }

                // Recording the alarm time starts the silence interval, and the error flag lets a
                // later in-range reading announce recovery.
                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTireAlarmLastTime(current);
                        tireEntity.setTireError(true);
                    }
                });
            }
        } else if (currentTire.compareTo(tireHigh) > 0) { // 轮胎气压高于用户预设定值 胎压高压报警
            // High-pressure alarm: the same rate-limit and flag handling as the low-pressure
            // branch, with a different message suffix. Both share tireAlarmLastTime, so a low
            // alarm also silences a high one within the interval.
            if (tireEntity.getTireAlarmLastTime() > 0 && (current - tireEntity.getTireAlarmLastTime()) < delay) {
                Timber.e("胎压高压报警，还在报警间隔时间内，不进行提示");
                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTireError(true);
                    }
                });
            } else {
                if (!TpmsCmdUtils.isSensorLearn()) {
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder errorSb = new StringBuilder();
                    errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    errorSb.append(App.getInstance().getString(R.string.alarm_error_tag7));
                    alarmError(tireEntity1, R.string.alarm_error_title2, errorSb.toString());
                }

                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTireAlarmLastTime(current);
                        tireEntity.setTireError(true);
                    }
                });
            }
        } else {
            // 恢复正常
            if (tireEntity.isTireError()) {
                // Recovery is announced only when the error flag is set, so a return to normal is
                // reported once. The last time is reset to 0 so the next out-of-range reading
                // notifies immediately.
                if (!TpmsCmdUtils.isSensorLearn()) {
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder successSb = new StringBuilder();
                    successSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    successSb.append(App.getInstance().getString(R.string.alarm_success_tag1));
                    alarmSuccess(tireEntity1, R.string.alarm_success_title1, successSb.toString());
                }

                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTireAlarmLastTime(0);
                        tireEntity.setTireError(false);
                    }
                });
            }
        }

        // The comparison is strict, so a temperature equal to the threshold counts as normal.
        // Unlike pressure, a reading inside the interval writes nothing.
        if (currentWdzTemp.compareTo(temp) > 0) { // 温度超过报警值
            if (tireEntity.getTempAlarmLastTime() > 0 && (current - tireEntity.getTempAlarmLastTime()) < delay) {
                Timber.e("温度报警，还在报警间隔时间内，不进行提示");
            } else {
                if (!TpmsCmdUtils.isSensorLearn()) {
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder errorSb = new StringBuilder();
                    errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    errorSb.append(App.getInstance().getString(R.string.alarm_error_tag3));
                    alarmError(tireEntity1, R.string.alarm_error_title3, errorSb.toString());
                }

                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTempAlarmLastTime(current);
                        tireEntity.setTempError(true);
                    }
                });
            }
        } else {
            // 恢复正常
            if (tireEntity.isTempError()) {
                // Temperature recovery: notify once, then clear the flag and reset the temperature
                // alarm time to 0.
                if (!TpmsCmdUtils.isSensorLearn()) {
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder successSb = new StringBuilder();
                    successSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    successSb.append(App.getInstance().getString(R.string.alarm_success_tag2));
                    alarmSuccess(tireEntity1, R.string.alarm_success_title2, successSb.toString());
                }

                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setTempAlarmLastTime(0);
                        tireEntity.setTempError(false);
                    }
                });
            }
        }

        // In broadcast mode low battery is taken from the status nibble rather than a voltage; any
        // other nibble value counts as normal and may trigger recovery.
        if (high == 0x0B) { // 低电量报警
            if (tireEntity.getBarAlarmLastTime() > 0 && (current - tireEntity.getBarAlarmLastTime()) < delay) {
                Timber.e("电量报警，还在报警间隔时间内，不进行提示");
            } else {
                if (!TpmsCmdUtils.isSensorLearn()) {
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder errorSb = new StringBuilder();
                    errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    errorSb.append(App.getInstance().getString(R.string.alarm_error_tag4));
                    alarmError(tireEntity1, R.string.alarm_error_title4, errorSb.toString());
                }

                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setBarAlarmLastTime(current);
                        tireEntity.setBatError(true);
                    }
                });
            }
        } else {
            // 恢复正常
            if (tireEntity.isBatError()) {
                // Battery recovery: notify once, then clear the flag and reset the battery alarm
                // time to 0.
                if (!TpmsCmdUtils.isSensorLearn()) {
                    CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(tireEntity);

                    StringBuilder successSb = new StringBuilder();
                    successSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                    successSb.append(App.getInstance().getString(R.string.alarm_success_tag3));
                    alarmSuccess(tireEntity1, R.string.alarm_success_title3, successSb.toString());
                }

                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        tireEntity.setBarAlarmLastTime(0);
                        tireEntity.setBatError(false);
                    }
                });
            }
        }

        // Closed only after all transactions, because tireEntity is a managed object that stays
        // valid only while this instance is open.
        defaultInstance.close();
    }

    /**
     * Each override only logs the event; no state or events are changed here.
     */
    private BleScanAndConnectCallback scanAndConnectCallback = new BleScanAndConnectCallback() {
        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            Timber.e("scanAndConnectCallback  onConnectFail ===  链接失败 %s", exception.getDescription());
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Timber.e("scanAndConnectCallback  onConnectSuccess ===  连接成功");
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            Timber.e("scanAndConnectCallback  onDisConnected ===  连接断开");
        }

        @Override
        public void onScanFinished(BleDevice scanResult) {
            Timber.e("scanAndConnectCallback  onScanFinished ===  停止扫描");
        }

        @Override
        public void onScanStarted(boolean success) {
            Timber.e("scanAndConnectCallback  onScanStarted ===  正在扫描");
        }

        @Override
        public void onScanning(BleDevice result) {
            Timber.e("scanAndConnectCallback  onScanning ===  扫描结果");
        }

        @Override
        public void onStartConnect() {
            Timber.e("scanAndConnectCallback  onStartConnect ===  开始链接");
        }
    };

    /**
     * 蓝牙启动扫描
     */
    public void startScan() {
        // With Bluetooth off the method returns at once and no scan rule is set.
        boolean blueEnable = BleManager.getInstance().isBlueEnable();
        if (!blueEnable) {
            LogUtils.e("蓝牙已关闭，不执行 =============================================");
            return;
        }

        // An active scan is cancelled before the rule is replaced and a new scan is started.
        if (isScan) {
            BleManager.getInstance().cancelScan();
        }

        // The name filter uses FastBle's fuzzy matching for the three sensor names. A timeout of 0
        // means the scan is not stopped by a timer and runs until cancelled.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "TPMSH", "NStesla", "tsTPMS")
                .setScanTimeOut(0)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        // Every result goes to scanCallback, which picks broadcast or direct handling for each
        // device.
        BleManager.getInstance().scan(scanCallback);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Does nothing when isScan is false, including after onScanFinished has already run.
        if (isScan) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * 蓝牙连接
     */
    private BleGattCallback connectCallBack = new BleGattCallback() {
        // Marks the start of the connect sequence, which ends only when the indicate step succeeds
        // or fails, or when the connection fails or drops.
        @Override
        public void onStartConnect() {
            isConnected = true;
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            // Clears the flag so later scan results can trigger a new connect, and reports failure
            // without an active-disconnect mark.
            isConnected = false;
            Timber.e("onConnectFail === 连接失败! %s", exception.getDescription());
            EventBus.getDefault().post(connectEvent
                    .setSuccess(false)
                    .setDisconnected(false)
            );
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Timber.i("onConnectSuccess ===  连接成功! 设备名称：" + bleDevice.getName()
                    + " MAC：" + bleDevice.getMac());

            // Saved for onIndicateSuccess, which posts it as the connected device.
            lastBleDevice = bleDevice;

            // The task is scheduled 1000 ms after the connection through the HandlerAction methods
            // of this class. isConnected stays true until the indicate callbacks clear it.
            postDelayed(new BleIndicateTask(BluetoothTpmsManager.this, bleDevice), 1000);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            // Both flags are cleared so onScanning will pass the device on again for reconnecting.
            isConnected = false;
            isSendData = false;

            Timber.e("onDisConnected === 断开连接! 是否是主动断开连接：%s", isActiveDisConnected);
            // isActiveDisConnected lets subscribers tell a requested disconnect from a dropped
            // link.
            EventBus.getDefault().post(connectEvent
                    .setSuccess(false)
                    .setDisconnected(isActiveDisConnected)
            );
        }
    };

    /**
     * 判读当前是否连接此蓝牙
     */
    public boolean isConnected(BleDevice bleDevice) {
        // Delegates to BleManager, which tracks the connections it opened.
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * 断开此蓝牙连接
     */
    public void disconnect(BleDevice bleDevice) {
        // Unlike disconnect(mac), this leaves isConnected and isSendData for onDisConnected to
        // clear.
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * 断开全部连接
     */
    public void disconnectAllDevice() {
        // The connection flags are left for onDisConnected to clear for each device.
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * 获取全部连接
     *
     * @return 全部蓝牙设备
     */
    public List<BleDevice> getAllConnectedDevice() {
        // Returns whatever BleManager tracks as connected.
        return BleManager.getInstance().getAllConnectedDevice();
    }

    /**
     * 连接蓝牙设备
     *
     * @param bleDevice 蓝牙对象
     */
    public void connect(BleDevice bleDevice) {
        // Uses connectCallBack, so the flags, the delayed indicate task and the connect events all
        // apply.
        BleManager.getInstance().connect(bleDevice, connectCallBack);
    }

    /**
     * 发送蓝牙数据
     *
     * @param bleDevice 蓝牙对象
     * @param data      发送的数据
     */
    public void write(BleDevice bleDevice, byte[] data) {
        // Writes to the fixed service and characteristic UUIDs. Split is false, so the data goes
        // out as one write, and the result goes to writeCallback.
        BleManager.getInstance().write(
                bleDevice,
                "00000211-B2D1-43F0-9B88-960CEBF8B91E",
                "00000212-B2D1-43F0-9B88-960CEBF8B91E",
                data,
                false,
                writeCallback);
    }

    /**
     * 发送蓝牙数据（与 write 相同，不分包）
     *
     * @param bleDevice 蓝牙对象
     * @param data      发送的数据
     */
    public void writeSplit(BleDevice bleDevice, byte[] data) {
        // Identical call to write, including split set to false.
        BleManager.getInstance().write(
                bleDevice,
                "00000211-B2D1-43F0-9B88-960CEBF8B91E",
                "00000212-B2D1-43F0-9B88-960CEBF8B91E",
                data,
                false,
                writeCallback);
    }

    /**
     * 发送蓝牙数据回调
     */
    private BleWriteCallback writeCallback = new BleWriteCallback() {
        // Marks a 56 01 command as pending and reports each successful write.
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            // A null payload returns before any flag change or event.
            if (justWrite == null) {
                return;
            }

            Timber.i("发送成功:%s", HexDump.toHexString(justWrite));

            // A successful 0x56 0x01 write blocks onScanning from passing on devices until the
            // 0x57 0x01 reply arrives.
            if (justWrite[0] == 0x56 && justWrite[1] == 0x01) {
                isSendData = true;
            }

            EventBus.getDefault().post(
                    callbackDataEvent
                            .setData(justWrite)
                            .setSuccess(true)
            );
        }

        @Override
        public void onWriteFailure(BleException exception) {
            // A null exception returns without clearing isSendData or posting an event.
            if (exception == null) {
                return;
            }
            // Clearing the flag lets scan results be passed on again after a failed command.
            isSendData = false;
            Timber.e(" 发送失败:%s", exception.getDescription());

            EventBus.getDefault().post(
                    callbackDataEvent
                            .setSuccess(false)
            );
        }
    };

    /**
     * 接受回来蓝牙回来的数据
     */
    BleIndicateCallback indicateCallback = new BleIndicateCallback() {
        // Handles notified frames from a connected sensor; only direct mode (broadcast type 2)
        // processes them.
        @Override
        public void onCharacteristicChanged(String mac, byte[] data) {
            // Frames shorter than 2 bytes are dropped, because the first two bytes are always
            // inspected.
            if (data == null || data.length < 2) {
                return;
            }
            // A 0x57 0x01 frame is the reply that ends the pending 56 01 command.
            if (data[0] == 0x57 && data[1] == 0x01) {
                isSendData = false;
            }
            Timber.i("收到数据 设备MAC：" + mac + " byte[]：" + HexDump.toHexString(data));

            if (SystemConfigUtil.getBroadcastType() == 2) {
                // Alarm checks and Realm updates run first for every frame. In non-learning mode
                // the E2 event below therefore reflects data already saved.
                handleDirectCmd(mac, data);

                // During learning, subscribers get the raw frame and MAC instead of a parsed
                // reading.
                if (TpmsCmdUtils.isSensorLearn()) {
                    EventBus.getDefault().post(
                            notifyDataEvent
                                    .setData(data)
                                    .setMac(mac)
                    );
                } else {
                    // Looked up by MAC, since a direct frame carries no sensor ID; a frame from an
                    // unbound MAC is dropped.
                    Realm defaultInstance = Realm.getDefaultInstance();
                    CarTireEntity findFirst = defaultInstance.where(CarTireEntity.class).equalTo("sensorMac", mac).findFirst();
                    if (findFirst == null) {
                        defaultInstance.close();
                        return;
                    }

                    // Same 0x12, 0x07 or 0x08, 0xE2 check as handleDirectCmd. The reading comes
                    // from the frame, while battery and sensor ID come from the stored tire.
                    if (data.length > 2 && data[0] == 0x12 && (data[1] == 0x07 || data[1] == 0x08) && data[2] == (byte) 0xe2) {
                        String kPaStr = TpmsCmdUtils.getDirectTireKpa(data);
                        String tempStr = TpmsCmdUtils.getDirectTemp(data);
                        String batStr = findFirst.getBattery();
                        String sensorId = findFirst.getSensorId();
                        // Values are copied out before close, because the managed object cannot be
                        // read once its Realm is closed.
                        defaultInstance.close();

                        LogInfoUtils.addSensorRecord(sensorId, kPaStr, tempStr, batStr);

                        String currentUnitTire;
                        String currentUnitTemp;

                        if (SystemConfigUtil.getTpmsTireUnit() == 0) {
                            currentUnitTire = kPaStr;
                        } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
                            currentUnitTire = TpmsCmdUtils.tire_Kpa_Bar(kPaStr);
                        } else {
                            currentUnitTire = TpmsCmdUtils.tire_Kpa_Psi(kPaStr);
                        }

                        if (SystemConfigUtil.getTpmsTempUnit() == 0) {
                            currentUnitTemp = tempStr;
                        } else {
                            currentUnitTemp = TpmsCmdUtils.temp_C_F(tempStr);
                        }

                        EventBus.getDefault().post(
                                tpmsCallbackEvent
                                        .setData(data)
                                        .setMac(mac)
                                        .setSensorId(sensorId)
                                        .setTireKpa(kPaStr)
                                        .setTempC(tempStr)
                                        .setBattery(batStr)
                                        .setCurrentUnitTire(currentUnitTire)
                                        .setCurrentUnitTemp(currentUnitTemp)
                        );
                    } else {
                        // Non-E2 frames post nothing here; handleDirectCmd has already posted the
                        // stored reading for them.
                        defaultInstance.close();
                    }
                }
            } else {
                Timber.i("BluetoothTpmsManager ----- 当前是App广播模式，不做处理");
            }
        }

        // The overload without a MAC is left empty; only the MAC variant above handles data.
        @Override
        public void onCharacteristicChanged(byte[] data) {
        }

        // Enabling notifications ends the connect sequence: isConnected is cleared and success is
        // posted with the device saved on connect.
        @Override
        public void onIndicateSuccess() {
            Timber.i("打开通知成功");
            isConnected = false;
            EventBus.getDefault().post(
                    connectEvent
                            .setSuccess(true)
                            .setBleDevice(lastBleDevice)
            );
        }

        // A null exception returns without clearing isConnected, so scan results stay ignored
        // until a disconnect clears it.
        @Override
        public void onIndicateFailure(BleException exception) {
            if (exception == null) {
                return;
            }

            Timber.e("打开通知失败:%s", exception.getDescription());
            isConnected = false;
            EventBus.getDefault().post(
                    connectEvent
                            .setSuccess(false)
                            .setDisconnected(false)
            );
        }
    };

    /**
     * 直连模式的数据监听回调数据处理
     */
    private void handleDirectCmd(String mac, byte[] data) {
        // Frames starting 0x12, then 0x07 or 0x08, then 0xE2 carry a live reading, and the length
        // test guarantees index 2 exists. Every other frame falls into the else branch.
        if (data.length > 2 && data[0] == 0x12 && (data[1] == 0x07 || data[1] == 0x08) && data[2] == (byte) 0xe2) {
            Realm defaultInstance = Realm.getDefaultInstance();
            CarTireEntity findNearTire = defaultInstance.where(CarTireEntity.class).equalTo("sensorMac", mac).findFirst();
            if (findNearTire == null) {
                defaultInstance.close();
                return;
            }

            // A tire missing its sensor ID, MAC or battery is treated as not yet bound; the frame
            // is ignored and the Realm is closed first.
            if (StringUtils.isTrimEmpty(findNearTire.getSensorId()) || StringUtils.isTrimEmpty(findNearTire.getSensorMac()) || StringUtils.isTrimEmpty(findNearTire.getBattery())) {
                defaultInstance.close();
                Timber.d("1208E2指令 --- 该蓝牙还没有绑定 不做指令处理逻辑");
                return;
            }

            // Pressure and temperature come from the frame; battery comes from the stored entity,
            // since this frame is not read for it.
            String wmdStr = TpmsCmdUtils.getDirectTireKpa(data);
            String wdzStr = TpmsCmdUtils.getDirectTemp(data);
            String sensorId = findNearTire.getSensorId();
            String batStr = findNearTire.getBattery();
            Timber.v("BluetoothTpmsManager 1208E2指令 --- 传感器ID: " + sensorId + "  胎压：" + wmdStr
                    + "  温度：" + wdzStr + "  电量：" + batStr);

            BigDecimal currentTire;
            if (SystemConfigUtil.getTpmsTireUnit() == 0) {
                currentTire = new BigDecimal(wmdStr);
            } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
                currentTire = new BigDecimal(TpmsCmdUtils.tire_Kpa_Bar(wmdStr));
            } else {
                currentTire = new BigDecimal(TpmsCmdUtils.tire_Kpa_Psi(wmdStr));
            }

            String currentTemp;
            if (SystemConfigUtil.getTpmsTempUnit() == 0) {
                currentTemp = wdzStr;
            } else {
                currentTemp = TpmsCmdUtils.temp_C_F(wdzStr);
            }
            // Saves raw kPa and Celsius, while the threshold checks below use the converted
            // values.
            RealmUtils.saveLastSensorData(sensorId, wmdStr, wdzStr);

            // Threshold and alarm handling matches handleCmd step for step, so a change to one
            // usually needs the same change in the other.
            final BigDecimal tireLow = new BigDecimal(findNearTire.getTireLow());
            final BigDecimal tireHigh = new BigDecimal(findNearTire.getTireHigh());
            final BigDecimal temp = new BigDecimal(findNearTire.getTemp());
            final BigDecimal currentWdzTemp = new BigDecimal(currentTemp);

            final long current = System.currentTimeMillis();
            // Minutes to milliseconds, as in handleCmd; for example, 10 gives 600000.
            final long delay = SystemConfigUtil.getTpmsAlarmInterval() * 60 * 1000;

            // 胎压报警 + 胎压恢复
            if (currentTire.compareTo(tireLow) < 0) {  // 轮胎气压低于用户预设定值 胎压低压报警
                // Inside the interval only the error flag is kept; outside it, the user is
                // notified and the time is recorded.
                if (findNearTire.getTireAlarmLastTime() > 0 && (current - findNearTire.getTireAlarmLastTime()) < delay) {
                    Timber.e("胎压低压报警，还在报警间隔时间内，不进行提示");
                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTireError(true);
                        }
                    });
                } else {
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder errorSb = new StringBuilder();
                        errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        errorSb.append(App.getInstance().getString(R.string.alarm_error_tag6));
                        alarmError(tireEntity1, R.string.alarm_error_title2, errorSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTireAlarmLastTime(current);
                            findNearTire.setTireError(true);
                        }
                    });
                }
            } else if (currentTire.compareTo(tireHigh) > 0) { // 轮胎气压高于用户预设定值 胎压高压报警
                // Shares tireAlarmLastTime with the low-pressure branch, so either alarm silences
                // the other within the interval.
                if (findNearTire.getTireAlarmLastTime() > 0 && (current - findNearTire.getTireAlarmLastTime()) < delay) {
                    Timber.e("胎压高压报警，还在报警间隔时间内，不进行提示");
                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTireError(true);
                        }
                    });
                } else {
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder errorSb = new StringBuilder();
                        errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        errorSb.append(App.getInstance().getString(R.string.alarm_error_tag7));
                        alarmError(tireEntity1, R.string.alarm_error_title2, errorSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTireAlarmLastTime(current);
                            findNearTire.setTireError(true);
                        }
                    });
                }
            } else {
                // 恢复正常
                if (findNearTire.isTireError()) {
                    // Announces recovery once, then resets the time to 0 so a new excursion
                    // notifies at once.
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder successSb = new StringBuilder();
                        successSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        successSb.append(App.getInstance().getString(R.string.alarm_success_tag1));
                        alarmSuccess(tireEntity1, R.string.alarm_success_title1, successSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTireAlarmLastTime(0);
                            findNearTire.setTireError(false);
                        }
                    });
                }
            }

            // Strict greater-than; a reading inside the interval writes nothing.
            if (currentWdzTemp.compareTo(temp) > 0) { // 温度超过报警值
                if (findNearTire.getTempAlarmLastTime() > 0 && (current - findNearTire.getTempAlarmLastTime()) < delay) {
                    Timber.e("温度报警，还在报警间隔时间内，不进行提示");
                } else {
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder errorSb = new StringBuilder();
                        errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        errorSb.append(App.getInstance().getString(R.string.alarm_error_tag3));
                        alarmError(tireEntity1, R.string.alarm_error_title3, errorSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTempAlarmLastTime(current);
                            findNearTire.setTempError(true);
                        }
                    });
                }
            } else {
                // 恢复正常
                if (findNearTire.isTempError()) {
                    // Temperature recovery clears the flag and resets the time to 0.
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder successSb = new StringBuilder();
                        successSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        successSb.append(App.getInstance().getString(R.string.alarm_success_tag2));
                        alarmSuccess(tireEntity1, R.string.alarm_success_title2, successSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setTempAlarmLastTime(0);
                            findNearTire.setTempError(false);
                        }
                    });
                }
            }

            // The stored battery string must parse as a number, because parseDouble throws
            // otherwise. Below 2.4 is low: "2.3" alarms, while "2.4" counts as normal.
            Double bat = Double.parseDouble(batStr);
            if (bat < 2.4d) {
                if (findNearTire.getBarAlarmLastTime() > 0 && (current - findNearTire.getBarAlarmLastTime()) < delay) {
                    Timber.e("电量报警，还在报警间隔时间内，不进行提示");
                } else {
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder errorSb = new StringBuilder();
                        errorSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        errorSb.append(App.getInstance().getString(R.string.alarm_error_tag4));
                        alarmError(tireEntity1, R.string.alarm_error_title4, errorSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setBarAlarmLastTime(current);
                            findNearTire.setBatError(true);
                        }
                    });
                }
            } else {
                // 恢复正常
                if (findNearTire.isBatError()) {
                    // Battery recovery fires only when the error flag was set, then resets it.
                    if (!TpmsCmdUtils.isSensorLearn()) {
                        CarTireEntity tireEntity1 = defaultInstance.copyFromRealm(findNearTire);

                        StringBuilder successSb = new StringBuilder();
                        successSb.append(String.format(App.getInstance().getString(R.string.alarm_tag1), tireEntity1.getSensorPosition()));
                        successSb.append(App.getInstance().getString(R.string.alarm_success_tag3));
                        alarmSuccess(tireEntity1, R.string.alarm_success_title3, successSb.toString());
                    }

                    defaultInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            findNearTire.setBarAlarmLastTime(0);
                            findNearTire.setBatError(false);
                        }
                    });
                }
            }

            // Closed after the transactions, which need findNearTire to stay managed.
            defaultInstance.close();
        } else { // 12累加92 计数指令
            // Any other frame, including the counter frames named in the branch comment,
            // republishes the last stored reading instead of parsing the frame.
            Realm defaultInstance = Realm.getDefaultInstance();
            CarTireEntity findNearTire = defaultInstance.where(CarTireEntity.class).equalTo("sensorMac", mac).findFirst();
            if (findNearTire == null) {
                defaultInstance.close();
                return;
            }

            // All four stored values must be present; a tire that has never received a full
            // reading is skipped.
            if (StringUtils.isTrimEmpty(findNearTire.getSensorId()) || StringUtils.isTrimEmpty(findNearTire.getLastTireKpa()) || StringUtils.isTrimEmpty(findNearTire.getLastTempC()) || StringUtils.isTrimEmpty(findNearTire.getBattery())) {
                defaultInstance.close();
                Timber.d("12累加92 计数指令 --- 该蓝牙还没有绑定 不做指令处理逻辑");
                return;
            }

            String kPaStr = findNearTire.getLastTireKpa();
            String tempStr = findNearTire.getLastTempC();
            String batStr = findNearTire.getBattery();
            String sensorId = findNearTire.getSensorId();
            // Values were copied to locals above, so the instance can be closed before the logging
            // and posting.
            defaultInstance.close();

            Timber.v("BluetoothTpmsManager 12累加92 计数指令 --- 传感器ID: " + sensorId + "  胎压：" + kPaStr
                    + "  温度：" + tempStr + "  电量：" + batStr);

            // Writes the same last values back and logs them, so the record shows activity on each
            // counter frame. No alarm checks run on this path.
            RealmUtils.saveLastSensorData(sensorId, kPaStr, tempStr);
            LogInfoUtils.addSensorRecord(sensorId, kPaStr, tempStr, batStr);

            String currentUnitTire;
            String currentUnitTemp;

            if (SystemConfigUtil.getTpmsTireUnit() == 0) {
                currentUnitTire = kPaStr;
            } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
                currentUnitTire = TpmsCmdUtils.tire_Kpa_Bar(kPaStr);
            } else {
                currentUnitTire = TpmsCmdUtils.tire_Kpa_Psi(kPaStr);
            }

            if (SystemConfigUtil.getTpmsTempUnit() == 0) {
                currentUnitTemp = tempStr;
            } else {
                currentUnitTemp = TpmsCmdUtils.temp_C_F(tempStr);
            }

            // The event carries the incoming frame together with the stored values, and bleDevice,
            // high and low keep earlier contents.
            EventBus.getDefault().post(
                    tpmsCallbackEvent
                            .setData(data)
                            .setMac(mac)
                            .setSensorId(sensorId)
                            .setTireKpa(kPaStr)
                            .setTempC(tempStr)
                            .setBattery(batStr)
                            .setCurrentUnitTire(currentUnitTire)
                            .setCurrentUnitTemp(currentUnitTemp)
            );
        }
    }

    /**
     * Voice reminder type 1 speaks the message; push type 1 also sends a notification prefixed
     * with the car name, as in "name：message". Both, either or neither may run.
     */
    private void alarmSuccess(CarTireEntity tireEntity, int title, String message) {
        Timber.d("是否语音提醒 %s", SystemConfigUtil.getVoiceReminderType());
        Timber.d("是否报警推送 %s", SystemConfigUtil.getPushMessageType());

        if (SystemConfigUtil.getVoiceReminderType() == 1) {
            AlarmUtils.voiceAlarm(message);
        }

        if (SystemConfigUtil.getPushMessageType() == 1) {
            StringBuilder content = new StringBuilder();
            // Uses the result of findCarEntity directly, so the tire's carId must match a stored
            // car.
            content.append(RealmUtils.findCarEntity(tireEntity.getCarId()).getName());
            content.append("：");
            content.append(message);
            AlarmUtils.alarmSuccess(title, content.toString());
        }
    }

    /**
     * Same voice and push rules as alarmSuccess. The push goes to AlarmUtils.alarmError together
     * with the unmanaged tire copy.
     */
    private void alarmError(CarTireEntity tireEntity, int title, String message) {
        Timber.d("是否语音提醒 %s", SystemConfigUtil.getVoiceReminderType());
        Timber.d("是否报警推送 %s", SystemConfigUtil.getPushMessageType());

        if (SystemConfigUtil.getVoiceReminderType() == 1) {
            AlarmUtils.voiceAlarm(message);
        }

        if (SystemConfigUtil.getPushMessageType() == 1) {
            StringBuilder content = new StringBuilder();
            content.append(RealmUtils.findCarEntity(tireEntity.getCarId()).getName());
            content.append("：");
            content.append(message);
            AlarmUtils.alarmError(tireEntity, title, content.toString());
        }
    }

    /**
     * The HandlerAction methods below delegate to HandlerActionHelper with this instance.
     * postDelayed is what schedules the indicate task after connecting.
     */
    @Override
    public Handler getHandler() {
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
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

    /**
     * 蓝牙连接
     */
    public void connect(String mac) {
        // Connects by address with the same callback, so the flag and event handling match
        // connect(BleDevice).
        BleManager.getInstance().connect(mac, connectCallBack);
    }

    /**
     * 断开此蓝牙连接
     */
    public void disconnect(String mac) {
        // Flags are cleared right away rather than on onDisConnected, so scanning can pass devices
        // on again even before the disconnect completes.
        isConnected = false;
        isSendData = false;
        BleManager.getInstance().disconnect(mac);
    }
}

/*
 * Runs the tire-sensor learning screen for one car. The user picks a left or right wheel position
 * from labels 1 to 38, then binds a sensor ID to it by induction, QR scan or manual entry,
 * depending on the sensorType extra. Induction listens on EventBus in two ways: broadcast packets
 * arrive as TpmsCallbackEvent, while scan, connect and indicate events drive a Bluetooth link
 * whose frames carry readings, battery and the sensor ID. Shared fields hold the current left and
 * right selections, the side last tapped, and the latest readings and MAC, which
 * addtoUpdateSensorId writes to Realm with the ID and then clears. Long-pressing a panel removes
 * the sensor at that side's selected position after confirmation.
 */
package com.prividor.carcheck.tpms.ui.setting.sensor;

import app.text.ValueHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySensorLearn9Binding;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * @Description: 传感器学习
 */
public class SensorLearn9Activity extends BaseActivity<ActivitySensorLearn9Binding> implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Car whose tires are edited. It comes from the "carId" extra and is 0 when the extra is
     * missing; every Realm lookup here uses it as the car's id.
     */
    private long carId;
    /**
     * Learning method chosen by the caller: 1 opens the induction popup, 2 the QR scanner, and any
     * other value manual input, as chooseWheel shows. It also decides whether readings are saved
     * in addtoUpdateSensorId. It differs from the car's stored sensor type, which the event
     * handlers read into a local of the same name.
     */
    private int sensorType;
    /**
     * Non-null only while the induction popup is open. The event handlers use it both as the
     * "listening" flag and as the target for a found sensor, and each popup exit path sets it back
     * to null.
     */
    private InductionPopup inductionPopup;

    /**
     * Current left and right positions. The defaults 1 and 2 match the two front wheel images
     * highlighted in initView. Long-press deletes at these positions, and addtoUpdateSensorId
     * binds to one of them.
     */
    private int chooseLeftPosition = 1;
    private int chooseRightPosition = 2;
    /**
     * True when the left panel last started learning, false for the right. addtoUpdateSensorId
     * picks chooseLeftPosition or chooseRightPosition from it, so it must be set before the
     * learning popup or scanner opens.
     */
    private boolean isLiftClick = false;

    /**
     * Parallel to leftWheelImageViews: index i of the array names the position shown by element i
     * of the list, so both must keep the same 19 entries in the same order. Apart from 1, the left
     * positions are those with n % 4 equal to 3 or 0, e.g. 7 and 8.
     */
    private int[] leftWheelPositions = new int[]{1, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23, 24, 27, 28, 31, 32, 35, 36,};
    /**
     * Paired with rightWheelImageViews in the same way. Apart from 2, the right positions have n %
     * 4 equal to 1 or 2, e.g. 5 and 6.
     */
    private int[] rightWheelPositions = new int[]{2, 5, 6, 9, 10, 13, 14, 17, 18, 21, 22, 25, 26, 29, 30, 33, 34, 37, 38,};
    private List<ImageView> leftWheelImageViews;
    private List<ImageView> rightWheelImageViews;

    // 接收的广播数据
    private String tireKpa = "";
    /**
     * Like tireKpa, these are overwritten by each matching packet or frame and reset to an empty
     * string after a bind, cancel or timeout. An empty tireKpa or tempC keeps readings from being
     * saved.
     */
    private String tempC = "";
    private String battery = "";

    /**
     * 扫描到的蓝牙数据
     */
    private String macAddress = "";

    /**
     * Sensors heard during induction that are already bound to some car, each paired with that
     * car's name and added once per ID. The list is shown when induction times out and is emptied
     * when that list popup is confirmed.
     */
    private List<ScanSensorInfo> scanList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Missing extras give carId 0 and sensorType 0; the latter leads to manual input in
        // chooseWheel.
        carId = getIntent().getLongExtra("carId", 0);
        sensorType = getIntent().getIntExtra("sensorType", 0);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 不熄屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();

        // Tapping either panel starts learning for that side, while each numbered state label only
        // changes that side's selected position.
        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvWheelState3.setOnClickListener(this);
        viewBinding.tvWheelState4.setOnClickListener(this);
        viewBinding.tvWheelState5.setOnClickListener(this);
        viewBinding.tvWheelState6.setOnClickListener(this);
        viewBinding.tvWheelState7.setOnClickListener(this);
        viewBinding.tvWheelState8.setOnClickListener(this);
        viewBinding.tvWheelState9.setOnClickListener(this);
        viewBinding.tvWheelState10.setOnClickListener(this);
        viewBinding.tvWheelState11.setOnClickListener(this);
        viewBinding.tvWheelState12.setOnClickListener(this);
        viewBinding.tvWheelState13.setOnClickListener(this);
        viewBinding.tvWheelState14.setOnClickListener(this);
        viewBinding.tvWheelState15.setOnClickListener(this);
        viewBinding.tvWheelState16.setOnClickListener(this);
        viewBinding.tvWheelState17.setOnClickListener(this);
        viewBinding.tvWheelState18.setOnClickListener(this);
        viewBinding.tvWheelState19.setOnClickListener(this);
        viewBinding.tvWheelState20.setOnClickListener(this);
        viewBinding.tvWheelState21.setOnClickListener(this);
        viewBinding.tvWheelState22.setOnClickListener(this);
        viewBinding.tvWheelState23.setOnClickListener(this);
        viewBinding.tvWheelState24.setOnClickListener(this);
        viewBinding.tvWheelState25.setOnClickListener(this);
        viewBinding.tvWheelState26.setOnClickListener(this);
        viewBinding.tvWheelState27.setOnClickListener(this);
        viewBinding.tvWheelState28.setOnClickListener(this);
        viewBinding.tvWheelState29.setOnClickListener(this);
        viewBinding.tvWheelState30.setOnClickListener(this);
        viewBinding.tvWheelState31.setOnClickListener(this);
        viewBinding.tvWheelState32.setOnClickListener(this);
        viewBinding.tvWheelState33.setOnClickListener(this);
        viewBinding.tvWheelState34.setOnClickListener(this);
        viewBinding.tvWheelState35.setOnClickListener(this);
        viewBinding.tvWheelState36.setOnClickListener(this);
        viewBinding.tvWheelState37.setOnClickListener(this);
        viewBinding.tvWheelState38.setOnClickListener(this);

        // A long press on a panel asks to delete the sensor at that side's current position.
        viewBinding.clLFPanel.setOnLongClickListener(this);
        viewBinding.clRFPanel.setOnLongClickListener(this);

        // Induction first shows its hint popup, and closing it leads to the wheel-choice hint;
        // other types go straight to the wheel-choice hint. Both routes end in showModePopup.
        if (sensorType == 1) {
            showInductionHintPopup();
        } else {
            showChooseWheelPopup();
        }

        // Only the first two tires in the car's list are read here, to fill the left and right
        // panels. The copy is detached so its values stay readable after realm.close(). The car
        // must exist and have at least two tires.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        List<CarTireEntity> carTireEntityList = realm.copyFromRealm(carEntity.getTires());
        if (!StringUtils.isTrimEmpty(carTireEntityList.get(0).getSensorId())) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(carTireEntityList.get(0).getSensorId());
        }
        if (!StringUtils.isTrimEmpty(carTireEntityList.get(1).getSensorId())) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(carTireEntityList.get(1).getSensorId());
        }
        realm.close();

        // Highlighting the front images matches the default selections 1 and 2.
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);

        // The order must mirror leftWheelPositions, because changeLeftPanel indexes both with the
        // same i.
        leftWheelImageViews = Arrays.asList(viewBinding.ivLFWheel, viewBinding.ivWheel3, viewBinding.ivWheel4,
                viewBinding.ivWheel7, viewBinding.ivWheel8, viewBinding.ivWheel11, viewBinding.ivWheel12,
                viewBinding.ivWheel15, viewBinding.ivWheel16, viewBinding.ivWheel19, viewBinding.ivWheel20,
                viewBinding.ivWheel23, viewBinding.ivWheel24, viewBinding.ivWheel27, viewBinding.ivWheel28,
                viewBinding.ivWheel31, viewBinding.ivWheel32, viewBinding.ivWheel35, viewBinding.ivWheel36);

        rightWheelImageViews = Arrays.asList(viewBinding.ivRFWheel, viewBinding.ivWheel5, viewBinding.ivWheel6,
                viewBinding.ivWheel9, viewBinding.ivWheel10, viewBinding.ivWheel13, viewBinding.ivWheel14,
                viewBinding.ivWheel17, viewBinding.ivWheel18, viewBinding.ivWheel21, viewBinding.ivWheel22,
                viewBinding.ivWheel25, viewBinding.ivWheel26, viewBinding.ivWheel29, viewBinding.ivWheel30,
                viewBinding.ivWheel33, viewBinding.ivWheel34, viewBinding.ivWheel37, viewBinding.ivWheel38);
    }


    @Override
    public void onClick(View v) {
        // A tap that NoDoubleClickUtils reports as a repeat is dropped before any state changes.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        int id = v.getId();
        switch (id) {
            // The panel taps record the side before chooseWheel, so a later bind goes to that
            // side's current position.
            case R.id.clLFPanel:
                isLiftClick = true;
                chooseWheel();
                break;
            case R.id.clRFPanel:
                isLiftClick = false;
                chooseWheel();
                break;
            // Each label stores its number as the side's selection and redraws the panel. For
            // example, tapping tvWheelState7 sets chooseLeftPosition to 7 and shows "07".
            case R.id.tvLFWheelState:
                chooseLeftPosition = 1;
                changeLeftPanel(1);
                break;
            case R.id.tvWheelState3:
                chooseLeftPosition = 3;
                changeLeftPanel(3);
                break;
            case R.id.tvWheelState4:
                chooseLeftPosition = 4;
                changeLeftPanel(4);
                break;
            case R.id.tvWheelState7:
                chooseLeftPosition = 7;
                changeLeftPanel(7);
                break;
            case R.id.tvWheelState8:
                chooseLeftPosition = 8;
                changeLeftPanel(8);
                break;
            case R.id.tvWheelState11:
                chooseLeftPosition = 11;
                changeLeftPanel(11);
                break;
            case R.id.tvWheelState12:
                chooseLeftPosition = 12;
                changeLeftPanel(12);
                break;
            case R.id.tvWheelState15:
                chooseLeftPosition = 15;
                changeLeftPanel(15);
                break;
            case R.id.tvWheelState16:
                chooseLeftPosition = 16;
                changeLeftPanel(16);
                break;
            case R.id.tvWheelState19:
                chooseLeftPosition = 19;
                changeLeftPanel(19);
                break;
            case R.id.tvWheelState20:
                chooseLeftPosition = 20;
                changeLeftPanel(20);
                break;
            case R.id.tvWheelState23:
                chooseLeftPosition = 23;
                changeLeftPanel(23);
                break;
            case R.id.tvWheelState24:
                chooseLeftPosition = 24;
                changeLeftPanel(24);
                break;
            case R.id.tvWheelState27:
                chooseLeftPosition = 27;
                changeLeftPanel(27);
                break;
            case R.id.tvWheelState28:
                chooseLeftPosition = 28;
                changeLeftPanel(28);
                break;
            case R.id.tvWheelState31:
                chooseLeftPosition = 31;
                changeLeftPanel(31);
                break;
            case R.id.tvWheelState32:
                chooseLeftPosition = 32;
                changeLeftPanel(32);
                break;
            case R.id.tvWheelState35:
                chooseLeftPosition = 35;
                changeLeftPanel(35);
                break;
            case R.id.tvWheelState36:
                chooseLeftPosition = 36;
                changeLeftPanel(36);
                break;
            // Right-side labels work the same way through chooseRightPosition and
            // changeRightPanel.
            case R.id.tvRFWheelState:
                chooseRightPosition = 2;
                changeRightPanel(2);
                break;
            case R.id.tvWheelState5:
                chooseRightPosition = 5;
                changeRightPanel(5);
                break;
            case R.id.tvWheelState6:
                chooseRightPosition = 6;
                changeRightPanel(6);
                break;
            case R.id.tvWheelState9:
                chooseRightPosition = 9;
                changeRightPanel(9);
                break;
            case R.id.tvWheelState10:
                chooseRightPosition = 10;
                changeRightPanel(10);
                break;
            case R.id.tvWheelState13:
                chooseRightPosition = 13;
                changeRightPanel(13);
                break;
            case R.id.tvWheelState14:
                chooseRightPosition = 14;
                changeRightPanel(14);
                break;
            case R.id.tvWheelState17:
                chooseRightPosition = 17;
                changeRightPanel(17);
                break;
            case R.id.tvWheelState18:
                chooseRightPosition = 18;
                changeRightPanel(18);
                break;
            case R.id.tvWheelState21:
                chooseRightPosition = 21;
                changeRightPanel(21);
                break;
            case R.id.tvWheelState22:
                chooseRightPosition = 22;
                changeRightPanel(22);
                break;
            case R.id.tvWheelState25:
                chooseRightPosition = 25;
                changeRightPanel(25);
                break;
            case R.id.tvWheelState26:
                chooseRightPosition = 26;
                changeRightPanel(26);
                break;
            case R.id.tvWheelState29:
                chooseRightPosition = 29;
                changeRightPanel(29);
                break;
            case R.id.tvWheelState30:
                chooseRightPosition = 30;
                changeRightPanel(30);
                break;
            case R.id.tvWheelState33:
                chooseRightPosition = 33;
                changeRightPanel(33);
                break;
            case R.id.tvWheelState34:
                chooseRightPosition = 34;
                changeRightPanel(34);
                break;
            case R.id.tvWheelState37:
                chooseRightPosition = 37;
                changeRightPanel(37);
                break;
            case R.id.tvWheelState38:
                chooseRightPosition = 38;
                changeRightPanel(38);
                break;
        }
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a click, which
     * would start learning.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.clLFPanel:
                deleteSensor(chooseLeftPosition);
                return true;
            case R.id.clRFPanel:
                deleteSensor(chooseRightPosition);
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 将传感器ID绑定到当前选择的轮胎
     */
    private void addtoUpdateSensorId(String sensorId, int newSensorType) {
        // The duplicate check searches every CarTireEntity, not just this car's, so an ID bound
        // anywhere is rejected with a toast before any write. The tire is then chosen by position
        // within this car's tire list.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        // 存在
        if (realm.where(CarTireEntity.class).equalTo("sensorId", sensorId).count() > 0) {
            realm.close();
            showToast(R.string.learn_pop_xtth);
            return;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<CarTireEntity> query = carEntity.getTires().where();
                // If no tire has that position, the transaction writes nothing, yet the car's
                // sensor type and the panel text are still updated below.
                int position = isLiftClick ? chooseLeftPosition : chooseRightPosition;
                query = ValueHelper.equalToIntAnd(position, query, "sensorPosition");
                CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, query, "carId");

                if (carTireEntity != null) {
                    // 保存胎压和温度
                    if (sensorType == 1 && !StringUtils.isTrimEmpty(tireKpa) && !StringUtils.isTrimEmpty(tempC)) {
                        String tireBar = TpmsCmdUtils.tire_Kpa_Bar(tireKpa);
                        // The local named tireKpa holds the PSI conversion and shadows the field,
                        // so the raw kPa value is reached through SensorLearn9Activity.this.
                        String tireKpa = TpmsCmdUtils.tire_Kpa_Psi(SensorLearn9Activity.this.tireKpa);
                        String tempF = TpmsCmdUtils.temp_C_F(tempC);

                        carTireEntity.setLastTireKpa(SensorLearn9Activity.this.tireKpa);
                        carTireEntity.setLastTireBar(tireBar);
                        carTireEntity.setLastTirePsi(tireKpa);

                        carTireEntity.setLastTempC(tempC);
                        carTireEntity.setLastTempF(tempF);
                        carTireEntity.setLastTime(TimeUtils.getNowMills());

                        // MAC and battery are written only when the app's broadcast type is 2 and
                        // the sensor came through the Bluetooth path (type 2). Because the check
                        // is nested, this also requires induction learning with readings present.
                        if (SystemConfigUtil.getBroadcastType() == 2 && newSensorType == 2) {
                            Timber.v("直连模式 添加MAC地址和电量");
                            // 之前保存过, 断开连接 再添加进去
                            if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
                                Timber.v("直连模式 覆盖绑定传感器 断开" + carTireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + carTireEntity.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                            }

                            // 直连模式, 添加蓝牙MAC地址
                            carTireEntity.setSensorMac(macAddress);
                            // 添加电量
                            carTireEntity.setBattery(battery);
                        }
                    }

                    // The ID is written last in the same transaction, so readings and ID commit
                    // together.
                    carTireEntity.setSensorId(sensorId);
                }
            }
        });

        // The car is read again after the commit, and its sensor type is changed in a second
        // transaction only when it differs. For example, a car at 0 that binds a type 2 sensor
        // becomes type 2.
        CarEntity carEntity2 = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        Timber.d("绑定的传感器类型 %s", newSensorType);
        if (carEntity2.getSensorType() == newSensorType) {
            Timber.d("该车辆已经是这个传感器类型了，不做处理");
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("设置传感器类型 %s", newSensorType);
                    carEntity2.setSensorType(newSensorType);
                }
            });
        }

        realm.close();

        // Only Bluetooth-learned sensors are logged, using the readings still held in the fields.
        if (newSensorType == 2) {
            // 添加日志
            LogInfoUtils.addSensorRecord(sensorId, tireKpa, tempC, battery);
        }

        // The panel that started learning shows the new ID.
        if (isLiftClick) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(sensorId);
        } else {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(sensorId);
        }

        // The MAC and readings go to RealmUtils.handleDirectCmd under the same type-2 condition,
        // before the fields are cleared.
        if (SystemConfigUtil.getBroadcastType() == 2 && newSensorType == 2) {
            RealmUtils.handleDirectCmd(macAddress, tireKpa, tempC);
        }

        // Clearing here keeps one sensor's readings from being saved with the next bind.
        tireKpa = "";
        tempC = "";
        battery = "";
        macAddress = "";
    }

    /**
     * Reads the tire at the position through findPositionData, so the car must have a tire with
     * that sensorPosition. The panel shows the learned text and the ID, or the waiting text and an
     * empty ID. Then exactly the matching image is highlighted: position 11 is index 5, so
     * ivWheel11 gets the success image and the other 18 get the normal one.
     */
    private void changeLeftPanel(int position) {
        viewBinding.tvLFState.setText(String.format("%02d", position));

        CarTireEntity carTireEntity = findPositionData(position);
        if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
            viewBinding.tvLFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvLFSensorId.setText(carTireEntity.getSensorId());
        } else {
            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
            viewBinding.tvLFSensorId.setText("");
        }

        for (int i = 0; i < leftWheelPositions.length; i++) {
            ImageView iv = leftWheelImageViews.get(i);
            if (leftWheelPositions[i] == position) {
                iv.setImageResource(R.mipmap.ic_tpms_wheel_success);
            } else {
                iv.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            }
        }
    }

    /**
     * Mirrors changeLeftPanel for the right side. For example, position 9 is index 3, so ivWheel9
     * is lit.
     */
    private void changeRightPanel(int position) {
        viewBinding.tvRFState.setText(String.format("%02d", position));

        CarTireEntity carTireEntity = findPositionData(position);
        if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
            viewBinding.tvRFSensorState.setText(R.string.learn_wcxx);
            viewBinding.tvRFSensorId.setText(carTireEntity.getSensorId());
        } else {
            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
            viewBinding.tvRFSensorId.setText("");
        }

        for (int i = 0; i < rightWheelPositions.length; i++) {
            ImageView iv = rightWheelImageViews.get(i);
            if (rightWheelPositions[i] == position) {
                iv.setImageResource(R.mipmap.ic_tpms_wheel_success);
            } else {
                iv.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            }
        }
    }

    /**
     * 点击轮胎
     */
    private void chooseWheel() {
        // Each path that produces an ID (induction confirm, a valid scan or manual entry) ends in
        // addtoUpdateSensorId, which reads isLiftClick to choose the side.
        if (sensorType == 1) {
            showInductionPopup();
        } else if (sensorType == 2) {
            gotoSacnQrCode();
        } else {
            showInputPopup();
        }
    }

    /**
     * 删除传感器
     */
    private void deleteSensor(final int position) {
        // When RealmUtils.findCarPositionSensor returns true, the method stops without a dialog;
        // the log describes this case as the position having no sensor.
        if (RealmUtils.findCarPositionSensor(carId, position)) {
            Timber.d("该车辆" + position + "号轮胎没有传感器");
            return;
        }

        new MessageDialog.Builder(mContext).setMessage(getString(R.string.sensor_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The car's stored type decides whether a Bluetooth link is dropped. For
                        // type 2, only a tire with a non-empty MAC is disconnected, and this
                        // happens before its ID is deleted.
                        int currentSensorType = RealmUtils.findCarSensorType(carId);
                        CarTireEntity carTireEntity = RealmUtils.findCarPositionData(carId, position);

                        if (currentSensorType == 2) {
                            if (!StringUtils.isTrimEmpty(carTireEntity.getSensorMac())) {
                                Timber.v("删除车辆传感器 断开" + carTireEntity.getSensorPosition() + "号轮胎蓝牙 MAC地址：" + carTireEntity.getSensorMac());
                                BluetoothTpmsManager.getInstance().disconnect(carTireEntity.getSensorMac());
                            }
                        }

                        RealmUtils.deleteSensorID(carId, position);

                        // These are the same nineteen values as leftWheelPositions, so the left
                        // panel is cleared for them and the right panel for every other position.
                        if (position == 1 ||
                                position == 3 ||
                                position == 4 ||
                                position == 7 ||
                                position == 8 ||
                                position == 11 ||
                                position == 12 ||
                                position == 15 ||
                                position == 16 ||
                                position == 19 ||
                                position == 20 ||
                                position == 23 ||
                                position == 24 ||
                                position == 27 ||
                                position == 28 ||
                                position == 31 ||
                                position == 32 ||
                                position == 35 ||
                                position == 36) {
                            viewBinding.tvLFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvLFSensorId.setText("");
                        } else {
                            viewBinding.tvRFSensorState.setText(R.string.learn_ddxx);
                            viewBinding.tvRFSensorId.setText("");
                        }
                        // After the panel is reset, the change is announced on the default
                        // EventBus through ValueHelper.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }

    /**
     * 带入轮胎数据
     */
    private CarTireEntity findPositionData(int position) {
        // Copying the tire out of Realm before close keeps it readable by the caller. The car must
        // exist and have a tire at the position, because the query result goes straight to
        // copyFromRealm.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        RealmQuery<CarTireEntity> query = carEntity.getTires().where();
        query = ValueHelper.equalToIntAnd(position, query, "sensorPosition");
        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByEntityId(carEntity, query, "carId");
        carTireEntity = realm.copyFromRealm(carTireEntity);
        realm.close();
        return carTireEntity;
    }

    /**
     * 扫码学习
     */
    private void gotoSacnQrCode() {
        // The scanner's result arrives through a callback. Only RESULT_OK is handled, so a
        // cancelled scan does nothing.
        startActivityForResult(ScanQrCodeActivity.class, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                Timber.v("接收到二维码返回结果: %s", result);

                // 验证一下二维码回来的结果是否正确
                if (TpmsCmdUtils.is8ByteHexString(result)) {
                    addtoUpdateSensorId(result, 1);
                } else {
                    // 二维码不正确
                    showToast(R.string.learn_pop_scan_error);
                }
            }
        });
    }

    /**
     * 选择要学习的轮胎
     */
    private void showChooseWheelPopup() {
        // Confirm and cancel both continue to showModePopup. Because the popup is destroyed on
        // dismiss, a new one is built each time.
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
                })).show();
    }

    /**
     * 感应学习提示
     */
    private void showInductionHintPopup() {
        // Back presses and outside touches are disabled, so onClose is the only way on to the
        // wheel-choice hint.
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

    /**
     * 感应学习
     */
    private void showInductionPopup() {
        // The popup reference is kept so the event handlers can push a found sensor into it with
        // setData. onConfirm hands its ID and type straight to addtoUpdateSensorId.
        inductionPopup = (InductionPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new InductionPopup(mContext, new InductionPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        // Clearing the reference first stops the event handlers from feeding a
                        // dismissed popup.
                        inductionPopup = null;
                        // When the app's broadcast type is 2, a sensor already connected through
                        // onTpmsScanEvent is disconnected by its recorded MAC. Readings and MAC
                        // are then cleared so nothing carries into the next attempt.
                        if (SystemConfigUtil.getBroadcastType() == 2) {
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
                    public void onConfirm(String sensorId, String massage, int newSensorType) {
                        inductionPopup = null;

                        addtoUpdateSensorId(sensorId, newSensorType);
                    }

                    @Override
                    public void onTimeOut() {
                        // On timeout, a non-empty scanList lists sensors that were heard but are
                        // already bound; an empty list gives a toast instead. The same cleanup as
                        // cancel follows in both cases.
                        if (scanList == null || scanList.size() <= 0) {
                            showToast(R.string.learn_pop_scan_sensor_size0);
                        } else {
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new ScanSensorPopup(mContext)
                                            .setDataList(scanList)
                                            .setPopupListener(new ScanSensorPopup.PopupListener() {
                                                @Override
                                                public void onSure() {
                                                    // Emptying the list here means each timeout report
                                                    // shows only sensors heard since the last report was
                                                    // confirmed.
                                                    scanList.clear();
                                                }
                                            }))
                                    .show();
                        }

                        inductionPopup = null;
                        if (SystemConfigUtil.getBroadcastType() == 2) {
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
                })).show();
    }

    /**
     * 手动输入学习
     */
    private void showInputPopup() {
        // The keyboard opens automatically, and the entered text goes straight to
        // addtoUpdateSensorId as type 1, with no format check here.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(new LearnInputPopup(mContext, new LearnInputPopup.PopupListener() {
                    @Override
                    public void onConfirm(String message) {
                        Timber.v("手动输入的ID: %s", message);
                        addtoUpdateSensorId(message, 1);
                    }

                    @Override
                    public void onCancel() {
                    }
                })).show();
    }

    /**
     * 确定当前选择的广播模式正确不
     */
    private void showModePopup() {
        // The app-wide broadcast type is compared with the car's stored sensor type. A warning
        // appears only when the car already has a non-zero type and it differs. In the message,
        // the current setting comes first and the car's type second; a value of 1 selects the
        // set_tpms_gbms string and any other value set_tpms_zlms.
        int currentBroadcast = SystemConfigUtil.getBroadcastType();
        int haveBroadcast = RealmUtils.findCarSensorType(carId);

        if (currentBroadcast != haveBroadcast && haveBroadcast != 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CommonHintPopup(mContext,
                            String.format(getString(R.string.learn_pop_broadcastmode_hint),
                                    SystemConfigUtil.getBroadcastType() == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms),
                                    haveBroadcast == 1 ? getString(R.string.set_tpms_gbms) : getString(R.string.set_tpms_zlms))))
                    .show();
        }
    }

    @Subscribe
    public void onTpmsCallbackEvent(TpmsCallbackEvent event) {
        // Handles broadcast packets. The local sensorType is the car's stored type, so a car
        // stored as anything other than 0 or 1 ignores these packets.
        if (event == null || event.getData() == null) {
            return;
        }

        int sensorType = RealmUtils.findCarSensorType(carId);
        Timber.d("onTpmsCallbackEvent === 该车辆绑定传感器类型 %s", sensorType);
        if (sensorType != 0 && sensorType != 1) {
            // 绑定的直连模式传感器，不进行操作
            Timber.d("onTpmsCallbackEvent === 绑定的直连模式传感器，不进行操作");
            return;
        }

        Timber.d("原始广播数据 %s", HexDump.toHexString(event.getData()));
        // TpmsCmdUtils splits byte 13 into status and model, and only model 0x1 or 0x06 continues.
        // Reading fixed offsets up to 24 means the packet must hold at least 25 bytes.
        int status = TpmsCmdUtils.getModeState0xF0(event.getData()[13]);
        int model = TpmsCmdUtils.getModeState0x0F(event.getData()[13]);

        if (model != 0x1 && model != 0x06) {
            return;
        }
        String sensorId = TpmsCmdUtils.getSensorId(event.getData()[18], event.getData()[19], event.getData()[20], event.getData()[21]);

        // Pressure and temperature are stored before the popup check, so the fields follow the
        // latest accepted packet even while no induction is running.
        tireKpa = TpmsCmdUtils.tireKpa(event.getData()[22]);
        tempC = TpmsCmdUtils.getTemp(event.getData()[23]);

        Timber.d("模式状态高4位 %s", status);
        Timber.d("模式状态低4位 %s", model);

        Timber.d("传感器ID %s", sensorId);
        Timber.d("胎压 %s", tireKpa);
        Timber.d("温度 %s", TpmsCmdUtils.getTemp(event.getData()[23]));
        Timber.d("电量 %s", TpmsCmdUtils.getBattery(event.getData()[24]));

        // Without an open induction popup, nothing more is done.
        if (inductionPopup == null) {
            return;
        }

        // An ID already bound to any car is not offered. Instead it is recorded once in scanList
        // with the owning car's name, for the timeout report. Both branches add the same entry;
        // the loop only prevents duplicates.
        if (RealmUtils.findCarIsSensorId(sensorId)) {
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
                    CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                    scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                }
            } else {
                Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
            }
        } else {
            // A free ID is passed to the popup with its pressure and type 1.
            inductionPopup.setData(sensorId, tireKpa, 1);
        }
    }

    /**
     * 收到扫描的蓝牙数据
     */
    @Subscribe
    public void onTpmsScanEvent(TpmsScanBleEvent event) {
        // Acts only while this activity is the resumed foreground one, so events arriving while
        // another screen is on top are ignored.
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn9Activity) {
            if (inductionPopup == null) {
                Timber.d("onTpmsScanEvent === inductionPopup == null 不做处理");
                return;
            }

            // A non-empty popup message means an ID is already shown, so no further devices are
            // connected.
            if (!StringUtils.isTrimEmpty(inductionPopup.getMessage())) {
                Timber.d("onTpmsScanEvent === inductionPopup 已经显示ID了 不做处理");
                return;
            }

            int sensorType = RealmUtils.findCarSensorType(carId);
            Timber.d("onTpmsScanEvent === 该车辆绑定传感器类型 %s", sensorType);
            // Cars stored as type 1 are skipped; types 0 and 2 connect to the scanned device.
            // Frames from that device are handled in onTpmsConnectEvent and onTpmsIndicateEvent.
            if (sensorType != 0 && sensorType != 2) {
                // 绑定的广播模式传感器，不进行操作
                Timber.d("onTpmsScanEvent === 绑定的广播模式传感器，不进行操作");
                return;
            }
            Timber.d("onTpmsScanEvent === 开始链接蓝牙");
            BluetoothTpmsManager.getInstance().connect(event.getBleDevice());
        }
    }

    /**
     * 发送的成功或失败数据
     */
    @Subscribe
    public void onTpmsDataSendEvent(TpmsSendDataEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn9Activity) {
            event.isSuccess();
        }
    }

    /**
     * 连接蓝牙成功
     */
    @Subscribe
    public void onTpmsConnectEvent(TpmsConnectEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn9Activity) {
            // After a successful connection, the bytes parsed from "5601" are written to the
            // device. Frames coming back are read in onTpmsIndicateEvent.
            if (event.isSuccess()) {
                // 直连模式
                BluetoothTpmsManager.getInstance().write(event.getBleDevice(), HexDump.hexStringToByteArray("5601"));
            }
        }
    }

    /**
     * 通知的数据
     */
    @Subscribe
    public void onTpmsIndicateEvent(TpmsIndicateDataEvent event) {
        if (ActivityManager.getInstance().isForeground() && ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn9Activity) {

            // Frames are told apart by their leading bytes. One kind sets pressure and
            // temperature, another sets battery from bytes 17 and 18, and the frame starting 0x57
            // 0x01 carries the sensor ID in bytes 12 to 15. The first bytes are read without a
            // length check, so each frame must be long enough for its branch.
            byte[] data = event.getData();
            if (data[0] == 0x12 && (data[1] == 0x07 || data[1] == 0x08) && data[2] == (byte) 0xE2) {
                tireKpa = TpmsCmdUtils.getDirectTireKpa(data);
                tempC = TpmsCmdUtils.getDirectTemp(data);
            } else if (data[0] == 0x12 && data[1] == 0x11) {
                battery = TpmsCmdUtils.getDirectBattery(data[17], data[18]);
            } else if (data[0] == 0x57 && data[1] == 0x01) {
                // The MAC is recorded before the popup check, so a later cancel or timeout can
                // still disconnect it.
                macAddress = event.getMac();
                String sensorId = TpmsCmdUtils.getSensorId(data[12], data[13], data[14], data[15]);
                Timber.d("传感器ID %s", sensorId);

                if (inductionPopup == null) {
                    return;
                }

                // Already-bound IDs go into scanList exactly as in onTpmsCallbackEvent. A free ID
                // reaches the popup with type 2 and the pressure from the last reading frame,
                // which is still empty if none has arrived.
                if (RealmUtils.findCarIsSensorId(sensorId)) {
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
                            CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                            scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                        }
                    } else {
                        Timber.e("该传感器已被绑定过，scanList为空 直接添加数据");
                        CarEntity carEntity = RealmUtils.findSensorInfo(sensorId);
                        scanList.add(new ScanSensorInfo(carEntity.getName(), sensorId));
                    }
                } else {
                    inductionPopup.setData(sensorId, tireKpa, 2);
                }
            }
        }
    }

}

/*
 * Exercises the TPMS screens and services against simulated BLE tyre sensors driven through
 * TpmsSensor, with Realm as the shared record of cars, tyres and readings. One test walks from the
 * guide to a car, learns a sensor, and checks the live values, text colour, error flag and
 * notification. The other tests seed cars directly with LogInfoUtils and bind. They then check
 * frame parsing, alarm limits with the repeat interval, and the wheel-switch screen. Time moves
 * only when the main looper is idled, which is how sensor frames and delayed posts get delivered.
 */
package com.prividor.carcheck.tpms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belratro.common.utils.SystemConfigUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.TpmsSensor;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.realm.SensorRecordEntity;
import com.prividor.carcheck.tpms.service.BluetoothScanService;
import com.prividor.carcheck.tpms.ui.car.CarInfoActivity;
import com.prividor.carcheck.tpms.ui.car.CarModel1Activity;
import com.prividor.carcheck.tpms.ui.setting.SensorLearnActivity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorInfoActivity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn1Activity;
import com.prividor.carcheck.tpms.ui.setting.wheel.SwitchWheel5Activity;
import com.prividor.carcheck.tpms.utils.AlarmUtils;
import com.prividor.carcheck.tpms.utils.RealmUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.util.List;

/**
 * TPMS cars: a car added from the guide, its tyre sensor learnt, its live tyre data and a low-pressure alarm;
 * the sensors' frames as the scan service hears them, and the alarm rules.
 */
public class TpmsCarTest extends JobTest {

    /**
     * The simulated sensor whose broadcasts carry the ID A1B2C301, learnt on the left front.
     * DIRECT_MAC is the sensor added as directly connected, with ID B0000002.
     */
    private static final String LF_MAC = "D0:3E:7D:00:00:01";
    private static final String DIRECT_MAC = "D0:3E:7D:00:00:10";

    /**
     * Resetting the sensors and cancelling any scan keep one test's sensors and scans out of the
     * next. Location and notification grants are added on top of the Bluetooth ones.
     */
    @Before
    public void tpmsReady() {
        TpmsSensor.reset();
        BleManager.getInstance().cancelScan();
        bluetoothReady(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, "android.permission.NOTIFICATION_SERVICE");
    }

    @Test
    public void addedCarShowsLiveTyreDataAndLowPressureAlarm() {
        SplashFrontActivity guide = launch(SplashFrontActivity.class);
        click(guide, R.id.rclPanel2);
        CarAddActivity add = next(guide, CarAddActivity.class);
        idle(1000);
        GridView types = add.findViewById(R.id.gvList);
        // Clicks the first car type, passing a view the adapter builds for position 0, as the grid
        // itself would.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        CarInfoActivity info = next(add, CarInfoActivity.class);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BluetoothScanService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the scan service is built from the
        // captured intent and started by hand with start id 1.
        Robolectric.buildService(BluetoothScanService.class, service).create().startCommand(0, 1);
        // Unlike launch, this keeps the controller, so the car screen can be paused and resumed
        // around the settings screens; it also stays out of JobTest's cleanup list.
        ActivityController<CarModel1Activity> car = Robolectric.buildActivity(CarModel1Activity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        long carId = car.get().getCarId();
        // No sensor has been learnt yet, so the left front data panel is hidden.
        assertEquals(View.GONE, car.get().findViewById(R.id.llLFDataPanel).getVisibility());

        // learn the left front sensor: woken by a magnet, it is heard in learn mode
        car.pause();
        // The car screen was paused first, as Android leaves it behind these settings screens.
        SettingTpmsActivity settings = launch(new Intent(RuntimeEnvironment.getApplication(), SettingTpmsActivity.class)
                .putExtra("carId", carId), SettingTpmsActivity.class);
        // Moves the looper clock 600 ms, as tap does, so the next click falls outside the app's
        // double-click guard.
        idle(600);
        click(settings, R.id.rtvPushMessage); // alarms pushed as notifications
        idle(600);
        click(settings, R.id.rtvSensor);
        SensorLearnActivity learn = next(settings, SensorLearnActivity.class);
        idle(600);
        click(learn, R.id.rtvInduction);
        // SensorLearnActivity starts SensorInfoActivity, which starts SensorLearn1Activity. The
        // inner next launches the info screen so the outer next can read what that screen started.
        SensorLearn1Activity learn1 = next(next(learn, SensorInfoActivity.class), SensorLearn1Activity.class);
        click(learn1, R.id.tvConfirm); // the induction hint
        idle(600);
        click(learn1, R.id.tvConfirm); // "choose a wheel"
        idle(600);
        click(learn1, R.id.clLFPanel);
        // In learn mode the sensor is heard as a candidate, and 100 ms of looper time lets its
        // frame reach the screen's ID field.
        TpmsSensor.setLearning(LF_MAC, true);
        idle(100);
        assertEquals("A1B2C301", ((TextView) learn1.findViewById(R.id.tvId)).getText().toString());
        click(learn1, R.id.tvConfirm);
        // Learning is switched off right after the confirm, so later frames count as readings.
        TpmsSensor.setLearning(LF_MAC, false);
        assertEquals("A1B2C301", ((TextView) learn1.findViewById(R.id.tvLFSensorId)).getText().toString());
        // The confirm stores the binding in Realm under this car.
        assertNotNull(RealmUtils.findCarTireEntity(carId, "A1B2C301"));

        // back on the car: the sensor's readings, then a low pressure (150 kPa under the 180 kPa threshold)
        car.resume();
        // The arguments are kPa, ℃ and volts. In 3.14 kPa steps, 240 kPa comes back as 76 steps,
        // or 238.64, shown as 239.
        TpmsSensor.setReading(LF_MAC, 240, 30, 3.0);
        idle(100);
        TextView tire = car.get().findViewById(R.id.tvLFTire);
        assertEquals(View.VISIBLE, car.get().findViewById(R.id.llLFDataPanel).getVisibility());
        assertEquals("239", tire.getText().toString());
        assertEquals("30", ((TextView) car.get().findViewById(R.id.tvLFTemp)).getText().toString());
        // Within the limits, the tyre value keeps the normal colour.
        assertEquals(ContextCompat.getColor(car.get(), R.color.colorACCDC1), tire.getCurrentTextColor());

        // 150 kPa is 48 steps, or 150.72, shown as 151. That is under 180, so the test expects red
        // text, the tyre error flag in Realm and a notification with the low-pressure title, since
        // push messages were switched on in settings.
        TpmsSensor.setReading(LF_MAC, 150, 30, 3.0);
        idle(100);
        assertEquals("151", tire.getText().toString());
        assertEquals(ContextCompat.getColor(car.get(), R.color.colorCE2D2D), tire.getCurrentTextColor());
        assertTrue(RealmUtils.findCarTireEntity(carId, "A1B2C301").isTireError());
        String alarm = car.get().getString(R.string.alarm_error_title2);
        assertTrue(shadowOf(notifications()).getAllNotifications().stream()
                .anyMatch(n -> alarm.equals(n.extras.getString(Notification.EXTRA_TITLE))));
        // This controller was not made by launch, so destroyScreens never sees it and it is torn
        // down here.
        car.pause().stop().destroy();
    }

    /**
     * Seeds the car without any screens, so only the scan service turns frames into tyre fields
     * and sensor records.
     */
    @Test
    public void sensorFramesParsedAsTheServiceHearsThem() {
        SystemConfigUtil.setBusinessType(2);
        long carId = LogInfoUtils.addCarList(1);
        bind(carId, 1, "A1B2C301", null, null);
        // The second tyre gets a MAC and a battery value, so the manager can connect to it by
        // address.
        bind(carId, 2, "B0000002", DIRECT_MAC, "2.90");
        // Started without an intent, since only the scanning is needed here.
        Robolectric.buildService(BluetoothScanService.class).create().startCommand(0, 1);

        // broadcast: kPa in 3.14 steps, signed ℃, volts above 1.22; state B is a low battery, an alarm
        TpmsSensor.setReading(LF_MAC, 200, -5, 2.3);
        // 200 kPa comes back as 64 steps, or 200.96, shown as 201. The -5 ℃ keeps its sign, and
        // 2.3 V sets the battery error.
        idle(100);
        CarTireEntity lf = RealmUtils.findCarTireEntity(carId, "A1B2C301");
        assertEquals("201", lf.getLastTireKpa());
        assertEquals("-5", lf.getLastTempC());
        assertTrue(lf.isBatError());
        Realm realm = Realm.getDefaultInstance();
        List<SensorRecordEntity> records = realm.where(SensorRecordEntity.class).equalTo("sensorId", "A1B2C301").findAll();
        // The last record found for the sensor holds the battery to two decimals.
        assertEquals("2.30", records.get(records.size() - 1).getBattery());

        // direct: kPa + 100 in two 7-bit bytes, ℃ doubled and odd below zero
        SystemConfigUtil.setBroadcastType(2);
        TpmsSensor.add(TpmsSensor.DIRECT, DIRECT_MAC, "B0000002", 300, 20, 2.9);
        BluetoothTpmsManager.getInstance().connect(DIRECT_MAC);
        idle(1500);
        TpmsSensor.setReading(DIRECT_MAC, 420, -10, 2.9);
        idle(100);
        CarTireEntity rf = RealmUtils.findCarTireEntity(carId, "B0000002");
        // Unlike broadcast frames, these values come back as sent: 420 kPa reads 420 and -10 ℃
        // reads -10.
        assertEquals("420", rf.getLastTireKpa());
        assertEquals("-10", rf.getLastTempC());
    }

    /**
     * Calls AlarmUtils on the tyre entity directly, with no frames or screens involved.
     */
    @Test
    public void alarmThresholdsAndRepeatInterval() {
        long carId = LogInfoUtils.addCarList(1);
        bind(carId, 1, "A1B2C301", null, null);
        CarTireEntity lf = RealmUtils.findCarTireEntity(carId, "A1B2C301");
        Realm realm = Realm.getDefaultInstance();

        // 180-300 kPa and 80 ℃ (the defaults of a new car) are still fine; beyond them is an alarm
        realm.executeTransaction(r -> reading(lf, "179", "81"));
        // Recomputes the flags from the last values: 179 kPa is under 180 and 81 ℃ is over 80.
        AlarmUtils.updateCarCmdAlarm(lf);
        assertTrue(lf.isTireError());
        assertTrue(lf.isTempError());
        // The limits themselves count as fine, so 180 kPa and 80 ℃ clear both flags.
        realm.executeTransaction(r -> reading(lf, "180", "80"));
        AlarmUtils.updateCarCmdAlarm(lf);
        assertFalse(lf.isTireError());
        assertFalse(lf.isTempError());
        // 301 kPa is over the 300 limit, and this tyre error stays set for the pushes below.
        realm.executeTransaction(r -> reading(lf, "301", "80"));
        AlarmUtils.updateCarCmdAlarm(lf);
        assertTrue(lf.isTireError());

        // a lasting alarm is pushed again once the alarm interval (5 minutes) has passed, not before
        SystemConfigUtil.setPushMessageType(1);
        // The last alarm was six minutes ago, past the five-minute interval, so one notification
        // is expected.
        realm.executeTransaction(r -> lf.setTireAlarmLastTime(System.currentTimeMillis() - 6 * 60 * 1000));
        AlarmUtils.handleCmdAlarm(lf);
        assertEquals(1, shadowOf(notifications()).size());
        notifications().cancelAll();
        // Called again at once, it posts nothing, so the first push has renewed the alarm time.
        AlarmUtils.handleCmdAlarm(lf);
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void tappingTheSameWheelTwiceSwapsNothing() {
        // A car made with argument 5, matching the SwitchWheel5Activity screen, with tyres bound
        // at positions 1 and 2.
        long carId = LogInfoUtils.addCarList(5);
        bind(carId, 1, "A1B2C301", null, null);
        bind(carId, 2, "B0000002", null, null);
        SwitchWheel5Activity wheels = launch(new Intent(RuntimeEnvironment.getApplication(), SwitchWheel5Activity.class)
                .putExtra("carId", carId), SwitchWheel5Activity.class);
        // tap waits 600 ms before each press, so the double-click guard does not swallow the
        // second tap, and the same wheel really is tapped twice.
        tap(wheels.findViewById(R.id.ivLeftWheel));
        tap(wheels.findViewById(R.id.ivLeftWheel));
        // A confirm dialog may or may not follow. Confirming it lets any swap it offers go through
        // before the check.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        }
        // The label must still match the sensor Realm holds at position 1, showing that nothing
        // was swapped.
        assertEquals(RealmUtils.findCarPositionData(carId, 1).getSensorId(),
                ((TextView) wheels.findViewById(R.id.tvLFSensorId)).getText().toString());
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /**
     * Sets the values AlarmUtils reads, with the current time as the time of the reading.
     */
    private static void reading(CarTireEntity tire, String kpa, String tempC) {
        tire.setLastTireKpa(kpa);
        tire.setLastTempC(tempC);
        tire.setLastTime(System.currentTimeMillis());
    }

    /**
     * Binds a sensor to a tyre row that addCarList created. findFirst returns null when the car
     * has no such position, and the setters then throw.
     */
    private static void bind(long carId, int position, String sensorId, String mac, String battery) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            CarTireEntity tire = r.where(CarTireEntity.class).equalTo("carId", carId).equalTo("sensorPosition", position).findFirst();
            tire.setSensorId(sensorId);
            tire.setSensorMac(mac);
            tire.setBattery(battery);
        });
    }
}

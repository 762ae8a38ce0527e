/*
 * Runs the VCI tool and a TPMS sensor as simulated BLE devices. A scan and tap connects the tool,
 * its versions are read and stored, and a disconnect and a QR-code connect follow. A drop out of
 * range is then healed by the main screen reconnecting to the saved MAC. A second test covers
 * refusals with Bluetooth off, a scanned code that is no MAC, and a tool out of range. A third has
 * TestBleActivity find and connect a sensor. Before each test Bluetooth is made ready with the
 * camera permission and both simulators are reset. After each test, scanning stops, links drop and
 * the simulators reset again.
 */
package com.prividor.carcheck.ui.activity.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.utils.SystemConfigUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.TpmsSensor;
import com.clj.fastble.sim.VciTool;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.test.TestBleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 5: connecting the VCI tool (BleConnectActivity from VciManagerActivity, by scan or QR code), reading its
 * versions, disconnecting and the reconnect from the main screen; TestBleActivity with a direct TPMS sensor.
 */
public class BleConnectTest extends JobTest {

    @Before
    public void bluetoothOn() {
        bluetoothReady(Manifest.permission.CAMERA);
        VciTool.reset();
        TpmsSensor.reset();
    }

    @After
    public void closeAll() {
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        VciTool.reset();
        TpmsSensor.reset();
        wait(() -> true);
    }

    @Test
    public void scanConnectReadVersionsDisconnectQrCodeAndReconnect() {
        Activity login = signIn("13800000002", "123456");
        VciManagerActivity manager = launch(VciManagerActivity.class);
        tap(manager.findViewById(R.id.rlConnectBlueTooth));
        // Tapping the connect row opens BleConnectActivity, whose state and name views are watched
        // below.
        BleConnectActivity ble = next(manager, BleConnectActivity.class);
        TextView state = ble.findViewById(R.id.tvCurrentState);
        TextView name = ble.findViewById(R.id.tvCurrentName);

        // 扫描，列表中点击VCI的“连接”
        tap(ble.findViewById(R.id.rtvStartScan));
        // The row appears once the scan reports the tool. row lays the list out again on each
        // poll, so newly added rows become children.
        wait(() -> row(ble, VciTool.NAME) != null);
        tap(row(ble, VciTool.NAME).findViewById(R.id.tv_connect));
        // The name line becoming visible marks a finished connection. The MAC is then both shown
        // on screen and saved in the config.
        wait(() -> name.getVisibility() == View.VISIBLE);
        assertTrue(state.getText().toString().contains(ble.getString(R.string.pro_ble_ylj)));
        assertTrue(name.getText().toString().contains(VciTool.MAC));
        assertEquals(VciTool.MAC, SystemConfigUtil.getBleMac());
        // 连接后读到的版本（10 13）
        wait(() -> "00010000".equals(SystemConfigUtil.getVciSoftVer()));
        assertEquals("00010001", SystemConfigUtil.getVciHardVer());

        // 断开
        tap(ble.findViewById(R.id.tvDisconnect));
        // Disconnecting hides the name line, sets the not-connected state text and shows the
        // success toast.
        wait(() -> name.getVisibility() == View.GONE);
        assertTrue(state.getText().toString().contains(ble.getString(R.string.ble_wlj)));
        assertEquals(ble.getString(R.string.ble_dkcg), ShadowToast.getTextOfLatestToast());

        // 扫码连接：扫码页返回VCI的MAC
        tap(ble.findViewById(R.id.rflScanBle));
        ScanBleQrCodetActivity scan = next(ble, ScanBleQrCodetActivity.class);
        // Calls the scan screen's success handler directly with the MAC instead of scanning an
        // image. The handler sets RESULT_OK and a result intent.
        scan.onScanQRCodeSuccess(VciTool.MAC);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The result has to be delivered to BleConnectActivity by hand. The request intent only
        // names the scanner class.
        shadowOf(ble).receiveResult(new Intent(ble, ScanBleQrCodetActivity.class), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        wait(() -> name.getVisibility() == View.VISIBLE);

        // 工具离开后断线；回到范围内，打开首页时按缓存的MAC自动重连
        VciTool.get().setInRange(false);
        wait(() -> name.getVisibility() == View.GONE);
        VciTool.get().setInRange(true);
        next(login, MainActivity.class);
        // The first connected device is checked to carry the tool's MAC.
        wait(() -> !BleManager.getInstance().getAllConnectedDevice().isEmpty());
        assertEquals(VciTool.MAC, BleManager.getInstance().getAllConnectedDevice().get(0).getMac());
    }

    @Test
    public void refusedWithBluetoothOffAWrongCodeOrNoTool() {
        signIn("13800000002", "123456");
        BleConnectActivity ble = launch(BleConnectActivity.class);
        // With the adapter off, starting a scan is refused with a toast. Bluetooth is turned back
        // on before the next step.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(ble.findViewById(R.id.rtvStartScan));
        assertEquals(ble.getString(R.string.ble_dkly), ShadowToast.getTextOfLatestToast());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        tap(ble.findViewById(R.id.rflScanBle));
        // The scanner screen is not run. Its launch intent is taken and answered with a result
        // string that is not a MAC, which draws the invalid-code toast.
        Intent scan = shadowOf(ble).getNextStartedActivity();
        shadowOf(ble).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "VCI-TPMS"));
        assertEquals(ble.getString(R.string.scan_qrcode_hint2), ShadowToast.getTextOfLatestToast());

        // 工具不在范围内：连接超时失败
        VciTool.get().setInRange(false);
        tap(ble.findViewById(R.id.rflScanBle));
        // A valid MAC with the tool out of range: the connection times out, the failure toast
        // appears, and the name line never shows.
        shadowOf(ble).receiveResult(shadowOf(ble).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", VciTool.MAC));
        wait(() -> ble.getString(R.string.ble_lssb).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ble.findViewById(R.id.tvCurrentName).getVisibility() == View.VISIBLE);
    }

    @Test
    public void testScreenFindsAndConnectsDirectSensor() {
        // Adds one direct sensor to the simulator before the test screen opens.
        TpmsSensor.add(TpmsSensor.DIRECT, "D0:3E:7D:00:00:11", "0A0B0C0D", 240, 20, 3.0);
        TestBleActivity test = launch(TestBleActivity.class);
        wait(() -> row(test, TpmsSensor.DIRECT) != null);
        assertNotNull(row(test, TpmsSensor.DIRECT));
        // The list holds exactly one row, so the sensor is listed once.
        assertEquals(1, ((RecyclerView) test.findViewById(R.id.recycler)).getAdapter().getItemCount());
        tap(row(test, TpmsSensor.DIRECT).findViewById(R.id.tv_connect));
        wait(() -> !BleManager.getInstance().getAllConnectedDevice().isEmpty());
        // The connected device carries the MAC the sensor was added with.
        assertEquals("D0:3E:7D:00:00:11", BleManager.getInstance().getAllConnectedDevice().get(0).getMac());
    }

    /** The list row that shows a device of that name, or null. */
    private static View row(Activity screen, String deviceName) {
        // Lays the list out at 1080 by 1920 first so that its children exist. It then compares
        // each child's tv_name with the given name. Only rows inside that area are searched, and
        // the method returns null when no name matches.
        RecyclerView list = screen.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (deviceName.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}

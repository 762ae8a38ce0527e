/*
 * Tests sensor programming against a simulated VCI tool and a simulated NFC tag. Each test starts
 * from programmingOfChosenCar, which signs in, connects the tool over Bluetooth and picks the
 * first brand, model and year. The tests then switch tabs with tab, reach each fragment's views
 * with view, and read the popup text with hint. The tool, the tag and the unit settings are static
 * shared state, so toolAtHand and closeAll reset the tool and clear the tag around every test.
 * Results are checked both on screen and on the server, through chipIds, which lists the program
 * records held for the car.
 */
package com.prividor.carcheck.ui.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belratro.common.base.AppClient;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemConfigUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.VciTool;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.SerializableSpTools;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.AddRecordEntity;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.program.pro.ProgrammingFragmentCovenant;
import com.prividor.carcheck.ui.fragment.prolearn.pro.LearnFragment;
import com.prividor.carcheck.ui.fragment.prolearn.pro.ProgrammingFragment;
import com.prividor.carcheck.ui.fragment.prolearn.pro.StimulateFragment;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

import java.io.IOException;
import java.math.BigDecimal;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 7: programming sensors on ProgrammingActivity with the simulated VCI tool: trigger and read the wheels
 * (StimulateFragment), OBD relearn (LearnFragment), automatic programming and activation copy (ProgrammingFragment),
 * the records uploaded; MxSensorActivity and NFC programming with a simulated tag.
 */
public class ProgrammingTest extends JobTest {

    @Before
    public void toolAtHand() {
        // Resets the simulated tool and clears any tag a previous test left, so readings and the
        // bench sensor start from the tool's defaults.
        bluetoothReady();
        VciTool.reset();
        Ntag_I2C_Demo.setSimulatedTag(null);
    }

    @After
    public void closeAll() {
        // Disconnects every BLE device, then resets the tool and the tag again, leaving nothing
        // from this test to the next.
        BleManager.getInstance().disconnectAllDevice();
        VciTool.reset();
        Ntag_I2C_Demo.setSimulatedTag(null);
        wait(() -> true);
    }

    @Test
    public void triggerRelearnProgramCopyAndUpload() {
        ProgrammingActivity pro = programmingOfChosenCar();
        String carId = ((CarAllYearEntity) pro.getIntent().getSerializableExtra("carData")).getPid();
        TextView battery = pro.findViewById(R.id.tvCell);
        // The battery value 80 reported by the simulated tool shows that the connection is live
        // before stimulating.
        wait(() -> "80".equals(battery.getText().toString()));

        // 激励：四个轮上的新传感器依次读出
        String[] ids = {"5E000011", "5E000012", "5E000013", "5E000014"};
        // Wheel codes in the order the readings fill the screen: the i-th tap is expected to show
        // ids[i] in shown[i].
        int[] wheels = {0x10, 0x11, 0x21, 0x20};
        int[] shown = {R.id.rtvLeftFrontID, R.id.rtvRightFrontId, R.id.rtvRightBackId, R.id.rtvLeftBackId};
        for (int i = 0; i < 4; i++) {
            // Each wheel gets a pressure of 230+i and a temperature of 20+i, so the left front
            // wheel (i = 0) should read 230 and 20.
            VciTool.setWheelSensor(wheels[i], ids[i], 230 + i, 20 + i, 3000);
        }
        View stimulate = view(pro, StimulateFragment.class);
        // Each tap of the stimulate button reads one wheel, and the loop waits for that ID before
        // tapping again.
        for (int i = 0; i < 4; i++) {
            tap(stimulate.findViewById(R.id.rtvStimulate));
            TextView id = stimulate.findViewById(shown[i]);
            String expected = ids[i];
            wait(() -> expected.equals(id.getText().toString()));
        }
        assertEquals("230", text(stimulate, R.id.rtvLeftFrontPsi));
        assertEquals("20", text(stimulate, R.id.rtvLeftFrontTemp));
        assertEquals("433", text(stimulate, R.id.rtvLeftFrontMhz));
        assertEquals(pro.getString(R.string.jl_zc), text(stimulate, R.id.rtvLeftFrontCell));

        // 学习：经OBD把四个ID写入车辆
        tab(pro, 2);
        tap(view(pro, LearnFragment.class).findViewById(R.id.rtvObdLearn));
        // Waits until wheel 0x20 holds the last ID, then checks 0x10 and 0x21, showing that the
        // OBD learn wrote the IDs into the car.
        wait(() -> ids[3].equals(VciTool.getCarSensorIds().get(0x20)));
        assertEquals(ids[0], VciTool.getCarSensorIds().get(0x10));
        assertEquals(ids[2], VciTool.getCarSensorIds().get(0x21));

        // 编程：自动创建（VCI无此程序，先下载并传入），再把左前轮激活的ID拷贝到新传感器
        tab(pro, 1);
        View programming = view(pro, ProgrammingFragment.class);
        tap(programming.findViewById(R.id.rtvAutoCreate));
        // Confirms the dialog and then the activity's confirm button; both are needed before
        // programming starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        tap(pro.findViewById(R.id.tvConfirm));
        wait(() -> hint(pro).startsWith(pro.getString(R.string.pro_bccg)));
        // Whatever ID the tool created on the bench sensor must follow the pro_bccg text in the
        // popup.
        String created = VciTool.getBenchSensorId();
        assertEquals(pro.getString(R.string.pro_bccg) + created, hint(pro));
        tap(pro.findViewById(R.id.rtvFinish));

        // Selecting the left front panel makes activation copy write that wheel's ID, ids[0], onto
        // the bench sensor.
        tap(programming.findViewById(R.id.rllLeftFrontPanel));
        tap(programming.findViewById(R.id.rtvActivateCopy));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        tap(pro.findViewById(R.id.tvConfirm));
        wait(() -> ids[0].equals(VciTool.getBenchSensorId()));
        // Both the copied ID and the one created earlier must end up among the server's records
        // for the car, so each programming run uploads a record.
        wait(() -> chipIds(carId).contains(ids[0]));
        assertTrue(chipIds(carId).contains(created));
    }

    /**
     * Readings in the chosen units (decimal ID, bar, ℉), an absent pressure (FF FE) left blank; a wheel without a
     * sensor, the tool off the OBD socket and no sensor on the tool each refused with their message.
     */
    @Test
    public void unitsAbsentValuesAndRefusals() {
        // Unit setting 1 for all three switches the display to decimal IDs, bar and ℉: for
        // example, 0x5E000011 = 1577058304 + 17 = 1577058321.
        SystemConfigUtil.setUnitId(1);
        SystemConfigUtil.setUnitTire(1);
        SystemConfigUtil.setUnitTemp(1);
        VciTool.setWheelSensor(0x10, "5E000011", 250, -5, 3000);
        VciTool.setWheelSensor(0x11, "5E000012", 0xFFFE, 30, 3000);
        // With the right rear sensor (0x21) removed, the third tap finds no sensor.
        VciTool.removeWheelSensor(0x21);
        ProgrammingActivity pro = programmingOfChosenCar();
        View stimulate = view(pro, StimulateFragment.class);
        tap(stimulate.findViewById(R.id.rtvStimulate));
        wait(() -> "1577058321".equals(text(stimulate, R.id.rtvLeftFrontID)));
        // A pressure of 250 shows as 250 / 100 = 2.50 bar, and -5 ℃ shows as -5 × 9/5 + 32 = 23 ℉.
        assertEquals("2.50", text(stimulate, R.id.rtvLeftFrontPsi));
        assertEquals("23", text(stimulate, R.id.rtvLeftFrontTemp));
        // The same pressure is also shown outside the fragment, in the activity's own
        // tvLeftFrontPsi.
        assertEquals("2.50", text(pro.getWindow().getDecorView(), R.id.tvLeftFrontPsi));
        tap(stimulate.findViewById(R.id.rtvStimulate));
        wait(() -> "1577058322".equals(text(stimulate, R.id.rtvRightFrontId)));
        assertEquals("", text(stimulate, R.id.rtvRightFrontPsi));
        // 30 ℃ gives 30 × 9/5 + 32 = 86 ℉, while the absent pressure stays empty.
        assertEquals("86", text(stimulate, R.id.rtvRightFrontTemp));
        tap(stimulate.findViewById(R.id.rtvStimulate));
        // The third tap reaches the wheel without a sensor and the popup shows pro_vci_tag2;
        // rtvFinish closes it before the next step.
        wait(() -> hint(pro).startsWith(pro.getString(R.string.pro_vci_tag2)));
        tap(pro.findViewById(R.id.rtvFinish));

        // With the tool off the OBD socket, reading IDs on the learn tab toasts pro_vci_no.
        VciTool.setObdConnected(false);
        tab(pro, 2);
        tap(view(pro, LearnFragment.class).findViewById(R.id.rtvReadId));
        wait(() -> pro.getString(R.string.pro_vci_no).equals(ShadowToast.getTextOfLatestToast()));

        // With no bench sensor, automatic creation ends in the pro_bcsb popup.
        VciTool.removeBenchSensor();
        tab(pro, 1);
        tap(view(pro, ProgrammingFragment.class).findViewById(R.id.rtvAutoCreate));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        tap(pro.findViewById(R.id.tvConfirm));
        wait(() -> hint(pro).equals(pro.getString(R.string.pro_bcsb)));
    }

    @Test
    public void nfcProgrammingAndMxSensorRead() {
        ProgrammingActivity pro = programmingOfChosenCar();
        String carId = ((CarAllYearEntity) pro.getIntent().getSerializableExtra("carData")).getPid();
        tab(pro, 1);
        // 传感器（ID 5E200001）贴近手机：2F 读出，5A 编程成功（04）
        List<Byte> commands = new ArrayList<>();
        // Records each command's first byte and answers with 64 bytes whose header depends on
        // whether the command is 0x2F; the remaining bytes stay zero.
        Ntag_I2C_Demo.setSimulatedTag(command -> {
            commands.add(command[0]);
            byte[] answer = new byte[64];
            byte[] head = command[0] == 0x2F ? new byte[]{0x2F, 0x00, 0x06, 0x5E, 0x20, 0x00, 0x01, 0x01, 73, 25, (byte) 178}
                    : new byte[]{command[0], 0x00, 0x06, 0x5E, 0x20, 0x00, 0x01, 0x00, 0x04};
            System.arraycopy(head, 0, answer, 0, head.length);
            return answer;
        });
        // Delivering a new intent makes the activity exchange commands with the simulated tag.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(pro, new Intent());
        wait(() -> hint(pro).equals(pro.getString(R.string.programming_pro_success)));
        // The second command sent must be 0x5A, after the first read.
        assertEquals((byte) 0x5A, (byte) commands.get(1));
        wait(() -> chipIds(carId).contains("5E200001"));

        // 查询传感器：经VCI读出台上传感器，胎压换算为 kPa/bar/psi，温度（可为负）与电压（mV 换为 V）
        VciTool.setBenchSensor("5E300001", "AD8101", 250, -5, 2950);
        tab(pro, 0);
        tap(view(pro, StimulateFragment.class).findViewById(R.id.rtvMx));
        MxSensorActivity mx = forward(pro, MxSensorActivity.class);
        tap(mx.findViewById(R.id.rtvRead));
        wait(() -> "5E300001".equals(text(mx.getWindow().getDecorView(), R.id.tvTag1)));
        // 250 kPa is 2.50 bar and 250 × 0.145 ≈ 36.3 psi, and the 2950 mV set above shows as
        // 2.95V.
        assertEquals("250/2.50/36.3", text(mx.getWindow().getDecorView(), R.id.tvTag2));
        assertEquals("-5℃", text(mx.getWindow().getDecorView(), R.id.tvTag3));
        assertEquals("2.95V", text(mx.getWindow().getDecorView(), R.id.tvTag4));
        assertEquals("AD8101", text(mx.getWindow().getDecorView(), R.id.tvTag5));
    }

    /**
     * With the store's programming allowance for the car used up (its records uploaded as the screen uploads them),
     * programming asks to buy more times instead: declined, nothing is programmed on the tool; accepted, the purchase opens.
     */
    @Test
    public void usedUpAllowanceAsksToBuyInsteadOfProgramming() {
        ProgrammingActivity first = programmingOfChosenCar();
        String carId = ((CarAllYearEntity) first.getIntent().getSerializableExtra("carData")).getPid();
        StringBuilder records = new StringBuilder("[");
        // Builds ten records for this car, each with programPrice 20 and type 4, and posts them in
        // one call through the app's Retrofit client before the screen is reopened.
        for (int i = 0; i < 10; i++) {
            records.append(i > 0 ? "," : "").append("{\"carId\":\"").append(carId).append("\",\"programPrice\":20,\"type\":4}");
        }
        AppClient.getAppRetrofit().create(ProgrammingFragmentCovenant.MvpStores.class)
                .addProRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), records + "]")).blockingFirst();
        // Relaunched with the first screen's intent, so the same car opens and the allowance is
        // read again.
        ProgrammingActivity pro = launch(first.getIntent(), ProgrammingActivity.class);
        tab(pro, 1);
        View programming = view(pro, ProgrammingFragment.class);
        idle(1000);

        tap(programming.findViewById(R.id.rtvAutoCreate));
        // The dialog's cancel button reads common_no. Declining it toasts
        // programming_purchase_no_hint, shows no popup and leaves the bench sensor ID at
        // "00000000".
        TextView no = ShadowDialog.getLatestDialog().findViewById(R.id.tvUiCancel);
        assertEquals(pro.getString(R.string.common_no), no.getText().toString());
        no.performClick();
        idle(3000);
        assertEquals(pro.getString(R.string.programming_purchase_no_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("", hint(pro));
        assertEquals("00000000", VciTool.getBenchSensorId());

        tap(programming.findViewById(R.id.rtvAutoCreate));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        // Accepting opens PurchaseTimeActivity, and the bench sensor is still not programmed.
        next(pro, PurchaseTimeActivity.class);
        assertEquals("00000000", VciTool.getBenchSensorId());
    }

    /** Records kept offline go up when programming opens online; one kept while they go up waits for the next time. */
    @Test
    public void offlineRecordsGoUpAndOneKeptMeanwhileWaits() {
        ProgrammingActivity first = programmingOfChosenCar();
        String carId = ((CarAllYearEntity) first.getIntent().getSerializableExtra("carData")).getPid();
        UserInfo user = SerializableSpTools.getUserInfo();
        // The first record is kept before the screen opens.
        LogInfoUtils.addRecordLog(carId, user.getUsertypeId(), user.getUsertypeSel(), BigDecimal.TEN, "", "5E0000A1");
        // the requests wait until the second record is kept
        TestScheduler io = new TestScheduler();
        // Every io scheduler request now goes to the TestScheduler, so uploads started by the
        // launch wait until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            launch(first.getIntent(), ProgrammingActivity.class);
            // Kept while the upload is still held.
            LogInfoUtils.addRecordLog(carId, user.getUsertypeId(), user.getUsertypeSel(), BigDecimal.TEN, "", "5E0000A2");
            io.triggerActions();
        } finally {
            // Restores the real schedulers even if the launch throws, so later tests are
            // unaffected.
            RxJavaPlugins.reset();
        }
        // The first record reaches status 9 while the second stays at 0, and only the first
        // appears on the server.
        wait(() -> status("5E0000A1") == 9);
        assertEquals(0, status("5E0000A2"));
        assertEquals(List.of("5E0000A1"), chipIds(carId));
    }

    private static int status(String chipId) {
        // Reads the status of the first record with this chipId in the default Realm.
        return Realm.getDefaultInstance().where(AddRecordEntity.class).equalTo("chipId", chipId).findFirst().getStatus();
    }

    /** Signs in, connects the tool and chooses the first brand's first model and year, as a technician does. */
    private ProgrammingActivity programmingOfChosenCar() {
        signIn("13800000002", "123456");
        BluetoothDeviceManager.getInstance().connect(VciTool.MAC);
        // Waits until the saved BLE address equals the tool's address before opening any screen.
        wait(() -> VciTool.MAC.equals(SystemConfigUtil.getBleMac()));
        ProgrammingLearnActivity learn = launch(ProgrammingLearnActivity.class);
        // Picks the brand, model and year in that order, waiting for each list to have items
        // before clicking its first entry.
        for (int list : new int[]{R.id.rvBrandList, R.id.rvCarTypeList, R.id.rvCarYearList}) {
            RecyclerView items = learn.findViewById(list);
            wait(() -> items.getAdapter().getItemCount() > 0);
            items.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        return forward(learn, ProgrammingActivity.class);
    }

    /** The sensor IDs of the program records the server holds for the car. */
    private List<String> chipIds(String carId) {
        try {
            // server is the base address from JobTest; the request posts the car ID as JSON with
            // the signed-in token.
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/wt/app/program/programRecord").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", MmkvLoginScopeUtil.getToken());
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(("{\"carId\":\"" + carId + "\"}").getBytes(StandardCharsets.UTF_8));
            JsonObject model = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> ids = new ArrayList<>();
            // Collects the chipId of each entry in data.items, in the order the server returns
            // them.
            for (JsonElement record : model.getAsJsonObject("data").getAsJsonArray("items")) {
                ids.add(record.getAsJsonObject().get("chipId").getAsString());
            }
            return ids;
        } catch (IOException e) {
            // Wrapped unchecked, so the helper can be called inside wait lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** The text of the programming hint popup shown, or "". */
    private static String hint(Activity screen) {
        TextView content = screen.findViewById(R.id.tvContent);
        // content is null when no popup view exists, and that reads as "".
        return content == null ? "" : content.getText().toString();
    }

    private static View view(ProgrammingActivity screen, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; if there is none, the test
        // fails.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks a tab of the programming screen's tab bar. */
    private void tab(ProgrammingActivity screen, int index) {
        // The tab bar's first child holds the tab views. Index 0 is used for stimulate, 1 for
        // programming and 2 for learn.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.stlProgrammingTab)).getChildAt(0);
        tap(tabs.getChildAt(index));
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Fails with an assertion when the id is missing under root, instead of a null
        // dereference.
        assertNotNull(view);
        return view.getText().toString();
    }
}

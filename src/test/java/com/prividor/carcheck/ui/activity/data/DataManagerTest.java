/*
 * Covers the programming records and the VCI tool's version screen. Records are posted straight to
 * the test server as the signed-in user. DataManagerActivity then groups them by car with a count
 * and a total, narrows them by a search keyword, and opens one car's ProgramRecordActivity. That
 * screen filters by start and end dates and launches programming for the car. The date checks use
 * pickDate, which opens the date dialog, sets its three pickers and confirms. The upgrade test
 * connects the simulated tool, reads its versions and confirms the firmware update. Each test
 * starts with Bluetooth ready and the tool reset, and ends with every link dropped.
 */
package com.prividor.carcheck.ui.activity.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemConfigUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.VciTool;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Job 9: the program records (DataManagerActivity by car, with search; ProgramRecordActivity by date) and the
 * VCI tool's versions and firmware upgrade (VersionInfoActivity).
 */
public class DataManagerTest extends JobTest {

    @Before
    public void toolAtHand() {
        bluetoothReady();
        VciTool.reset();
    }

    @After
    public void closeAll() {
        BleManager.getInstance().disconnectAllDevice();
        VciTool.reset();
        wait(() -> true);
    }

    @Test
    public void recordsByCarSearchByDateAndBackToProgramming() {
        signIn("13800000004", "123456");
        // The records are dated in the year before the current one, taken from the calendar so the
        // dates move with the clock.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Three records: two for car c1 at 20 each and one for c3 at 25. The screen should
        // therefore show 2 groups, a count of 3 and a total of 20 + 20 + 25 = 65.00.
        addRecords("{'carId':'c1','codingTime':'" + year + "-03-01 10:00:00','programPrice':20,'chipId':'5E000001'},"
                + "{'carId':'c1','codingTime':'" + year + "-03-05 10:00:00','programPrice':20,'chipId':'5E000002'},"
                + "{'carId':'c3','codingTime':'" + year + "-03-10 10:00:00','programPrice':25,'chipId':'5E000003'}");

        DataManagerActivity data = launch(DataManagerActivity.class);
        RecyclerView groups = data.findViewById(R.id.recycler);
        wait(() -> groups.getAdapter().getItemCount() == 2 && "3".equals(text(data, R.id.tvCount)));
        assertEquals("65.00", text(data, R.id.tvMoney));
        // Group 0 is the car with two records, as its count ending in 2 shows.
        assertTrue(itemText(groups, 0, R.id.tv_item_car).startsWith("奥迪 A4L"));
        assertTrue(itemText(groups, 0, R.id.tv_item_num).endsWith("2"));

        TextView search = data.findViewById(R.id.etSearch);
        // The keyword keeps only the c3 group, with a count of 1 and its single price, 25.00.
        search.setText("宝马");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        wait(() -> groups.getAdapter().getItemCount() == 1 && "1".equals(text(data, R.id.tvCount)));
        assertTrue(itemText(groups, 0, R.id.tv_item_car).startsWith("宝马 X5"));
        assertEquals("25.00", text(data, R.id.tvMoney));
        // The clear button empties the search, and both groups come back.
        tap(data.findViewById(R.id.ivClear));
        wait(() -> groups.getAdapter().getItemCount() == 2);

        // 奥迪 A4L 的编程记录，按日期筛选
        item(groups, 0).itemView.performClick();
        // Opens c1's two records. The dates picked next keep March 4 to March 6, which holds the
        // 03-05 record but not 03-01.
        ProgramRecordActivity records = forward(data, ProgramRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        wait(() -> list.getAdapter().getItemCount() == 2);
        pickDate(records, R.id.rtvStatTime, year, 3, 4);
        pickDate(records, R.id.rtvEndTime, year, 3, 6);
        wait(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(itemText(list, 0, R.id.tv_item_time).endsWith(year + "-03-05 10:00:00"));

        // 从记录回到该车型的编程
        shadowOf(records).clearNextStartedActivities();
        tap(item(list, 0).itemView.findViewById(R.id.rtvGoProgram));
        wait(() -> shadowOf(records).peekNextStartedActivity() != null);
        // peek leaves the intent queued, so getNextStartedActivity in the next line reads the same
        // intent. Its carData has the pid c1.
        assertEquals(ProgrammingActivity.class.getName(), shadowOf(records).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("c1", ((CarAllYearEntity) shadowOf(records).getNextStartedActivity().getSerializableExtra("carData")).getPid());
    }

    /** An end date needs a start date first, and may not lie before it. */
    @Test
    public void endDateNeedsAnEarlierStartDate() {
        signIn("13800000004", "123456");
        DataManagerActivity data = launch(DataManagerActivity.class);
        // An end date picked with no start date is refused with a toast.
        pickDate(data, R.id.rtvEndTime, 2024, 3, 6);
        assertEquals(data.getString(R.string.data_xzksrq), ShadowToast.getTextOfLatestToast());
        pickDate(data, R.id.rtvStatTime, 2024, 3, 6);
        // An end of March 5 after a start of March 6 is refused, and the end label falls back to
        // its placeholder text.
        pickDate(data, R.id.rtvEndTime, 2024, 3, 5);
        assertEquals(data.getString(R.string.data_rq_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(data.getString(R.string.data_end_tiem), text(data, R.id.rtvEndTime));
        pickDate(data, R.id.rtvEndTime, 2024, 3, 7);
        // The chosen date is shown without zero padding, as 2024-3-7.
        assertEquals("2024-3-7", text(data, R.id.rtvEndTime));
    }

    @Test
    public void readVersionsAndUpgradeTheTool() {
        signIn("13800000002", "123456");
        // Connects the tool directly through the manager and waits for its MAC to be saved before
        // opening the screens.
        BluetoothDeviceManager.getInstance().connect(VciTool.MAC);
        wait(() -> VciTool.MAC.equals(SystemConfigUtil.getBleMac()));
        VciManagerActivity manager = launch(VciManagerActivity.class);
        tap(manager.findViewById(R.id.rlVersionInfo));
        VersionInfoActivity version = forward(manager, VersionInfoActivity.class);

        tap(version.findViewById(R.id.rtvRead));
        // After the read, content fields 3 and 4 show 00010000, and field 1 ends with 00010001.
        wait(() -> "00010000".equals(text(version, R.id.tvCurrentVersion3Content)));
        assertEquals("00010000", text(version, R.id.tvCurrentVersion4Content));
        assertTrue(text(version, R.id.tvCurrentVersion1).endsWith("00010001"));

        // 服务器上的 VCI 固件 00010001 较新：确认后下载、分包传入工具并升级
        tap(version.findViewById(R.id.rtvVciUpdate));
        // The confirm dialog is awaited before its confirm button is pressed.
        wait(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        // The finished upgrade shows the ble_hint1 message. message returns an empty string while
        // there is no dialog or no message view, so the poll never throws. The tool then reports
        // software version 00010001.
        wait(() -> version.getString(R.string.ble_hint1).equals(message(ShadowDialog.getLatestDialog())));
        assertEquals("00010001", SystemConfigUtil.getVciSoftVer());
    }

    /** Chooses a date in the date dialog that the view opens, and confirms it. */
    private void pickDate(Activity screen, int view, int year, int month, int day) {
        // Tapping the view opens the dialog, taken as the latest one shown. The year, month and
        // day pickers are set directly and confirmed, then 50 ms of idle follows.
        tap(screen.findViewById(view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npDateYear)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.npDateMonth)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.npDateDay)).setValue(day);
        dialog.findViewById(R.id.tvUiConfirm).performClick();
        idle(50);
    }

    /** Program records as the app uploads them after programming (batchAddProgramRecord), for the user signed in. */
    private void addRecords(String records) {
        try {
            // server comes from the base class. The POST carries the signed-in user's token as
            // Authorization, so the records belong to that user.
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/wt/app/program/batchAddProgramRecord").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", MmkvLoginScopeUtil.getToken());
            connection.setRequestProperty("Content-Type", "application/json");
            // Records are written with single quotes and turned into double quotes here, then
            // wrapped in brackets as a JSON array. An apostrophe inside a value would be turned
            // into a double quote as well.
            connection.getOutputStream().write(("[" + records.replace('\'', '"') + "]").getBytes(StandardCharsets.UTF_8));
            // Any status other than 200 fails the test. An IOException is rethrown unchecked, so
            // callers need no throws clause.
            assertEquals(200, connection.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String message(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tvMessageMessage);
        return message == null ? "" : message.getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String itemText(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        // Lays the list out at 1080 by 1920 so that holders exist. It then asserts that the holder
        // for the position is there, naming the position in the failure message.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder;
    }
}

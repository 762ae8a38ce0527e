/*
 * Drives the main screen after sign-in: the home ranking and its full list, the bottom tab bar
 * against the pager, the VCI state that arrives over EventBus once the simulated tool connects,
 * and the update popup shown when the installed version name is set to 0.9.9 but not with the
 * installed version as built. The test class subscribes to VciStateEvent itself, collecting events
 * in a list that tabsRankingAndVciState reads after registering partway through. The @After method
 * unregisters it, drops every BLE link and resets the simulated tool, so each test starts
 * disconnected.
 */
package com.prividor.carcheck.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.VciTool;
import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.event.VciStateEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.ui.activity.homes.RankingActivity;
import com.prividor.carcheck.ui.fragment.main.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 4: the main tabs, the ranking, the VCI state query and the update check.
 */
public class MainTest extends JobTest {

    /**
     * Grows for as long as this test is registered. Only the last entry is checked, since more
     * than one state reply can arrive during the wait.
     */
    private final List<VciStateEvent> vciStates = new ArrayList<>();

    @Subscribe
    public void onVciState(VciStateEvent event) {
        vciStates.add(event);
    }

    @After
    public void disconnect() {
        EventBus.getDefault().unregister(this);
        BleManager.getInstance().disconnectAllDevice();
        VciTool.reset();
    }

    @Test
    public void tabsRankingAndVciState() {
        MainActivity main = next(signIn("13800000002", "123456"), MainActivity.class);
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView ranking = home.requireView().findViewById(R.id.recyclerRanking);
        // The seed holds three ranking rows. The count is awaited because the list fills after the
        // home fragment loads it.
        await(() -> ranking.getAdapter().getItemCount() == 3);

        home.requireView().findViewById(R.id.tvRankingMore).performClick();
        RankingActivity rankingScreen = next(main, RankingActivity.class);
        RecyclerView rankingList = rankingScreen.findViewById(R.id.recycler);
        await(() -> rankingList.getAdapter().getItemCount() == 3);

        ViewGroup tabs = main.findViewById(R.id.pnbtlMainTab);
        ViewPager pager = main.findViewById(R.id.nvMainPager);
        tabs.getChildAt(3).performClick();
        // Clicking the fourth child of the tab bar selects pager page 3, and the second child
        // selects page 1: child index and page index match.
        assertEquals(3, pager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        // the VCI tool connects: the main screen asks its state (61 01) and passes it on
        EventBus.getDefault().register(this);
        // The shadow adapter must read as enabled before connecting. The battery level of 55 and
        // the charging flag set next are what the state reply reports.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VciTool.setBattery(55, true);
        BluetoothDeviceManager.getInstance().connect(VciTool.MAC);
        idle(5000);
        assertEquals(VciTool.MAC, SystemConfigUtil.getBleMac());
        assertFalse(vciStates.isEmpty());
        byte[] state = vciStates.get(vciStates.size() - 1).getData();
        // Only the first five bytes, ten hex digits, are compared. The last of them, 37 hex, is 55
        // decimal, which is the battery level set above.
        assertEquals("OBD plugged, charging, 55%", "6101020137", HexDump.toHexString(state).substring(0, 10));
    }

    @Test
    public void updatePopupOnlyForNewerServerVersion() {
        next(signIn("13800000001", "123456"), MainActivity.class);
        idle(2000);
        assertNull(updatePopup());
        // With the installed version as built, no popup shows and the update flag stays false.
        assertFalse(SystemConfigUtil.isOfUpdates());

        // Lowering versionName in Robolectric's package info makes the server's version the newer
        // one at the next launch.
        PackageInfo info = shadowOf(App.getInstance().getPackageManager()).getInternalMutablePackageInfo(App.getInstance().getPackageName());
        info.versionName = "0.9.9";
        launch(MainActivity.class);
        // Each poll idles 100 ms before looking for the popup, because the version check answers
        // later than the launch.
        await(() -> {
            idle(100);
            return updatePopup() != null;
        });
        Dialog popup = updatePopup();
        popup.findViewById(R.id.tvUiCancel).performClick();
        // After the popup is cancelled, the update flag reads true.
        assertTrue(SystemConfigUtil.isOfUpdates());
    }

    /** The showing popup that offers the update (set_hint4), or null. */
    private static Dialog updatePopup() {
        // Matches dialogs by their message text rather than taking the latest dialog, so other
        // dialogs shown at the same time are passed over. A dialog without the message view is
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tvMessageMessage);
            if (dialog.isShowing() && message != null
                    && message.getText().toString().equals(App.getInstance().getString(R.string.set_hint4))) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Searches only the activity's top-level fragments and returns the first one of the given
     * type. A fragment held in another fragment's child manager is not found, and the search ends
     * in an AssertionError.
     */
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

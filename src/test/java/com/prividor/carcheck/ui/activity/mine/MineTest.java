/*
 * Checks the mine tab for two seeded roles. A store account sees its balance, but asking for the
 * certificate only shows a toast. A technician opens the certificate screen, and its image loads
 * through Glide. openMine selects the tab and returns MineFragment's view, which both tests use to
 * reach the menu and the certificate entry.
 */
package com.prividor.carcheck.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belratro.common.adapter.AbsCommonAdapter;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.ActionMenuEntity;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.fragment.main.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/**
 * Job 21: the mine tab, the balance and the technician's certificate.
 */
public class MineTest extends JobTest {

    @Test
    public void storeSeesBalanceButNoCertificate() {
        MainActivity main = next(signIn("13800000002", "123456"), MainActivity.class);
        View mine = openMine(main);
        // The name line shows the seed store's name after a "Name: " prefix.
        assertEquals("Name: 张店长", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());

        ListView menu = mine.findViewById(R.id.nslvUserAction);
        AbsCommonAdapter<ActionMenuEntity> items = (AbsCommonAdapter<ActionMenuEntity>) menu.getAdapter();
        String balanceItem = App.getInstance().getString(R.string.mine_menu_wdye);
        // Clicks the menu row whose name matches the balance string. performItemClick needs a row
        // view, so the adapter builds one with no convertView.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getData().get(i).getName().equals(balanceItem)) {
                menu.performItemClick(items.getView(i, null, menu), i, i);
            }
        }
        MyBalanceActivity balance = next(main, MyBalanceActivity.class);
        // The balance is shown with a yen sign and two decimals.
        assertEquals("\u00a55000.00", ((TextView) balance.findViewById(R.id.tvPrice)).getText().toString());

        mine.findViewById(R.id.tvMyCertificate).performClick();
        // For a store, the certificate entry shows a toast and starts nothing.
        assertEquals(App.getInstance().getString(R.string.certificate_tag), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void technicianOpensCertificate() {
        MainActivity main = next(signIn("13800000004", "123456"), MainActivity.class);
        View mine = openMine(main);
        mine.findViewById(R.id.tvMyCertificate).performClick();
        MyCertificateActivity certificate = next(main, MyCertificateActivity.class);
        ImageView image = certificate.findViewById(R.id.ivImage);
        // Glide's request for the certificate the server named has completed
        await(() -> {
            // Each poll idles for 100 ms so that Glide's main-thread callbacks can run before the
            // request is checked.
            idle(100);
            // A new DrawableImageViewTarget on the same ImageView reads the request that Glide
            // stored on the view.
            Request request = new DrawableImageViewTarget(image).getRequest();
            return request != null && request.isComplete();
        });
        // No toast appeared, so no error was reported while the certificate loaded.
        assertNull(ShadowToast.getLatestToast());
    }

    private static View openMine(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.pnbtlMainTab)).getChildAt(3).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                // requireView throws if the fragment has no view yet.
                return fragment.requireView();
            }
        }
        throw new AssertionError("no MineFragment");
    }
}

/*
 * Robolectric test of the shop flow from the main screen's shop tab. It searches by key, opens a
 * shop's details and asks to bind it, then cancels the pending request on BindShopActivity. It
 * chooses a city by a one-character filter and checks the saved city and the tab label. Lists are
 * read through their RecyclerCommonAdapter data, and empty results through the LoadingLayout
 * status.
 */
package com.prividor.carcheck.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.ShopListInfo;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.fragment.main.ShopFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Shops: the shop tab (ShopFragment) finds shops by key and city (ChooseLocationActivity); a technician binds one on
 * ShopDetailsActivity and cancels the request on BindShopActivity; ComplainActivity opens.
 */
public class ShopTest extends JobTest {

    @Test
    public void findBindAndUnbindAShop() {
        MainActivity main = next(signIn("13800000005", "123456"), MainActivity.class);
        ((ViewPager) main.findViewById(R.id.nvMainPager)).setCurrentItem(2);
        // Page 2 of the main pager is the shop tab; shopTab() finds its fragment among the main
        // screen's fragments.
        View tab = shopTab(main).getView();
        List<ShopListInfo> shops = data(tab.findViewById(R.id.recycler));
        // At least two shops load before the search, so the search below visibly narrows the list.
        await(() -> shops.size() >= 2);

        TextView search = tab.findViewById(R.id.etSearch);
        search.setText("路安");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The key leaves exactly one shop, named as given.
        await(() -> shops.size() == 1 && "路安汽车维修".equals(shops.get(0).getName()));

        itemView(tab.findViewById(R.id.recycler), 0).performClick();
        ShopDetailsActivity details = next(main, ShopDetailsActivity.class);
        await(() -> "路安汽车维修".equals(text(details, R.id.tvShopName)));
        // Binding goes through a confirm dialog; afterwards the details screen shows the
        // cancel-audit button in place of bind.
        click(details, R.id.rtvBingShop);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        await(() -> details.findViewById(R.id.rtvUnBingShop).getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.shop_cancel_audit), text(details, R.id.rtvUnBingShop));

        BindShopActivity bound = launch(BindShopActivity.class);
        RecyclerView boundList = bound.findViewById(R.id.recycler);
        await(() -> data(boundList).size() == 1);
        View unbind = itemView(boundList, 0);
        // The pending bind shows the choose_identity_bddsh state on its row.
        assertEquals(bound.getString(R.string.choose_identity_bddsh), ((TextView) unbind.findViewById(R.id.tvItemState)).getText().toString());
        unbind.findViewById(R.id.rtvItemUnbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();
        LoadingLayout boundLoading = bound.findViewById(R.id.includeLoadRefresh);
        // After confirming the cancel, the bound list's LoadingLayout turns EMPTY.
        await(() -> boundLoading.getStatus() == LoadingLayout.EMPTY);

        tab.findViewById(R.id.rtvLocation).performClick();
        ChooseLocationActivity choose = next(main, ChooseLocationActivity.class);
        RecyclerView cities = choose.findViewById(R.id.recycler);
        await(() -> data(cities).size() >= 3);
        TextView city = choose.findViewById(R.id.etSearch);
        city.setText("杭");
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The city filter is checked without waiting: of the three or more cities loaded, one is
        // left right after the search action.
        assertEquals(1, data(cities).size());
        itemView(cities, 0).performClick();
        // Picking the city saves it in SystemConfigUtil and updates the tab's location label.
        assertEquals("杭州市", SystemConfigUtil.getChooseCity());
        assertEquals("杭州市", ((TextView) tab.findViewById(R.id.rtvLocation)).getText().toString());
        LoadingLayout tabLoading = tab.findViewById(R.id.includeLoadRefresh);
        // The shop tab reloads for the new city and ends EMPTY.
        await(() -> tabLoading.getStatus() == LoadingLayout.EMPTY);

        // the saved city is now the chooser's current location; tapping it keeps that city
        ChooseLocationActivity again = launch(ChooseLocationActivity.class);
        assertEquals("杭州市", text(again, R.id.tvCurrentLocation));
        tap(again.findViewById(R.id.tvCurrentLocation));
        assertEquals("杭州市", SystemConfigUtil.getChooseCity());
        assertEquals("杭州市", ((TextView) tab.findViewById(R.id.rtvLocation)).getText().toString());

        // The complaint screen opens and stays open.
        assertFalse(launch(ComplainActivity.class).isFinishing());
    }

    private static ShopFragment shopTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                return (ShopFragment) fragment;
            }
        }
        throw new AssertionError("no shop tab");
    }

    private static <T> List<T> data(RecyclerView recycler) {
        // Unchecked cast: the caller's T must match the adapter's item type, or a
        // ClassCastException comes only when an item is used.
        return ((RecyclerCommonAdapter<T>) recycler.getAdapter()).getData();
    }

    /**
     * Reads a TextView's text on the given screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

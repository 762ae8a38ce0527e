/*
 * Checks coupons from the list screen to an order. The unused and expired tabs show their seeded
 * names, an order of two items at 99 shows one usable coupon, choosing it takes 10 off, and
 * raising the quantity drops the choice. The order screen is launched directly with a goodsList
 * extra built from one TrolleyGoodsInfo. The chooser's result is handed back through Robolectric's
 * receiveResult, since the shadow activities do not deliver it on their own.
 */
package com.prividor.carcheck.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CouponInfo;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.prividor.carcheck.ui.activity.order.OrderCreateActivity;
import com.prividor.carcheck.ui.fragment.coupon.MyCouponListFragment;
import com.prividor.carcheck.utils.BundleBuilder;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons: CouponManageActivity lists the unused and the expired ones on their tabs (MyCouponListFragment);
 * CouponChooseActivity offers the order the coupons its amount reaches, and the chosen one comes off the order.
 */
public class CouponTest extends JobTest {

    @Test
    public void listAndUseACoupon() {
        signIn("13800000003", "123456");
        CouponManageActivity manage = launch(CouponManageActivity.class);
        // Tab 0 holds the unused coupons. Its list is awaited non-empty before the names are
        // compared in order.
        List<CouponInfo> unused = data(tab(manage, 0));
        await(() -> !unused.isEmpty());
        assertEquals(List.of("满100减10", "满1000减100"), names(unused));
        ((ViewPager) manage.findViewById(R.id.vpCouponPager)).setCurrentItem(2);
        List<CouponInfo> expired = data(tab(manage, 2));
        await(() -> !expired.isEmpty());
        assertEquals(List.of("满50减5"), names(expired));

        // One product at 99 with quantity 2 gives an order amount of 198.
        TrolleyGoodsInfo goods = new TrolleyGoodsInfo();
        goods.setPid("g1");
        goods.setProductId("g1");
        goods.setName("编程胎压传感器");
        goods.setPrice(new BigDecimal("99"));
        goods.setNum(2);
        ArrayList<TrolleyGoodsInfo> list = new ArrayList<>(List.of(goods));
        Intent intent = new Intent(App.getInstance(), OrderCreateActivity.class)
                .putExtras(new BundleBuilder().putSerializableList("goodsList", list).create());
        OrderCreateActivity order = launch(intent, OrderCreateActivity.class);
        String oneCoupon = order.getString(R.string.order_coupon_num, "1");
        // Before a choice, the coupon row shows the count of usable coupons, here one.
        await(() -> oneCoupon.equals(text(order, R.id.rtvCouponInfo)));

        click(order, R.id.rrlCouponContainer);
        CouponChooseActivity choose = next(order, CouponChooseActivity.class);
        RecyclerView offered = choose.findViewById(R.id.recycler);
        await(() -> !data(offered).isEmpty());
        // For 198, only the first of the two unused coupons is offered.
        assertEquals(List.of("满100减10"), names(data(offered)));
        itemView(offered, 0).performClick();
        // The chooser's intent and result intent are passed back to the order screen by hand.
        shadowOf(order).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("- ¥10.00", text(order, R.id.rtvCouponInfo));
        // 198 minus the coupon's 10 gives 188. compareTo is used so that the BigDecimal scale does
        // not affect the match.
        assertEquals(0, new BigDecimal("188").compareTo(order.getTotalMoney()));

        // 改了商品数量，所选优惠券作废：可重新选择，合计不再减去优惠
        tap(itemView(order.findViewById(R.id.nslvGoodsList), 0).findViewById(R.id.iv_add_cart));
        // The add button raises the quantity to 3, so the total is 3 times 99, which is 297 with
        // no coupon taken off. The coupon row is then enabled again and the coupon info is empty.
        await(() -> new BigDecimal("297").compareTo(order.getTotalMoney()) == 0);
        assertTrue(order.findViewById(R.id.rrlCouponContainer).isEnabled());
        assertEquals("", order.getCouponInfo());
    }

    private static RecyclerView tab(CouponManageActivity manage, int index) {
        // Takes the fragment at that index in the manager and asserts its class before reading its
        // list. getView needs the fragment's view to exist already.
        Fragment fragment = manage.getSupportFragmentManager().getFragments().get(index);
        assertEquals(MyCouponListFragment.class, fragment.getClass());
        return fragment.getView().findViewById(R.id.recycler);
    }

    private static List<CouponInfo> data(RecyclerView recycler) {
        // The cast is unchecked, so an adapter of another class would throw ClassCastException
        // here.
        return ((RecyclerCommonAdapter<CouponInfo>) recycler.getAdapter()).getData();
    }

    private static List<String> names(List<CouponInfo> coupons) {
        List<String> names = new ArrayList<>();
        coupons.forEach(coupon -> names.add(coupon.getName()));
        return names;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

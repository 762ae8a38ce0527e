/*
 * Shows the user's coupons in three tabs, each backed by a MyCouponListFragment built for one
 * state value. titles and states are parallel arrays, so tab i uses titles[i] and states[i], and
 * both arrays must keep the same length. initView builds the fragments, keeps them all loaded off
 * screen and links the tab strip to the pager.
 */
package com.prividor.carcheck.ui.activity.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCouponManageBinding;
import com.prividor.carcheck.ui.fragment.coupon.MyCouponListFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 优惠券管理界面
 *
 */
public class CouponManageActivity extends BaseActivity<ActivityCouponManageBinding> {

    private String[] titles = {getStringByResId(R.string.coupon_tag1), getStringByResId(R.string.coupon_tag2), getStringByResId(R.string.coupon_tag3)};
    /**
     * The values 1, 2 and 3 go to the fragments in tab order.
     */
    private int[] states = {1, 2, 3};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(MyCouponListFragment.getInstance(states[i]));
        }
        // Setting the limit to the tab count keeps every page's fragment alive, so switching tabs
        // does not rebuild the lists.
        viewBinding.vpCouponPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpCouponPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(), fragmentList, titles));
        viewBinding.stlCouponTab.setViewPager(viewBinding.vpCouponPager);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.coupon_title);
    }
}

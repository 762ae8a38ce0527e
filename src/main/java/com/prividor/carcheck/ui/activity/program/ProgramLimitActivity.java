/*
 * Shows two tabbed pages of programming counts, one per title (the used and the remaining number),
 * each a ProLimitListFragment built with its tab index and bound to the tab strip through a shared
 * ViewPager adapter.
 */
package com.prividor.carcheck.ui.activity.program;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityProgramLimitBinding;
import com.prividor.carcheck.ui.fragment.prolearn.limit.ProLimitListFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 类描述：编程次数页面
 */
public class ProgramLimitActivity extends BaseActivity<ActivityProgramLimitBinding> {
    /**
     * The order of these titles fixes each tab's position and the index passed to its fragment.
     */
    String[] titles = {
            getStringByResId(R.string.programming_train_number_already_used),
            getStringByResId(R.string.programming_remaining_trains_number)};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds one fragment per title, so fragment i pairs with titles[i] in the adapter.
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(ProLimitListFragment.getInstance(i));
        }
        // Setting the limit to the page count keeps every tab's fragment alive while swiping.
        viewBinding.vpProLimitPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpProLimitPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(),
                fragmentList, titles));
        viewBinding.stlProLimitTab.setViewPager(viewBinding.vpProLimitPager);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.mine_menu_bccs);
    }
}

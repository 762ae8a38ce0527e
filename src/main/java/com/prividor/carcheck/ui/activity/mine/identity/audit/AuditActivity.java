/*
 * Shows an audit screen with three tabs, each an AuditListFragment built for state 1, 2 or 3, and
 * a search box above them. Search text goes out on the default EventBus as an AuditSearchEvent,
 * either from the keyboard's search action or from the clear icon. The activity also subscribes to
 * AuditListNumEvent, which sets or hides a count badge on each tab.
 */
package com.prividor.carcheck.ui.activity.mine.identity.audit;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAuditBinding;
import com.prividor.carcheck.event.AuditListNumEvent;
import com.prividor.carcheck.event.AuditSearchEvent;
import com.prividor.carcheck.ui.fragment.audit.AuditListFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc 审核
 */
public class AuditActivity extends BaseActivity<ActivityAuditBinding> {

    /**
     * Parallel to states: index i pairs tab title i with list state i, so both arrays must keep
     * the same length and order.
     */
    private String[] titles = {getStringByResId(R.string.audit_tag1),
            getStringByResId(R.string.audit_tag2),
            getStringByResId(R.string.audit_tag3)};

    private int[] states = {1, 2, 3};

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private int mPosition;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.audit_title);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Loops over titles.length but reads states[i], so a title without a matching state would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(AuditListFragment.getInstance(states[i]));
        }
        // A limit equal to the tab count keeps all three fragment pages alive while the user
        // swipes.
        viewBinding.vpAuditPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpAuditPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(),
                fragmentList, titles));
        viewBinding.stlAuditTab.setViewPager(viewBinding.vpAuditPager);
        viewBinding.stlAuditTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewBinding.stlAuditTab.setCurrentTab(0);

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the IME search action is handled and returns true; any other action returns
            // false and falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // When ValueHelper reports the field blank, an empty query is posted instead of
                // the field text.
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new AuditSearchEvent(viewBinding.etSearch.getText().toString()));
                } else {
                    EventBus.getDefault().post(new AuditSearchEvent(""));
                }
                KeyboardUtils.hideSoftInput(mContext);
                handled = true;
            }
            return handled;
        });

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds at least one character.
                if (s.length() > 0) {
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher above, which hides this clear icon.
                viewBinding.etSearch.setText("");
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new AuditSearchEvent(viewBinding.etSearch.getText().toString()));
                } else {
                    EventBus.getDefault().post(new AuditSearchEvent(""));
                }
                KeyboardUtils.hideSoftInput(mContext);
            }
        });

    }

    /**
     * Reads the string counts under keys state1, state2 and state3 and maps them to tabs 0, 1 and
     * 2. A non-zero count shows a badge with that number, and zero hides it. For example, state2 =
     * "5" shows 5 on the second tab. A missing key or non-numeric value makes Integer.parseInt
     * throw NumberFormatException.
     */
    @Subscribe
    public void onAuditListNumEvent(AuditListNumEvent auditListNumEvent) {
        if (Integer.parseInt(auditListNumEvent.getMapNum().get("state1")) != 0) {
            viewBinding.stlAuditTab.showMsg(0, Integer.parseInt(auditListNumEvent.getMapNum().get("state1")));
            // Offsets the badge on tab 0 by 0 and 10; tabs 1 and 2 use the same margins.
            viewBinding.stlAuditTab.setMsgMargin(0, 0, 10);
        } else {
            viewBinding.stlAuditTab.hideMsg(0);
        }
        if (Integer.parseInt(auditListNumEvent.getMapNum().get("state2")) != 0) {
            viewBinding.stlAuditTab.showMsg(1, Integer.parseInt(auditListNumEvent.getMapNum().get("state2")));
            viewBinding.stlAuditTab.setMsgMargin(1, 0, 10);
        } else {
            viewBinding.stlAuditTab.hideMsg(1);
        }
        if (Integer.parseInt(auditListNumEvent.getMapNum().get("state3")) != 0) {
            viewBinding.stlAuditTab.showMsg(2, Integer.parseInt(auditListNumEvent.getMapNum().get("state3")));
            viewBinding.stlAuditTab.setMsgMargin(2, 0, 10);
        } else {
            viewBinding.stlAuditTab.hideMsg(2);
        }

    }

}

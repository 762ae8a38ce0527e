/*
 * Shows the feed records as two tabbed pages in a pager and passes the user's search text and
 * filter choice to them through EventBus rather than by direct calls. The first tab, index 0,
 * receives CommonFeedSearchEvent and the other tab receives MyFeedSearchEvent. The field mPosition
 * tracks which tab is active and decides which event type a search posts. The filter popup posts a
 * FeedRecordTypeEvent whenever the chosen option changes. The title bar's right text opens
 * FeedBackActivity.
 */
package com.prividor.carcheck.ui.activity.mine;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityFeedRecordBinding;
import com.prividor.carcheck.dialog.ProRecordListAttachPopup;
import com.prividor.carcheck.event.CommonFeedSearchEvent;
import com.prividor.carcheck.event.FeedRecordTypeEvent;
import com.prividor.carcheck.event.MyFeedSearchEvent;
import com.prividor.carcheck.ui.fragment.feed.CommonFeedFragment;
import com.prividor.carcheck.ui.fragment.feed.MyFeedFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class FeedRecordActivity extends BaseActivity<ActivityFeedRecordBinding> {

    /**
     * Tab titles for the pager adapter; their count also sets the off-screen page limit in
     * initView.
     */
    String[] titles = new String[]{
            getStringByResId(R.string.feedrecord_tag1),
            getStringByResId(R.string.feedrecord_tag2)
    };

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the selected popup option, passed back into the popup so it opens on the current
     * choice; starts at 0, the first list entry.
     */
    private int currentFilterIndex = 0;

    /**
     * Builds a new popup anchored under the filter view on each call and marks that view selected
     * only while the popup is showing.
     */
    private void showRecordFilterPopup(){
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)//对于只使用一次的弹窗，推荐设置这个
                .atView(viewBinding.rtvFilter)
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback(){

                    @Override
                    public void onShow(BasePopupView popupView) {
                        viewBinding.rtvFilter.setSelected(true);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        viewBinding.rtvFilter.setSelected(false);
                    }
                })
                .asCustom(new ProRecordListAttachPopup(mContext, currentFilterIndex)
                        .setDataList(new ArrayList<>(Arrays.asList(getStringSource(R.string.feedrecord_type2), getStringSource(R.string.feedrecord_type1))))
                        .setPopupListener((index, name) -> {
                            // Picking the option that is already shown is ignored, so no duplicate
                            // event is posted.
                            if (!name.equals(viewBinding.rtvFilter.getText().toString())) {
                                viewBinding.rtvFilter.setText(name);
                                currentFilterIndex = index;

                                if (currentFilterIndex == 0) {
                                    EventBus.getDefault().post(new FeedRecordTypeEvent(1));
                                } else if (currentFilterIndex == 1) {
                                    EventBus.getDefault().post(new FeedRecordTypeEvent(2));
                                }
                            }
                        }))
                .show();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        fragmentList.add(new CommonFeedFragment());
        fragmentList.add(new MyFeedFragment());

        // With two pages and a limit of two, the pager keeps both fragments alive, so either one
        // can receive search and filter events while it is not on screen.
        viewBinding.vpRecordPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpRecordPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(), fragmentList, titles));
        viewBinding.stlRecordTab.setViewPager(viewBinding.vpRecordPager);
        viewBinding.stlRecordTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This is the only place mPosition changes, so it follows tab selections; it
                // defaults to 0, matching setCurrentTab(0) below.
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewBinding.stlRecordTab.setCurrentTab(0);

        // Only the keyboard's search action posts a search; returning true consumes it, and any
        // other action returns false so default handling continues.
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                // Blank input still posts an event carrying "" so the active tab can drop its
                // previous filter instead of keeping stale results.
                if(!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    if (mPosition == 0) {
                        EventBus.getDefault().post(new CommonFeedSearchEvent(viewBinding.etSearch.getText().toString()));
                    } else {
                        EventBus.getDefault().post(new MyFeedSearchEvent(viewBinding.etSearch.getText().toString()));
                    }
                } else {
                    if (mPosition == 0) {
                        EventBus.getDefault().post(new CommonFeedSearchEvent(""));
                    } else {
                        EventBus.getDefault().post(new MyFeedSearchEvent(""));
                    }
                }

                //隐藏键盘
                KeyboardUtils.hideSoftInput(mContext);
                return true;
            }

            return false;
        });

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                if(s.length() > 0){
                    viewBinding.ivClear.setVisibility(View.VISIBLE);
                }else{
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
                // Clearing the field first makes the text empty, so the blank branch below posts
                // "" to the active tab. Unlike the search action, a position other than 0 or 1
                // posts nothing here.
                viewBinding.etSearch.setText("");
                if(!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    if (mPosition == 0) {
                        EventBus.getDefault().post(new CommonFeedSearchEvent(viewBinding.etSearch.getText().toString()));
                    } else if(mPosition == 1){
                        EventBus.getDefault().post(new MyFeedSearchEvent(viewBinding.etSearch.getText().toString()));
                    }
                } else {
                    if (mPosition == 0) {
                        EventBus.getDefault().post(new CommonFeedSearchEvent(""));
                    }else if(mPosition == 1){
                        EventBus.getDefault().post(new MyFeedSearchEvent(""));
                    }
                }

                //隐藏键盘
                KeyboardUtils.hideSoftInput(mContext);
            }
        });

        viewBinding.rtvFilter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showRecordFilterPopup();
            }
        });
    }

    /**
     * Index of the selected tab; 0 routes searches to CommonFeedSearchEvent and any other value
     * routes them to MyFeedSearchEvent in the search-action handler.
     */
    private int mPosition;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.feedrecord_title)
                .setRightText(R.string.feedback_title)
                .setRightTextSize(14)
                .setRightTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        startActivity(FeedBackActivity.class);
                    }
                });
    }
}

/*
 * Hosts three college sub-pages (video, live, exam) in a tab strip over a view pager, plus a
 * search box. Search text travels to the sub-pages only as a CollegeSearchEvent posted on
 * EventBus, sent either on the keyboard's search action or when the clear button empties the
 * field. Other code can switch the visible tab by posting a ChangeCollegeTabEvent, which this
 * fragment receives once EventBus registration is enabled.
 */
package com.prividor.carcheck.ui.fragment.main;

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
import com.prividor.carcheck.databinding.FragmentCollegeBinding;
import com.prividor.carcheck.event.ChangeCollegeTabEvent;
import com.prividor.carcheck.event.CollegeSearchEvent;
import com.prividor.carcheck.ui.fragment.college.ExamFragment;
import com.prividor.carcheck.ui.fragment.college.LiveFragment;
import com.prividor.carcheck.ui.fragment.college.VideoFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollegeFragment extends BaseFragment<FragmentCollegeBinding> {

    /**
     * Titles are index-matched to fragmentList, so both must keep the same order and length.
     */
    String[] titles = {getStringByResId(R.string.college_video), getStringByResId(R.string.college_live), getStringByResId(R.string.college_exam)};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the tab the user last selected, updated by the tab listener.
     */
    private int mPosition;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentList.add(new VideoFragment());
        fragmentList.add(new LiveFragment());
        fragmentList.add(new ExamFragment());
        // A limit equal to the page count (3) keeps every sub-page alive while switching tabs, so
        // none is rebuilt.
        viewBinding.vpCollegePager.setOffscreenPageLimit(titles.length);
        // The adapter pairs fragmentList[i] with titles[i], e.g. index 1 is LiveFragment under the
        // live title.
        viewBinding.vpCollegePager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        viewBinding.stlCollegeTab.setViewPager(viewBinding.vpCollegePager);

        viewBinding.stlCollegeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the first tab, the video page.
        viewBinding.stlCollegeTab.setCurrentTab(0);

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            // Only the search action is handled; any other editor action returns false and gets
            // the default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank field posts an empty query rather than its raw text.
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new CollegeSearchEvent(viewBinding.etSearch.getText().toString()));
                } else {
                    EventBus.getDefault().post(new CollegeSearchEvent(""));
                }
                KeyboardUtils.hideSoftInput(mContext);
                // Returning true consumes the search action after the event is posted and the
                // keyboard is hidden.
                flag = true;
            }
            return flag;
        });

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds at least one character.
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
                // Emptying the field also fires onTextChanged, which hides this clear icon.
                viewBinding.etSearch.setText("");
                // A search event is still posted after clearing, so listeners drop the previous
                // query.
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    EventBus.getDefault().post(new CollegeSearchEvent(viewBinding.etSearch.getText().toString()));
                } else {
                    EventBus.getDefault().post(new CollegeSearchEvent(""));
                }
                KeyboardUtils.hideSoftInput(mContext);
            }
        });
    }

    @Subscribe
    public void onChangeCollegeTabEvent(ChangeCollegeTabEvent event) {
        // The event's tab index selects the page directly: 0 video, 1 live, 2 exam.
        viewBinding.stlCollegeTab.setCurrentTab(event.getTab());

    }
}

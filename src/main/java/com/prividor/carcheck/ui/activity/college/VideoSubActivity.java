/*
 * Lists the recorded videos of one section, filtered by an optional search key. The section pId
 * and title come from the launch extras. The presenter reads them back through getPId and getKey
 * when getList runs, and replies through onGetListSuccess or onGetListFailure, which replace the
 * adapter contents or switch the loading layout to its empty or error state. The first load, a
 * search submit and the clear button all go through getList, and tapping a row opens
 * VideoDetailsActivity in recorded-video mode.
 */
package com.prividor.carcheck.ui.activity.college;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityVideoSubBinding;
import com.prividor.carcheck.entity.VideoSectionInfo;
import com.prividor.carcheck.mvp.college.VideoSubCovenant;
import com.prividor.carcheck.mvp.college.VideoSubPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoSubActivity extends BaseMvpActivity<ActivityVideoSubBinding, VideoSubPresenter> implements VideoSubCovenant.MvpView {

    private String name;
    private String pId;

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<VideoSectionInfo> adapter;

    /**
     * Current search filter; it is null until the first search or clear, and getKey reports that
     * as an empty string.
     */
    private String serchKey;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(name);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            pId = extras.getString("pId");
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // Pull-to-refresh and load-more are both off, so the list is loaded only by the getList
        // calls in this class.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        loadingLayout.setStatus(LoadingLayout.LOADING);

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(
                adapter = new RecyclerCommonAdapter<VideoSectionInfo>(mContext, R.layout.item_live, new ArrayList<>()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, VideoSectionInfo videoSectionInfo, int i) {
                        holder.setText(R.id.tv_item_name, videoSectionInfo.getName());
                        // Duration and view count are shown with a string resource as prefix and
                        // suffix respectively.
                        holder.setText(R.id.tv_item_time, getStringSource(R.string.video_hint1) + videoSectionInfo.getDuration());
                        holder.setText(R.id.tv_item_number, videoSectionInfo.getViews() + getStringSource(R.string.video_hint));
                        GlideUtil.loadImageViewLoding(mContext, videoSectionInfo.getCoverUrl(), holder.getView(R.id.civ_item_image), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                    }
                }
        );
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes 2 as the live flag, so the details screen loads the item as a recorded
                // video and reports type 1.
                VideoSectionInfo videoSectionInfo = adapter.getData().get(position);
                VideoDetailsActivity.start(mContext,2, videoSectionInfo.getPid());
            }
        });

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank field searches with an empty key rather than with the whitespace typed.
                if(!ValueHelper.isTextBlank(viewBinding.etSearch)){
                    serchKey = viewBinding.etSearch.getText().toString();
                }else {
                    serchKey = "";
                }
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList();
                //	隐藏软键盘
                KeyboardUtils.hideSoftInput(mContext);
                // Returning true consumes the search action; other IME actions fall through to
                // default handling.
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
                // The clear icon is visible only while the field contains text.
                if(s.length() > 0){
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
            public void onClick(View view) {
                // Clearing resets the key and reloads the unfiltered list.
                viewBinding.etSearch.setText("");
                serchKey = "";
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList();
            }
        });

        // Initial load with a null key, which getKey turns into an empty string.
        mvpPresenter.getList();

    }

    @Override
    protected VideoSubPresenter createPresenter() {
        return new VideoSubPresenter(this);
    }

    @Override
    public String getKey() {
        return serchKey == null ? "" : serchKey;
    }

    @Override
    public String getPId() {
        return pId == null ? "" : pId;
    }

    @Override
    public void onGetListSuccess(BaseModel<List<VideoSectionInfo>> baseModel) {
        loadingLayout.showSuccessStatus();
        // Replaces rather than appends, since there is no paging and each response is the full
        // list.
        adapter.getData().clear();
        adapter.getData().addAll(baseModel.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> baseModel) {
        // Result code -800 is shown as the empty state with the server message; any other failure
        // shows the error state with its message.
        if(baseModel.getResultCode() == -800){
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(baseModel.getResultInfo());
        }else {
            loadingLayout.showErrorStatus();
            loadingLayout.setErrorText(baseModel.getResultInfo());
        }
    }
}

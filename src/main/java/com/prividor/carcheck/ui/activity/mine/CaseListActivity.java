/*
 * Searchable, paged case list: the pull-to-refresh list asks the presenter for page 1 on start,
 * refresh, reload, search and clear, and for the next page on load-more while the server total is
 * larger than the number of loaded rows. Results return through onGetListSuccess and
 * onGetListFailure, which choose whether to replace or append rows from the refresh layout's
 * current state, and move the loading layout between loading, content, empty and error. The search
 * text is kept in serchKey and handed out by getKey; the last page response, kept in page, drives
 * load-more.
 */
package com.prividor.carcheck.ui.activity.mine;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCaseListBinding;
import com.prividor.carcheck.entity.CaseListInfo;
import com.prividor.carcheck.mvp.mine.CaseListCovenant;
import com.prividor.carcheck.mvp.mine.CaseListPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * desc   : 案例列表
 */
public class CaseListActivity extends BaseMvpActivity<ActivityCaseListBinding, CaseListPresenter>
        implements CaseListCovenant.MvpView {

    /**
     * Covers the list until the first answer arrives; its loading state also tells
     * onGetListFailure that no list is on screen yet.
     */
    private LoadingLayout loadingLayout;

    private SmartRefreshLayout refreshLayout;

    private RecyclerCommonAdapter<CaseListInfo> listAdapter;

    /**
     * Last page response; null until the first success, and in that case load-more reports that
     * there is no more data.
     */
    private BasePage<CaseListInfo> page;

    /**
     * Null until a search or clear sets it; getKey turns null into an empty string.
     */
    private String serchKey;

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // Shown before the first request, so the first result or failure is handled as an initial
        // load.
        loadingLayout.showLoadingStatus();
        //重新加载
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // A reload from the error or empty state always starts again at page 1.
                mvpPresenter.getList(1);
            }
        });

        //刷新布局设置
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // List touches are blocked during both refresh and load-more, so rows cannot be tapped
        // while the adapter data is being replaced.
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // The footer does not stick under a short list, and load-more is not offered when the rows
        // do not fill the screen.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isEnd is true while more records remain on the server. Example: total 25, 20
                // rows loaded, page index 2, so page 3 is requested; with total 20 and 20 rows
                // loaded the footer shows no more data instead.
                if (null != page) {
                    boolean isEnd = page.getTotalRecordCount() > listAdapter.getData().size();
                    if (isEnd) {
                        //下一页
                        mvpPresenter.getList(page.getPageIndex() + 1);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                // Every row has 10dp below it and only the first row has 20dp above it, giving a
                // top margin without doubling the gaps between rows.
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(20);
                } else {
                    return 0;
                }
            }
        });

        // The adapter starts with an empty list that onGetListSuccess fills; each row binds a
        // title and a cover image with a placeholder for loading and for errors.
        viewBinding.includeLoadRefresh.refresh.recycler
                .setAdapter(listAdapter = new RecyclerCommonAdapter<CaseListInfo>(mContext, R.layout.item_live, new ArrayList<>()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, CaseListInfo model, int pos) {
                        holder.setText(R.id.tv_item_name, model.getTitle());

                        GlideUtil.loadImageViewLoding(mContext, model.getCoverUrl(),
                                holder.getView(R.id.civ_item_image), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                    }
                });
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The tapped row's pid is passed under the "pid" key that CaseInfoActivity reads
                // in beforeSetView.
                startActivity(CaseInfoActivity.class, new BundleBuilder()
                        .putString("pid", listAdapter.getData().get(position).getPid())
                        .create());
            }
        });

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input searches with an empty key, the same as clearing; the loading view
                // is shown so the result is handled as an initial load and replaces the list.
                if (!ValueHelper.isTextBlank(viewBinding.etSearch)) {
                    serchKey = viewBinding.etSearch.getText().toString();
                } else {
                    serchKey = "";
                }
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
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
                // The clear icon is visible only while the field holds text.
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
                // Clearing resets both the field and the stored key before reloading page 1 under
                // the loading view.
                viewBinding.etSearch.setText("");
                serchKey = "";
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
            }
        });
        mvpPresenter.getList(1);
    }

    @Override
    public String getKey() {
        // Never returns null; with no search made yet the key is empty.
        return null == serchKey ? "" : serchKey;
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<CaseListInfo>> entity) {
        page = entity.getData();
        // Any success switches the loading layout to content, even when the page holds no items.
        if (LoadingLayout.SUCCESS != loadingLayout.getStatus()) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // A pull-to-refresh replaces the rows, a load-more appends them, and any other state, such
        // as the first load, a search, or a reload from the loading view, replaces them as well.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            //重置
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // Example: total 25, 20 rows held and 5 appended gives 25 ≤ 25, so the footer shows no
            // more data; with 15 appended out of 40 load-more stays open.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(BaseModel<Object> entity) {
        //空内容或空页
        if (loadingLayout.isLoading()) {
            // While the loading view is still shown, result code -800 leads to the empty view and
            // every other code leads to the error view, each with the server message.
            if (-800 == entity.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(entity.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(entity.getResultInfo());
            }
        } else {
            if (-800 == entity.getResultCode()) {
                // On refresh, code -800 closes the refresh as successful; rows still on screen are
                // cleared and the empty view is shown, and with no rows nothing more changes.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    //重置
                    if (listAdapter.getData().size() > 0) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();

                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(entity.getResultInfo());
                    }
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // On load-more, code -800 ends paging with no more data and keeps the rows
                    // already loaded.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Any other failure closes the refresh or load-more as failed, then shows the
                // error view when the list is empty or only a toast when rows are already visible.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }

                if (listAdapter.getData().size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(entity.getResultInfo());
                } else {
                    showToast(entity.getResultInfo());
                }
            }
        }
    }

    @Override
    protected CaseListPresenter createPresenter() {
        return new CaseListPresenter(this);
    }
}

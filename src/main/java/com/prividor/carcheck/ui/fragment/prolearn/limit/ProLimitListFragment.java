/*
 * Shows a paged, searchable list of limit records in one of two views chosen by the state
 * argument, with every fetch going through mvpPresenter.getList(pageIndex). Page 1 is requested on
 * the first visible load, pull-to-refresh, reload, search and clear; load-more requests pageIndex
 * + 1. Results return through onGetListSuccess and onGetListFailure. These choose between
 * replacing rows, appending rows or showing a full-page status by checking the LoadingLayout
 * status and the SmartRefreshLayout state. The last page, the search key and the view state are
 * shared by those callbacks, the adapter and the getSearch and getLimitType getters.
 */
package com.prividor.carcheck.ui.fragment.prolearn.limit;

import app.text.ValueHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentProLimitListBinding;
import com.prividor.carcheck.entity.ProLimitInfo;
import com.prividor.carcheck.mvp.program.limit.ProLimitListCovenant;
import com.prividor.carcheck.mvp.program.limit.ProLimitListPresenter;
import com.prividor.carcheck.ui.activity.program.PurchaseRecordActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * description：限制查询列表
 */
public class ProLimitListFragment extends BaseMvpLazyLoadFragment<FragmentProLimitListBinding, ProLimitListPresenter> implements ProLimitListCovenant.MvpView {

    /**
     * Full-page status view; while it shows the loading status, a failed fetch is reported here
     * instead of through the refresh layout.
     */
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<ProLimitInfo> adapter;
    /**
     * Last page from a successful fetch, whose page index and total record count drive load-more;
     * null until the first success.
     */
    private BasePage<ProLimitInfo> page;
    private String serchKey;        //搜索关键词
    /**
     * 0 shows used counts with the badge and maps to limit type 2; any other value shows remaining
     * counts and maps to 1.
     */
    private int state; //视图类型


    /**
     * The state travels in the arguments Bundle and is read back in beforeSetView.
     */
    public static ProLimitListFragment getInstance(int state) {
        ProLimitListFragment fragment = new ProLimitListFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 1, but null arguments leave the field at its default of 0, which
            // selects the other view.
            state = arguments.getInt("state", 1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reload always starts again from page 1.
                mvpPresenter.getList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成之后滚动内容显示新数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //判断是否还有数据
                if (page != null && page.getTotalRecordCount() > adapter.getData().size()) {
                    // Example: with a total of 25 and 20 rows shown, the next page is requested;
                    // with 25 rows shown, or with no page received yet, the footer closes with no
                    // more data.
                    mvpPresenter.getList(page.getPageIndex() + 1);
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
        // Adds 10dp above the first item only and 10dp below every item.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });
        // The adapter starts empty; rows are filled only in onGetListSuccess.
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(adapter = new RecyclerCommonAdapter<ProLimitInfo>(mContext, R.layout.item_pro_limit, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ProLimitInfo model, int position) {
                holder.setText(R.id.tv_item_name, String.format("%s %s", model.getCarName(), model.getCarDate()));
                // Visibility is set in both branches because view holders are reused across rows.
                if (state == 0) {
                    holder.setText(R.id.tv_item_number, String.format("%s%d", getStringSource(R.string.splic_ysych), model.getUseNum()));
                    holder.setVisible(R.id.iv_item_ysy, true);
                } else {
                    holder.setText(R.id.tv_item_number, String.format("%s%d", getStringSource(R.string.splic_sych), model.getSurplusNum()));
                    holder.setVisible(R.id.iv_item_ysy, false);
                }

            }
        });
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Opens the purchase records for the car ID of the clicked row.
                startActivity(PurchaseRecordActivity.class, new BundleBuilder().putString("carID", adapter.getData().get(position).getCarId()).create());
            }
        });
        /**------------输入框设置事件监听-------------**/
        //输入框事件监听
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false lets other IME actions keep
            // their default handling.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!(ValueHelper.isTextBlank(viewBinding.etSearch))) {
                    serchKey = viewBinding.etSearch.getText().toString();
                } else {
                    // Blank input resets the key to an empty string instead of keeping the
                    // previous search.
                    serchKey = "";
                }
                // Showing the loading status first sends a failure of this fetch to the full-page
                // empty or error view in onGetListFailure.
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
                KeyboardUtils.hideSoftInput(mContext);
                handled = true;
            }
            return handled;
        });
        //输入框数据监听
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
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
        //输入框清除点击事件
        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged, which hides the clear icon.
                viewBinding.etSearch.setText("");
                serchKey = "";
                //加载数据
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
            }
        });
        // isPrepared is set before lazyLoad so that the call can fetch right away if the fragment
        // is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce is set only in onGetListSuccess, so after a failed first load a later
        // lazyLoad call fetches again.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        mvpPresenter.getList(1);
    }

    @Override
    protected ProLimitListPresenter createPresenter() {
        return new ProLimitListPresenter(this);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> baseModel) {
        // Full-page case: -800 switches to the empty view and any other code switches to the error
        // view, each showing the result info.
        if (loadingLayout.isLoading()) {
            if (-800 == baseModel.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(baseModel.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(baseModel.getResultInfo());
            }
        } else {
            if (-800 == baseModel.getResultCode()) { //数据为空
                // Refresh that returns -800 finishes as successful; existing rows are cleared and
                // the empty view is shown, while an already empty list is left as it is.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(baseModel.getResultInfo());
                    }

                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // Load-more that returns -800 closes the footer with no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Other codes finish any running refresh or load-more as failed; the error page
                // appears only when no rows are shown, otherwise rows stay and a toast is shown.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }
                if (adapter.getData().size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(baseModel.getResultInfo());
                } else {
                    showToast(baseModel.getResultInfo());
                }
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<ProLimitInfo>> baseModel) {
        page = baseModel.getData();
        // Marks the first load as done so that lazyLoad does not fetch again.
        mHasLoadedOnce = true;
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // Refresh replaces all rows with the new page.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
            // Example: total 25, 20 rows plus 5 new ones gives 25 <= 25, so the footer closes with
            // no more data.
            if (page.getTotalRecordCount() <= adapter.getData().size()) {  //判断是否加载全部
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // Neither refreshing nor loading more, as after the first load, search, clear or
            // reload, also replaces all rows.
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSearch() {
        // Never returns null: an unset key gives an empty string.
        return serchKey == null ? "" : serchKey;
    }

    @Override
    public int getLimitType() {
        // Example: state 0 gives 2; state 1, or any other value, gives 1.
        return state == 0 ? 2 : 1;   //视图类型
    }
}

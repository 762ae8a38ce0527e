/*
 * Shows a paged, pull-to-refresh list of services for the store whose id comes from the saved auth
 * info, lets the user check one row, and asks the presenter to bind the checked service. initView
 * wires the loading layout, the refresh layout, the list adapter and the confirm button, then
 * requests page 1. The presenter answers through the four MvpView callbacks. The fields page and
 * currentPosition and the adapter's data list are shared between the listeners and those
 * callbacks. The refresh layout's state when a result arrives decides whether rows are replaced
 * (refresh or first load) or appended (load more).
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityBindServiceBinding;
import com.prividor.carcheck.entity.BindServiceInfo;
import com.prividor.carcheck.mvp.mine.identity.BindServiceCovenant;
import com.prividor.carcheck.mvp.mine.identity.BindServicePresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 绑定服务界面
 */
public class BindServiceActivity extends
        BaseMvpActivity<ActivityBindServiceBinding, BindServicePresenter> implements BindServiceCovenant.MvpView {

    /**
     * Last page returned by a successful list request, null until the first success. While it is
     * null, onLoadMore stops paging. Its page index and total record count decide the next
     * request.
     */
    private BasePage<BindServiceInfo> page;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<BindServiceInfo> listAdapter;

    @Override
    public String getStoreId() {
        return SerializableSpTools.getAuthInfo().getPid();
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.bind_service_title);
    }

    @Override
    protected BindServicePresenter createPresenter() {
        return new BindServicePresenter(this);
    }

    /**
     * Index into the adapter's data of the checked row. It starts at 0, so the first row shows
     * checked, and it is reset to 0 whenever the rows are replaced.
     */
    private int currentPosition;

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // The loading status marks the first load, and onGetListFailure checks isLoading() to tell
        // this case from refresh or load-more failures.
        loadingLayout.showLoadingStatus();

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reloading after an empty or error status starts again from page 1.
                mvpPresenter.getList(1);
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is disabled while refreshing or loading, so rows cannot be clicked while the
        // list is being replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with total 25, 20 rows shown and page index 2, page 3 is requested.
                // Once all 25 rows are shown, loading ends with no more data.
                if (page == null
                        || page.getTotalRecordCount() <= listAdapter.getData().size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(
                new LinearLayoutManager(mContext));

        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {

            @Override
            public int getSpaceTop(int position, int itemCount) {
                // Only the first row gets a 15dp top gap. Every row gets 10dp below and 15dp on
                // each side.
                return position == 0 ? SizeUtils.dp2px(15f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10f);
            }

            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(15f);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(15f);
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter =
                new RecyclerCommonAdapter<BindServiceInfo>(mContext, R.layout.item_bind_service, new ArrayList<BindServiceInfo>()) {

                    @SuppressLint("DefaultLocale")
                    @Override
                    protected void convert(RecyclerViewHolder holder, BindServiceInfo item, int position) {
                        holder.setText(R.id.tvItemName, item.getName());
                        holder.setText(R.id.tvItemCode, String.format("%s%s", getStringSource(
                                R.string.bind_service_fwsbm), item.getCode()));
                        // Only the row whose position equals currentPosition shows the checked
                        // icon.
                        holder.setImageResource(R.id.ivItemChooseService,
                                currentPosition == position ? R.drawable.checkbox_checked_ic : R.drawable.compound_normal_ic);
                    }
                });

        listAdapter.setOnItemClickListener((view, viewHolder, position) -> {
            currentPosition = position;
            // A full rebind is used so the previously checked row is also redrawn unchecked.
            listAdapter.notifyDataSetChanged();
        });

        // The first load runs while the refresh layout is idle, so its success takes the last
        // branch of onGetListSuccess.
        mvpPresenter.getList(1);

        viewBinding.rtvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no rows, a hint toast is shown instead of binding. Otherwise the pid and
                // name of the row at currentPosition are sent.
                if (listAdapter.getData().size() == 0) {
                    showToast(R.string.bind_service_hint);
                } else {
                    mvpPresenter.bind(listAdapter.getData().get(currentPosition).getPid(),
                            listAdapter.getData().get(currentPosition).getName());
                }
            }
        });
    }

    @Override
    public void onBindFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onBindSuccess(BaseModel<Object> model) {
        showToast(model.getResultInfo());
        // Leaves the screen once the bind succeeds, after showing the server message.
        mContext.onBackPressed();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> model) {
        if (loadingLayout.isLoading()) {
            // During the first load, result code -800 shows the empty status with the server
            // message. Any other code shows the error status with that message.
            if (-800 == model.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(model.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(model.getResultInfo());
            }
        } else {
            if (-800 == model.getResultCode()) {
                // For -800 during a refresh, the list is cleared and the empty status shown, but
                // only if rows were present. During load more, paging simply ends with no more
                // data.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (listAdapter.getData().size() > 0) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(model.getResultInfo());
                    }
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Any other failure ends the running refresh or load as failed. With no rows, the
                // error status replaces the list. Otherwise a toast is shown and the existing rows
                // stay visible.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }
                if (listAdapter.getData().size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(model.getResultInfo());
                } else {
                    showToast(model.getResultInfo());
                }
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<BindServiceInfo>> model) {
        // The page is stored before the state checks so the next onLoadMore uses this page's index
        // and total.
        page = model.getData();
        // Any earlier loading, empty or error status is switched to success so the list becomes
        // visible.
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // A refresh replaces all rows and moves the check back to the first row.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            currentPosition = 0;
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // Example: with total 30, appending 10 rows to reach 20 ends loading with more to
            // come. Reaching 30 ends it with no more data.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // Any other state, such as the first load or a reload from the loading layout, is
            // handled like a refresh. The rows are replaced and the check moves back to the first
            // row.
            refreshLayout.finishRefresh();
            currentPosition = 0;
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }
}

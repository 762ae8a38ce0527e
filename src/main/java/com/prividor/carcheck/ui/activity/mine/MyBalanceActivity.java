/*
 * Shows the signed-in user's stored balance and a paged list of balance records that supports
 * pull-to-refresh and load-more. The view asks MyBalancePresenter for a page number, and the
 * presenter answers through onGetListSuccess or onGetListFailure. Those callbacks read the refresh
 * layout's current state to decide whether to replace the list, append to it, or change the
 * loading overlay. The last page received is kept in page, and its index and total count drive
 * later load-more requests.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityMyBalanceBinding;
import com.prividor.carcheck.entity.BalanceInfo;
import com.prividor.carcheck.mvp.mine.MyBalanceCovenant;
import com.prividor.carcheck.mvp.mine.MyBalancePresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyBalanceActivity extends BaseMvpActivity<ActivityMyBalanceBinding, MyBalancePresenter> implements MyBalanceCovenant.MvpView {
    private UserInfo userInfo;
    /**
     * Owns the displayed rows; the callbacks clear and fill its data list directly and then call
     * notifyDataSetChanged.
     */
    private RecyclerCommonAdapter<BalanceInfo> listAdapter;
    /**
     * Most recent page received; null until the first success, which is why onLoadMore checks it
     * before reading the total and index.
     */
    private BasePage<BalanceInfo> page;

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        // User data is read from stored preferences before the view is set up, because initView
        // formats its balance straight away; returning true lets setup continue.
        userInfo = SerializableSpTools.getUserInfo();
        return true;
    }

    /**
     * Maps update types 1 to 9 to their string resources and gives an empty label for any other
     * value, so an unknown type shows a blank name rather than failing.
     */
    public String getUpdateTypeName(int type) {
        if (type == 1) {
            return getStringSource(R.string.balance_update_type_name1);
        } else if (type == 2) {
            return getStringSource(R.string.balance_update_type_name2);
        } else if (type == 3) {
            return getStringSource(R.string.balance_update_type_name3);
        } else if (type == 4) {
            return getStringSource(R.string.balance_update_type_name4);
        } else if (type == 5) {
            return getStringSource(R.string.balance_update_type_name5);
        } else if (type == 6) {
            return getStringSource(R.string.balance_update_type_name6);
        } else if (type == 7) {
            return getStringSource(R.string.balance_update_type_name7);
        } else if (type == 8) {
            return getStringSource(R.string.balance_update_type_name8);
        } else if (type == 9) {
            return getStringSource(R.string.balance_update_type_name9);
        } else return "";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Formats with a yen sign and two decimals, for example a balance of 12.5 becomes
        // "¥12.50".
        viewBinding.tvPrice.setText(String.format("\u00a5%.2f", userInfo.getBalance().doubleValue()));

        viewBinding.loadingLayout.setStatus(LoadingLayout.LOADING);
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setDisableContentWhenLoading(true);
        viewBinding.refreshLayout.setDisableContentWhenRefresh(true);
        viewBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        viewBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        viewBinding.refreshLayout.setEnableScrollContentWhenRefreshed(true);
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the full-screen loading overlay is still up, the pull gesture's refresh
                // indicator is closed, but the request below is still made.
                if (viewBinding.loadingLayout.isLoading()) {
                    refreshLayout.finishRefresh();
                }

                // Example: total 25 with 20 rows loaded and pageIndex 2 requests page 3; with 25
                // or more rows loaded, or before any page has arrived, load-more ends with no more
                // data.
                if (page == null || page.getTotalRecordCount() <= listAdapter.getData().size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (viewBinding.loadingLayout.isLoading()) {
                    refreshLayout.finishRefresh();
                }

                // Pages are numbered from 1, so a refresh always starts over at the first page.
                mvpPresenter.getList(1);
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int parentHeight) {
                return SizeUtils.dp2px(5f);
            }

            @Override
            public int getSpaceTop(int position, int parentHeight) {
                // Adds 10dp above the first row only; every row gets 5dp below it.
                return (0 == position) ? SizeUtils.dp2px(10f) : 0;
            }
        });

        listAdapter = new RecyclerCommonAdapter<BalanceInfo>(mContext, R.layout.item_balance, new ArrayList<>()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, BalanceInfo balanceInfo, int position) {
                holder.setText(R.id.tv_item_name, getUpdateTypeName(balanceInfo.getUpdateType()));
                holder.setText(R.id.tv_item_time, balanceInfo.getCreateTime());

                RadiusTextView radiusTextView = holder.getView(R.id.tv_item_price);
                radiusTextView.setText(String.format("\u00a5%.2f", balanceInfo.getBalance().doubleValue()));
                // Amounts of record type 1 use the colorF56800 color and every other type uses
                // black; calling init() afterwards makes the delegate apply the new color.
                radiusTextView.getDelegate().setTextColor(ContextCompat.getColor(mContext, (1 == balanceInfo.getType()) ? R.color.colorF56800 : R.color.colorBlack));
                radiusTextView.getDelegate().init();
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);

        // The reload action on the empty or error view puts the overlay back into loading and
        // fetches page 1 again, the same path as the first load.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1);
        });

        // First load; the overlay was already set to LOADING above, so its result lands in the
        // final else branch of onGetListSuccess.
        mvpPresenter.getList(1);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.balance_title)//标题
                .setTitleMainTextColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                .setLeftTextDrawable(R.drawable.ic_svg_back_white)//返回键
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorTransparent));//背景色
        // Light mode is turned off so the status bar matches the white title and back icon shown
        // over the transparent background.
        titleBar.setStatusBarLightMode(mContext, false);
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<BalanceInfo>> result) {
        // The page is stored before the branches, so later load-more requests use this response's
        // index and total.
        page = result.getData();
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.setStatus(LoadingLayout.SUCCESS); // 设置加载成功状态
        }

        //刷新
        if (RefreshState.Refreshing == viewBinding.refreshLayout.getState()) {
            viewBinding.refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (RefreshState.Loading == viewBinding.refreshLayout.getState()) {
            //加载更多
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // Example: total 25, and appending 5 rows to 20 makes 25, so the footer switches to no
            // more data; otherwise it simply closes and further paging stays possible.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishLoadMore(true);
            }
        } else {
            //其他
            viewBinding.refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(BaseModel<Object> result) {
        // Result code -800 is handled as the empty-data case: a refresh clears the rows and shows
        // the empty view with the server message, a load-more stops paging, and a first load shows
        // the empty view.
        if (-800 == result.getResultCode()) {
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(true);
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }

                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY); // 设置数据为空状态
                viewBinding.loadingLayout.setEmptyText(result.getResultInfo());
            } else if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY); // 设置数据为空状态
                viewBinding.loadingLayout.setEmptyText(result.getResultInfo());
            }
        } else {
            // For any other code, an active refresh or load-more is closed as failed.
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(false);
            }

            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            }

            // The full-screen error view replaces the list only when no rows exist; otherwise the
            // rows stay visible and the message appears as a toast.
            if (listAdapter.getData().size() <= 0) {
                viewBinding.loadingLayout.setStatus(LoadingLayout.ERROR);
                viewBinding.loadingLayout.setErrorText(result.getResultInfo());
            } else {
                showToast(result.getResultInfo());
            }
        }
    }
}

/*
 * Shows a paged coupon list with pull-to-refresh and load-more, and returns the tapped coupon to
 * the activity that opened this screen. Before the view is set, the "totalPay" extra is parsed
 * into totalPay, which getTotalMoney exposes through the view contract. initView wires the loading
 * layout, the refresh layout and the adapter, then asks the presenter for page 1. The presenter
 * answers through onGetListSuccess or onGetListFailure, and each of these uses the refresh
 * layout's current state to decide whether to replace or append items. The field page keeps the
 * last page received and controls whether load-more asks for another page index.
 */
package com.prividor.carcheck.ui.activity.coupon;

import app.text.ValueHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCouponChooseBinding;
import com.prividor.carcheck.entity.CouponInfo;
import com.prividor.carcheck.mvp.coupon.CouponChooseCovenant;
import com.prividor.carcheck.mvp.coupon.CouponChoosePresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 优惠券选择
 *
 */
public class CouponChooseActivity extends BaseMvpActivity<ActivityCouponChooseBinding, CouponChoosePresenter> implements CouponChooseCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<CouponInfo> listAdapter;

    /**
     * Last page received from the presenter, or null before the first success. While it is null,
     * load-more stops at once; after that, its page index and total record count decide whether
     * another page is requested.
     */
    private BasePage<CouponInfo> page;
    /**
     * Stays null when the intent carries no extras.
     */
    BigDecimal totalPay;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A "totalPay" value such as "128.50" becomes the BigDecimal 128.50. The method always
            // returns true.
            String zell = bundle.getString("totalPay");
            totalPay = new BigDecimal(zell);
        }
        return true;
    }

    @Override
    public BigDecimal getTotalMoney() {
        // Falls back to zero, so a screen opened without extras still reports a total and never
        // null.
        return null == totalPay ? BigDecimal.ZERO : totalPay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // Starts in loading status; onGetListFailure uses isLoading to tell the first load apart
        // from later refresh or load-more failures.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retrying from the error or empty view always restarts at page 1.
                mvpPresenter.getList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Load-more does not trigger while the items are too few to fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载
                // 如果数据总数>已加载的数量
                if (null != page && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    // For example, with 25 records in total, 20 loaded and page index 2, this
                    // requests page 3. When everything is loaded the footer shows that there is no
                    // more data.
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    // 设置为没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                mvpPresenter.getList(1);
            }
        });


        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int totalCount) {
                // Only the first item gets a 20dp top gap, and every item gets a 10dp bottom gap.
                return position == 0 ? SizeUtils.dp2px(20f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(10f);
            }
        });

        // The adapter starts with an empty list. The success and failure callbacks change its
        // backing list directly and then call notifyDataSetChanged.
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<CouponInfo>(mContext, R.layout.item_coupon, new ArrayList<CouponInfo>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CouponInfo dto, int position) {
                holder.setText(R.id.tv_item_title, String.format(getStringSource(R.string.order_coupon_item_title), dto.getName(), dto.getSurplusNum()));
                holder.setText(R.id.tv_item_name, dto.getDetails());
                holder.setText(R.id.tv_item_time, dto.getEndDate());
                // Type 1 shows the used amount, taken through floatValue, behind a ￥ sign. Any
                // other type shows the discount value unformatted.
                if (1 == dto.getType()) {
                    holder.setText(R.id.rtv_item_price, ValueHelper.newBuilderFrom("￥").append(dto.getUsedAmount().floatValue()).toString());
                } else {
                    holder.setText(R.id.rtv_item_price, "" + dto.getDiscount());
                }
                // toPlainString keeps the threshold out of exponent form, so a value of 1E+2
                // prints as "100".
                holder.setText(R.id.tv_item_desc, String.format(getStringSource(R.string.order_coupon_mj), dto.getWithAmount().toPlainString()));
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            // An expired coupon cannot be picked and only produces a toast.
            if (!listAdapter.getData().get(position).isOverTime()) {
                // 设置返回Result
                Intent resultIntent = new Intent();
                resultIntent.putExtra("couponInfo", (Serializable) listAdapter.getData().get(position));
                // -1 is Activity.RESULT_OK. The result is set before closing so the caller
                // receives the chosen coupon.
                setResult(-1, resultIntent);
                // 关闭
                onBackPressed();
            } else {
                showToast(R.string.coupon_gq);
            }
        });
        mvpPresenter.getList(1);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> errorInfo) {
        // During the first load the whole page switches to the empty or error view.
        if (loadingLayout.isLoading()) {
            // Result code -800 takes the empty path; any other code counts as an error.
            if (-800 == errorInfo.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(errorInfo.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(errorInfo.getResultInfo());
            }
        } else {
            if (-800 == errorInfo.getResultCode()) {
                // A refresh that returns -800 clears any items already shown. If the list is
                // already empty, only the refresh spinner is finished.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (listAdapter.getData().size() > 0) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(errorInfo.getResultInfo());
                    }
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // -800 during load-more marks the end of the data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Either running action is finished with a failed flag.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }
                // Items already on screen are kept and the error only appears as a toast; with
                // nothing to show, the error view takes over the page.
                if (listAdapter.getData().size() > 0) {
                    showToast(errorInfo.getResultInfo());
                } else {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(errorInfo.getResultInfo());
                }
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<CouponInfo>> result) {
        // Stored before branching, so the next load-more counts from this page's index.
        page = result.getData();
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        // A refresh replaces the whole list.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // For example, with a total of 25 and 20 items after this append, more pages stay
            // allowed; appending the last 5 gives 25 ≤ 25 and ends load-more.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // The first load runs in neither refresh state, so it also replaces the list.
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.coupon_select_title);
    }

    @Override
    protected CouponChoosePresenter createPresenter() {
        return new CouponChoosePresenter(this);
    }
}

/*
 * Shows a lazily loaded, paged list of coupons for one coupon state, which is passed in through
 * the fragment arguments. The state sets how each coupon is drawn and is also returned by
 * getCouponType. Requests go through the presenter with a page number, and results come back to
 * onGetListSuccess or onGetListFailure. Those callbacks use the refresh layout's state to decide
 * whether to replace the list, append to it, or show a full-screen empty or error status. The
 * stored page is reused by load-more to pick the next page index.
 */
package com.prividor.carcheck.ui.fragment.coupon;

import app.text.ValueHelper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentCouponListBinding;
import com.prividor.carcheck.entity.CouponInfo;
import com.prividor.carcheck.mvp.coupon.MyCouponListCovenant;
import com.prividor.carcheck.mvp.coupon.MyCouponListPresenter;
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

public class MyCouponListFragment extends BaseMvpLazyLoadFragment<FragmentCouponListBinding, MyCouponListPresenter> implements MyCouponListCovenant.MvpView {

    /**
     * Read from the arguments and defaults to 0. In this code, 1 and 3 are the values that change
     * how an item is drawn.
     */
    private int state;

    private RecyclerCommonAdapter<CouponInfo> listAdapter;

    private BasePage<CouponInfo> page;

    /**
     * Puts the state in the arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static MyCouponListFragment getInstance(int state) {
        MyCouponListFragment fragment = new MyCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Runs before initView, so state is set before the adapter first uses it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = bundle.getInt("state", 0);
        }
    }

    @Override
    public int getCouponType() {
        return state;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // A reload returns to the loading status first, then asks again for page 1.
        loadingLayout.setOnReloadListener((v, status) -> {
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for pageIndex + 1 only while the total is larger than the items held. With
                // no page yet, it ends at once with no more data.
                if (page != null && page.getTotalRecordCount() > listAdapter.getData().size()) {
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
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int totalCount) {
                // Only the first coupon gets 10dp of space above it; every coupon gets 10dp below.
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<CouponInfo>(mContext, R.layout.item_coupon, new ArrayList<>()) {

            @Override
            protected void convert(RecyclerViewHolder holder, CouponInfo item, int position) {
                // State 1 formats the title with the name and the remaining count and uses the
                // first background. Every other state shows the plain name on the second
                // background.
                if (state == 1) {
                    holder.setText(R.id.tv_item_title, String.format(getStringSource(R.string.order_coupon_item_title), item.getName(), item.getSurplusNum()));
                    holder.getConvertView().setBackgroundResource(R.mipmap.ic_bg_coupon_1);
                } else {
                    holder.setText(R.id.tv_item_title, item.getName());
                    holder.getConvertView().setBackgroundResource(R.mipmap.ic_bg_coupon_2);
                }

                holder.setText(R.id.tv_item_name, item.getDetails());
                holder.setText(R.id.tv_item_time, item.getEndDate());
                holder.setText(R.id.tv_item_desc, String.format(getStringSource(R.string.order_coupon_mj), item.getWithAmount().toPlainString()));

                // The rtvPast view is visible only for state 3.
                holder.setVisible(R.id.rtvPast, state == 3);

                RadiusTextView priceRtv = holder.getView(R.id.rtv_item_price);
                // Type 1 coupons show the used amount after a "￥" sign, and other types show the
                // discount value as text.
                priceRtv.setText(item.getType() == 1 ? ValueHelper.newBuilderFrom("￥").append(item.getUsedAmount().floatValue()).toString() : "" + item.getDiscount());
                // The price colour depends on the state, and init is called again after the
                // delegate's colour is changed.
                priceRtv.getDelegate().setTextColor(ContextCompat.getColor(mContext, state == 1 ? R.color.colorAppNormal : R.color.colorB8B8B8));
                priceRtv.getDelegate().init();
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Unlike the reload and refresh paths, the lazy first load sets the loading status here
        // before asking for page 1.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
        }
    }

    @Override
    protected MyCouponListPresenter createPresenter() {
        return new MyCouponListPresenter(this);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> responseModel) {
        // Set on failure too, so lazyLoad will not try again after a failed first load; only
        // reload or pull-to-refresh asks again.
        mHasLoadedOnce = true;

        // A result code of -800 is handled as an empty result. A refresh or a gesture-free load
        // then shows the empty status with the server's text, and a load-more just stops paging.
        if (-800 == responseModel.getResultCode()) {

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(true);
                // Only clears and redraws when there are items, but the empty status is shown
                // either way.
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(responseModel.getResultInfo());
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(responseModel.getResultInfo());
            }

        } else {
            // Any other failure first ends whichever gesture is running and marks it as failed.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(false);
            }

            // A toast is enough when items are still visible; with none, the error status takes
            // the whole area.
            if (listAdapter.getData().size() > 0) {
                showToast(responseModel.getResultInfo());
            } else {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(responseModel.getResultInfo());
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<CouponInfo>> responseModel) {
        mHasLoadedOnce = true;
        // Kept for onLoadMore, which reads its page index and total record count.
        page = responseModel.getData();

        // Switches to success only from the loading status, so an empty or error status from
        // earlier stays until a request made through reload.
        if (loadingLayout.isLoading()) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        // A refresh replaces the list, and a load-more appends to it.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // Stops paging once the held items reach the total. For example, a total of 12 with 10
            // held, plus 2 appended, gives 12 <= 12, so no more data.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // A request made without a gesture (lazy load or reload) also replaces the whole list.
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }
}

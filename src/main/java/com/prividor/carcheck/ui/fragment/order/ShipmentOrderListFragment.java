/*
 * Shows a paged, pull-to-refresh list of orders for one order state, with a status label and
 * state-specific action buttons on each row. Loading starts lazily: initView sets isPrepared, and
 * lazyLoad fetches page 1 and the per-state counts only when the fragment is visible and not yet
 * loaded. Refresh, load-more, reload and search events all call getList on the presenter.
 * onGetListSuccess and onGetListFailure then read the refresh layout's state to decide whether to
 * replace rows, append them, or show an empty or error page. Confirming receipt goes through a
 * dialog, and tempTayIndex holds the row until the success callback removes it.
 */
package com.prividor.carcheck.ui.fragment.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentShipmeentOrderListBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.OrderGoodsInfo;
import com.prividor.carcheck.entity.OrderInfo;
import com.prividor.carcheck.event.OrderChangeEvent;
import com.prividor.carcheck.event.OrderNumEvent;
import com.prividor.carcheck.event.OrderSearchEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.order.ShipmeentOrderListCovenant;
import com.prividor.carcheck.mvp.order.ShipmentOrderListPresenter;
import com.prividor.carcheck.ui.activity.order.OrderDetailsActivity;
import com.prividor.carcheck.ui.activity.order.state.CourierNumberActivity;
import com.prividor.carcheck.ui.activity.order.state.OrderLogisticsActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 销售订单状态Fragment
 */
public class ShipmentOrderListFragment extends BaseMvpLazyLoadFragment<FragmentShipmeentOrderListBinding, ShipmentOrderListPresenter> implements ShipmeentOrderListCovenant.MvpView {

    /**
     * Order state this list is filtered by, read from the "state" argument in beforeSetView; it
     * stays 0 when no arguments were set.
     */
    private int state;
    /**
     * Current search key; getKey turns null into an empty string, and type 0 search events reset
     * it to empty.
     */
    private String serchKey;
    /**
     * Last page returned to onGetListSuccess; its page index drives the next load-more request,
     * and its total record count decides when paging ends. It is null until the first successful
     * load.
     */
    private BasePage<OrderInfo> page;
    private AuthInfo authInfo;                 // 存放授权码
    private UserInfo userInfo;                 // 用户基本信息

    /**
     * Written when a confirm-receipt button is tapped, then read by onReceiptConfirmed to pick the
     * order id and by onGetConfirmReceiptSuccess to remove that row.
     */
    private int tempTayIndex;                  // 待操作数据索引

    /**
     * Time range filter set by search events whose type is neither 0 nor 1; a type 0 event resets
     * both values to 0.
     */
    private long startTime;
    private long endTime;

    private SmartRefreshLayout refreshLayout;//刷新框架
    private LoadingLayout loadingLayout;//缺省页
    /**
     * Owns the displayed rows; the list callbacks change its data list directly and then call
     * notifyDataSetChanged.
     */
    private RecyclerCommonAdapter<OrderInfo> listAdapter;

    /**
     * Stores orderState under the "state" key, which beforeSetView reads back, so instances should
     * be made here rather than with the bare constructor.
     */
    public static ShipmentOrderListFragment getInstance(int orderState) {
        ShipmentOrderListFragment fragment = new ShipmentOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the user to confirm receipt; confirming reaches onReceiptConfirmed through
     * ShipmentOrderReceiptListener, so tempTayIndex must already point at the tapped row.
     */
    private void showSureReceiptOrderTip() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.order_confirm_receipt_hint))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ShipmentOrderReceiptListener(this))
                .show();
    }

    /**
     * 确认收货
     */
    public void onReceiptConfirmed(BaseDialog dialog) {
        // Sends the pid of the row saved in tempTayIndex; the dialog argument is not used here.
        mvpPresenter.confirmReceipt(listAdapter.getData().get(tempTayIndex).getPid());
    }

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // User and auth info are loaded before the view is set, so the MvpView getters below can
        // return them.
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();
        Bundle examinationBundle = getArguments();
        if (null != examinationBundle) {
            state = examinationBundle.getInt("state");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both layouts come from the included load-refresh layout and must be assigned before any
        // callback below uses them.
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // 设置动画
        loadingLayout.showLoadingStatus();
        // 点击重新加载
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reloading from an error or empty page restarts at page 1 and also refreshes the
                // state counts.
                mvpPresenter.getList(1);
                mvpPresenter.getOrderNum();
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // 禁用全部内容加载完成之后自动跟随
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // 禁用空布局加载不能上拉刷新数据
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 刷新完成后滚动内容显示新数据
        refreshLayout.setEnableScrollContentWhenRefreshed(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If no page has loaded yet, or every record is already held, loading ends with no
                // more data; otherwise the next page index is requested.
                if (page == null || page.getTotalRecordCount() <= listAdapter.getData().size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1; onGetListSuccess sees the Refreshing
                // state and replaces the list.
                mvpPresenter.getList(1);
                mvpPresenter.getOrderNum();
            }
        });

        //设置 Adapter
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds each OrderInfo to R.layout.item_order; the adapter starts empty and is filled only
        // by the list callbacks.
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<OrderInfo>(mContext, R.layout.item_order, new ArrayList<OrderInfo>()) {

            @Override
            protected void convert(RecyclerViewHolder holder, final OrderInfo item, final int position) {
                // This local state hides the fragment's filter field; the row label comes from the
                // item's own state.
                int state = item.getState();

                holder.setText(R.id.tv_item_order_num, getStringSource(R.string.splic_ddbh) + item.getCode());

                // In state 1, user type 4 or pay type 3 shows one label when paySign is not blank
                // and the other label when it is blank; otherwise the second label always shows.
                if (state == 1) {
                    if (item.getUserType() == 4) {
                        if (!StringUtils.isTrimEmpty(item.getPaySign())) {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_shi_state_dqrsk));
                        } else {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_shi_state_ddfk));
                        }
                    } else {
                        if (item.getPayType() == 3) {
                            if (!StringUtils.isTrimEmpty(item.getPaySign())) {
                                holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_shi_state_dqrsk));
                            } else {
                                holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_shi_state_ddfk));
                            }
                        } else {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_shi_state_ddfk));
                        }
                    }

                } else {
                    // States 2 to 6 each map to one label string; any other value leaves the label
                    // empty.
                    holder.setText(R.id.tv_item_order_state, state == 2 ? getStringSource(R.string.order_shi_state_ddch) : state == 3 ? getStringSource(R.string.order_shi_state_ddsh) : state == 4 ? getStringSource(R.string.order_shi_state_ddywc) : state == 5 ? getStringSource(R.string.order_state_cszf) : state == 6 ? getStringSource(R.string.order_state_qxdd) : "");
                }
                // The goods count is the size of the details list, formatted into the splic_spsl
                // template; the total formats productMoney as a float.
                holder.setText(R.id.tv_item_order_goods_count, String.format(getStringSource(R.string.splic_spsl), item.getDetails().size()));
                holder.setText(R.id.tv_item_order_goods_price, String.format(getStringSource(R.string.splic_spzj), item.getProductMoney().floatValue()));

                RecyclerView nsgv = holder.getView(R.id.nsgv_order_goods_grid);
                //设置 ProductsAdapter
                nsgv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(mContext));
                // A new nested adapter is built on every bind, listing the order's details with
                // photo, name, price to two decimals and quantity.
                nsgv.setAdapter(new RecyclerCommonAdapter<OrderGoodsInfo>(mContext, R.layout.item_order_goods, item.getDetails()) {
                    @Override
                    @SuppressLint("DefaultLocale")
                    protected void convert(RecyclerViewHolder holder, OrderGoodsInfo item, int position1) {
                        GlideUtil.loadImageViewCrop(mContext, item.getProductPhoto(), holder.getView(R.id.iv_item_goods_image), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        holder.setText(R.id.tv_item_goods_name, item.getProductName());
                        holder.setText(R.id.tv_item_goods_price, String.format("¥%.2f", item.getProductPrice().floatValue()));
                        holder.setText(R.id.tv_item_goods_num, "x" + item.getProductNum());
                    }
                });


                RadiusTextView cancelOrder = holder.getView(R.id.tv_item_cancel);
                RadiusTextView pay = holder.getView(R.id.tv_item_pay);
                RadiusTextView logistics = holder.getView(R.id.tv_item_logistics);
                RadiusTextView sureRecive = holder.getView(R.id.tv_item_sure_receive);
                RadiusTextView again = holder.getView(R.id.tv_item_again);
                RadiusTextView shipment = holder.getView(R.id.tv_item_shipment);
                RadiusTextView confirmReceipt = holder.getView(R.id.tv_item_confirm_receipt);

                // Rows are recycled, so every action button is hidden and the menu row is shown
                // first; the state checks below then turn on only the buttons that apply.
                pay.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                sureRecive.setVisibility(View.GONE);
                logistics.setVisibility(View.GONE);
                shipment.setVisibility(View.GONE);
                confirmReceipt.setVisibility(View.GONE);
                holder.setVisible(R.id.rllOrderMenu, true);

                // In state 1 the confirm-receipt button appears for user type 4 with a non-blank
                // paySign, for pay type 3 with a non-blank paySign, and for every other pay type;
                // the click listener is attached in every case.
                if (item.getState() == 1) {
                    if (item.getUserType() == 4) {
                        if (!StringUtils.isTrimEmpty(item.getPaySign())) {
                            confirmReceipt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (item.getPayType() == 3) {
                            if (item.getPayType() == 3) {
                                if (!StringUtils.isTrimEmpty(item.getPaySign())) {
                                    confirmReceipt.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            confirmReceipt.setVisibility(View.VISIBLE);
                        }
                    }
                    confirmReceipt.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // position is captured at bind time and stored, so the dialog and the
                            // success callback act on this row.
                            tempTayIndex = position;
                            showSureReceiptOrderTip();
                        }
                    });
                } else if (item.getState() == 2) {
                    // State 2 offers shipping, which opens CourierNumberActivity with the order id
                    // and isOrderDetails set to false.
                    shipment.setVisibility(View.VISIBLE);
                    shipment.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(CourierNumberActivity.class, new BundleBuilder().putString("orderId", item.getPid()).putBoolean("isOrderDetails", false).create());
                        }
                    });
                } else if (item.getState() == 3 || item.getState() == 4) {
                    // States 3 and 4 offer the logistics view for the order at this position.
                    logistics.setVisibility(View.VISIBLE);
                    logistics.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(OrderLogisticsActivity.class, new BundleBuilder().putString("orderId", listAdapter.getData().get(position).getPid()).create());
                        }
                    });
                } else {
                    // 其他状态
                    holder.setVisible(R.id.rllOrderMenu, false);
                }
            }
        });

        // Tapping anywhere on a row opens the order details for its pid.
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                startActivity(OrderDetailsActivity.class, new BundleBuilder().putString("orderId", listAdapter.getData().get(position).getPid()).create());
            }
        });

        // Marking the fragment as prepared before calling lazyLoad lets a fragment that is already
        // visible load now that its views exist.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loading is skipped unless the fragment is visible, its views are ready and no load has
        // finished yet; the list callbacks set mHasLoadedOnce, so this fetches at most once until
        // the flag is reset.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        // Showing the loading status makes onGetListFailure take its first-load branch, because
        // that branch checks loadingLayout.isLoading().
        loadingLayout.showLoadingStatus();

        mvpPresenter.getList(1);
        mvpPresenter.getOrderNum();
    }

    @Override
    public void onGetConfirmReceiptFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onGetConfirmReceiptSuccess(BaseModel<Object> response) {
        // The confirmed row is removed locally instead of refetching the list; if the list becomes
        // empty the empty page shows, and the counts are reloaded.
        listAdapter.getData().remove(tempTayIndex);
        listAdapter.notifyDataSetChanged();

        if (listAdapter.getData().size() <= 0) {
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
        }

        // 更新状态数量
        mvpPresenter.getOrderNum();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> response) {
        // The flag is set even on failure, so lazyLoad will not retry by itself; reload, refresh
        // and events still fetch.
        mHasLoadedOnce = true;
        if (loadingLayout.isLoading()) {
            // While the loading page is up, result code -800 is shown as the empty page, and any
            // other code shows the error page with the server message.
            if (-800 == response.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(response.getResultInfo());
            }
        } else if (-800 == response.getResultCode()) {
            // 暂无数据
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(true);
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                    loadingLayout.showEmptyStatus();
                    loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
                }
            } else if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // 刷新失败
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                // Each active state is finished as failed; the two checks are separate ifs, not an
                // else chain.
                refreshLayout.finishRefresh(false);
            }
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore(false);
            }

            // With no rows, the error page replaces the list; when rows are already shown, a toast
            // is used so they stay visible.
            if (listAdapter.getData().size() <= 0) {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(response.getResultInfo());
            } else {
                showToast(response.getResultInfo());
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<OrderInfo>> response) {
        mHasLoadedOnce = true;
        // The page is kept for load-more, which reads its page index and total.
        page = response.getData();
        // Any earlier loading, empty or error page is switched back to the list.
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        // A pull-to-refresh replaces all rows with this page.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // Paging ends once the rows held reach the total. For example, with a total of 25,
            // holding 20 rows plus a page of 5 gives 25 and stops, while 15 plus 5 gives 20 and
            // allows more.
            if (page.getTotalRecordCount() <= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // The layout is neither refreshing nor loading after the first load, a reload or a
            // search; the rows are replaced, and no more data is not checked here.
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOrderNumSuccess(BaseModel<Map<String, String>> response) {
        // The counts are not shown here; they are posted on EventBus as an OrderNumEvent for other
        // subscribers.
        EventBus.getDefault().post(new OrderNumEvent(response.getData()));
    }

    @Override
    public void onGetOrderNumFailure(BaseModel<Object> response) {
    }

    /**
     * Any order change clears mHasLoadedOnce and calls lazyLoad again, so a visible list reloads
     * now and a hidden one stays marked as not loaded.
     */
    @Subscribe
    public void onOrderChangeEvent(OrderChangeEvent event) {
        if (event != null) {
            mHasLoadedOnce = false;
            lazyLoad();
        }
    }

    /**
     * Type 0 clears the key and the time range, type 1 sets only the key, and any other type sets
     * only the time range, so key and range filters combine. The list then reloads from page 1
     * behind the loading page.
     */
    @Subscribe
    public void searchKeyEvent(OrderSearchEvent event) {
        if (event.getType() == 0) {
            serchKey = "";
            startTime = 0;
            endTime = 0;
        } else if (event.getType() == 1) {
            serchKey = event.getKey();
        } else {
            startTime = event.getStartTime();
            endTime = event.getEndTime();
        }

        loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
        mvpPresenter.getOrderNum();
    }

    @Override
    protected ShipmentOrderListPresenter createPresenter() {
        return new ShipmentOrderListPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * These MvpView getters return the stored auth id, user type and filter fields; authInfo and
     * userInfo are set in beforeSetView.
     */
    @Override
    public String getAuthInfoId() {
        return authInfo.getPid();
    }

    @Override
    public int getUserType() {
        return userInfo.getUsertypeSel();
    }

    @Override
    public int getOrderState() {
        return state;
    }

    @Override
    public String getKey() {
        return serchKey == null ? "" : serchKey;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }
}

/*
 * Shows one tab of purchase orders, paged through a pull-to-refresh list, with each row's label
 * and action buttons chosen by order state and user type. Row taps store the row's position in
 * tempTayIndex, which the view-contract getters, the pay popup and all success callbacks later
 * read, so it must be set before any of them run. Payment can go through Alipay on a background
 * thread with the result handed to a Handler, through WeChat with the result arriving as a
 * WexinPayEvent, through balance, or through OrderPayActivity. EventBus keeps the tabs in step:
 * OrderChangeEvent reloads related tabs, OrderSearchEvent applies filters, and OrderNumEvent
 * publishes the order counts.
 */
package com.prividor.carcheck.ui.fragment.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ValueHelper;

import com.alipay.sdk.app.PayTask;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentPurchaseOrderListBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.PayPopupWindow;
import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.entity.OrderGoodsInfo;
import com.prividor.carcheck.entity.OrderInfo;
import com.prividor.carcheck.entity.PayResult;
import com.prividor.carcheck.event.OrderChangeEvent;
import com.prividor.carcheck.event.OrderNumEvent;
import com.prividor.carcheck.event.OrderSearchEvent;
import com.prividor.carcheck.event.WexinPayEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.order.PurchaseOrderListCovenant;
import com.prividor.carcheck.mvp.order.PurchaseOrderListPresenter;
import com.prividor.carcheck.ui.activity.order.AddPurchaseActivity;
import com.prividor.carcheck.ui.activity.order.OrderDetailsActivity;
import com.prividor.carcheck.ui.activity.order.OrderPayActivity;
import com.prividor.carcheck.ui.activity.order.state.OrderLogisticsActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.lxj.xpopup.XPopup;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @info 采购订单列表
 */
public class PurchaseOrderListFragment extends BaseMvpLazyLoadFragment<FragmentPurchaseOrderListBinding,
        PurchaseOrderListPresenter> implements PurchaseOrderListCovenant.MvpView {

    /**
     * Latest page returned by the presenter; onLoadMore uses its index and total to decide whether
     * to fetch more, and while it is still null, load-more just ends with no more data.
     */
    private BasePage<OrderInfo> page;
    /**
     * Tab index read from the arguments; getPageForm maps it to a form code and getOrderState
     * returns it unchanged.
     */
    private int state;
    private RecyclerCommonAdapter<OrderInfo> listAdapter;
    private UserInfo userInfo;
    private AuthInfo authInfo;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Position of the row whose pay, cancel or receive button was tapped last; getOrderId,
     * getCouponId, getTotalMoney and every payment or order-change success handler index the
     * adapter data with it.
     */
    private int tempTayIndex;//临时已点击的下单索引
    /**
     * Balance choice from the pay popup, stored before the payment request starts so getIsBalance
     * reports the current choice.
     */
    private boolean isBalance;
    /**
     * Time filter set by OrderSearchEvent; both are reset to 0 when the search is cleared.
     */
    private long startTime;
    private long endTime;

    private String serchKey;//搜索关键字
    /**
     * Set just before the WeChat request is sent and cleared by the first WexinPayEvent, so
     * fragment instances that did not start a payment ignore the broadcast result.
     */
    private boolean wxPayPending;//本页是否发起了微信支付



    /**
     * Stores the tab index under "state", the key beforeSetView reads back.
     */
    public static PurchaseOrderListFragment getInstance(int state) {
        PurchaseOrderListFragment sf = new PurchaseOrderListFragment();
        Bundle b = new Bundle();
        b.putInt("state", state);
        sf.setArguments(b);
        return sf;
    }


    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // Cached user and auth info are loaded before the views exist because row binding reads
        // userInfo's user type on every bind; onUserInfoSuccess replaces both later.
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no arguments, state stays 0, which getPageForm maps to 10.
            state = bundle.getInt("state");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // The list starts in the loading status; onGetListFailure relies on isLoading to tell a
        // first-load failure from a refresh or load-more failure.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retry from the error or empty screen fetches page 1 and the order counts again.
                mvpPresenter.getList(1);
                mvpPresenter.getOrderNum();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is blocked while refreshing or loading more, and load-more does not trigger when
        // the rows do not fill the screen.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // No page has loaded successfully yet, so there is no index to continue from.
                if (page == null) {
                    refresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Fetches the next page only while rows are missing; for example, a total of 25
                // with 20 rows shown asks for getPageIndex()+1, and at 25 rows the footer ends
                // with no more data.
                if (page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Pull-to-refresh fetches page 1; onGetListSuccess sees the Refreshing state and
                // replaces the rows instead of appending.
                mvpPresenter.getList(1);
                mvpPresenter.getOrderNum();
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(this.listAdapter = new RecyclerCommonAdapter<OrderInfo>(mContext,
                R.layout.item_order, new ArrayList<OrderInfo>()) {
            @Override
            protected void convert(final RecyclerViewHolder holder, final OrderInfo item, final int position) {


                // State 1 label: for user type 4, a non-empty paySign picks the _wy label; for
                // other types, that label also needs payType 3.
                int itemState = item.getState();
                holder.setText(R.id.tv_item_order_num, getStringSource(R.string.splic_ddbh) + item.getCode());
                if (itemState == 1) {
                    if (userInfo.getUsertypeSel() == 4) {
                        if (!StringUtils.isTrimEmpty(item.getPaySign())) {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_pur_state_dfk_wy));
                        } else {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_pur_state_dfk));
                        }
                    } else {
                        if (item.getPayType() == 3 && !StringUtils.isTrimEmpty(item.getPaySign())) {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_pur_state_dfk_wy));
                        } else {
                            holder.setText(R.id.tv_item_order_state, getStringSource(R.string.order_pur_state_dfk));
                        }
                    }


                } else {
                    // States 2 to 6 each map to a label string, and any other state shows empty
                    // text.
                    holder.setText(R.id.tv_item_order_state, itemState == 2 ? getStringSource(R.string.order_pur_state_ddfh) :
                            (itemState == 3 ? getStringSource(R.string.order_pur_state_dsh) : (itemState == 4 ? getStringSource(R.string.order_pur_state_jyywc) :
                                    (itemState == 5 ? getStringSource(R.string.order_state_cszf) :
                                            (itemState == 6 ? getStringSource(R.string.order_state_qxdd) : "")))));
                }
                // The count is the number of detail entries, not the sum of their quantities; the
                // total is the order money as a double.
                holder.setText(R.id.tv_item_order_goods_count, String.format(getStringSource(R.string.splic_spsl), item.getDetails().size()));
                holder.setText(R.id.tv_item_order_goods_price, String.format(getStringSource(R.string.splic_spzj),
                        item.getMoney().doubleValue()));
                // The nested goods list gets a new layout manager and adapter on every bind,
                // backed directly by the order's detail list.
                RecyclerView gridView = holder.getView(R.id.nsgv_order_goods_grid);
                gridView.setLayoutManager(new LinearLayoutManager(mContext));
                RecyclerCommonAdapter adapter = new RecyclerCommonAdapter<OrderGoodsInfo>(mContext,
                        R.layout.item_order_goods, item.getDetails()) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    protected void convert(RecyclerViewHolder holder1, OrderGoodsInfo goodsInfo, int position) {
                        GlideUtil.loadImageViewCrop(mContext,
                                goodsInfo.getProductPhoto(), (ImageView) holder1.getView(R.id.iv_item_goods_image),
                                R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                        holder1.setText(R.id.tv_item_goods_name, goodsInfo.getProductName());
                        // Unit price uses two decimals, for example 12.5 shows as ¥12.50.
                        holder1.setText(R.id.tv_item_goods_price, String.format("¥%.2f", goodsInfo.getProductPrice().doubleValue()));
                        holder1.setText(R.id.tv_item_goods_num, "x" + goodsInfo.getProductNum());
                    }
                };
                gridView.setAdapter(adapter);
                TextView tv_cancel = (RadiusTextView) holder.getView(R.id.tv_item_cancel);
                TextView tv_pay = (RadiusTextView) holder.getView(R.id.tv_item_pay);
                TextView tv_logistics = (RadiusTextView) holder.getView(R.id.tv_item_logistics);
                TextView tv_sure_receive = (RadiusTextView) holder.getView(R.id.tv_item_sure_receive);
                TextView tv_again = (RadiusTextView) holder.getView(R.id.tv_item_again);
                // Recycled holders keep the previous row's visibility, so every button is hidden
                // and the menu shown first, and each state branch then re-enables only its own
                // buttons.
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_sure_receive.setVisibility(View.GONE);
                tv_logistics.setVisibility(View.GONE);
                holder.setVisible(R.id.rllOrderMenu, true);
                if (item.getState() == 1) {  //待付款
                    tv_cancel.setVisibility(View.VISIBLE);
                    if (userInfo.getUsertypeSel() == 4) {
                        // Pay visibility mirrors the label rule: the pay button appears exactly
                        // when the row shows the plain unpaid label, not the _wy one.
                        if (StringUtils.isTrimEmpty(item.getPaySign())) {
                            tv_pay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (item.getPayType() != 3 || (item.getPayType() == 3 && StringUtils.isTrimEmpty(item.getPaySign()))) {
                            tv_pay.setVisibility(View.VISIBLE);
                        }
                    }
                    tv_pay.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // An empty order-time string or the literal cancelled text blocks
                            // payment with a toast; otherwise the position is stored before the
                            // popup opens, because the popup reads getTotalMoney, which indexes
                            // with tempTayIndex.
                            if (StringUtils.isTrimEmpty(item.getOrderTimeStr()) || item.getOrderTimeStr().equals("已取消")) {
                                showToast(R.string.order_ddcs);
                            } else {
                                tempTayIndex = position;
                                showPayPopup();
                            }
                        }
                    });
                    tv_cancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            tempTayIndex = position;
                            showCancelOrderTip();
                        }
                    });
                }
                // Orders in state 2 have no actions, so the whole menu row is hidden.
                if (item.getState() == 2) {
                    holder.setVisible(R.id.rllOrderMenu, false);
                }
                if (item.getState() == 3) {//待收货
                    tv_logistics.setVisibility(View.VISIBLE);
                    tv_sure_receive.setVisibility(View.VISIBLE);
                    tv_logistics.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Uses the position captured at bind time to read the order pid from
                            // the adapter data.
                            startActivity(OrderLogisticsActivity.class,
                                    new BundleBuilder().putString("orderId", listAdapter.getData().get(position).getPid()).create());
                        }
                    });
                    tv_sure_receive.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            tempTayIndex = position;
                            showSureReceiveOrderTip();
                        }
                    });
                }
                if (item.getState() == 4) {//交易已完成
                    tv_logistics.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.VISIBLE);
                    tv_logistics.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            startActivity(OrderLogisticsActivity.class,
                                    new BundleBuilder().putString("orderId", listAdapter.getData().get(position).getPid()).create());
                        }
                    });
                    tv_again.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //跳转原来的购买新的
                            SerializableSpUtils.setOfflinePay(false);
                            // The offline-pay flag is cleared first; types 2 and 3 start a new
                            // purchase with their own type, while type 4 sets offline pay, sets
                            // factory purchase to 4, and passes the auth pid. For any other type,
                            // only the flag is cleared.
                            if (userInfo.getUsertypeSel() == 2
                                    || userInfo.getUsertypeSel() == 3) {
                                AddPurchaseActivity.start(getMyActivity(), userInfo.getUsertypeSel());
                            }

                            if (userInfo.getUsertypeSel() == 4) {
                                SerializableSpUtils.setOfflinePay(true);
                                SerializableSpUtils.setFactoryPur(4);
                                AddPurchaseActivity.start(getMyActivity(), userInfo.getUsertypeSel(), authInfo.getPid());
                            }
                        }
                    });
                }
                // Timed-out and cancelled orders have no actions.
                if (item.getState() == 5 || item.getState() == 6) {//超时支付或已取消
                    holder.setVisible(R.id.rllOrderMenu, false);
                }


            }
        });
        // Tapping anywhere on a row opens that order's details by pid.
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                //详情
                startActivity(OrderDetailsActivity.class, new BundleBuilder().putString("orderId",
                        listAdapter.getData().get(position).getPid()).create());
            }
        });
        // Marks the views ready, then tries the first load; lazyLoad still waits for the fragment
        // to be visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Runs once per load cycle: both list callbacks set mHasLoadedOnce, and only
        // onOrderChangeEvent clears it again. The user info is also refreshed here.
        if (isVisible && isPrepared && (!mHasLoadedOnce)) {
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList(1);
            mvpPresenter.getOrderNum();
            mvpPresenter.getUserInfo();
        }
    }


    /**
     * Maps tabs 0 to 4 to form codes 10 to 50, and any other state to 10. The code tags
     * OrderChangeEvent with it and matches it against events; in form 10 a changed row keeps its
     * place with a new state, while other forms remove the row.
     */
    private int getPageForm() {
        switch (state) {
            case 0:
                return 10;
            case 1:
                return 20;
            case 2:
                return 30;
            case 3:
                return 40;
            case 4:
                return 50;
        }
        return 10;
    }

    private void showCancelOrderTip() {
        // Confirmation dialog for cancelling the order at tempTayIndex; its listener is built with
        // this fragment.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.order_cancel_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new PurchaseOrderFirstConfirmListener(this))
                .show();
    }

    /**
     * Asks the presenter to cancel; the outcome returns through onCancelOrderSuccess or
     * onCancelOrderFailure.
     */
    public void confirmCancelOrder(BaseDialog dialog) {
        mvpPresenter.cancelOrder();
    }

    private void showSureReceiveOrderTip() {
        // Confirmation dialog for confirming receipt of the order at tempTayIndex.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.order_sure_receive_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new PurchaseOrderSecondConfirmListener(this))
                .show();
    }

    /**
     * Asks the presenter to confirm receipt; the outcome returns through the confirm-order
     * callbacks.
     */
    public void confirmReceiveOrder(BaseDialog dialog) {
        mvpPresenter.confirmOrder();
    }

    private void showStoreMerchantDialog() {
        // Single-choice dialog with two options, the first preselected.
        new SelectDialog.Builder(mContext)
                .setTitle(getString(R.string.order_select_title))
                .setList(new String[]{getString(R.string.order_select_tag1), getString(R.string.order_select_tag2)})
                .setSingleSelect()
                .setSelect(0)
                .setListener(new PurchaseOrderSelectListener(this))
                .show();
    }

    public void onStoreMerchantSelected(BaseDialog dialog, HashMap data) {
        // A non-null value under key 0 takes the first branch (offline pay, factory purchase 4,
        // auth pid passed); any other selection clears offline pay, sets factory purchase 2 and
        // starts with type 2.
        if (data.get(0) != null) {
            SerializableSpUtils.setOfflinePay(true);
            SerializableSpUtils.setFactoryPur(4);
            AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel(), authInfo.getPid());
        } else {
            SerializableSpUtils.setOfflinePay(false);
            SerializableSpUtils.setFactoryPur(2);
            AddPurchaseActivity.start(mContext, 2);
        }
    }

    private void showPayPopup() {
        // Pay popup showing the amount of the row at tempTayIndex. The callback's index picks the
        // route: 0 gives type 4 users OrderPayActivity with payType 5 and Alipay parameters to
        // everyone else, 1 is WeChat, 2 is balance, and any other index opens OrderPayActivity
        // with payType 3.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayPopupWindow(mContext, getTotalMoney(),
                        (index, isBalance) -> {
                            PurchaseOrderListFragment.this.isBalance = isBalance;
                            if (index == 0) {
                                if (userInfo.getUsertypeSel() == 4) {
                                    // Money is passed with toPlainString so it has no exponent;
                                    // for example, 1E+2 is sent as "100".
                                    startActivity(OrderPayActivity.class, new BundleBuilder().putString("orderId",
                                            listAdapter.getData().get(tempTayIndex).getPid())
                                            .putInt("payType", 5).putString("money",
                                                    listAdapter.getData().get(tempTayIndex).getMoney().toPlainString()).create());
                                } else {
                                    mvpPresenter.getAliPayParams();
                                }
                            } else {
                                if (index == 1) {//微信支付
                                    mvpPresenter.getWxinPayParams();
                                } else if (index == 2) {//余额支付
                                    mvpPresenter.getYuePayParams();
                                } else {
                                    startActivity(OrderPayActivity.class, new BundleBuilder().putString("orderId",
                                            listAdapter.getData().get(tempTayIndex).getPid())
                                            .putInt("payType", 3)
                                            .putString("money",
                                                    listAdapter.getData().get(tempTayIndex).getMoney().toPlainString()).create());
                                }

                            }
                        })).show();
    }


    @Override
    public void onGetListSuccess(BaseModel<BasePage<OrderInfo>> model) {
        // Setting the flag here stops lazyLoad from fetching again until an order change clears
        // it.
        mHasLoadedOnce = true;
        this.page = model.getData();

        // Any successful response leaves the full-page loading, error or empty status.
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // Branches on what started the request: refresh replaces the rows, load-more appends, and
        // anything else (first load, reload, search or event reload) also replaces.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // For example, a total of 30 with 30 rows now held ends paging with no more data;
            // fewer rows keep load-more enabled.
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
    public void onGetListFailure(BaseModel<Object> model) {
        // Failure also counts as loaded, so lazyLoad does not retry on its own.
        mHasLoadedOnce = true;
        // While the full-page loading status is shown, a -800 result code shows the empty status
        // with the no-orders text, and any other code shows the server message as an error.
        if (loadingLayout.isLoading()) {
            if (-800 == model.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(model.getResultInfo());
            }
        } else {
            if (-800 == model.getResultCode()) {
                // A -800 during refresh clears existing rows and shows the empty status; during
                // load-more it only marks that there is no more data.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (listAdapter.getData().size() > 0) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
                    }
                } else {
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // Other failures end the refresh or load-more as failed; with no rows the page
                // shows the error, otherwise the rows stay and a toast shows the message.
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
    public void onGetOrderNumSuccess(BaseModel<Map<String, String>> model) {
        // The order counts are passed on unchanged as an OrderNumEvent.
        EventBus.getDefault().post(new OrderNumEvent(model.getData()));

    }

    @Override
    public void onGetOrderNumFailure(BaseModel<Object> model) {
    }

    @Override
    public void onCancelOrderSuccess(BaseModel<Object> model) {
        // Posts change type 10 tagged with this tab's form, which this fragment's own handler then
        // skips. Tab 10 keeps the row as state 6 and other tabs drop it, then the counts are
        // refetched.
        EventBus.getDefault().post(new OrderChangeEvent(10, getPageForm()));
        if (getPageForm() == 10) {
            listAdapter.getData().get(tempTayIndex).setState(6);
        } else {
            listAdapter.getData().remove(tempTayIndex);
        }
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getData().size() <= 0) {
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
        }
        mvpPresenter.getOrderNum();
    }

    @Override
    public void onCancelOrderFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }


    @Override
    public void onConfirmOrderSuccess(BaseModel<Object> model) {
        // Same flow as cancel, with change type 40: tab 10 marks the row as state 4 and other tabs
        // remove it.
        EventBus.getDefault().post(new OrderChangeEvent(40, getPageForm()));
        if (getPageForm() == 10) {
            listAdapter.getData().get(tempTayIndex).setState(4);
        } else {
            listAdapter.getData().remove(tempTayIndex);
        }
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getData().size() <= 0) {
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
        }
        mvpPresenter.getOrderNum();
    }

    @Override
    public void onConfirmOrderFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public int getOrderState() {
        return state;
    }

    @Override
    public int getUserType() {
        return userInfo.getUsertypeSel();
    }

    @Override
    public String getOrderId() {
        // Reads the row at tempTayIndex, so a row button must have been tapped first.
        return listAdapter.getData().get(tempTayIndex).getPid();
    }

    @Override
    public String getAuthInfoId() {
        return authInfo.getPid();
    }

    @Override
    public String getCouponId() {
        // Coupon of the row at tempTayIndex.
        return listAdapter.getData().get(tempTayIndex).getUserCouponId();
    }

    @Override
    public boolean getIsBalance() {
        return isBalance;
    }

    @Override
    public BigDecimal getTotalMoney() {
        return listAdapter.getData().get(tempTayIndex).getMoney();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String getKey() {
        // A search key that was never set is reported as an empty string.
        return serchKey == null ? "" : serchKey;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onOrderChangeEvent(OrderChangeEvent event) {
        if (event == null) {
            return;
        }
        // Skips events whose source form equals this tab's form, including the ones this fragment
        // posted itself.
        if (event.getFrom() == getPageForm()) {//从自身发出的刷新事件不处理
            return;
        }
        // Types 10 and 20 reload tabs 10 and 20, type 30 reloads tabs 10 and 30, and type 40
        // reloads tabs 10 and 40. For example, a confirm in tab 40 reloads tab 10 only. A tab that
        // is not visible fetches nothing now, but the cleared flag lets its next lazyLoad call
        // fetch.
        if (event.getType() == 10
                && (getPageForm() == 10
                || getPageForm() == 20)) {
            mHasLoadedOnce = false;
            lazyLoad();
        } else if (event.getType() == 20
                && (getPageForm() == 10
                || getPageForm() == 20)) {
            mHasLoadedOnce = false;
            lazyLoad();
        } else if (event.getType() == 30
                && (getPageForm() == 10
                || getPageForm() == 30)) {
            mHasLoadedOnce = false;
            lazyLoad();
        } else if (event.getType() == 40
                && (getPageForm() == 10
                || getPageForm() == 40)) {
            mHasLoadedOnce = false;
            lazyLoad();
        }
    }

    @Subscribe
    public void onWexinPayEvent(WexinPayEvent event) {
        if (!wxPayPending) {
            return;
        }
        wxPayPending = false;
        showToast(event.getMessage());
        // Any non-zero state only shows the message; on success the paid row at tempTayIndex is
        // removed and the counts are refetched.
        if (event.getState() == 0) {//支付成功
            listAdapter.getData().remove(tempTayIndex);
            listAdapter.notifyDataSetChanged();
            if (listAdapter.getData().size() <= 0) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
            }
            mvpPresenter.getOrderNum();

        }
    }


    @Override
    public void onGetWxinPayParamsFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onGetWxinPayParamsSuccess(BaseModel<Map<String, String>> model) {
        // Registers with the WeChat API and copies the server's signed fields into the PayReq one
        // to one; the pending flag is set before sendReq so the result event always finds it set.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq req = new PayReq();
        req.appId = model.getData().get("appid");
        req.partnerId = model.getData().get("partnerid");
        req.prepayId = model.getData().get("prepayid");
        req.packageValue = model.getData().get("package");
        req.nonceStr = model.getData().get("noncestr");
        req.timeStamp = model.getData().get("timestamp");
        req.sign = model.getData().get("sign");
        wxPayPending = true;
        api.sendReq(req);
    }

    @Override
    public void onGetAliPayParamsFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    /**
     * what code for Alipay results; code 200 is sent when the pay call throws.
     */
    private static final int SDK_PAY_FLAG = 100;


    @SuppressLint("HandlerLeak")
    private Handler orderPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinish()) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(R.string.order_pay_success);
                        listAdapter.getData().remove(tempTayIndex);
                        listAdapter.notifyDataSetChanged();
                        if (listAdapter.getData().size() <= 0) {
                            loadingLayout.showEmptyStatus();
                            loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
                        }
                        // 刷新我的订单数量
                        mvpPresenter.getOrderNum();
                    } else {
                        showToast(R.string.order_pay_error);
                    }
                    // The raw result and status are logged whatever the outcome.
                    LogUtils.e(ValueHelper.concatThree(resultInfo, "\n", resultStatus));
                    break;
                }
                // Sent from the catch block of the pay thread.
                case 200: {
                    showToast(R.string.order_pay_error);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onGetAliPayParamsSuccess(BaseModel<Object> model) {
        // 在子线程中调起支付宝支付，结果通过 orderPayHandler 返回
        Runnable payRunnable = () -> {
            try {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(model.getResultInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The field is copied to a local and null-checked because onDestroy nulls it; a
                // result arriving after destroy is dropped.
                Handler handler = orderPayHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Handler handler = orderPayHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(200);
                }

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onGetYuePaySuccess(BaseModel<Object> model) {
        // Balance payment finishes on the server, so the row is removed at once, with no toast.
        listAdapter.getData().remove(tempTayIndex);
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getData().size() <= 0) {
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(getStringSource(R.string.http_not_dd));
        }
        mvpPresenter.getOrderNum();
    }

    @Override
    public void onGetYuePayFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued pay messages and nulls the handler so a pay thread that finishes later has
        // nowhere to post.
        if (orderPayHandler != null) {
            orderPayHandler.removeCallbacksAndMessages(null);
            orderPayHandler = null;
        }
    }

    @Override
    protected PurchaseOrderListPresenter createPresenter() {
        return new PurchaseOrderListPresenter(this);
    }

    @Subscribe
    public void searchKeyEvent(OrderSearchEvent event) {
        // Type 0 clears the key and time range, type 1 sets only the key, and any other type sets
        // only the time range. Every subscribed tab then shows full-page loading and fetches page
        // 1.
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
    public void onUserInfoSuccess(BaseModel<Map<String, Object>> model) {
        // Replaces the in-memory user and auth info from the "UserInfo" and "AuthInfo" entries and
        // caches them; rows bound afterwards use the new user type.
        userInfo = (UserInfo) model.getData().get("UserInfo");
        authInfo = (AuthInfo) model.getData().get("AuthInfo");
        SerializableSpTools.putUserInfo(userInfo);
        SerializableSpTools.putAuthInfo(authInfo);
    }

    @Override
    public void onUserInfoFailure(BaseModel<Object> model) {

    }

}

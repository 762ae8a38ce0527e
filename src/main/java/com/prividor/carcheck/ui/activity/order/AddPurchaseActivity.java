/*
 * Shows a paged, pull-to-refresh list of goods that can be added to a purchase, plus a floating
 * cart badge showing the cart's item total. The activity reads type and storeId from its launch
 * extras and gives them to AddPurchasePresenter through the MvpView getters. It asks the presenter
 * for page 1 and the cart count on start, on pull-to-refresh and on every ChangeCartEvent. The
 * presenter answers through the on...Success/Failure callbacks, which fill the adapter and drive
 * the loading and refresh layouts depending on which request is in progress. Tapping a priced item
 * opens GoodsDetailsActivity, and tapping the badge opens CartActivity.
 */
package com.prividor.carcheck.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAddPurchaseBinding;
import com.prividor.carcheck.entity.GoodsInfo;
import com.prividor.carcheck.event.ChangeCartEvent;
import com.prividor.carcheck.mvp.order.AddPurchaseCovenant;
import com.prividor.carcheck.mvp.order.AddPurchasePresenter;
import com.prividor.carcheck.ui.activity.order.cart.CartActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 *@description 添加采购
 */
public class AddPurchaseActivity extends BaseMvpActivity<ActivityAddPurchaseBinding, AddPurchasePresenter> implements AddPurchaseCovenant.MvpView{

    //采购类型
    private int type;

    //店铺id
    private String  storeId;


    //用户信息
    private UserInfo userInfo;

    //加载布局
    private LoadingLayout loadingLayout;

    //刷新布局
    private SmartRefreshLayout refreshLayout;

    //适配器
    private RecyclerCommonAdapter<GoodsInfo> listAdapter;

    //分页数据
    private BasePage<GoodsInfo> page;

    //购物车商品总数
    private int totalCartCount = 0;

    /**
     * Adds count to the running total and redraws the badge, hiding the number when the total is 0
     * or below. Callers that have an absolute value reset totalCartCount to 0 first, so a server
     * count of 3 gives 0 + 3 = 3 and a visible badge.
     */
    private void changeCartTotalCount(int count) {
        totalCartCount += count;
        viewBinding.floatCartCount.setCartCount(String.valueOf(totalCartCount));
        viewBinding.floatCartCount.setCartCountVisble(totalCartCount > 0);
    }

    /**
     * Launches without a storeId, so getStoreId later returns an empty string.
     */
    public static void start(BaseActivity activity, int type){
        Bundle bundle = new BundleBuilder().putInt("type", type).create();
        activity.startActivity(activity, AddPurchaseActivity.class, bundle, R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Same launch, with the store id put under the "storeId" extra that beforeSetView reads.
     */
    public static void start(BaseActivity activity, int type, String storeId){
        Bundle bundle = new BundleBuilder().putInt("type", type).putString("storeId", storeId).create();
        activity.startActivity(activity, AddPurchaseActivity.class, bundle, R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Cached user info is read before the view is set up; getShopType and the item click
        // handler call it directly, so it is expected to be non-null here.
        userInfo = SerializableSpTools.getUserInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave type at 0 and storeId null.
            type = bundle.getInt("type", 0);
            storeId = bundle.getString("storeId");
        }
        return true;
    }

    @Override
    protected boolean isDispatchTouchHideSoftInput() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into EventBus delivery, which onCartChangeEvent depends
        // on.
        return true;
    }


    /**
     * Users whose usertypeSel is 4 get the stored factory purchase value; every other user gets 2.
     */
    @Override
    public int getShopType() {
        //店铺类型
        return userInfo.getUsertypeSel() == 4 ? SerializableSpUtils.getFactoryPur() : 2;
    }

    /**
     * Null is mapped to an empty string, so the presenter never receives null.
     */
    @Override
    public String getStoreId() {
        //店铺id
        return storeId == null ? "" : storeId;
    }
    @Override
    public int getType() {
        return type;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_pur_add_title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //状态栏字体为深色，并启用键盘适配
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();


        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // The full-screen loader stays up until the first list response. onGetListFailure checks
        // isLoading() to tell this first load apart from later refreshes.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retrying from the error or empty view always restarts at page 1.
                mvpPresenter.getList(1);
            }
        });
        //设置刷新配置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is disabled while refreshing or loading, so a tap cannot land on rows that are
        // about to be replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout. setDisableContentWhenRefresh(true);
        //是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops paging when no page has arrived yet or the adapter already holds every
                // record, for example a total of 45 with 45 rows loaded. Otherwise it asks for the
                // page after the last one received, so page 3 is requested after page 2.
                if (page == null || page.getTotalRecordCount() <= listAdapter.getData().size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mvpPresenter.getList(page.getPageIndex()+1);
                }
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads from page 1 and also re-syncs the badge, since the cart may
                // have changed elsewhere.
                mvpPresenter.getList(1);
                mvpPresenter.getCartCount();
            }
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int postion, int size) {
                return SizeUtils.dp2px(2);
            }

            @Override
            public int getSpaceTop(int postion, int size) {
                // Only the first row gets a top gap, so the list starts 2dp from the top and rows
                // are separated by the 2dp bottom gap alone.
                if (postion == 0) {
                    return SizeUtils.dp2px(2);
                }
                return 0;
            }

        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<GoodsInfo>(mContext, R.layout.item_order_goods_add, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, GoodsInfo goodsInfo, int position) {
                GlideUtil.loadImageViewCrop(mContext, goodsInfo.getPhoto(), holder.getView(R.id.iv_item_goods_image), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                holder.setText(R.id.tv_item_goods_name, goodsInfo.getName());
                // When the stored factory purchase value is 4, a zero price shows as dashes
                // instead of ¥0.00. Otherwise the price is formatted with two decimals, so 12.5
                // becomes ¥12.50.
                if (SerializableSpUtils.getFactoryPur() == 4 && goodsInfo.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                    holder.setText(R.id.tv_item_goods_price,  "---");
                }else {
                    holder.setText(R.id.tv_item_goods_price, String.format("¥%.2f",goodsInfo.getPrice().floatValue()));
                }
            }
        });
        listAdapter.setOnItemClickListener((view, holder, position) -> {
            // Rapid repeated taps are dropped so the detail screen does not open twice.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Zero-priced goods cannot be opened. The hint shown depends on whether the user's
            // usertypeSel is 4.
            if (listAdapter.getData().get(position).getPrice().compareTo(BigDecimal.ZERO) == 0) {
                if (userInfo.getUsertypeSel() == 4) {
                    showToast(R.string.order_pur_add_hint1);
                }else {
                    showToast(R.string.order_pur_add_hint2);
                }
                return;
            }
            // The tapped GoodsInfo is passed under the "goodsInfo" key, which GoodsDetailsActivity
            // reads in beforeSetView.
            startActivity(GoodsDetailsActivity.class, new BundleBuilder().putSerializable("goodsInfo",listAdapter.getData().get(position)).create());
        });
        viewBinding.floatCartCount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(CartActivity.class);
            }
        });
        // Initial load requests the first page and the cart count together.
        mvpPresenter.getList(1);
        mvpPresenter.getCartCount();
    }

    @Subscribe
    public void onCartChangeEvent(ChangeCartEvent event) {
        // Any cart change posted on EventBus reloads from page 1 and refetches the badge, so
        // per-item quantities and the total follow the server.
        mvpPresenter.getList(1);
        mvpPresenter.getCartCount();
    }

    @Override
    protected AddPurchasePresenter createPresenter() {
        return new AddPurchasePresenter(this);
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<GoodsInfo>> model) {
        // The latest page is kept so onLoadMore can compute the next page index and compare
        // against the total record count.
        page = model.getData();
        //设置主界面显示
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        // The refresh layout's state shows which request this response answers. A pull-to-refresh
        // replaces the rows and a load-more appends them. Any other state, such as the first load,
        // a retry or an event-triggered reload, also replaces them.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            //刷新
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }else if (refreshLayout.getState() == RefreshState.Loading) {
            //加载
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            // The footer switches to no-more-data once the adapter holds every record, for example
            // 20 of 20. Otherwise it is closed normally and is ready for the next pull.
            if (page.getTotalRecordCount()<= listAdapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore(true);
            }
        }else {
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(BaseModel<Object> model) {
        // While the full-screen loader is still showing, the result goes to the overlay. Result
        // code -800 shows the empty view with the server text, and any other code shows the error
        // view.
        if (loadingLayout.isLoading()) {
            if (-800 == model.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(model.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(model.getResultInfo());
            }
        } else {
            // Once content has been shown, -800 during a refresh clears existing rows and switches
            // to the empty view. During a load-more it marks the end of the data.
            if (-800 == model.getResultCode()) {
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (listAdapter.getData().size() > 0) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(model.getResultInfo());
                    }
                }else if (refreshLayout.getState() == RefreshState.Loading) {
                    //加载
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Other failures close whichever gesture is running as failed. With no rows the
                // overlay shows the error; otherwise a toast is shown and the existing rows stay
                // visible.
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
    public void onGetCartCountSuccess(BaseModel<Integer> model) {
        // The server count is absolute, so the total is reset before adding. A null count is
        // treated as 0.
        totalCartCount = 0;
        changeCartTotalCount(model.getData() != null ? model.getData() : 0);
    }

    @Override
    public void onGetCartCountFailure(BaseModel<Object> model) {
        // On failure the badge is cleared instead of keeping a stale total.
        totalCartCount = 0;
        changeCartTotalCount(0);
    }

    @Override
    public void onChangeCartCountSuccess(BaseModel<GoodsInfo> model) {
        // After a quantity change the badge is refetched. The first row whose pid matches is
        // updated locally by adding its changeCount to num, so num 2 with changeCount 1 becomes 3.
        mvpPresenter.getCartCount();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (model.getData().getPid().equals(listAdapter.getData().get(i).getPid())) {
                listAdapter.getData().get(i).setNum(listAdapter.getData().get(i).getNum() + listAdapter.getData().get(i).getChangeCount());
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onChangeCartCountFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
        // A full rebind redraws every row from its stored values after a failed change.
        listAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows the user's shopping cart, lets them tick items to check out or to delete, and keeps the
 * bottom bar, total price and row icons in step with those selections. The presenter fetches,
 * changes and deletes cart rows and calls back into the view methods here, and this class feeds it
 * the delete ids as JSON through getDeleteCartId and getDeleteCartIds. Selection is kept as
 * product pids in checkCache for checkout mode and deleteCache for delete mode, while pageModel
 * decides which cache the row icons and the bottom bar reflect. changeTotalPrice and
 * changeDeleteInfo recompute the bottom bar from the current adapter data and the matching cache,
 * so they run after any change to either. An incoming ChangeCartEvent reloads the list.
 */
package com.prividor.carcheck.ui.activity.order.cart;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCartBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.prividor.carcheck.event.ChangeCartEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.order.cart.CartCovenant;
import com.prividor.carcheck.mvp.order.cart.CartPresenter;
import com.prividor.carcheck.ui.activity.order.OrderCreateActivity;
import com.prividor.carcheck.utils.AnimationUtils;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.widget.NumberControllerView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CartActivity extends BaseMvpActivity<ActivityCartBinding, CartPresenter> implements CartCovenant.MvpView, View.OnClickListener {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;

    private RecyclerCommonAdapter<TrolleyGoodsInfo> listAdapter;
    private UserInfo userInfo;

    /**
     * Pids ticked for checkout; changeTotalPrice sums only rows whose pid is in this list.
     */
    private List<String> checkCache = new ArrayList<>();
    /**
     * Pids ticked in delete mode; serialized by getDeleteCartIds for a batch delete and emptied
     * once that delete succeeds.
     */
    private List<String> deleteCache = new ArrayList<>();
    /**
     * Pid of a row whose count control reached 0, queued for a single-item delete that
     * getDeleteCartId serializes; cleared after a successful delete.
     */
    List<String> deleteCartId = new ArrayList<>();
    /**
     * Strings matched against product names while rows render; checkout goes ahead only while this
     * list is empty.
     */
    private List<String> listGoods = new ArrayList<>();

    /**
     * Lazily recreates the list if it is null, so callers never need their own null check.
     */
    private List<String> getCheckCache() {
        if (checkCache == null) {
            checkCache = new ArrayList<>();
        }
        return checkCache;
    }

    private List<String> getDeleteCache() {
        if (deleteCache == null) {
            deleteCache = new ArrayList<>();
        }
        return deleteCache;
    }

    // 当前页面模式：0:结算 1:删除
    private int pageModel = 0;

    @Override
    protected boolean isDispatchTouchHideSoftInput() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Loaded before the view is built because getShopType reads it whenever the presenter asks
        // for the shop type.
        userInfo = SerializableSpTools.getUserInfo();
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true).init();
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // Shows the loading state until the first list callback; a reload from the error or empty
        // state shows it again and fetches afresh.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadingLayout.showLoadingStatus();
                mvpPresenter.getCartList();
            }
        });

        // Pull-to-refresh only, with no paging; the content is blocked while a refresh or load
        // runs so selections cannot change mid-request.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mvpPresenter.getCartList();
        });

        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts 2dp below every row and 2dp above only the first row, so neighbouring rows are
        // split by 2dp rather than 4dp.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int viewType) {
                return SizeUtils.dp2px(2);
            }

            @Override
            public int getSpaceTop(int position, int viewType) {
                return position == 0 ? SizeUtils.dp2px(2) : 0;
            }
        });

        // Each row binds image, name and price, then wires the check icon to the cache of the
        // current page mode; a change of mode or cache needs notifyDataSetChanged so these icons
        // redraw.
        listAdapter = new RecyclerCommonAdapter<TrolleyGoodsInfo>(mContext, R.layout.item_cart, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, TrolleyGoodsInfo item, int position) {
                GlideUtil.loadImageViewCrop(mContext, item.getPhoto(), holder.getView(R.id.iv_item_goods_image), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                holder.setText(R.id.iv_item_goods_name, item.getName());
                // Price goes through floatValue and is shown to two decimals, e.g. 12.5 gives
                // "¥12.50".
                holder.setText(R.id.iv_item_goods_price, String.format("¥%.2f", item.getPrice().floatValue()));
                ImageView ivCheck = holder.getView(R.id.iv_item_check);
                NumberControllerView goodsCount = holder.getView(R.id.ncv_item_goods_count);
                if (pageModel == 1) {
                    ivCheck.setVisibility(View.VISIBLE);
                    if (getDeleteCache().contains(item.getPid())) {
                        ivCheck.setImageResource(R.mipmap.ic_check_yes);
                    } else {
                        ivCheck.setImageResource(R.mipmap.ic_check_no);
                    }
                    ivCheck.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The position is captured at bind time, so the data must not shift
                            // without a rebind before this click is handled.
                            cartDeleteItem(position);
                        }
                    });
                }
                if (pageModel == 0) {
                    ivCheck.setVisibility(View.VISIBLE);
                    if (getCheckCache().contains(item.getPid())) {
                        ivCheck.setImageResource(R.mipmap.ic_check_yes);
                    } else {
                        // For an unticked row, drops every listGoods entry that contains this
                        // product's name.
                        if (listGoods.size() > 0) {
                            Iterator<String> iterator = listGoods.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().contains(item.getName())) {
                                    iterator.remove();
                                }
                            }
                        }
                        ivCheck.setImageResource(R.mipmap.ic_check_no);
                    }
                    ivCheck.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            cartCheckItem(position,item.getName());
                        }
                    });
                }
                // The row starts at the server count with a floor of 1.
                goodsCount.setCartCount(item.getNum());// 初始化购物车中商品数量
                goodsCount.setMinCount(1);// 设置最小数量
                goodsCount.setIsCartDel(true);
                goodsCount.setChangeListener(new NumberControllerView.OnCartCountChangeListener() {
                    @Override
                    public void onCartChange(int count) {
                        // A count of 0 deletes only this row: its pid is queued in deleteCartId
                        // and deleteCart(true) picks the single-delete path.
                        if (count == 0) {
                            deleteCartId.add(item.getPid());
                            mvpPresenter.deleteCart(true);
                        } else {
                            // Other counts go to the presenter; the row's stored number changes
                            // only in onChangeCartCountSuccess.
                            mvpPresenter.changeCartCount(item, count);
                            Log.e("aaa", "convert: change==="+count );
                        }
                    }
                });
            }
        };
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter);
        // Runs after the adapter is set because changePageModel calls changeTotalPrice, which
        // reads listAdapter.
        changePageModel(0);
        mvpPresenter.getCartList();

        viewBinding.tvAllDeleteCheck.setOnClickListener(this);
        viewBinding.tvAllPayCheck.setOnClickListener(this);
        viewBinding.rtvDoDelete.setOnClickListener(this);
        viewBinding.rtvGotoPay.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        // The right text starts empty and changePageModel fills it in; a tap swaps between
        // checkout and delete mode.
        titleBar.setTitleMainText(R.string.order_cart_title).setRightText("").setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ignored while loading or refreshing, so the mode cannot change under a request
                // that is still running.
                if (loadingLayout.isLoading() || refreshLayout.isRefreshing()) {
                    return;
                }
                changePageModel(pageModel == 0 ? 1 : 0);
            }
        });
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tells subscribers, this class included, that the cart may have changed so they can
        // reload.
        EventBus.getDefault().post(new ChangeCartEvent());
    }

    /***
     * 操作删除model模式 做相应UI展示
     */
    private void cartDeleteItem(int position) {
        // Toggles the tapped row's pid in the delete cache, then refreshes the delete bar and
        // every row icon.
        if (getDeleteCache().contains(listAdapter.getData().get(position).getPid())) {
            getDeleteCache().remove(listAdapter.getData().get(position).getPid());
        } else {
            getDeleteCache().add(listAdapter.getData().get(position).getPid());
        }
        changeDeleteInfo();
    }

    /***
     * 操作check模式 做相应UI展示
     */
    private void cartCheckItem(int position,String changeName) {
        // Toggles the tapped row's pid in the checkout cache, then recomputes the total;
        // changeName is not used here.
        if (getCheckCache().contains(listAdapter.getData().get(position).getPid())) {
            getCheckCache().remove(listAdapter.getData().get(position).getPid());
        } else {
            getCheckCache().add(listAdapter.getData().get(position).getPid());
        }
        changeTotalPrice();
    }

    /**
     * 切换删除model 的时候 做一些初始化操作
     */
    private void changeDeleteInfo() {
        // The all-select state is just a size match, e.g. 3 rows and 3 ticked pids give true; an
        // empty list with an empty cache also gives true.
        boolean checkAll = listAdapter.getData().size() == getDeleteCache().size();
        // The Boolean tag is what onClick reads to decide whether the next tap selects all or
        // clears all.
        viewBinding.tvAllDeleteCheck.setTag(checkAll);
        Drawable drawable = getResources().getDrawable(checkAll ? R.mipmap.ic_check_yes : R.mipmap.ic_check_no);
        // Bounds must be set because setCompoundDrawables draws nothing without them; the icon is
        // enlarged by 5dp each way.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + SizeUtils.dp2px(5), drawable.getMinimumHeight() + SizeUtils.dp2px(5));
        viewBinding.tvAllDeleteCheck.setCompoundDrawables(drawable, null, null, null);
        // Delete is enabled only when at least one pid is ticked.
        viewBinding.rtvDoDelete.setEnabled(getDeleteCache().size() > 0);
        listAdapter.notifyDataSetChanged();
    }

    // 切换页面model的时候 做一些初始化操作
    private void changePageModel(int model) {
        this.pageModel = model;
        if (pageModel == 1) {// 切换为编辑模式
            // Mode 1 slides the pay bar out and the delete bar in over 500ms; any other value
            // gives the checkout layout.
            AnimationUtils.showAndHiddenAnimation(viewBinding.rlBottomPayContainer, AnimationUtils.AnimationState.STATE_HIDDEN_UP, 500);
            AnimationUtils.showAndHiddenAnimation(viewBinding.rlBottomDeleteContainer, AnimationUtils.AnimationState.STATE_SHOW_UP, 500);
            changeDeleteInfo();
        } else {// 切换为结算模式
            AnimationUtils.showAndHiddenAnimation(viewBinding.rlBottomPayContainer, AnimationUtils.AnimationState.STATE_SHOW_UP, 500);
            AnimationUtils.showAndHiddenAnimation(viewBinding.rlBottomDeleteContainer, AnimationUtils.AnimationState.STATE_HIDDEN_UP, 500);
            changeTotalPrice();
        }
        // The right text shows the edit label in checkout mode and the done label in delete mode.
        titleBar.setRightText(getStringSource(pageModel == 0 ? R.string.order_cart_bj : R.string.order_cart_wc));
    }

    /**
     * 修改check状态之后 需要重新刷新需要结算的商品和金额-
     */
    private void changeTotalPrice() {
        // BigDecimal keeps the sum exact; e.g. one ticked row at 12.50 with 3 pieces and another
        // at 4.00 with 2 gives 37.50 + 8.00 = 45.50, and unticked rows add nothing.
        BigDecimal totalPrice = BigDecimal.ZERO;

        for (int i = 0; i < listAdapter.getData().size(); i++) {
            TrolleyGoodsInfo goods = listAdapter.getData().get(i);
            if (getCheckCache().contains(goods.getPid())) {
                totalPrice = totalPrice.add(goods.getPrice().multiply(BigDecimal.valueOf(goods.getNum())));
            }
        }

        boolean b = listAdapter.getData().size() == getCheckCache().size();
        viewBinding.tvAllPayCheck.setTag(b);
        Drawable drawable = getResources().getDrawable(b ? R.mipmap.ic_check_yes : R.mipmap.ic_check_no);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + SizeUtils.dp2px(5), drawable.getMinimumHeight() + SizeUtils.dp2px(5));
        viewBinding.tvAllPayCheck.setCompoundDrawables(drawable, null, null, null);

        // The item count label is shown only when every row is ticked, and it shows the row count,
        // not the sum of pieces.
        if (b) {
            viewBinding.tvCount.setVisibility(View.VISIBLE);
            viewBinding.tvCount.setText(String.format(getStringSource(R.string.order_cart_num), listAdapter.getData().size()));
        } else {
            viewBinding.tvCount.setVisibility(View.GONE);
        }

        // Builds the total line as the label, spacing, then "¥" and the amount formatted to two
        // decimals at 17sp in the highlight colour.
        SpanUtils utils = new SpanUtils().append(getStringSource(R.string.order_cart_hj)).appendSpace(5)
                .setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333))
                .appendSpace(4)
                .append("¥").setFontSize(17, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800))
                .append(String.format("%.2f", totalPrice)).setFontSize(17, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800));
        viewBinding.tvAllPrice.setText(utils.create());
        // Checkout is enabled only for a total above zero, so ticked rows summing to 0 keep it
        // disabled.
        viewBinding.rtvGotoPay.setEnabled(totalPrice.compareTo(BigDecimal.ZERO) > 0);
        listAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // 防止多次点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_all_delete_check:
                // The cache is cleared first, so a tap always ends in all or none: a null or false
                // tag fills it with every pid, a true tag leaves it empty.
                getDeleteCache().clear();
                boolean checkAll = v.getTag() != null && (boolean) v.getTag();
                checkAll = !checkAll;
                if (checkAll) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        getDeleteCache().add(listAdapter.getData().get(i).getPid());
                    }
                }
                changeDeleteInfo();
                break;
            case R.id.tv_all_pay_check:
                getCheckCache().clear();
                boolean checkAll1 = v.getTag() != null && (boolean) v.getTag();
                checkAll1 = !checkAll1;
                if (checkAll1) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        getCheckCache().add(listAdapter.getData().get(i).getPid());
                    }
                }
                changeTotalPrice();
                break;
            // Only the dialog's confirm calls confirmDelete, which asks for a batch delete of
            // deleteCache.
            case R.id.rtv_do_delete:
                MessageDialog.Builder builder = new MessageDialog.Builder(mContext);
                builder.setTitle(getString(R.string.common_hint1))
                        .setMessage(getString(R.string.order_delete_hint))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                confirmDelete(dialog);
                            }
                        })
                        .show();
                break;
            case R.id.rtv_goto_pay:
                // Collects the ticked rows in adapter order; with none ticked a hint is shown and
                // nothing opens.
                List<TrolleyGoodsInfo> goodsList = new ArrayList<>();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (checkCache.contains(listAdapter.getData().get(i).getPid()))
                        goodsList.add(listAdapter.getData().get(i));
                }
                if (goodsList.size() == 0) {
                    showToast(getStringSource(R.string.car_hint1));
                    return;
                } else if (listGoods.size()>0){
                    List<String> strings = removeDuplicate(listGoods);
                    String currentListString = "";
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == 0) {
                            currentListString = currentListString + strings.get(i);
                        } else if (i >= 1) {
                            currentListString = currentListString + "，" + strings.get(i);
                        }
                    }
                    return;
                }
                // Only with ticked rows and an empty listGoods are the ticked goods passed on to
                // order creation under "goodsList".
                startActivity(OrderCreateActivity.class, new BundleBuilder().putSerializableList("goodsList", goodsList).create());
                break;
        }
    }

    /**
     * 除去list中的重复字符串
     *
     * @param list 原list，会被直接修改
     * @return 不包含重复字符串的list，顺序不保证与原来一致
     */
    public static List<String> removeDuplicate(List<String> list) {
        // Dedups through a HashSet and writes back into the same list, e.g. ["a","b","a"] becomes
        // "a" and "b" in set order.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    @Override
    public int getShopType() {
        // User type 4 takes the stored factory purchase value; every other type gets 2.
        return (userInfo.getUsertypeSel() ==  4) ? SerializableSpUtils.getFactoryPur() : 2;
    }

    @Override
    public void onGetListSuccess(BaseModel<List<TrolleyGoodsInfo>> baseModel) {
        // Leaves any loading, empty or error state and ends a pull-to-refresh before swapping in
        // the new rows.
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        // The adapter list is replaced in place, so getData keeps the same reference the rest of
        // the class reads.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(baseModel.getData());
        listAdapter.notifyDataSetChanged();

        // 清除已加载商品的选中状态
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            int count = listAdapter.getData().get(i).getNum();
            if (getCheckCache().contains(listAdapter.getData().get(i).getPid())) {
                getCheckCache().remove(listAdapter.getData().get(i).getPid());
            }
        }
        changeTotalPrice();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> baseModel) {
        // Code -800 shows the empty state with the server text, any other code the error state;
        // both end the refresh and blank the right text.
        if (baseModel.getResultCode() == -800) {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            titleBar.setRightText("");
            loadingLayout.setStatus(LoadingLayout.EMPTY);
            loadingLayout.setEmptyText(baseModel.getResultInfo());
        } else {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            titleBar.setRightText("");
            loadingLayout.setStatus(LoadingLayout.ERROR);
            loadingLayout.setErrorText(baseModel.getResultInfo());
        }
    }

    @Override
    public void onChangeCartCountSuccess(BaseModel<TrolleyGoodsInfo> baseModel) {
        // Finds the row by pid and sets its number to the old number plus its change count, e.g. 2
        // + 1 = 3, then redraws that row and the total.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (baseModel.getData().getPid().equals(listAdapter.getData().get(i).getPid())) {
                listAdapter.getData().get(i).setNum(listAdapter.getData().get(i).getNum() + listAdapter.getData().get(i).getChangeCount());
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
        changeTotalPrice();
    }

    @Override
    public void onChangeCartCountFailure(BaseModel<Object> baseModel) {
        // The row keeps its stored number; only the server message is shown.
        showToast(baseModel.getResultInfo());
    }

    @Override
    public String getDeleteCartId() {
        // Serializes the single-delete queue as a JSON string array, e.g. ["p1"], for the
        // presenter.
        Gson gson = new Gson();
        String json = gson.toJson(deleteCartId, new TypeToken<List<String>>() {
        }.getType());
        return json;
    }

    @Override
    public void onDeleteCartSuccess(BaseModel<Object> baseModel, boolean deleteItem) {
        // The flag from deleteCart picks which pid list was sent: true for deleteCartId, false for
        // deleteCache.
        if (deleteItem) { // 删除了一个 单个删除
            for (Iterator<TrolleyGoodsInfo> it = listAdapter.getData().iterator(); it.hasNext(); ) {
                TrolleyGoodsInfo goods = it.next();
                if (deleteCartId.contains(goods.getPid())) {
                    it.remove();
                }
            }
            // Deleted pids are also dropped from the checkout cache so they stop counting toward
            // the total and the all-select match.
            for (String key : deleteCartId) {
                checkCache.remove(key);
            }
            deleteCartId.clear();
            changeDeleteInfo();
            changeTotalPrice();
            // An emptied cart shows the empty state, hides the toggle text and goes back to
            // checkout mode.
            if (listAdapter.getData().size() <= 0) {
                titleBar.setRightText("");
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(getStringSource(R.string.http_not_sp));
                changePageModel(0);
            }
        } else { // 删除的有批量 批量删除
            // Batch path: removes rows whose pids were in deleteCache, unticks them for checkout,
            // then empties deleteCache.
            for (Iterator<TrolleyGoodsInfo> it = listAdapter.getData().iterator(); it.hasNext(); ) {
                TrolleyGoodsInfo goods = it.next();
                if (deleteCache.contains(goods.getPid())) {
                    it.remove();
                }
            }
            for (String key : deleteCache) {
                checkCache.remove(key);
            }
            deleteCache.clear();
            changeDeleteInfo();
            if (listAdapter.getData().size() <= 0) {
                titleBar.setRightText("");
                loadingLayout.setStatus(LoadingLayout.EMPTY);
                loadingLayout.setEmptyText(getStringSource(R.string.http_not_sp));
                changePageModel(0);
            }
        }
    }

    @Override
    public String getDeleteCartIds() {
        Gson gson = new Gson();
        // Serializes the batch selection in the same JSON array form as getDeleteCartId.
        String json = gson.toJson(deleteCache, new TypeToken<List<String>>() {
        }.getType());
        return json;
    }

    @Override
    public void onDeleteCartFailure(BaseModel<Object> baseModel) {
        // Failure leaves the rows, caches and selections as they were and only shows the server
        // message.
        showToast(baseModel.getResultInfo());
    }

    public void confirmDelete(BaseDialog dialog) {
        // false selects the batch path, so the presenter sends getDeleteCartIds.
        mvpPresenter.deleteCart(false);
    }

    @Subscribe
    public void onCartChangeEvent(ChangeCartEvent event) {
        // Any ChangeCartEvent reloads the cart from the server, which also unticks the loaded rows
        // for checkout.
        mvpPresenter.getCartList();
    }
}

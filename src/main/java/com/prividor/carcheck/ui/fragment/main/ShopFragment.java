/*
 * Lists shops for a city and search key, with paging, pull-to-refresh and a city picker. Every
 * query calls the presenter's getList with a page number and reads the city, key and coordinates
 * back through the getters, which turn null into an empty string. onGetListSuccess appends when a
 * load-more is running and replaces the list otherwise. The first load runs in lazyLoad once the
 * view is prepared and visible, starting from the saved chosen city. Location then stores
 * coordinates, and when no city was picked by hand it can switch to the located city and reload
 * page 1.
 */
package com.prividor.carcheck.ui.fragment.main;

import app.text.ValueHelper;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentShopBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.ShopListInfo;
import com.prividor.carcheck.event.SelectCityEvent;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.shop.ShopCovenant;
import com.prividor.carcheck.mvp.shop.ShopPresenter;
import com.prividor.carcheck.ui.activity.shop.ChooseLocationActivity;
import com.prividor.carcheck.ui.activity.shop.ShopDetailsActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：商铺（按城市、关键字查找门店）</p>
 **/
public class ShopFragment extends BaseMvpLazyLoadFragment<FragmentShopBinding, ShopPresenter> implements ShopCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<ShopListInfo> listAdapter;
    /**
     * Last page received. Load-more uses its index and total count to decide whether another page
     * exists.
     */
    private BasePage<ShopListInfo> page;
    /**
     * City sent with each query. It comes from the saved choice, a picker event or the located
     * city.
     */
    private String city;
    /**
     * Search key. It changes only when a search is submitted or the field is cleared, never while
     * typing.
     */
    private String key;
    private String latitude;
    private String longitude;

    private final LocationUtils.AddressCallback addressCallback = new LocationUtils.AddressCallback() {
        @Override
        public void onGetAddress(Address address) {
            //未手动选择城市时 使用定位城市
            if (StringUtils.isTrimEmpty(SystemConfigUtil.getChooseCity()) && !StringUtils.equals(city, address.getLocality())) {
                city = address.getLocality();
                viewBinding.rtvLocation.setText(city);
                mvpPresenter.getList(1);
            }
        }

        @Override
        public void onGetLocation(double lat, double lng) {
            // Coordinates are only stored here. They go out with the next getList call and trigger
            // no query themselves.
            latitude = String.valueOf(lat);
            longitude = String.valueOf(lng);
        }
    };

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public String getCity() {
        return city == null ? "" : city;
    }

    @Override
    public String getKey() {
        return key == null ? "" : key;
    }

    @Override
    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    @Override
    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        loadingLayout.showLoadingStatus();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content is blocked during refresh and load-more, the footer does not follow when paging
        // ends, and load-more does not start while the list is shorter than the screen.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        loadingLayout.setOnReloadListener((v, status) -> {
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops paging when no page is known yet or every record is already shown. For
                // example, with a total of 25 and 20 rows shown it asks for the page index plus
                // one; with 25 shown it ends with no more data.
                if (page == null || page.getTotalRecordCount() <= listAdapter.getData().size()) {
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
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<ShopListInfo>(mContext, R.layout.item_shop_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShopListInfo item, int position) {
                GlideUtil.loadImageView(mContext, item.getCover(), holder.getView(R.id.ivItemCover), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                holder.setText(R.id.tvItemName, item.getName());
                holder.setText(R.id.tvItemAddress, item.getAddress());
                holder.setText(R.id.tvItemDistance, item.getDistance());
                // Rows reuse the bind-shop item layout, so the state label and unbind button are
                // hidden here.
                holder.setVisible(R.id.tvItemState, false);
                holder.setVisible(R.id.rtvItemUnbind, false);
            }
        };
        listAdapter.setOnItemClickListener((view, holder, position) ->
                startActivity(ShopDetailsActivity.class, new BundleBuilder().putString("pid", listAdapter.getData().get(position).getPid()).create()));
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter);

        //选择城市
        viewBinding.llLocation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(ChooseLocationActivity.class);
            }
        });
        viewBinding.rtvLocation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(ChooseLocationActivity.class);
            }
        });

        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank field searches with an empty key. Later pages reuse the key set here,
                // even if the text is edited afterwards.
                key = ValueHelper.isTextBlank(viewBinding.etSearch) ? "" : viewBinding.etSearch.getText().toString();
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
                KeyboardUtils.hideSoftInput(mContext);
                // Returning true consumes the search action. Other actions return false so the
                // editor handles them normally.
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
                // The clear icon is visible only while the field has text.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewBinding.ivClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // setText("") fires onTextChanged, which hides the clear icon. The key is then
                // reset and page 1 reloads.
                viewBinding.etSearch.setText("");
                key = "";
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList(1);
                KeyboardUtils.hideSoftInput(mContext);
            }
        });

        // lazyLoad returns early until the fragment is also visible, and mHasLoadedOnce stops it
        // from running a second time.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        // Starts from the saved manual choice, which may be empty. A later location fix can
        // replace it only while that saved choice stays empty.
        city = SystemConfigUtil.getChooseCity();
        viewBinding.rtvLocation.setText(city);
        // Queries before location is known, so this first request may carry empty coordinates.
        mvpPresenter.getList(1);
        // 定位服务是否开启
        if (isLocServiceEnable()) {
            startLocation();
        } else {
            new MessageDialog.Builder(mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(getStringSource(R.string.permissions_location2))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(R.string.common_cancel)
                    .setCancelable(false)
                    .setListener(new ShopLocationListener(this))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 3000, services are checked again. If they are on, locating
        // starts; if they are still off, only a toast shows.
        if (requestCode == 3000) {
            if (isLocServiceEnable()) {
                startLocation();
            } else {
                showToast(R.string.permissions_location_turn);
            }
        }
    }

    private boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void startLocation() {
        // With both permissions already granted, this registers the callback and returns.
        // Otherwise it requests them and registers only on a grant. Any refusal, permanent or not,
        // just shows a toast.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            LocationUtils.getInstance(mContext).setAddressCallback(addressCallback);
            return;
        }
        XXPermissions.with(mContext)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_loc)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LocationUtils.getInstance(mContext).setAddressCallback(addressCallback);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast(R.string.permissions_location_turn);
                    }
                });
    }

    @Subscribe
    public void onSelectCityEvent(SelectCityEvent event) {
        city = event.getCity();
        //定位得到的城市不作为手动选择的城市保存
        SystemConfigUtil.setChooseCity(event.isLocation() ? "" : city);
        viewBinding.rtvLocation.setText(city);
        loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<ShopListInfo>> result) {
        // Replaced by every response, so its page index is always the most recently loaded page.
        page = result.getData();
        if (loadingLayout.isLoading()) loadingLayout.setStatus(LoadingLayout.SUCCESS);
        // A running load-more appends. Anything else, such as the first load, a refresh, a search
        // or a city change, replaces the list. For example, with a total of 25, 20 shown and 5
        // appended, the list reaches 25 and paging ends.
        if (refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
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
    public void onGetListFailure(BaseModel<Object> result) {
        if (-800 == result.getResultCode()) {
            // Code -800 during a load-more only ends paging and keeps the rows already shown.
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Any other -800 case empties the list and shows the empty state with the server's
            // text.
            refreshLayout.finishRefresh(true);
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(result.getResultInfo());
        } else {
            // Other failures close whichever gesture is running as failed. With no rows the error
            // view shows; with rows they stay and the message appears as a toast.
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(false);
            if (refreshLayout.isLoading()) refreshLayout.finishLoadMore(false);
            if (listAdapter.getData().size() <= 0) {
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(result.getResultInfo());
            } else {
                // Leaves the loading state that a search or city change may have set, so the
                // existing rows stay visible.
                if (loadingLayout.isLoading()) loadingLayout.setStatus(LoadingLayout.SUCCESS);
                showToast(result.getResultInfo());
            }
        }
    }
}

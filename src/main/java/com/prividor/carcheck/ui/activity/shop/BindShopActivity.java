/*
 * Shows the one shop a technician is bound to, or has asked to bind to, and lets them unbind or
 * withdraw the request. The presenter's getInfo runs on open, pull-to-refresh, reload, an
 * UnBindStoreEvent, a successful unbind and the first location fix. Each result replaces the
 * one-row list and the shopInfo field. Location is gathered once so the query can carry
 * coordinates: the activity checks that a provider is on, requests permission if needed, then
 * registers addressCallback. Unbinding starts from the dialog in showUnBindShopDialog, and
 * onDialogConfirm sends the request for the current shop's pid.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityBindShopBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.ShopListInfo;
import com.prividor.carcheck.event.UnBindStoreEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.shop.BindShopCovenant;
import com.prividor.carcheck.mvp.shop.BindShopPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.LocationUtils;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定门店：技师当前绑定（或申请绑定）的门店，可解绑或取消申请
 */
public class BindShopActivity extends BaseMvpActivity<ActivityBindShopBinding, BindShopPresenter> implements BindShopCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<ShopListInfo> listAdapter;
    /**
     * Shop from the latest successful query, and null after a failed one. Both the unbind dialog
     * text and the unbind request read it.
     */
    private ShopListInfo shopInfo;
    /**
     * Read once before the view is built. It supplies the technician id for every query.
     */
    private AuthInfo authInfo;
    /**
     * Coordinates as text, null until the first fix. The getters turn null into an empty string,
     * so a query can run before location is known.
     */
    private String latitude;
    private String longitude;

    /**
     * Package-visible so the location permission callbacks can register it after a grant.
     */
    final LocationUtils.AddressCallback addressCallback = new LocationUtils.AddressCallback() {
        @Override
        public void onGetAddress(Address address) {
        }

        @Override
        public void onGetLocation(double lat, double lng) {
            // String.valueOf keeps the full double as text, so 31.2 becomes "31.2", which
            // getLatitude then returns.
            latitude = String.valueOf(lat);
            longitude = String.valueOf(lng);
            //定位一次即可 带上经纬度重新查询距离
            LocationUtils.getInstance(mContext).setAddressCallback(null);
            mvpPresenter.getInfo();
        }
    };

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        authInfo = SerializableSpTools.getAuthInfo();
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.mine_menu_bdmd);
    }

    @Override
    public String getTechnicianId() {
        // Returns an empty string when either the auth info or its pid is missing, so the
        // presenter never receives null.
        return authInfo == null || authInfo.getPid() == null ? "" : authInfo.getPid();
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
        // Starts in the loading state. The first getInfo result switches it to success, empty or
        // error.
        loadingLayout.showLoadingStatus();
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because the list never holds more than one shop.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> mvpPresenter.getInfo());
        loadingLayout.setOnReloadListener((v, status) -> {
            // Returns to loading before re-querying, so the empty or error view is replaced while
            // the request runs.
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getInfo();
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<ShopListInfo>(mContext, R.layout.item_shop_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShopListInfo item, int position) {
                GlideUtil.loadImageView(mContext, item.getCover(), holder.getView(R.id.ivItemCover), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                holder.setText(R.id.tvItemName, item.getName());
                holder.setText(R.id.tvItemAddress, item.getAddress());
                holder.setText(R.id.tvItemDistance, item.getDistance());
                //绑定状态 2 审核中 3 已绑定 4 被驳回
                holder.setVisible(R.id.tvItemState, true);
                if (item.getBindState() == 2) {
                    holder.setText(R.id.tvItemState, getStringSource(R.string.choose_identity_bddsh));
                } else if (item.getBindState() == 3) {
                    holder.setText(R.id.tvItemState, getStringSource(R.string.choose_identity_ybdmd));
                } else if (item.getBindState() == 4) {
                    // A rejection shows the rejected label, then a space, then the reason from the
                    // server.
                    holder.setText(R.id.tvItemState, getStringSource(R.string.choose_identity_shwtg) + " " + item.getReason());
                } else {
                    holder.setVisible(R.id.tvItemState, false);
                }
                // The button shows only for pending (2) or bound (3). State 2 labels it as
                // cancelling the audit and state 3 as unbinding. The label set for other states is
                // never visible.
                holder.setVisible(R.id.rtvItemUnbind, item.getBindState() == 2 || item.getBindState() == 3);
                holder.setText(R.id.rtvItemUnbind, getStringSource(item.getBindState() == 2 ? R.string.shop_cancel_audit : R.string.lbl_unbind));
                holder.setOnClickListener(R.id.rtvItemUnbind, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The dialog reads shopInfo rather than this row's item. The two match
                        // because the list only ever holds shopInfo.
                        showUnBindShopDialog();
                    }
                });
            }
        };
        // Opens the details screen with the tapped row's pid under the key "pid".
        listAdapter.setOnItemClickListener((view, holder, position) ->
                startActivity(ShopDetailsActivity.class, new BundleBuilder().putString("pid", listAdapter.getData().get(position).getPid()).create()));
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter);

        // The first query goes out without coordinates. The location fix later sends a second
        // query that carries them.
        mvpPresenter.getInfo();
        // 定位服务是否开启 用于显示门店距离
        if (isLocServiceEnable()) {
            startLocation();
        } else {
            // Location services are off, so the user is offered a way to turn them on. The dialog
            // cannot be dismissed by tapping outside.
            new MessageDialog.Builder(mContext)
                    .setTitle(R.string.common_permission_alert)
                    .setMessage(getStringSource(R.string.permissions_location2))
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(R.string.common_cancel)
                    .setCancelable(false)
                    .setListener(new BindShopLocationListener(this))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 3000, services are checked again. If they are on, locating
        // starts; if they are still off, a toast shows and the shop stays queried without
        // coordinates.
        if (requestCode == 3000) {
            if (isLocServiceEnable()) {
                startLocation();
            } else {
                showToast(getStringSource(R.string.permissions_location_turn));
            }
        }
    }

    private boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void startLocation() {
        // Both fine and coarse location must already be granted to register right away. Otherwise
        // the request shows an interceptor explaining the use, and
        // BindShopLocationPermissionCallback handles the outcome.
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            LocationUtils.getInstance(mContext).setAddressCallback(addressCallback);
        } else {
            XXPermissions.with(mContext)
                    .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_loc)))
                    .request(new BindShopLocationPermissionCallback(this));
        }
    }

    //解绑门店 或 取消绑定申请
    private void showUnBindShopDialog() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(shopInfo.getBindState() == 2 ? R.string.shop_hint4 : R.string.shop_hint3))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new BindShopConfirmListener(this))
                .show();
    }

    public void onDialogConfirm(BaseDialog dialog) {
        // The result arrives in onGetUnBindSuccess or onGetUnBindFailure.
        mvpPresenter.unBindShop(shopInfo.getPid());
    }

    /**
     * Reloads the shop whenever an UnBindStoreEvent is posted on the event bus. The subscription
     * exists because isRegisterEventBus returns true.
     */
    @Subscribe
    public void onUnBindStoreEvent(UnBindStoreEvent event) {
        mvpPresenter.getInfo();
    }

    @Override
    public void onGetInfoSuccess(BaseModel<ShopListInfo> result) {
        shopInfo = result.getData();
        refreshLayout.finishRefresh();
        loadingLayout.setStatus(LoadingLayout.SUCCESS);
        // Clearing before adding keeps the list at exactly one row, so repeated refreshes never
        // pile up entries.
        listAdapter.getData().clear();
        listAdapter.getData().add(shopInfo);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> error) {
        // Clearing shopInfo and the list keeps stale shop data off screen.
        shopInfo = null;
        refreshLayout.finishRefresh();
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        // Code -800 shows the empty state with the not-bound text. Any other code shows the error
        // state with the server's message.
        if (-800 == error.getResultCode()) {
            loadingLayout.showEmptyStatus();
            loadingLayout.setEmptyText(getStringSource(R.string.choose_identity_wbdmd));
        } else {
            loadingLayout.setStatus(LoadingLayout.ERROR);
            loadingLayout.setErrorText(error.getResultInfo());
        }
    }

    @Override
    public void onGetUnBindSuccess(BaseModel<Object> result) {
        showToast(result.getResultInfo());
        // Reloads so the row shows its new state, or the empty view appears.
        mvpPresenter.getInfo();
    }

    @Override
    public void onGetUnBindFailure(BaseModel<Object> error) {
        showToast(error.getResultInfo());
    }

    @Override
    protected void onDestroy() {
        // LocationUtils is shared through getInstance, so the callback is detached before teardown
        // and a late fix cannot reach this finished activity.
        LocationUtils.getInstance(this).setAddressCallback(null);
        super.onDestroy();
    }

    @Override
    protected BindShopPresenter createPresenter() {
        return new BindShopPresenter(this);
    }
}

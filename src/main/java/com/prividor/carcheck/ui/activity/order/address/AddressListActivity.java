/*
 * Shows the user's saved addresses in a pull-to-refresh list and routes each row action to the
 * presenter or to another screen. Loading starts in initView, and each getList result either
 * replaces the whole adapter list or puts the loading layout into its error state. Row buttons set
 * the default, open the edit screen under request code 110, or ask before deleting; the add button
 * uses AddAddressResultCallback instead of a request code. Both the edit and add paths reload the
 * list when their screen returns RESULT_OK. When opened with isChoose true, tapping a row returns
 * that address to the caller.
 */
package com.prividor.carcheck.ui.activity.order.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAddressListBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.AddressInfo;
import com.prividor.carcheck.mvp.order.address.AddressListCovenant;
import com.prividor.carcheck.mvp.order.address.AddressListPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseMvpActivity<ActivityAddressListBinding, AddressListPresenter> implements AddressListCovenant.MvpView {
    private RecyclerCommonAdapter<AddressInfo> listAdapter;

    /**
     * Package-private so AddAddressResultCallback can switch it to loading before a reload.
     */
    LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;

    /**
     * Read from the "isChoose" extra; it stays false when the extra or the whole bundle is
     * missing, and then row taps do nothing.
     */
    private boolean isChoose = false;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isChoose = extras.getBoolean("isChoose", false);
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadingLayout.showLoadingStatus();
                mvpPresenter.getList();
            }
        });
        // Only pull-to-refresh is enabled; the success handler replaces the whole list, so there
        // is no paging and no load-more footer.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        // A pull triggers getList without showing the loading layout; the success and failure
        // handlers end the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> mvpPresenter.getList());
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets 10dp below it and only the first row 10dp above, so the list has equal
        // 10dp gaps at the top, between rows and at the bottom.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int count) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }
        });

        // The adapter starts empty, and its getData list is the one the presenter callbacks clear,
        // fill and edit in place before notifyDataSetChanged.
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<AddressInfo>(mContext, R.layout.item_address, new ArrayList<AddressInfo>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, AddressInfo item, int position) {
                holder.setText(R.id.tv_item_user_name, item.getName());
                holder.setText(R.id.tv_item_user_phone, item.getPhone());
                holder.setText(R.id.tv_item_address_details, item.getSite());

                RadiusTextView rtv = holder.getView(R.id.tv_item_default);
                // A value of 1 shows the checked icon; any other value shows the unchecked one.
                rtv.getDelegate().setLeftDrawable(item.getAcquiescence() == 1 ? R.mipmap.ic_check_yes : R.mipmap.ic_check_no);
                rtv.getDelegate().init();

                holder.setOnClickListener(R.id.tv_item_default, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Tapping the row that is already marked 1 sends no request.
                        if (item.getAcquiescence() != 1) {
                            mvpPresenter.setDefaultAddress(item.getPid());
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_item_edit, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Request code 110 is matched in onActivityResult to reload after a
                        // successful edit.
                        startActivityForResult(AddressEditActivity.class, 110, new BundleBuilder()
                                .putSerializable("entity", item).create());
                    }
                });
                holder.setOnClickListener(R.id.tv_item_delete, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The delete request is sent only from DeleteAddressListener when the
                        // dialog is confirmed.
                        new MessageDialog.Builder(mContext)
                                .setTitle(getString(R.string.common_hint1))
                                .setMessage(getString(R.string.order_delete_hint))
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new DeleteAddressListener(AddressListActivity.this, item))
                                .show();
                    }
                });
            }
        });

        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
                // Outside choose mode a row tap has no effect; in choose mode the tapped
                // AddressInfo goes back under the "address" extra and the screen closes.
                if (isChoose) {
                    final Intent intent = new Intent();
                    intent.putExtra("address", (Serializable) listAdapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }
            }
        });
        viewBinding.rtvAddAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The add result is handled by AddAddressResultCallback, not by onActivityResult
                // below.
                startActivityForResult(AddressAddActivity.class, new AddAddressResultCallback(AddressListActivity.this));
            }
        });

        // First load; the loading layout was already put into its loading state above.
        mvpPresenter.getList();
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_shdz);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only edit results use request code 110 here; other request codes are left to the
        // superclass call above.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        }
    }

    @Override
    public void onDeleteAddressFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onDeleteAddressSuccess(BaseModel<String> baseModel) {
        // Removes the first row whose pid equals the pid returned in the result data, then stops;
        // if none matches, the list is unchanged but still redrawn.
        Iterator<AddressInfo> iterator = listAdapter.getData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPid().equals(baseModel.getData())) {
                iterator.remove();
                break;
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(BaseModel<Object> baseModel) {
        // Ends a pull-to-refresh if one started this load, then shows the error view with the
        // result message; the reload listener above retries.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        loadingLayout.setStatus(LoadingLayout.ERROR);
        loadingLayout.setErrorText(baseModel.getResultInfo());
    }

    @Override
    public void onGetListSuccess(BaseModel<List<AddressInfo>> baseModel) {
        // Leaves the error or loading view so the list is visible, whether the load came from
        // initView, a reload or a refresh.
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Replaces the contents in place instead of swapping lists, so the adapter keeps the same
        // backing list.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(baseModel.getData());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetDefaultAddressFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onSetDefaultAddressSuccess(BaseModel<String> baseModel) {
        showToast(baseModel.getResultInfo());
        // Marks the row whose pid equals the returned data as 1 and every other row as 0, so only
        // a matching row shows the checked icon; for example, with pids a, b, c and data b the
        // values become 0, 1, 0.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (baseModel.getData().equals(listAdapter.getData().get(i).getPid())) {
                listAdapter.getData().get(i).setAcquiescence(1);
            } else {
                listAdapter.getData().get(i).setAcquiescence(0);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }
}

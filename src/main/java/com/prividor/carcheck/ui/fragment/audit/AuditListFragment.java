/*
 * Shows a paged, pull-to-refresh list of audit records, filtered by a state passed in the fragment
 * arguments and by a search key received over EventBus, and lets pending records be approved or
 * rejected from a popup. getState and getKey hand the filter to the view interface, and getList
 * and getListNum load one page of rows and the per-state counts. The counts are reposted as an
 * AuditListNumEvent. onGetListSuccess checks the refresh layout's current state to decide whether
 * to replace or append rows, and it keeps the returned page so load-more knows which page to ask
 * for next. initView must run first: it builds the views and the adapter, sets isPrepared and then
 * calls lazyLoad.
 */
package com.prividor.carcheck.ui.fragment.audit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentAuditListBinding;
import com.prividor.carcheck.dialog.AuditPopup;
import com.prividor.carcheck.entity.AuditListInfo;
import com.prividor.carcheck.event.AuditListNumEvent;
import com.prividor.carcheck.event.AuditSearchEvent;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditListCovenant;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditListPresenter;
import com.prividor.carcheck.ui.activity.mine.identity.audit.AuditDetailsActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuditListFragment  extends BaseMvpLazyLoadFragment<FragmentAuditListBinding, AuditListPresenter> implements AuditListCovenant.MvpView {

    /**
     * Stores state in the argument bundle under "state". beforeSetView reads it back from that
     * bundle.
     */
    public static AuditListFragment getInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        AuditListFragment fragment = new AuditListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerCommonAdapter<AuditListInfo> listAdapter;
    /**
     * Last page returned. onLoadMore compares its total record count with the rows already shown,
     * and it asks for pageIndex + 1.
     */
    private BasePage<AuditListInfo> page;
    private int state;
    /**
     * Current search text. It is null until the first AuditSearchEvent arrives.
     */
    private String serchKey;

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        // If no arguments were set, state keeps its default of 0, and so does a bundle without a
        // "state" key.
        Bundle arguments = getArguments();
        if (arguments != null){
            state = arguments.getInt("state",0);
        }

    }

    @Override
    public String getKey() {
        // Returns an empty string instead of null, so a key exists before any search has happened.
        return serchKey == null ? "" : serchKey;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        // Starts in loading status. onGetListSuccess moves it to SUCCESS only while it is still
        // loading.
        loadingLayout.showLoadingStatus();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content stops taking touches during load-more and refresh, while the adapter's list is
        // cleared or extended.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // The footer does not follow the last item once there is no more data, and load-more
        // cannot start when the rows do not fill the screen.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // Retrying from the error or empty screen goes back to loading status and fetches page 1
        // and the counts again.
        loadingLayout.setOnReloadListener((v, status) -> {
            loadingLayout.setStatus(LoadingLayout.LOADING);
            mvpPresenter.getList(1);
            mvpPresenter.getListNum();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends load-more when no page has arrived yet or when every record is shown. For
                // example, with a total of 25 and 20 rows shown it requests pageIndex + 1, and
                // with 25 rows shown it marks no more data.
                if (page == null || page.getTotalRecordCount() <= listAdapter.getData().size()){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(1);
                mvpPresenter.getListNum();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(layoutManager);
        // Adds 10dp on the left, right and bottom of every item, and 20dp above the first item
        // only.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(20) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }
        });
        // A second decoration is registered next to the first one. It also gives every item 10dp
        // at the bottom and the first item 10dp at the top.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }

            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }
        });
        // The adapter starts with an empty list. The response handlers change that list in place
        // through getData() and then notify the adapter.
        listAdapter = new RecyclerCommonAdapter<AuditListInfo>(mContext,R.layout.item_audit_list,new ArrayList<AuditListInfo>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, AuditListInfo item, int position) {
                holder.setText(R.id.tvItemName, item.getName());
                // Type 5 rows show a label followed by the item code. Every other type shows the
                // address.
                holder.setText(R.id.tvItemContent, item.getType() == 5 ?
                                getStringSource(R.string.choose_identity_jsbm) + "：" +item.getCode()
                                :item.getAddress());
                String auditState;
                // State 1 maps to audit_tag1, state 2 to audit_tag2, and any other value to
                // audit_tag3.
                if (item.getState() == 1) auditState = getStringSource(R.string.audit_tag1);
                else auditState = item.getState() == 2 ? getStringSource(R.string.audit_tag2):getStringSource(R.string.audit_tag3);
                holder.setText(R.id.tvItemStatus, auditState);
                // The item's color string must be in a form Color.parseColor accepts, such as
                // #RRGGBB.
                holder.setTextColor(R.id.tvItemStatus, Color.parseColor(item.getAuditStateColor()));
                // Only state 1 rows get the audit button. The else branch hides it again because
                // holders are recycled, and a holder reused from a state-1 row would otherwise
                // keep the button visible.
                if (item.getState() == 1){
                    holder.setVisible(R.id.tvItemAudit, true);
                    holder.setOnClickListener(R.id.tvItemAudit, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The popup gets the presenter, the row position, the type and the
                            // pid. It is destroyed on dismiss, and the keyboard is not opened
                            // automatically.
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .moveUpToKeyboard(Boolean.TRUE)
                                    .autoOpenSoftInput(Boolean.FALSE)
                                    .autoFocusEditText(false)
                                    .asCustom(new AuditPopup(mvpPresenter)
                                            .setAuditPosition(position)
                                            .setAuditType(item.getType())
                                            .setAuditPID(item.getPid())
                                            .setPopupListener(new AuditPopup.PopupListener() {
                                                @Override
                                                public void onSure(int position, boolean isSuccess) {
                                                    // Updates the row in memory without reloading the
                                                    // list: state 2 on success, 3 otherwise. Rebinding
                                                    // that one row hides the button and shows the new
                                                    // tag. The counts are then fetched again, so the
                                                    // totals shown elsewhere follow the change.
                                                    item.setState(isSuccess ? 2 : 3);
                                                    listAdapter.notifyItemChanged(position);
                                                    mvpPresenter.getListNum();
                                                }
                                            }))
                                    .show();
                        }
                    });
                }else {
                    holder.setVisible(R.id.tvItemAudit, false);
                }

                holder.setOnClickListener(R.id.tvItemDetails, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The details screen receives the pid under "storeId", along with the type
                        // and the current state.
                        startActivity(AuditDetailsActivity.class , new BundleBuilder()
                                .putString("storeId",item.getPid()).putInt("type",item.getType()).putInt("state",item.getState()).create());
                    }
                });

            }
        };
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(listAdapter);
        // isPrepared is set only after the adapter is attached. lazyLoad runs right away so an
        // already visible fragment loads without waiting.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Does nothing unless the fragment is visible and prepared and has not loaded yet.
        // Otherwise it fetches page 1 and the counts.
        if (!isVisible || !isPrepared || mHasLoadedOnce) return;
        mvpPresenter.getList(1);
        mvpPresenter.getListNum();
    }





    @Override
    public void onGetListSuccess(BaseModel<BasePage<AuditListInfo>> result) {
        // The page is stored before branching, so the next onLoadMore uses this response's
        // pageIndex and total.
        page = result.getData();
        if (loadingLayout.isLoading()) loadingLayout.setStatus(LoadingLayout.SUCCESS);
        // On a pull-to-refresh the rows are replaced. On load-more they are appended and the total
        // is checked: for example, 20 rows plus a page of 3 against a total of 23 gives 23 <= 23,
        // so no more data. Any other state, such as the first load, a reload or a search, also
        // replaces the rows.
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }else if (refreshLayout.getState() == RefreshState.Loading){
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            if (page.getTotalRecordCount() <= listAdapter.getData().size()){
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
    public void onGetListFailure(BaseModel<Object> result) {
        // Result code -800 takes the empty path. During a refresh it clears the old rows and shows
        // the empty text. During load-more it only marks no more data. Otherwise it shows the
        // empty screen.
        if (-800 == result.getResultCode()){
            if (refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh(true);
                if (listAdapter.getData().size() > 0){
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(result.getResultInfo());
            }else {
                if (refreshLayout.isLoading()) refreshLayout.finishLoadMoreWithNoMoreData();
                else {
                    loadingLayout.showEmptyStatus();
                    loadingLayout.setEmptyText(result.getResultInfo());
                }

            }
        }else {
            // For other codes, any refresh or load-more still running is finished as failed. An
            // empty list gets the error screen with the message. If rows exist they are kept and
            // the message is shown as a toast.
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(false);
            if (refreshLayout.isLoading()) refreshLayout.finishLoadMore(false);
            if (listAdapter.getData().size() <= 0){
                loadingLayout.setStatus(LoadingLayout.ERROR);
                loadingLayout.setErrorText(result.getResultInfo());
            }else {
                if (loadingLayout.isLoading()) loadingLayout.setStatus(LoadingLayout.SUCCESS);
                showToast(result.getResultInfo());
            }
        }
    }

    @Override
    public void onGetListNumSuccess(BaseModel<Map<String, String>> result) {
        // Reposts the counts map on the default EventBus so other subscribers can show the
        // per-state numbers.
        EventBus.getDefault().post(new AuditListNumEvent(result.getData()));
    }

    @Override
    public void onGetListNumFailure(BaseModel<Object> result) {

    }

    @Subscribe
    public void searchKeyEvent(AuditSearchEvent event){
        serchKey = event.getKey();
        loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
        mvpPresenter.getListNum();
    }

    @Override
    protected AuditListPresenter createPresenter() {
        return new AuditListPresenter(this);
    }

    /**
     * Returning true asks the base class to register this fragment with EventBus, which
     * searchKeyEvent needs in order to receive AuditSearchEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}

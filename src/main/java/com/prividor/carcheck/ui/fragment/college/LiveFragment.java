/*
 * Lists live sessions in a paged, pull-to-refresh list filtered by a search key from
 * CollegeSearchEvent. Tapping an item of type 1 opens its video details. Pages are fetched through
 * getList. onGetListSuccess checks the refresh layout's state to replace or append rows, and it
 * keeps the page so load-more can ask for the next one. The first successful load sets
 * mHasLoadedOnce, so lazyLoad does not fetch again when the fragment becomes visible later.
 */
package com.prividor.carcheck.ui.fragment.college;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentLiveBinding;
import com.prividor.carcheck.entity.LiveInfo;
import com.prividor.carcheck.event.CollegeSearchEvent;
import com.prividor.carcheck.mvp.college.LiveCovenant;
import com.prividor.carcheck.mvp.college.LivePresenter;
import com.prividor.carcheck.ui.activity.college.VideoDetailsActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.base.BasePage;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class LiveFragment extends BaseMvpLazyLoadFragment<FragmentLiveBinding, LivePresenter> implements LiveCovenant.MvpView {

    private BasePage<LiveInfo> page;//用于传递给上拉加载更多(根据下一页的 网络页码、已加载的条数等展开相关逻辑)
    private RecyclerCommonAdapter<LiveInfo> adapter;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Current search text. It is null until the first CollegeSearchEvent, and getKey turns that
     * into an empty string.
     */
    private String serchKey;

    @Override
    public String getKey() {
        return serchKey == null ? "" : serchKey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retrying from the error or empty screen fetches page 1 again.
                mvpPresenter.getList(1);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Content stops taking touches during refresh and load-more. Load-more cannot start when
        // the rows do not fill the screen, and the footer does not follow the last item once there
        // is no more data.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//刷新之后显示数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends load-more when no page has arrived or when every record is already shown.
                // For example, with a total of 30 and 20 rows it asks for pageIndex + 1.
                if (page == null || page.getTotalRecordCount() <= adapter.getData().size()){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1.
                mvpPresenter.getList(1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        viewBinding.includeLoadRefresh.refresh.recycler.setLayoutManager(layoutManager);

        // Sets only vertical spacing: 20dp above the first item and 10dp below every item.
        viewBinding.includeLoadRefresh.refresh.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(20) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(10);
            }


        });
        adapter = new RecyclerCommonAdapter<LiveInfo>(mContext,R.layout.item_live,new ArrayList<LiveInfo>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, LiveInfo item, int position) {
                holder.setText(R.id.tv_item_name,item.getTitle());
                holder.setText(R.id.tv_item_time,item.getStartDate());
                // The view count is followed by the live_hint string.
                holder.setText(R.id.tv_item_number,item.getViews()+getStringSource(R.string.live_hint));
                ImageView img = holder.getView(R.id.civ_item_image);
                // The cover is loaded by URL, with R.mipmap.ic_placeholder passed for both
                // placeholder arguments.
                GlideUtil.loadImageViewLoding(mContext, item.getCoverUrl(), img, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            }
        };
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the item from the adapter's list at the tapped position. Only type 1 opens
                // VideoDetailsActivity, with 1 and the item's pid. Other types ignore the tap.
                LiveInfo item = adapter.getData().get(position);
                if (item.getType() ==1){
                    VideoDetailsActivity.start(mContext, 1 ,item.getPid());
                }
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(adapter);
        // isPrepared is set only after the adapter is attached. lazyLoad runs at once so a visible
        // fragment starts loading.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Skips the load when the fragment is hidden, not prepared or already loaded once.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }
        mvpPresenter.getList(1);
    }



    @Override
    public void onGetListSuccess(BaseModel<BasePage<LiveInfo>> result) {
        page = result.getData();
        // Set on the first success, so later lazyLoad calls return early.
        mHasLoadedOnce = true;
        // Any success switches the loading layout to SUCCESS if it shows anything else.
        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) loadingLayout.setStatus(LoadingLayout.SUCCESS);
        if (refreshLayout.getState() == RefreshState.Refreshing){//下拉刷新
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        }else if (refreshLayout.getState() == RefreshState.Loading){//上拉加载更多
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
            if (page.getTotalRecordCount() <= adapter.getData().size()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore(true);
            }
        }else {
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetListFailure(BaseModel<Object> result) {
        // While the loading screen is showing, only the status view changes. Result code -800
        // shows the empty status, and any other code shows the error status with the message.
        if (loadingLayout.isLoading()){//显示加载中则只需要显示STATUS_ERROR STATUS_EMPTY
            if (-800 == result.getResultCode()){
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(result.getResultInfo());
            }else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(result.getResultInfo());
            }
        }else {
            if (-800 == result.getResultCode()){
                // With -800 during a refresh, the rows are cleared and the empty status is shown
                // only if rows existed. During load-more it just marks no more data.
                if (refreshLayout.getState() == RefreshState.Refreshing){
                    refreshLayout.finishRefresh(true);
                    if (adapter.getData().size() > 0){
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(result.getResultInfo());
                    }
                }else if (refreshLayout.getState() == RefreshState.Loading){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }else {
                // For other codes, whichever action is running is finished as failed. With no rows
                // the error status and message are shown, otherwise a toast.
                if (refreshLayout.getState() == RefreshState.Refreshing) refreshLayout.finishRefresh(false);
                if (refreshLayout.getState() == RefreshState.Loading) refreshLayout.finishLoadMore(false);
                if (adapter.getData().size() <= 0){
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(result.getResultInfo());

                }else {
                    showToast(result.getResultInfo());
                }
            }
        }

    }

    @Subscribe
    public void searchKeyEvent(CollegeSearchEvent event){
        // Stores the key, shows the loading screen and fetches page 1. No refresh is running, so
        // the success handler replaces the list.
        serchKey = event.getKey();
        loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
    }


    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

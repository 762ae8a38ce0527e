/*
 * Shows a lazily loaded, paged list of video and image-text entries with pull-to-refresh and
 * load-more. It can also filter the list by a search key that arrives as an event. Each list
 * request goes through the presenter with a page number, and the result comes back to
 * onGetListSuccess or onGetListFailure. Those callbacks use the refresh layout's current state to
 * decide whether to replace the list, append to it, or change the full-screen loading status. The
 * stored page is reused by load-more to pick the next page index. Tapping an item opens one of two
 * activities, chosen by the item's type.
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
import com.prividor.carcheck.databinding.FragmentVideoBinding;
import com.prividor.carcheck.entity.VideoGraphicsInfo;
import com.prividor.carcheck.event.CollegeSearchEvent;
import com.prividor.carcheck.mvp.college.VideoCovenant;
import com.prividor.carcheck.mvp.college.VideoPresenter;
import com.prividor.carcheck.ui.activity.college.ImageTxtActivity;
import com.prividor.carcheck.ui.activity.college.VideoSubActivity;
import com.prividor.carcheck.utils.BundleBuilder;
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

public class VideoFragment extends BaseMvpLazyLoadFragment<FragmentVideoBinding, VideoPresenter> implements VideoCovenant.MvpView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;

    private RecyclerCommonAdapter<VideoGraphicsInfo> adapter;
    private BasePage<VideoGraphicsInfo> page;

    /**
     * Set only by searchKeyEvent, so it stays null until the first search event arrives.
     */
    private String serchKey;

    @Override
    public String getKey() {
        // Returns an empty string instead of null, so the key is never null before any search has
        // happened.
        return serchKey == null ? "" : serchKey;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingLayout = viewBinding.includeLoadRefresh.loadingLayout;
        refreshLayout = viewBinding.includeLoadRefresh.refresh.refreshLayout;

        // The fragment starts in loading status; onGetListFailure checks isLoading to choose the
        // full-screen failure path over the refresh failure path.
        loadingLayout.showLoadingStatus();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mvpPresenter.getList(1);
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only while the server total is larger than the number of
                // items held. For example, a total of 25 with 20 items shown requests pageIndex +
                // 1. With no page yet, it ends at once with no more data.
                if (page != null && page.getTotalRecordCount() > adapter.getData().size()) {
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
                // Only the first item gets 20dp of space above it; every item gets 10dp below.
                return position == 0 ? SizeUtils.dp2px(20) : 0;
            }
        });
        viewBinding.includeLoadRefresh.refresh.recycler.setAdapter(adapter = new RecyclerCommonAdapter<VideoGraphicsInfo>(mContext, R.layout.item_live, new ArrayList<VideoGraphicsInfo>()) {

            @Override
            protected void convert(RecyclerViewHolder holder, VideoGraphicsInfo item, int position) {
                holder.setText(R.id.tv_item_name, item.getName());
                // Type 1 items show a duration and a view count. Other types blank both fields, so
                // a recycled holder does not keep text from an earlier item.
                if (item.getType() == 1) {
                    holder.setText(R.id.tv_item_time, getStringSource(R.string.video_hint1) + item.getDuration());
                    holder.setText(R.id.tv_item_number, item.getViews() + getStringSource(R.string.video_hint));
                } else {
                    holder.setText(R.id.tv_item_time, "");
                    holder.setText(R.id.tv_item_number, "");
                }
                GlideUtil.loadImageViewLoding(mContext, item.getCoverUrl(), holder.getView(R.id.civ_item_image), R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            }
        });
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The target depends on type: type 1 opens VideoSubActivity with name and pId, and
                // any other type opens ImageTxtActivity with pId only.
                if (adapter.getData().get(position).getType() == 1) {
                    //如果type = 1 视频
                    startActivity(VideoSubActivity.class, new BundleBuilder().putString("name", adapter.getData().get(position).getName()).putString("pId", adapter.getData().get(position).getPid()).create());
                } else {
                    //其他 type 为图文
                    startActivity(ImageTxtActivity.class, new BundleBuilder().putString("pId", adapter.getData().get(position).getPid()).create());
                }
            }
        });

        // Marks the views as ready and tries a load right away, which covers a fragment that is
        // already visible when its views are built.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is needed for searchKeyEvent to receive CollegeSearchEvent.
        return true;
    }

    @Override
    protected void lazyLoad() {
        // Loads page 1 only when the fragment is visible, its views are ready and no load has
        // succeeded. mHasLoadedOnce is set only in onGetListSuccess, so after a failure a later
        // lazyLoad call requests again.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            mvpPresenter.getList(1);
        }
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> responseModel) {

        // While full-screen loading is showing (first load or after a search), a failure replaces
        // the whole area with an empty or an error status.
        if (loadingLayout.isLoading()) {
            // A result code of -800 is handled as an empty result and shows the server's text in
            // the empty status.
            if (-800 == responseModel.getResultCode()) {
                loadingLayout.showEmptyStatus();
                loadingLayout.setEmptyText(responseModel.getResultInfo());
            } else {
                loadingLayout.showErrorStatus();
                loadingLayout.setErrorText(responseModel.getResultInfo());
            }
        } else {
            if (-800 == responseModel.getResultCode()) {
                // An empty result during pull-to-refresh clears any items held and shows the empty
                // status. If the list is already empty, only the refresh is finished.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(true);
                    if (adapter.getData().size() > 0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();

                        loadingLayout.showEmptyStatus();
                        loadingLayout.setEmptyText(responseModel.getResultInfo());
                    }
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    // An empty result during load-more stops further paging.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore(false);
                }


                // Other failures show a toast when items are still on screen, and show the error
                // status when nothing is there.
                if (adapter.getData().size() > 0) {
                    showToast(responseModel.getResultInfo());
                } else {
                    loadingLayout.setStatus(LoadingLayout.ERROR);
                    loadingLayout.setErrorText(responseModel.getResultInfo());
                }
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<VideoGraphicsInfo>> responseModel) {

        // Kept for onLoadMore, which reads its page index and total record count.
        page = responseModel.getData();
        mHasLoadedOnce = true;

        if (loadingLayout.getStatus() != LoadingLayout.SUCCESS) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        // A refresh replaces the list, and a load-more appends to it.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
            // Stops paging once the held items reach the total. For example, a total of 25 with 20
            // held, plus 5 appended, gives 25 <= 25, so no more data.
            if (page.getTotalRecordCount() <= adapter.getData().size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // A request made without a gesture (first load, reload or search) also replaces the
            // whole list.
            refreshLayout.finishRefresh();
            adapter.getData().clear();
            adapter.getData().addAll(page.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void searchKeyEvent(CollegeSearchEvent event) {
        // Stores the new key, returns to the loading status and asks for page 1. A failure then
        // takes the full-screen path, and a success replaces the list through the no-gesture
        // branch.
        serchKey = event.getKey();
        loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
    }
}

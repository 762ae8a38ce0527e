/*
 * Shows a paged technician ranking with four tab filters, pull-to-refresh and load-more. initView
 * wires the views and asks RankingPresenter for page 1. The presenter answers through
 * onGetListSuccess or onGetListFailure, and those callbacks read the refresh layout's current
 * state to decide whether rows replace or extend the adapter list. The selected tab lives in
 * rankingType and is exposed through getType, while the last received page is kept in page for
 * load-more decisions.
 */
package com.prividor.carcheck.ui.activity.homes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityRankingBinding;
import com.prividor.carcheck.entity.TechnicianRankingInfo;
import com.prividor.carcheck.mvp.home.RankingCovenant;
import com.prividor.carcheck.mvp.home.RankingPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePage;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class RankingActivity extends BaseMvpActivity<ActivityRankingBinding, RankingPresenter>
        implements RankingCovenant.MvpView, View.OnClickListener {
    /**
     * Its data list holds every row shown so far across all loaded pages, and size comparisons
     * against the page total rely on that.
     */
    private RecyclerCommonAdapter<TechnicianRankingInfo> listAdapter;
    /**
     * Most recent page from onGetListSuccess; while it is still null, onLoadMore reports no more
     * data.
     */
    private BasePage<TechnicianRankingInfo> page;
    /**
     * Selected tab, 1 to 4, set in onClick; starts at 1.
     */
    private int rankingType = 1;

    /**
     * Exposes the selected tab through the RankingCovenant view contract.
     */
    @Override
    public int getType() {
        return rankingType;
    }

    @Override
    protected RankingPresenter createPresenter() {
        return new RankingPresenter(this);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(null);
        titleBar.setStatusBarLightMode(mContext, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Any language value containing "zh" picks the Chinese background; every other value gets
        // the English one.
        String lang = SystemConfigUtil.getLanguage();
        if (lang.contains("zh")) {
            viewBinding.ivBg.setImageResource(R.mipmap.ic_ranking_bg);
        } else {
            viewBinding.ivBg.setImageResource(R.mipmap.ic_ranking_en_bg);
        }

        viewBinding.rtvTag1.setOnClickListener(this);
        viewBinding.rtvTag2.setOnClickListener(this);
        viewBinding.rtvTag3.setOnClickListener(this);
        viewBinding.rtvTag4.setOnClickListener(this);
        viewBinding.loadingLayout.setStatus(LoadingLayout.LOADING);
        viewBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        viewBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        viewBinding.refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        viewBinding.refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        viewBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);//是否在全部加载结束之后Footer跟随内容
        viewBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        viewBinding.refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成后滚动列表显示新的内容
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewBinding.loadingLayout.isLoading()) {
                    refreshLayout.finishRefresh();
                }
                // Load more only while the server total exceeds the rows held: with a total of 25
                // and 20 rows shown, page pageIndex + 1 is requested; with 20 of 20, or with no
                // page yet, the footer switches to no more data.
                if (null != page && page.getTotalRecordCount() > listAdapter.getData().size()) {
                    mvpPresenter.getList(page.getPageIndex() + 1);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (viewBinding.loadingLayout.isLoading()) {
                    refreshLayout.finishRefresh();
                }
                // Refresh always restarts at page 1; with the layout in the Refreshing state,
                // onGetListSuccess replaces the rows instead of appending.
                mvpPresenter.getList(1);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<TechnicianRankingInfo>(mContext, R.layout.item_ranking, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, TechnicianRankingInfo data, int position) {
                RadiusLinearLayout rll = (RadiusLinearLayout) holder.getConvertView();
                RadiusTextView rtvValue = holder.getView(R.id.rtv_item_value);
                // Only the item at the final adapter position gets 4dp bottom corner radii.
                if (position == getItemCount() - 1) {//设置最后一个item圆角
                    rll.getDelegate().setBottomLeftRadius(SizeUtils.dp2px(4));
                    rll.getDelegate().setBottomRightRadius(SizeUtils.dp2px(4));
                }
                // init is called after any radius change so the delegate takes up the values set
                // above.
                rll.getDelegate().init();
                //设置item图片
                holder.setImageResource(R.id.iv_item_icon, position == 0 ? R.mipmap.ic_home_ranking1 : position == 1 ? R.mipmap.ic_home_ranking2 : position == 2 ? R.mipmap.ic_home_ranking3 : R.mipmap.ic_home_ranking4);
                //设置item序号
                holder.setText(R.id.tvNumber, (position + 1) + "");
                //设置item文字内容
                holder.setText(R.id.rtv_item_name, data.getUserName());
                holder.setText(R.id.rtv_item_value, data.getCount() + "");
                //设置item字体颜色
                rtvValue.getDelegate().setTextColor(ContextCompat.getColor(mContext, position < 3 ? R.color.colorFF6C00 : R.color.color333333));
                // Positions 0 to 2 get medal icons and orange value text, later ones a generic
                // icon and dark text; init follows the color change, as with the layout delegate.
                rtvValue.getDelegate().init();
            }
        });
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reload from the error or empty page fetches page 1; with no refresh or load-more
                // running, the success callback takes its replace branch.
                viewBinding.loadingLayout.setStatus(LoadingLayout.LOADING);

                mvpPresenter.getList(1);
            }
        });
        viewBinding.llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mContext.onBackPressed();
            }
        });

        //请求数据
        mvpPresenter.getList(1);
    }


    @Override
    public void onClick(View v) {
        // When NoDoubleClickUtils reports a double click, the tap is ignored and no request is
        // made.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // Each tab sets rankingType and marks only itself selected; an unknown view id keeps the
        // current type but still reaches the reload below.
        switch (v.getId()) {
            case R.id.rtvTag1:
                rankingType = 1;
                viewBinding.rtvTag1.setSelected(true);
                viewBinding.rtvTag2.setSelected(false);
                viewBinding.rtvTag3.setSelected(false);
                viewBinding.rtvTag4.setSelected(false);
                break;
            case R.id.rtvTag2:
                rankingType = 2;
                viewBinding.rtvTag1.setSelected(false);
                viewBinding.rtvTag2.setSelected(true);
                viewBinding.rtvTag3.setSelected(false);
                viewBinding.rtvTag4.setSelected(false);
                break;
            case R.id.rtvTag3:
                rankingType = 3;
                viewBinding.rtvTag1.setSelected(false);
                viewBinding.rtvTag2.setSelected(false);
                viewBinding.rtvTag3.setSelected(true);
                viewBinding.rtvTag4.setSelected(false);
                break;
            case R.id.rtvTag4:
                rankingType = 4;
                viewBinding.rtvTag1.setSelected(false);
                viewBinding.rtvTag2.setSelected(false);
                viewBinding.rtvTag3.setSelected(false);
                viewBinding.rtvTag4.setSelected(true);
                break;
            default:
                break;
        }
        // Pending refresh and load-more are ended as failed first, so the page-1 result for the
        // new tab is not treated as a load-more and appended to the previous tab's rows.
        viewBinding.refreshLayout.finishRefresh(false);
        viewBinding.refreshLayout.finishLoadMore(false);
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList(1);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> baseModel) {
        // An empty result is handled by what was running. During a refresh the rows are cleared
        // and the empty page is shown. During load-more only the footer switches to no more data
        // and the existing rows stay. Otherwise the empty page covers the list without clearing
        // it.
        if (-800 == baseModel.getResultCode()) {//返回的数据为空
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(true);
                if (listAdapter.getData().size() > 0) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }

                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY);//整体切换了状态
                viewBinding.loadingLayout.setEmptyText(baseModel.getResultInfo());
            } else if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.setStatus(LoadingLayout.EMPTY);//整体切换了状态
                viewBinding.loadingLayout.setEmptyText(baseModel.getResultInfo());
            }
        } else {
            // Other failures end any running refresh or load-more as unsuccessful. The error page
            // appears only when there are no rows; otherwise a toast is shown, so loaded rows stay
            // visible.
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(false);
            }

            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            }

            if (listAdapter.getData().size() <= 0) {
                viewBinding.loadingLayout.setStatus(LoadingLayout.ERROR);
                viewBinding.loadingLayout.setErrorText(baseModel.getResultInfo());
            } else {
                showToast(baseModel.getResultInfo());
            }
        }
    }

    @Override
    public void onGetListSuccess(BaseModel<BasePage<TechnicianRankingInfo>> model) {
        // Stored before any branching so the next onLoadMore compares against this page's total
        // and index.
        page = model.getData();

        // The whole-screen loading state, set at start and on reload, is cleared by the first
        // success.
        if (viewBinding.loadingLayout.isLoading())
            viewBinding.loadingLayout.setStatus(LoadingLayout.SUCCESS);

        if (viewBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            viewBinding.refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        } else if (viewBinding.refreshLayout.getState() == RefreshState.Loading) {
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
            if (page.getTotalRecordCount() <= listAdapter.getData().size())
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            else viewBinding.refreshLayout.finishLoadMore(true);
        } else {
            // Any other state, as for the initial request or a reload, replaces the rows with this
            // page.
            viewBinding.refreshLayout.finishRefresh();
            listAdapter.getData().clear();
            listAdapter.getData().addAll(page.getItems());
            listAdapter.notifyDataSetChanged();
        }
    }
}

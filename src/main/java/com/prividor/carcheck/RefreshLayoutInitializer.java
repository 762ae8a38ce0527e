/*
 * Applies one fixed set of default settings to each SmartRefreshLayout passed to initialize. These
 * cover automatic load-more, overscroll drag and bounce, the header and footer moving with the
 * content, and content staying touchable during refresh and load. The same call also sets the
 * primary colours and the drag rate, rebound time, maximum drag rates and heights. The class keeps
 * no state, so the single INSTANCE, the only object its private constructor allows, can serve
 * every layout. The chained setters after setDragRate work because each returns the same layout.
 */
package com.prividor.carcheck;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * 全局默认刷新布局设置
 */
public final class RefreshLayoutInitializer implements DefaultRefreshInitializer {
    public static final RefreshLayoutInitializer INSTANCE = new RefreshLayoutInitializer();

    @Override
    public final void initialize(Context cont, RefreshLayout refreshLayout) {
        //设置全局开关   加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //是否启用越界拖动
        refreshLayout.setEnableOverScrollDrag(true);
        //打开或关闭橡皮筋效果（仅对 OverScrollDrag(单独或Fixed) 有效）
        refreshLayout.setEnableOverScrollBounce(true);
        //当内容加载或正在刷新时禁止操作内容视图
        refreshLayout.setDisableContentWhenLoading(false);
        //当内容刷新或者正在加载时禁止操作内容视图
        refreshLayout.setDisableContentWhenRefresh(false);
        //当内容视图不能滚动时能否支持加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 打开或关闭没有更多数据后的 Footer 联动
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //当刷新完成的时候，是否依然滚动内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        // 当加载完成的时候，是否依然滚动内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //是否启用 Footer 跟随内容平移
        refreshLayout.setEnableFooterTranslationContent(true);
        //是否启用 Header 跟随内容平移
        refreshLayout.setEnableHeaderTranslationContent(true);
        //设置背景色
        refreshLayout.setPrimaryColorsId(R.color.colorTransparent, R.color.color666666, R.color.colorTransparent);
        //默认下拉刷新拖动比率
        refreshLayout.setDragRate(0.7F)
                .setReboundDuration(500)
                .setHeaderMaxDragRate(4)
                .setHeaderHeight(50)
                .setFooterMaxDragRate(4)
                .setFooterHeight(45);
    }

    private RefreshLayoutInitializer() {
    }
}

/*
 * Fragment base that triggers lazyLoad from ViewPager visibility hints. isVisible is seeded from
 * getUserVisibleHint when the view is created. It is then updated by setUserVisibleHint, which
 * calls lazyLoad every time it is called with true.
 */
package com.belratro.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 懒加载的 MVP Fragment 基类：页面可见且布局初始化完成后才加载数据（lazyLoad）
 */
public abstract class BaseMvpLazyLoadFragment<VB extends ViewDataBinding, P extends BasePresenter> extends BaseMvpFragment<VB, P> {
    /**
     * 是否对用户可见
     */
    protected boolean isVisible;
    /**
     * 布局是否初始化完成
     */
    protected boolean isPrepared;
    /**
     * 是否已加载过数据
     */
    protected boolean mHasLoadedOnce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Records the hint at view creation, since setUserVisibleHint may have been called before
        // the view existed.
        isVisible = getUserVisibleHint();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Left empty so that subclasses need only implement lazyLoad.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 加载数据
     */
    protected abstract void lazyLoad();
}

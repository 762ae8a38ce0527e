package com.belratro.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * MVP 结构的 Fragment 基类
 *
 * @param <VB> 页面布局的 Binding
 * @param <P>  页面的 Presenter
 */
public abstract class BaseMvpFragment<VB extends ViewDataBinding, P extends BasePresenter> extends BaseFragment<VB> {
    public P mvpPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    protected abstract P createPresenter();
}

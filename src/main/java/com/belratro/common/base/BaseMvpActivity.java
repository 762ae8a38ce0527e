package com.belratro.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * MVP 结构的 Activity 基类
 *
 * @param <VB> 页面布局的 Binding
 * @param <P>  页面的 Presenter
 */
public abstract class BaseMvpActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB> {
    public P mvpPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();
}

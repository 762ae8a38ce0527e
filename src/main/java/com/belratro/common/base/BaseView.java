/*
 * Contract a presenter uses to reach its screen: context, loading and toast display, string
 * resources, finished state, and request tracking for cancellation.
 */
package com.belratro.common.base;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * MVP 视图层基础接口
 */
public interface BaseView {

    Context getMContext();

    void showLoading(String msg);

    void hide();

    void showToast(String msg);

    void showToast(@StringRes int resId);

    String getStringSource(@StringRes int resId);

    /**
     * 页面是否已结束
     */
    boolean isFinish();

    /**
     * 记录进行中的请求，页面结束时取消
     */
    void addCallBack(ApiCallback callBack);

    void removeCallBack(ApiCallback callBack);
}

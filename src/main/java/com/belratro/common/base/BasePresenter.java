/*
 * Presenter base that holds its view and an API interface. attachView must be called first: it
 * stores the view and, when a subclass fixes the second type argument to a concrete interface,
 * creates appStores from AppClient's Retrofit. addSubscription records the callback on the view,
 * runs the request on the io scheduler and delivers results on the main thread.
 */
package com.belratro.common.base;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * MVP 基础 Presenter
 *
 * @param <V> 视图（Covenant.MvpView）
 * @param <S> 接口（Covenant.MvpStores）
 */
public class BasePresenter<V extends BaseView, S> {
    protected V mvpView;
    protected S appStores;

    @SuppressWarnings("unchecked")
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 1 is S; for BasePresenter itself, or for an unresolved type variable,
            // appStores stays null.
            Type stores = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (stores instanceof Class) {
                appStores = AppClient.getAppRetrofit().create((Class<S>) stores);
            }
        }
    }

    public V getMvpView() {
        return mvpView;
    }

    public Context getContext() {
        return mvpView.getMContext();
    }

    /**
     * 在 io 线程请求，主线程回调；请求记录在视图上，页面结束时取消
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addSubscription(Observable observable, ApiCallback callback) {
        if (mvpView != null) {
            mvpView.addCallBack(callback);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}

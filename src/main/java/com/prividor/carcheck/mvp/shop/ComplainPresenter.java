/*
 * Attaches a view to a BasePresenter typed by ComplainCovenant's empty contracts and adds no
 * requests of its own.
 */
package com.prividor.carcheck.mvp.shop;

import com.belratro.common.base.BasePresenter;

public class ComplainPresenter
        extends BasePresenter<ComplainCovenant.MvpView, ComplainCovenant.MvpStores>
        implements ComplainCovenant.Presenter {

    public ComplainPresenter(ComplainCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }
}

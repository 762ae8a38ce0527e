/*
 * Presenter over the empty LearnCovenant contracts. Its constructor only attaches the given view,
 * and it adds no requests or other behaviour.
 */
package com.prividor.carcheck.mvp.program.pro;

import com.belratro.common.base.BasePresenter;

public class LearnPresenter extends BasePresenter<LearnCovenant.MvpView,LearnCovenant.MvpStores>implements LearnCovenant.Presenter {
    public LearnPresenter(LearnCovenant.MvpView mvpView) {
        attachView(mvpView);
    }
}

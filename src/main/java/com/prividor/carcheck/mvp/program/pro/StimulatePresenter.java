package com.prividor.carcheck.mvp.program.pro;

import com.belratro.common.base.BasePresenter;

public class StimulatePresenter extends BasePresenter<StimulateCovenant.MvpView,StimulateCovenant.MvpStores>implements StimulateCovenant.Presenter{
    public StimulatePresenter(StimulateCovenant.MvpView mvpView) {
        attachView(mvpView);
    }
}

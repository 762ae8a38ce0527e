/*
 * Fetches the certificate for the view's pid and reports the result to the view through the
 * matching success or failure callback.
 */
package com.prividor.carcheck.mvp.mine;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

public class MyCertificatePresenter extends BasePresenter<MyCertificateCovenant.MvpView, MyCertificateCovenant.MvpStores> implements MyCertificateCovenant.Presenter {

    public MyCertificatePresenter(MyCertificateCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getInfo() {
        // The pid is read from the view when the call is made, so each getInfo call uses the
        // view's current value.
        Observable<BaseModel<Object>> observable = appStores.getInfo(mvpView.getPid());
        addSubscription(observable, new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetInfoFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // A non-zero code becomes a failure that carries the server's own code and info. A
                // null data payload with code 0 still counts as success.
                if (model.getResultCode() == 0) {
                    mvpView.onGetInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

}

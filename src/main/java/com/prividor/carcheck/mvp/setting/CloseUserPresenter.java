/*
 * Sends the account-cancellation request without a loading message and maps the reply onto
 * onCloseUserSuccess or onCloseUserFailure.
 */
package com.prividor.carcheck.mvp.setting;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

/**
 * 发送请求
 */
public class CloseUserPresenter extends BasePresenter<CloseUserCovenant.MvpView,CloseUserCovenant.MvpStores> implements CloseUserCovenant.Presenter{

    public CloseUserPresenter(CloseUserCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void closeUser() {
        // No confirmation or input check happens here; each call sends the request at once.
        addSubscription(appStores.closeUser(), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onCloseUserFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> t) {
                // A code other than "0" goes through onFailure, so the view sees the server's code
                // and text as a failure.
                if(("" + t.getResultCode()).equals("0")){
                    mvpView.onCloseUserSuccess(t);
                }else{
                    onFailure(t.getResultCode(),t.getResultInfo());
                }
            }
        });
    }
}

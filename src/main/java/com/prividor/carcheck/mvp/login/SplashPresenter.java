/*
 * Requests the identity record for a user type and reports the result to the start screen.
 */
package com.prividor.carcheck.mvp.login;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.AuthInfo;

public class SplashPresenter extends BasePresenter<SplashCovenant.MvpView, SplashCovenant.MvpStores>
        implements SplashCovenant.Presenter {

    public SplashPresenter(SplashCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getUserType(int userType) {
        addSubscription(appStores.getUserType(userType), new ApiCallback<BaseModel<AuthInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetAuthInfoFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<AuthInfo> model) {
                // Success needs both code 0 and a non-null record; code 0 with no data goes to
                // onFailure still carrying code 0, so the failure callback can see a zero code.
                if (model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.onGetAuthInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

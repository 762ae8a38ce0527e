/*
 * Loads the vehicle list behind a loading message and runs the one-tap check without one, routing
 * each reply to the matching view callback.
 */
package com.prividor.carcheck.mvp.setting;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CarAllEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

/**
 * 发送请求
 */
public class SettingHomePresenter extends BasePresenter<SettingHomeCovenant.MvpView, SettingHomeCovenant.MvpStores> implements SettingHomeCovenant.Presenter {

    public SettingHomePresenter(SettingHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCarAll() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_xz));
        // The loading message shown above is hidden on both the success and failure paths of this
        // callback.
        addSubscription(appStores.getCarAll(), new ApiCallback<BaseModel<List<CarAllEntity>>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onGetCarAllFailure(new BaseModel<>(resultCode, resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<List<CarAllEntity>> t) {
                // A "0" code with a null or empty list still fails, carrying the server's own code
                // and text. For example, code 0 with an empty list reaches onGetCarAllFailure with
                // result code 0.
                if (("" + t.getResultCode()).equals("0") && t.getData() != null && t.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetCarAllSuccess(t);
                } else {
                    onFailure(t.getResultCode(), t.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCarVer() {
        // No loading message is shown, so neither callback calls hide.
        addSubscription(appStores.getCarVer(), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onGerCarVerFailure(new BaseModel<>(resultCode, resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> t) {
                // Only code "0" reaches the view. A delivered response with any other code calls
                // neither onGetCarVerSuccess nor onGerCarVerFailure.
                if (("" + t.getResultCode()).equals("0")) {
                    mvpView.onGetCarVerSuccess(t);
                }
            }
        });
    }
}

/*
 * Fetches the current user's info and then the matching user-type record, and combines both into
 * one map keyed "UserInfo" and "AuthInfo". The two Retrofit calls run blocking and in sequence
 * inside a single Observable, because the second call needs the usertypeSel value from the first.
 * The loading indicator is shown first and hidden on either outcome, before the view receives
 * onUserInfoSuccess or onUserInfoFailure.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.R;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 功能描述：选择成功业务实现层
 */
public class IdentitySuccessPresenter extends BasePresenter<IdentitySuccessCovenant.MvpView, IdentitySuccessCovenant.MvpStores>
        implements IdentitySuccessCovenant.Presenter {

    /**
     * Attaching the view here makes mvpView available to getUserInfo and its callbacks from
     * construction onward.
     */
    public IdentitySuccessPresenter(IdentitySuccessCovenant.MvpView mvpView) {
        super();
        attachView(mvpView);
    }

    @Override
    public void getUserInfo() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_hqyhxx));
        addSubscription(Observable.create((ObservableEmitter<BaseModel<Map<String, Object>>> emitter) -> {
            BaseModel<Map<String, Object>> result = new BaseModel<>();
            Map<String, Object> mapTmp = new HashMap<>();
            // execute() blocks the emitting thread; a response counts as good only with HTTP 200,
            // a body, result code 0 and non-null data.
            Response<BaseModel<UserInfo>> responseUser = appStores.getUserInfo().execute();
            if (responseUser.code() == 200 &&
                    responseUser.body() != null &&
                    responseUser.body().getResultCode() == 0 &&
                    responseUser.body().getData() != null) {
                UserInfo userInfo = responseUser.body().getData();
                // The user's usertypeSel picks which type record is requested.
                Response<? extends BaseModel<?>> responseAuth = appStores.getUserType(userInfo.getUsertypeSel()).execute();

                if (responseAuth.code() == 200 &&
                        responseAuth.body() != null &&
                        responseAuth.body().getResultCode() == 0) {
                    // Both payloads go into the map only after both checks pass, so the view never
                    // receives half a result.
                    mapTmp.put("UserInfo", responseUser.body().getData());
                    mapTmp.put("AuthInfo", responseAuth.body().getData());
                    result.setResultCode(0);
                    result.setResultInfo(mvpView.getStringSource(R.string.http_get_user_success));
                    result.setData(mapTmp);
                    emitter.onNext(result);
                } else {
                    emitter.onError(new BaseException(responseAuth.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
                }
            } else {
                // Failures reach ApiCallback through onError as a BaseException carrying the
                // server result code and a generic error text.
                emitter.onError(new BaseException(responseUser.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
            }
        }), new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onUserInfoFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {
                // A success with null data is turned into a failure that uses the model's own code
                // and info.
                if (model.getData() != null) {
                    mvpView.hide();
                    mvpView.onUserInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

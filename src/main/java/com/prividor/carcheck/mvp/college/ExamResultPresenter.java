/*
 * Builds the exam result screen's user data by chaining two blocking requests inside one
 * Observable. The profile request runs first, then the user-type request, which uses the profile's
 * usertypeSel value. Both payloads go into one map under the keys "UserInfo" and "AuthInfo", and
 * the view reads that map in onUserInfoSuccess. If any step fails, a BaseException is emitted with
 * a result or HTTP code and the user-error string. The second request is not sent if the first one
 * fails.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.R;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ExamResultPresenter extends BasePresenter<ExamResultCovenant.MvpView, ExamResultCovenant.MvpStores> implements ExamResultCovenant.Presenter {
    public ExamResultPresenter(ExamResultCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getUserInfo() {
        // Observable.create runs this block when the subscription starts. execute() blocks the
        // thread it runs on, and an IOException it throws leaves the block; RxJava then delivers
        // it to the observer as an error.
        addSubscription(Observable.create((ObservableEmitter<BaseModel<Map<String, Object>>> emitter) -> {
            BaseModel<Map<String, Object>> baseModel = new BaseModel<>();
            Map<String, Object> map = new HashMap<>();
            Call<BaseModel<UserInfo>> call1 = appStores.getUserInfo();
            Response<BaseModel<UserInfo>> response1 = call1.execute();
            // The HTTP status is checked for 200 and the body for a parsed value before the server
            // result code is read. For example, a 200 response whose body could not be parsed
            // reports code 200.
            if (response1.code() == 200 && response1.body() != null) {
                if (response1.body().getResultCode() == 0 && response1.body().getData() != null) {
                    UserInfo user = response1.body().getData();
                    // The user-type request depends on the profile, so it runs only after the
                    // profile comes back with result code 0 and non-null data.
                    Call<BaseModel<AuthInfo>> call3 = appStores.getUserType(user.getUsertypeSel());
                    Response<BaseModel<AuthInfo>> response3 = call3.execute();
                    if (response3.code() == 200 && response3.body() != null) {
                        if (response3.body().getResultCode() == 0) {
                            // Both results are stored only after the second request succeeds, so
                            // an emitted map always holds both keys. The AuthInfo value itself may
                            // still be null, because its data is not checked.
                            map.put("UserInfo", response1.body().getData());
                            map.put("AuthInfo", response3.body().getData());
                            baseModel.setResultCode(0);
                            baseModel.setResultInfo(mvpView.getStringSource(R.string.http_get_user_success));
                            baseModel.setData(map);
                            emitter.onNext(baseModel);
                        } else {
                            emitter.onError(new BaseException(response3.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
                        }
                    } else {
                        // the body may be missing here, fall back to the HTTP status code
                        int code = response3.body() != null ? response3.body().getResultCode() : response3.code();
                        emitter.onError(new BaseException(code, mvpView.getStringSource(R.string.http_get_user_error)));
                    }
                } else {
                    emitter.onError(new BaseException(response1.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
                }
            } else {
                // the body may be missing here, fall back to the HTTP status code
                int code = response1.body() != null ? response1.body().getResultCode() : response1.code();
                emitter.onError(new BaseException(code, mvpView.getStringSource(R.string.http_get_user_error)));
            }
        }), new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {

                if (model.getData() != null) {
                    mvpView.onUserInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onUserInfoFailure(new BaseModel<>(code, msg));
            }
        });
    }
}

/*
 * Loads the data behind the profile screen through three independent requests. getUserInfo chains
 * two blocking calls inside one observable: it fetches the user, then uses the user's selected
 * type to fetch auth info. It emits both in a map keyed "UserInfo" and "AuthInfo" only if both
 * succeed. getUserMgr shows and hides a loading indicator around its request, while getUserState
 * shows none. Each method sends nonzero result codes through its own onFailure, so the view gets
 * one failure callback per request.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.UserMgrInfo;
import com.prividor.carcheck.entity.UserTypeState;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MinePresenter extends BasePresenter<MineCovenant.MvpView, MineCovenant.MvpStores> implements MineCovenant.Presenter {
    public MinePresenter(MineCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getUserInfo() {
        // The execute calls below block whichever thread addSubscription subscribes this body on.
        addSubscription(Observable.create((ObservableEmitter<BaseModel<Map<String, Object>>> emitter) -> {
            BaseModel<Map<String, Object>> baseModels = new BaseModel<>();
            Map<String, Object> dataMap = new HashMap<>();
            // An exception thrown by execute, such as a network IOException, escapes the lambda,
            // and Observable.create delivers it to the observer as an error.
            Response<BaseModel<UserInfo>> userInfoResponse = appStores.getUserInfo().execute();
            // All four checks must pass: HTTP 200, a body, result code 0 and non-null user data.
            // The second request needs the user's selected type.
            if (userInfoResponse.code() == 200 && userInfoResponse.body() != null && userInfoResponse.body().getResultCode() == 0 && userInfoResponse.body().getData() != null) {
                UserInfo userInfo = userInfoResponse.body().getData();
                // This request depends on the first, so the two run in order and never in
                // parallel.
                Response<BaseModel<AuthInfo>> authInfoResponse = appStores.getUserType(userInfo.getUsertypeSel()).execute();
                if (authInfoResponse.code() == 200 && authInfoResponse.body() != null && authInfoResponse.body().getResultCode() == 0) {
                    // The auth data may be null here, since only its result code is checked. The
                    // HashMap then holds a null "AuthInfo" entry.
                    dataMap.put("UserInfo", userInfoResponse.body().getData());
                    dataMap.put("AuthInfo", authInfoResponse.body().getData());
                    // The combined model is built locally with code 0 and a local success message
                    // instead of either server's message.
                    baseModels.setResultCode(0);
                    baseModels.setResultInfo(mvpView.getStringSource(R.string.http_get_user_success));
                    baseModels.setData(dataMap);
                    emitter.onNext(baseModels);
                } else {
                    // Fall back to the HTTP status when the response has no body
                    int errorCode = authInfoResponse.body() != null ? authInfoResponse.body().getResultCode() : authInfoResponse.code();
                    // Both failure branches use the same local error message, so only the code
                    // shows which step failed.
                    emitter.onError(new BaseException(errorCode, mvpView.getStringSource(R.string.http_get_user_error)));
                }
            } else {
                // Same fallback as for the auth request. An HTTP 500 with no body reports 500.
                // HTTP 200 with result code 3 reports 3. HTTP 200 with code 0 but null user data
                // reports 0.
                int errorCode = userInfoResponse.body() != null ? userInfoResponse.body().getResultCode() : userInfoResponse.code();
                emitter.onError(new BaseException(errorCode, mvpView.getStringSource(R.string.http_get_user_error)));
            }
        }), new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onUserInfoFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> listBaseModel) {
                if (listBaseModel.getData() != null) {
                    mvpView.onUserInfoSuccess(listBaseModel);
                } else {
                    onFailure(listBaseModel.getResultCode(), listBaseModel.getResultInfo());
                }

            }
        });
    }

    @Override
    public void getUserMgr() {
        // The indicator is shown before the request and hidden in both the success branch and
        // onFailure.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getUserMgr(), new ApiCallback<BaseModel<UserMgrInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetUserMgrFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<UserMgrInfo> userMgrInfoBaseModel) {
                // Unlike getUserState, there is no null-data check, so a code-0 response with
                // empty data still reaches onGetUserMgrSuccess.
                if (userMgrInfoBaseModel.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetUserMgrSuccess(userMgrInfoBaseModel);
                } else {
                    onFailure(userMgrInfoBaseModel.getResultCode(), userMgrInfoBaseModel.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getUserState() {
        // No loading indicator is shown for this request. Results go straight to the state
        // callbacks.
        addSubscription(appStores.getUserState(), new ApiCallback<BaseModel<List<UserTypeState>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetUserStateFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<UserTypeState>> model) {
                // Needs both code 0 and a list. A null list with code 0 is reported as a failure
                // carrying code 0.
                if (model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.onGetUserStateSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

/*
 * Checks login input, sends the login and captcha requests, and turns the replies into view
 * callbacks. Both login variants build a CommonLoginBean, wrap it as a JSON body with createBody
 * and pass the resulting Observable to login. login shows a loading dialog and reports through
 * onLoginSuccess or onLoginFailure. getUserInfo chains two blocking calls inside one Observable:
 * first the user record, then the identity record for that user's type. It then emits a map
 * holding both.
 */
package com.prividor.carcheck.mvp.login;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.bean.CommonLoginBean;
import com.prividor.carcheck.entity.LoginInfo;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginCovenant.MvpView, LoginCovenant.MvpStores> implements LoginCovenant.Presenter {
    public LoginPresenter(LoginCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCaptchaImageForSms() {
        addSubscription(appStores.getCaptchaImageForSms(), new ApiCallback<BaseModel<CaptchaImageBean>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCaptchaImageForSmsFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<CaptchaImageBean> model) {
                // Only result code 0 is success; other codes go to onFailure with the server's
                // message.
                if (model.getResultCode() == 0) {
                    mvpView.onGetCaptchaImageForSmsSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCode(String uuid, String captcha) {
        // isTrimEmpty treats null and whitespace-only input as empty, so only a toast is shown and
        // no request goes out.
        if (StringUtils.isTrimEmpty(mvpView.getUserName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(captcha)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_image_code));
        } else {
            // The type field is fixed at 1; uuid is forwarded as given, and only the captcha is
            // checked.
            addSubscription(appStores.getCode(mvpView.getUserName(), 1, uuid, captcha),
                    new ApiCallback<BaseModel<Object>>(mvpView) {
                        @Override
                        public void onFailure(int code, String msg) {
                            mvpView.onGetCodeFailure(new BaseModel<>(code, msg));
                        }

                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            // The reply's result code is not examined, so any reply that reaches
                            // onSuccess is reported as success.
                            mvpView.onGetCodeSuccess(model);
                        }
                    });
        }
    }

    @Override
    public void getLogin() {
        // Password login sends only username and password; unlike the reset screen, it does not
        // check the password length.
        if (StringUtils.isTrimEmpty(mvpView.getUserName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(mvpView.getPassWord())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mm));
        } else {
            CommonLoginBean commonLoginBean = new CommonLoginBean();
            commonLoginBean.setUsername(mvpView.getUserName());
            commonLoginBean.setPassword(mvpView.getPassWord());
            login(appStores.getLogin(createBody(commonLoginBean)));
        }
    }

    @Override
    public void getLoginCode() {
        if (StringUtils.isTrimEmpty(mvpView.getUserName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(mvpView.getCodeText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qsryzm));
        } else {
            CommonLoginBean commonLoginBean = new CommonLoginBean();
            commonLoginBean.setUsername(mvpView.getUserName());
            commonLoginBean.setCode(mvpView.getCodeText());
            // Send type 2 when the username looks like an email address, otherwise 1; password
            // login leaves it unset.
            commonLoginBean.setSendType(RegexUtils.isEmail(mvpView.getUserName()) ? 2 : 1);
            login(appStores.getLoginCode(createBody(commonLoginBean)));
        }
    }

    private RequestBody createBody(CommonLoginBean commonLoginBean) {
        // Both login paths share this encoding: Gson turns the bean into JSON, sent with a UTF-8
        // JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(commonLoginBean));
    }

    private void login(Observable<BaseModel<LoginInfo>> observable) {
        // The dialog is shown before subscribing; both callback paths end in hide, success
        // directly and failure through onFailure.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(observable, new ApiCallback<BaseModel<LoginInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onLoginFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<LoginInfo> model) {
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onLoginSuccess(model);
                } else {
                    // Going through onFailure hides the loading dialog and reports the server's
                    // code and message as a login failure.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_hqyhxx));
        // Both requests use execute, so they block the thread running this emitter, and the second
        // one starts only after the first has succeeded.
        addSubscription(Observable.create((ObservableEmitter<BaseModel<Map<String, Object>>> emitter) -> {
            BaseModel<Map<String, Object>> result = new BaseModel<>();
            Map<String, Object> mapTmp = new HashMap<>();
            Response<BaseModel<UserInfo>> responseUser = appStores.getUserInfo().execute();
            // The user step succeeds only with HTTP 200, a body, result code 0 and non-null data;
            // anything else goes to the error branch at the end.
            if (responseUser.code() == 200 &&
                    responseUser.body() != null &&
                    responseUser.body().getResultCode() == 0 &&
                    responseUser.body().getData() != null) {
                UserInfo userInfo = responseUser.body().getData();
                // The fetched user's getUsertypeSel value picks which identity record to request.
                Response<BaseModel<AuthInfo>> responseAuth = appStores.getUserType(userInfo.getUsertypeSel()).execute();
                if (responseAuth.code() == 200 &&
                        responseAuth.body() != null &&
                        responseAuth.body().getResultCode() == 0) {
                    mapTmp.put("UserInfo", userInfo);
                    mapTmp.put("AuthInfo", responseAuth.body().getData());
                    // Code 0 with a map holding both records; only the user data was checked for
                    // null, so the identity entry may be null.
                    result.setResultCode(0);
                    result.setResultInfo(mvpView.getStringSource(R.string.http_get_user_success));
                    result.setData(mapTmp);
                    emitter.onNext(result);
                } else {
                    // The error carries the server's result code, but its message is a fixed local
                    // string rather than the server text.
                    emitter.onError(new BaseException(responseAuth.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
                }
            } else {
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
                // Success here depends on the map being present, not on the result code; the
                // emitter above always sets the map before emitting.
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

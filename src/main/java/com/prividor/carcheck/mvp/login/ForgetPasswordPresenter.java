/*
 * Checks the reset form and sends the three reset-flow requests, turning each reply into the
 * view's success or failure callback. Input checks come before any request: an empty field
 * produces a toast from a string resource and nothing is sent. A code request needs a phone and a
 * captcha. The reset needs a phone, a code and a password of 6 to 20 characters, and it shows a
 * loading dialog that both outcome paths hide.
 */
package com.prividor.carcheck.mvp.login;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.bean.CommonLoginBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordCovenant.MvpView, ForgetPasswordCovenant.MvpStores>
        implements ForgetPasswordCovenant.Presenter {

    public ForgetPasswordPresenter(ForgetPasswordCovenant.MvpView mvpView) {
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
                // Code 0 counts as success; any other code is handed to onFailure with the
                // server's message.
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
        // isTrimEmpty treats null and whitespace-only text as empty, so "  " is rejected.
        if (StringUtils.isTrimEmpty(mvpView.getPhoneText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(captcha)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_image_code));
        } else {
            // The type field is fixed at 1; uuid is passed through unchecked, and only the captcha
            // is required.
            addSubscription(appStores.getCode(mvpView.getPhoneText(), 1, uuid, captcha),
                    new ApiCallback<BaseModel<Object>>(mvpView) {
                        @Override
                        public void onFailure(int code, String msg) {
                            mvpView.onGetCodeFailure(new BaseModel<>(code, msg));
                        }

                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            // The result code is not checked here, so any reply that reaches
                            // onSuccess is reported as onGetCodeSuccess.
                            mvpView.onGetCodeSuccess(model);
                        }
                    });
        }
    }

    @Override
    public void forgetPwd() {
        if (StringUtils.isTrimEmpty(mvpView.getPhoneText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(mvpView.getCodeText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qsryzm));
        } else if (StringUtils.isTrimEmpty(mvpView.getPasswordText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xmm));
        } else if (mvpView.getPasswordText().length() < 6 || mvpView.getPasswordText().length() > 20) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xmm2));
        } else {
            CommonLoginBean commonLoginBean = new CommonLoginBean();
            commonLoginBean.setUsername(mvpView.getPhoneText());
            commonLoginBean.setCode(mvpView.getCodeText());
            commonLoginBean.setPassword(mvpView.getPasswordText());
            commonLoginBean.setSendType(RegexUtils.isEmail(mvpView.getPhoneText()) ? 2 : 1);
            // Gson turns the bean into the JSON body, sent with a UTF-8 JSON media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(commonLoginBean));
            // Shown before subscribing; every path through the callback below calls hide, directly
            // or through onFailure.
            mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));
            addSubscription(appStores.forgetPwd(body), new ApiCallback<BaseModel<Object>>(mvpView) {
                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hide();
                    mvpView.onForgetPwdFailure(new BaseModel<>(code, msg));
                }

                @Override
                public void onSuccess(BaseModel<Object> model) {
                    if (model.getResultCode() == 0) {
                        mvpView.hide();
                        mvpView.onForgetPwdSuccess(model);
                    } else {
                        // Going through onFailure hides the loading dialog and reports the
                        // server's code and message.
                        onFailure(model.getResultCode(), model.getResultInfo());
                    }
                }
            });
        }
    }
}

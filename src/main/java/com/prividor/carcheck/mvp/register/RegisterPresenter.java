/*
 * Drives the registration screen's three server calls: fetching a captcha image, requesting a
 * verification code and submitting the registration. getCode and register validate the view's
 * fields first. When a check fails, they show a toast for the first failing check and send
 * nothing. In the captcha and register calls, a response with a non-zero result code goes to the
 * same failure callback as a transport error; getCode's success callback passes the model to the
 * view whatever its code.
 */
package com.prividor.carcheck.mvp.register;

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

public class RegisterPresenter extends BasePresenter<RegisterCovenant.MvpView, RegisterCovenant.MvpStores> implements RegisterCovenant.Presenter {
    public RegisterPresenter(RegisterCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCaptchaImageForSms() {
        // The view's hide() is called on both outcomes, before the result is handed over.
        addSubscription(appStores.getCaptchaImageForSms(), new ApiCallback<BaseModel<CaptchaImageBean>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetCaptchaImageForSmsFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<CaptchaImageBean> model) {
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetCaptchaImageForSmsSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCode(String uuid, String captcha) {
        // isTrimEmpty treats whitespace-only input as empty, so a phone field of spaces is
        // rejected here.
        if (StringUtils.isTrimEmpty(mvpView.getPhoneText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(captcha)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_image_code));
        } else {
            // The phone text is read from the view again at send time, and the code type is always
            // 2.
            addSubscription(appStores.getCode(mvpView.getPhoneText(), 2, uuid, captcha),
                    new ApiCallback<BaseModel<Object>>(mvpView) {
                        @Override
                        public void onFailure(int code, String msg) {
                            mvpView.onGetCodeFailure(new BaseModel<>(code, msg));
                        }

                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            mvpView.onGetCodeSuccess(model);
                        }
                    });
        }
    }

    @Override
    public void register() {
        // The checks run in a fixed order and stop at the first failure: phone, code, password
        // presence, password length, confirmation presence, then equality.
        if (StringUtils.isTrimEmpty(mvpView.getPhoneText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_wjmm_shjm));
        } else if (StringUtils.isTrimEmpty(mvpView.getCodeText())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qsryzm));
        } else if (StringUtils.isTrimEmpty(mvpView.getPassword1Text())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mm));
        } else if (mvpView.getPassword1Text().length() < 6 || mvpView.getPassword1Text().length() > 20) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_zhmm));
        } else if (StringUtils.isTrimEmpty(mvpView.getPassword2Text())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qdhttp_input_mm));
        } else if (!mvpView.getPassword2Text().equals(mvpView.getPassword1Text())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mmbyz));
        } else {
            CommonLoginBean commonLoginBean = new CommonLoginBean();
            commonLoginBean.setCode(mvpView.getCodeText());
            commonLoginBean.setUsername(mvpView.getPhoneText());
            commonLoginBean.setPassword(mvpView.getPassword1Text());
            // The same field serves as username for both kinds of login: an email address gets
            // sendType 2 and anything else gets 1.
            if (RegexUtils.isEmail(mvpView.getPhoneText())) {
                commonLoginBean.setSendType(2);
            } else {
                commonLoginBean.setSendType(1);
            }
            // Serialised as a single JSON object, not an array.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(commonLoginBean));
            // The loading indicator shown here is dismissed by hide() in both callbacks.
            mvpView.showLoading(mvpView.getStringSource(R.string.http_being_zc));
            addSubscription(appStores.register(body),
                    new ApiCallback<BaseModel<Object>>(mvpView) {
                        @Override
                        public void onFailure(int code, String msg) {
                            mvpView.hide();
                            mvpView.onRegisterFailure(new BaseModel<>(code, msg));
                        }

                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            if (model.getResultCode() == 0) {
                                mvpView.hide();
                                mvpView.onRegisterSuccess(model);
                            } else {
                                onFailure(model.getResultCode(), model.getResultInfo());
                            }
                        }
                    });
        }
    }
}

/*
 * Drives the phone-or-email change through three separate requests. It fetches a captcha image,
 * asks for a verification code after checking the entered value and captcha text, and saves the
 * new value with the code. Only save shows and hides a loading message; the other two report
 * straight to their view callbacks.
 */
package com.prividor.carcheck.mvp.setting;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.bean.UpdateTelEmail;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发送请求
 */
public class ChangeTelEmailPresenter extends BasePresenter<ChangeTelEmailCovenant.MvpView,ChangeTelEmailCovenant.MvpStores> implements ChangeTelEmailCovenant.Presenter{

    public ChangeTelEmailPresenter(ChangeTelEmailCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCaptchaImageForSms() {
        // No loading message is shown for the captcha, so neither callback calls hide.
        addSubscription(appStores.getCaptchaImageForSms(), new ApiCallback<BaseModel<CaptchaImageBean>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onGetCaptchaImageForSmsFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<CaptchaImageBean> t) {
                // A response with a non-zero code becomes a failure carrying the server's code and
                // text.
                if(("" + t.getResultCode()).equals("0")){
                    mvpView.onGetCaptchaImageForSmsSuccess(t);
                }else{
                    onFailure(t.getResultCode(),t.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCode(String uuid, String imageCode) {
        // The hint depends on getSendType: 1 picks change_phone_hint, and any other value, such as
        // 2, picks change_email_hint.
        if(StringUtils.isTrimEmpty(mvpView.getText())){
            mvpView.showToast(mvpView.getSendType() == 1?mvpView.getStringSource(R.string.change_phone_hint):mvpView.getStringSource(R.string.change_email_hint));
            return;
        }

        if(StringUtils.isTrimEmpty(imageCode)){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_image_code));
            return;
        }

        // The view's text goes out as the phone field whatever the send type. The second argument
        // is the fixed type value 2, and uuid is forwarded without a check.
        addSubscription(appStores.getCode(mvpView.getText(), 2,mvpView.getSendType(), uuid, imageCode), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onGetCodeFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> t) {
                // The response reaches onGetCodeSuccess without its result code being read.
                mvpView.onGetCodeSuccess(t);
            }
        });
    }

    @Override
    public void save() {
        // The JSON body is built from the view's values before the checks below, so a failed check
        // just discards it. The values sent are those read at this point.
        UpdateTelEmail updateTelEmail = new UpdateTelEmail();
        updateTelEmail.setCode(mvpView.getCode());
        updateTelEmail.setPhone(mvpView.getText());
        updateTelEmail.setSendType(mvpView.getSendType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(updateTelEmail));

        if(StringUtils.isTrimEmpty(mvpView.getText())){
            mvpView.showToast(mvpView.getSendType() == 1 ?mvpView.getStringSource(R.string.change_phone_hint):mvpView.getStringSource(R.string.change_email_hint));
            return;
        }

        // Only emptiness of the code is checked, with no length or format test.
        if(StringUtils.isTrimEmpty(mvpView.getCode())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_qsryzm));
            return;
        }

        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_xg));
        addSubscription(appStores.save(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onSaveFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> t) {
                // Non-zero codes reuse onFailure, so the loading state is hidden and onSaveFailure
                // gets the server's code and text.
                if(("" + t.getResultCode()).equals("0")){
                    mvpView.hide();
                    mvpView.onSaveSuccess(t);
                }else{
                    onFailure(t.getResultCode(),t.getResultInfo());
                }
            }
        });
    }

}

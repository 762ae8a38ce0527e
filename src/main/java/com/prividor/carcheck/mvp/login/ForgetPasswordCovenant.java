/*
 * Contract for the password reset screen: fetching an image captcha, sending a verification code
 * once the captcha is filled in, and submitting the new password. The view supplies the typed
 * phone, code and password and gets a success and a failure callback for each of the three calls.
 * Failures arrive as a BaseModel with an Object payload.
 */
package com.prividor.carcheck.mvp.login;

import com.prividor.carcheck.bean.CaptchaImageBean;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 忘记密码：验证码验证后重设密码
 */
public interface ForgetPasswordCovenant {

    interface MvpView extends BaseView {
        String getPhoneText();

        String getCodeText();

        String getPasswordText();

        void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> dataModel);

        void onGetCaptchaImageForSmsFailure(BaseModel<Object> dataModel);

        void onGetCodeSuccess(BaseModel<Object> dataModel);

        void onGetCodeFailure(BaseModel<Object> dataModel);

        void onForgetPwdSuccess(BaseModel<Object> dataModel);

        void onForgetPwdFailure(BaseModel<Object> dataModel);
    }

    interface MvpStores {

        @GET("/wt/app/login/captchaImageForSms")
        Observable<BaseModel<CaptchaImageBean>> getCaptchaImageForSms();

        /**
         * Form-encoded; the presenter always sends type 1 together with the caller's uuid and the
         * typed captcha.
         */
        @POST("/wt/app/login/sendMessageCode")
        @FormUrlEncoded
        Observable<BaseModel<Object>> getCode(@Field("phone") String telNum, @Field("type") int infoType,
                                              @Field("uuid") String uuid, @Field("captcha") String captcha);

        /**
         * The body is JSON that the presenter builds from the typed username, code, password and
         * send type.
         */
        @POST("/wt/app/login/forgetPassword")
        Observable<BaseModel<Object>> forgetPwd(@Body RequestBody info);
    }

    interface Presenter {
        void getCaptchaImageForSms();

        void getCode(String uuid, String captcha);

        void forgetPwd();
    }
}

/*
 * Declares the contract for changing the account phone number or email: Retrofit endpoints for a
 * captcha image, a form-encoded verification-code request and a JSON save, plus view getters for
 * the entered value, the code, the captcha text and the send type. Each call has paired success
 * and failure callbacks. The code request carries a uuid and captcha text alongside the
 * phone-or-email value.
 */
package com.prividor.carcheck.mvp.setting;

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
 * //抽象层
 */
public interface ChangeTelEmailCovenant{

    interface MvpStores {

        //获取修改手机或邮箱的验证码
        @FormUrlEncoded
        @POST("/wt/app/login/sendMessageCode")
        Observable<BaseModel<Object>> getCode(@Field("phone") String telePhoneOrEmail, @Field("type") int type,@Field("sendType") int sendType, @Field("uuid") String uuid, @Field("captcha") String captcha);

        //获取图形验证码
        @GET("/wt/app/login/captchaImageForSms")
        Observable<BaseModel<CaptchaImageBean>> getCaptchaImageForSms();

        //修改手机/邮箱
        @POST("/wt/app/user/updatePhone")
        Observable<BaseModel<Object>> save(@Body RequestBody updateTelEmail);
    }

    /**
     * View层
     */
    interface MvpView extends BaseView{

        //获取修改手机或邮箱的验证码 成功
        void onGetCodeSuccess(BaseModel<Object> t);

        //获取修改手机或邮箱的验证码 失败
        void onGetCodeFailure(BaseModel<Object> t);

        //获取图形验证码 成功
        void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> t);

        //获取图形验证码 失败
        void onGetCaptchaImageForSmsFailure(BaseModel<Object> t);

        //修改手机/邮箱 成功
        void onSaveSuccess(BaseModel<Object> t);

        //修改手机/邮箱 失败
        void onSaveFailure(BaseModel<Object> t);

        //获取验证码
        String getCode();

        //获取输入的手机或邮箱信息
        String getText();

        //获取图片验证码验证码
        String getImageCode();

        //获取发送类型
        int getSendType();

    }

    /**
     * Presenter层
     */
    interface Presenter {

        //获取修改手机或邮箱的验证码
        void getCode(String uuid, String imageCode);

        //获取图形验证码
        void getCaptchaImageForSms();

        //修改手机/邮箱
        void save();

    }


}

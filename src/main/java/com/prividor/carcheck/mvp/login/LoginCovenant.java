/*
 * Contract for the login screen: password login, verification-code login with its captcha and
 * code-sending steps, and a follow-up fetch of the user's info and identity record. Most endpoints
 * return RxJava Observables. getUserInfo and getUserType return Retrofit Calls so that the
 * presenter can run them one after another, synchronously, inside a single Observable. The view
 * exposes the typed username, password and code, and gets a success and a failure callback for
 * each step. User info arrives as a map that holds both records.
 */
package com.prividor.carcheck.mvp.login;

import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.entity.LoginInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 登录：密码登录、验证码登录
 */
public interface LoginCovenant {

    interface MvpView extends BaseView {
        String getUserName();

        String getPassWord();

        String getCodeText();

        void onLoginSuccess(BaseModel<LoginInfo> dataModel);

        void onLoginFailure(BaseModel<Object> dataModel);

        void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> dataModel);

        void onGetCaptchaImageForSmsFailure(BaseModel<Object> dataModel);

        void onGetCodeSuccess(BaseModel<Object> dataModel);

        void onGetCodeFailure(BaseModel<Object> dataModel);

        /**
         * The map uses the keys "UserInfo" and "AuthInfo", which the presenter fills.
         */
        void onUserInfoSuccess(BaseModel<Map<String, Object>> dataModel);

        void onUserInfoFailure(BaseModel<Object> dataModel);
    }

    interface MvpStores {

        @GET("/wt/app/login/captchaImageForSms")
        Observable<BaseModel<CaptchaImageBean>> getCaptchaImageForSms();

        @POST("/wt/app/login/sendMessageCode")
        @FormUrlEncoded
        Observable<BaseModel<Object>> getCode(@Field("phone") String telNum, @Field("type") int infoType,
                                              @Field("uuid") String uuid, @Field("captcha") String captcha);

        //密码登录
        @POST("/wt/app/login/login")
        Observable<BaseModel<LoginInfo>> getLogin(@Body RequestBody info);

        //验证码登录
        @POST("/wt/app/login/codeLogin")
        Observable<BaseModel<LoginInfo>> getLoginCode(@Body RequestBody info);

        /**
         * A Call, not an Observable, executed synchronously by the presenter; its result decides
         * the userType sent to getUserType.
         */
        @POST("/wt/app/user/getInfo")
        Call<BaseModel<UserInfo>> getUserInfo();

        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Call<BaseModel<AuthInfo>> getUserType(@Field("userType") int userType);
    }

    interface Presenter {
        void getCaptchaImageForSms();

        void getCode(String uuid, String captcha);

        void getLogin();

        void getLoginCode();

        void getUserInfo();
    }
}

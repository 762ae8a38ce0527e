/*
 * Declares the password-change contract: a Retrofit POST that sends a request body, view getters
 * for the old, new and repeated password, success and failure callbacks, and the presenter action.
 */
package com.prividor.carcheck.mvp.setting;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * //抽象层
 */
public interface ChangePasswordCovenant{

    /**
     * The body is sent as given; the presenter builds it as JSON from the old and new password.
     */
    interface MvpStores {
        //修改密码
        @POST("/wt/app/user/resetPwd")
        Observable<BaseModel<Object>> changePwd(@Body RequestBody changePwdBean);

    }

    /**
     * View层
     */
    interface MvpView extends BaseView{
        //修改密码 成功
        void onChangePwdSuccess(BaseModel<Object> t);

        //修改密码 失败
        void onChangePwdFailure(BaseModel<Object> t);

        //获取原密码
        String getOldPassword();

        //获取新密码
        String getNewPassword();

        //获取第二次新密码
        String getAgainPassword();

    }

    /**
     * Presenter层
     */
    interface Presenter {

        //修改密码
        void changePwd();

    }


}

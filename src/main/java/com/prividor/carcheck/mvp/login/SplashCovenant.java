/*
 * Contract for the start screen: one form-encoded request for the identity record of a given user
 * type, and view callbacks for its success or failure.
 */
package com.prividor.carcheck.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 启动页：已登录时查询当前身份的入驻情况
 */
public interface SplashCovenant {

    interface MvpView extends BaseView {
        void onGetAuthInfoSuccess(BaseModel<AuthInfo> entity);

        void onGetAuthInfoFailure(BaseModel<Object> entity);
    }

    interface MvpStores {
        /**
         * Same endpoint as LoginCovenant's getUserType, but returned as an Observable for the
         * usual subscription path.
         */
        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Observable<BaseModel<AuthInfo>> getUserType(@Field("userType") int userType);
    }

    interface Presenter {
        void getUserType(int userType);
    }
}

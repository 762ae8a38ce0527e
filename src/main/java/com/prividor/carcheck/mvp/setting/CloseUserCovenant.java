/*
 * Declares the account-cancellation contract: a bodyless Retrofit POST, the view's success and
 * failure callbacks, and the presenter action that triggers it.
 */
package com.prividor.carcheck.mvp.setting;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * //抽象层
 */
public interface CloseUserCovenant{

    /**
     * closeUser takes no arguments, so the call itself names no user or account.
     */
    interface MvpStores {

        //注销用户
        @POST("/wt/app/user/BatchDelete")
        Observable<BaseModel<Object>> closeUser();

    }

    /**
     * View层
     */
    interface MvpView extends BaseView {

        //注销用户 成功
        void onCloseUserSuccess(BaseModel<Object> t);

        //注销用户 失败
        void onCloseUserFailure(BaseModel<Object> t);

    }

    /**
     * Presenter层
     */
    interface Presenter {

        //注销用户
        void closeUser();

    }


}

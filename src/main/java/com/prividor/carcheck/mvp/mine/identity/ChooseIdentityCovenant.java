/*
 * Declares the contract for the identity choice screen. It covers presenter calls that fetch the
 * user's identity states and the auth info for one user type, the view callbacks for each outcome,
 * and the Retrofit endpoints behind them.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.entity.UserTypeState;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChooseIdentityCovenant {

    interface Presenter {
        void getUserState();
        void getUserType();
    }

    interface MvpView extends BaseView {
        /**
         * Supplies the integer sent as the userType form field by getUserType.
         */
        int getUserTypes();
        void onGetUserStateFailure(BaseModel<Object> result);
        void onGetUserStateSuccess(BaseModel<List<UserTypeState>> model);
        void onGetUserTypeFailure(BaseModel<Object> result);
        void onGetUserTypeSuccess(BaseModel<AuthInfo> model);
    }

    interface MvpStores {
        @POST("/wt/app/user/getUserState")
        Observable<BaseModel<List<UserTypeState>>> getUserState();

        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Observable<BaseModel<AuthInfo>> getUserType(
                @Field("userType") int userType
        );
    }

}

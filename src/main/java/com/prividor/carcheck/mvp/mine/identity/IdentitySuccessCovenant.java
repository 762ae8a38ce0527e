/*
 * Defines the contract for the screen shown after identity submission. The view gets user-info
 * callbacks, the presenter has one operation, and two endpoints fetch the user type and the user
 * info.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IdentitySuccessCovenant {

    interface MvpView extends BaseView {

        void onUserInfoSuccess(BaseModel<Map<String, Object>> baseModel);

        void onUserInfoFailure(BaseModel<Object> baseModel);
    }

    interface Presenter {

        void getUserInfo();

    }

    interface MvpStores {

        /**
         * These stores return Retrofit Call objects rather than Observables, so callers must
         * execute or enqueue them themselves. userType is sent as a form field.
         */
        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Call<BaseModel<AuthInfo>> getUserType(@Field("userType") int userType);

        @POST("/wt/app/user/getInfo")
        Call<BaseModel<UserInfo>> getUserInfo();
    }
}

/*
 * Contract for the exam result screen, which needs the user's profile and the auth details for
 * that user's type. Both endpoints return Retrofit Call objects rather than Observables. The
 * presenter executes them synchronously, one after the other, and merges both results into one map
 * for the view.
 */
package com.prividor.carcheck.mvp.college;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExamResultCovenant {
    interface MvpView extends BaseView {
        void onUserInfoSuccess(BaseModel<Map<String, Object>> model);

        void onUserInfoFailure(BaseModel<Object> model);
    }

    interface MvpStores {
        @POST("/wt/app/user/getInfo")
        Call<BaseModel<UserInfo>> getUserInfo();

        @POST("/wt/app/user/getUserType")
        @FormUrlEncoded
        Call<BaseModel<AuthInfo>> getUserType(@Field("userType") int userTypeSel);

    }

    interface Presenter {
        void getUserInfo();
    }
}

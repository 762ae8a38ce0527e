/*
 * Contract for the user profile screen. The view receives combined user and auth data as a map,
 * user-management info, and a list of user type states. The store mixes blocking Retrofit Call
 * methods, which the presenter executes itself inside one observable, with Observable methods that
 * are subscribed directly.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.UserMgrInfo;
import com.prividor.carcheck.entity.UserTypeState;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineCovenant {
    interface MvpView extends BaseView {
        void onUserInfoSuccess(BaseModel<Map<String, Object>> baseModel);
        void onUserInfoFailure(BaseModel<Object> baseModel);
        void onGetUserMgrSuccess(BaseModel<UserMgrInfo> baseModel);
        void onGetUserMgrFailure(BaseModel<Object> baseModel);

        void onGetUserStateSuccess(BaseModel<List<UserTypeState>> baseModel);
        void onGetUserStateFailure(BaseModel<Object> baseModel);
    }

    interface MvpStores {
        @POST("/wt/app/user/getInfo")
        Call<BaseModel<UserInfo>> getUserInfo();
        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Call<BaseModel<AuthInfo>> getUserType(@Field("userType") int userType);
        @POST("/wt/userMgr/getUserType")
        Observable<BaseModel<UserMgrInfo>> getUserMgr();

        @POST("/wt/app/user/getUserState")
        Observable<BaseModel<List<UserTypeState>>> getUserState();
    }

    interface Presenter {
        void getUserInfo();
        void getUserMgr();

        void getUserState();
    }
}

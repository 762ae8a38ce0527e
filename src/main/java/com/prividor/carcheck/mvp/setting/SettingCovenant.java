/*
 * Declares the settings contract: Retrofit endpoints for a version check, a user-info update and
 * sign-out, plus view getters for the edited name and phone. Each action has success and failure
 * callbacks and a matching presenter action that starts it.
 */
package com.prividor.carcheck.mvp.setting;

import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * //抽象层
 */
public interface SettingCovenant{

    /**
     * getVersion sends its int as a form field named type, updateUserInfo posts a request body
     * built by the caller, and logOut is a POST with no body. Of the view callbacks, only the
     * avatar success one carries a String payload instead of Object.
     */
    interface MvpStores {

        //获取更新版本
        @FormUrlEncoded
        @POST("/wt/app/mycar/getVersion")
        Observable<BaseModel<UpdateVersionEntity>> getVersion(@Field("type") int type);

        //修改用户信息
        @POST("/wt/app/user/update")
        Observable<BaseModel<Object>> updateUserInfo(@Body RequestBody body);

        //退出登录
        @POST("/wt/app/user/signOut")
        Observable<BaseModel<Object>> logOut();
    }

    /**
     * View层
     */
    interface MvpView extends BaseView{

        //获取更新版本 成功
        void onGetVersionSuccess(BaseModel<UpdateVersionEntity> t);

        //获取更新版本 失败
        void onGetVersionFailure(BaseModel<Object> t);

        //修改头像 成功
        void onUpdateAvatarSuccess(BaseModel<String> t);

        //修改头像 失败
        void onUpdateAvatarFailure(BaseModel<Object> t);

        //用户信息 成功
        void onUpdateUserInfoSuccess(BaseModel<Object> t);

        //用户信息 失败
        void onUpdateUserInfoFailure(BaseModel<Object> t);

        //获取修改用户名
        String getName();

        //获取电话号码
        String getPhone();

        //退出登录 成功
        void onLogOutSuccess(BaseModel<Object> t);

        //退出登录 失败
        void onLogOutFailure(BaseModel<Object> t);
    }

    /**
     * Presenter层
     */
    interface Presenter {

        //获取更新版本
        void getVersion();

        //修改头像
        void updateAvatar(String avatar);

        //修改用户信息
        void updateUserInfo();

        //退出登录
        void logOut();

    }


}

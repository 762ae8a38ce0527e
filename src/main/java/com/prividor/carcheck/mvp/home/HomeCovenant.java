/*
 * Declares the home screen contract: the Retrofit endpoints the presenter calls, the callbacks the
 * view receives, and the requests the view can trigger. Each endpoint in MvpStores has a matching
 * success/failure pair in MvpView. The exception is the two Call-returning user endpoints, which
 * are combined into the single onUserInfo pair. Every failure reaches the view as a
 * BaseModel<Object> that holds only a code and a message.
 */
package com.prividor.carcheck.mvp.home;

import com.prividor.carcheck.entity.BannerInfo;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.TechnicianRankingInfo;
import com.prividor.carcheck.entity.UserMgrInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeCovenant {

    /**
     * Retrofit service interface in which every request is a POST. The presenter subscribes to the
     * Observable methods, while it executes the two Call methods synchronously, one after the
     * other, inside a single Observable.
     */
    interface MvpStores {
        // 首页Banner
        @POST("/wt/app/index/bannerList")
        Observable<BaseModel<List<BannerInfo>>> getBannerInfo();

        // 首页动态
        @POST("/wt/app/index/dynamicList")
        Observable<BaseModel<BasePage<BannerInfo>>> getBannerInfo2(@Body RequestBody body);

        // 获取所有汽车品牌、车系、型号
        @POST("/wt/app/car/carAll")
        Observable<BaseModel<List<CarAllEntity>>> getCarAll();

        // 获取汽车品牌、车系、型号版本号
        @POST("/wt/app/car/getCarVer")
        Observable<BaseModel<Object>> getCarVer();

        // 首页排行榜
        @POST("/wt/app/index/storeRanking")
        Observable<BaseModel<BasePage<TechnicianRankingInfo>>> getRanking(@Body RequestBody body);

        // 我的-获取权限
        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Call<BaseModel<AuthInfo>> getUserType(@Field("userType") int userType);

        // 我的-获取用户信息
        @POST("/wt/app/user/getInfo")
        Call<BaseModel<UserInfo>> getUserInfo();

        // 我的-用户管理信息
        @POST("/wt/userMgr/getUserType")
        Observable<BaseModel<UserMgrInfo>> getUserMgr();
    }

    /**
     * Success callbacks get the server model unchanged, except onUserInfoSuccess, which gets a map
     * built by the presenter under the keys UserInfo and AuthInfo.
     */
    interface MvpView extends BaseView {
        // Banner
        void onGetBannerInfoSuccess(BaseModel<List<BannerInfo>> listBaseModel);
        void onGetBannerInfoFailure(BaseModel<Object> onFailure);

        // Banner2
        void onGetBanner2InfoSuccess(BaseModel<BasePage<BannerInfo>> listBaseModel);
        void onGetBanner2InfoFailure(BaseModel<Object> onFailure);

        // CarAll
        void onGetCarAllSuccess(BaseModel<List<CarAllEntity>> listBaseModel);
        void onGetCarAllFailure(BaseModel<Object> onFailure);

        // CarVer
        void onGetCarVerSuccess(BaseModel<Object> listBaseModel);
        void onGerCarVerFailure(BaseModel<Object> onFailure);

        // Ranking
        void onGetRankingSuccess(BaseModel<BasePage<TechnicianRankingInfo>> listBaseModel);
        void onGetRankingFailure(BaseModel<Object> onFailure);

        // UserInfo
        void onUserInfoSuccess(BaseModel<Map<String, Object>> listBaseModel);
        void onUserInfoFailure(BaseModel<Object> onFailure);

        // UserMgr
        void onGetUserMgrSuccess(BaseModel<UserMgrInfo> listBaseModel);
        void onGetUserMgrFailure(BaseModel<Object> onFailure);
    }

    /**
     * The methods take no arguments because their paging and filter values are fixed inside the
     * presenter.
     */
    interface Presenter {
        void getBannerInfo();
        void getBannerInfo2();
        void getCarAll();
        void getCarVer();
        void getRanking();
        void getUserInfo();
        void getUserMgr();
    }
}

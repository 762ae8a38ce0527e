/*
 * Defines the contract for one shop's details and for binding or unbinding that shop. The view
 * supplies the shop id through getShopId and gets a success and a failure callback for each
 * action. Each endpoint posts that id as the form field pid.
 */
package com.prividor.carcheck.mvp.shop;

import com.prividor.carcheck.entity.ShopInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopDetailsCovenant {

    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<ShopInfo> result);
        void onGetInfoFailure(BaseModel<Object> error);
        void onGetBindSuccess(BaseModel<Object> result);
        void onGetBindFailure(BaseModel<Object> error);
        void onGetUnBindSuccess(BaseModel<Object> result);
        void onGetUnBindFailure(BaseModel<Object> error);

        String getShopId();
    }

    interface Presenter {
        void getInfo();
        void bindShop();
        void unBindShop();
    }

    interface MvpStores {
        /**
         * All three endpoints send the same single form field, and only the path differs.
         */
        @FormUrlEncoded
        @POST("/wt/app/store/storeInfo")
        Observable<BaseModel<ShopInfo>> getInfo(@Field("pid") String pid);

        @FormUrlEncoded
        @POST("/wt/app/store/bindStore")
        Observable<BaseModel<Object>> bindShop(@Field("pid") String pid);

        @FormUrlEncoded
        @POST("/wt/app/store/unbindStore")
        Observable<BaseModel<Object>> unBindShop(@Field("pid") String pid);
    }
}

/*
 * Defines the contract for a shop query filtered by technician and location, and for unbinding a
 * shop. It groups the view callbacks and the getters that supply the technician id and
 * coordinates, the two presenter actions, and the Retrofit endpoints.
 */
package com.prividor.carcheck.mvp.shop;

import com.prividor.carcheck.entity.ShopListInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BindShopCovenant {

    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<ShopListInfo> result);
        void onGetInfoFailure(BaseModel<Object> error);
        void onGetUnBindSuccess(BaseModel<Object> result);
        void onGetUnBindFailure(BaseModel<Object> error);

        String getTechnicianId();
        String getLatitude();
        String getLongitude();
    }

    interface Presenter {
        void getInfo();
        void unBindShop(String shopId);
    }

    interface MvpStores {
        /**
         * Posts a raw JSON body, which BindShopPresenter fills with a serialized ShopListBean.
         */
        @POST("/wt/app/store/bindingStore")
        Observable<BaseModel<ShopListInfo>> getInfo(@Body RequestBody requestBody);

        /**
         * Sends the shop id as the form field pid to the same path ShopDetailsCovenant uses for
         * unbinding.
         */
        @FormUrlEncoded
        @POST("/wt/app/store/unbindStore")
        Observable<BaseModel<Object>> unBindShop(@Field("pid") String pid);
    }
}

/*
 * Defines the contract for paged shop search. The view supplies city, key and coordinates and
 * receives a BasePage of ShopListInfo, the presenter takes a page number, and the store posts a
 * JSON body.
 */
package com.prividor.carcheck.mvp.shop;

import com.prividor.carcheck.entity.ShopListInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopCovenant {

    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<ShopListInfo>> result);
        void onGetListFailure(BaseModel<Object> error);

        String getCity();
        String getKey();
        String getLatitude();
        String getLongitude();
    }

    interface Presenter {
        void getList(int page);
    }

    interface MvpStores {
        /**
         * The body is the ShopListBean that ShopPresenter serializes to JSON.
         */
        @POST("/wt/app/store/storeList")
        Observable<BaseModel<BasePage<ShopListInfo>>> getList(@Body RequestBody requestBody);
    }
}

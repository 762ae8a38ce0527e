/*
 * Defines the contract for fetching a list of ShopCityInfo: success and failure view callbacks, a
 * getList action, and a POST endpoint with no parameters that returns the list.
 */
package com.prividor.carcheck.mvp.shop;

import com.prividor.carcheck.entity.ShopCityInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface ChooseLocationCovenant {

    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<List<ShopCityInfo>> result);
        void onGetListFailure(BaseModel<Object> error);
    }

    interface Presenter {
        void getList();
    }

    interface MvpStores {
        @POST("/wt/app/store/cityList")
        Observable<BaseModel<List<ShopCityInfo>>> getList();
    }
}

/*
 * Declares the contract for binding a store to a provider and paging through the store's
 * providers. It groups the presenter methods a screen calls, the view callbacks that receive each
 * result, and the two Retrofit POST endpoints, both of which take a JSON request body.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.entity.BindServiceInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindServiceCovenant {

    interface Presenter {
        void bind(String providerId, String providerName);
        void getList(int page);
    }

    interface MvpView extends BaseView {
        /**
         * Supplies the pid value the presenter puts into both the bind and the list request
         * bodies.
         */
        String getStoreId();
        void onBindFailure(BaseModel<Object> result);
        void onBindSuccess(BaseModel<Object> result);
        void onGetListFailure(BaseModel<Object> result);
        void onGetListSuccess(BaseModel<BasePage<BindServiceInfo>> model);
    }

    interface MvpStores {
        @POST("/wt/app/store/bindProvider")
        Observable<BaseModel<Object>> bindProvider(
                @Body RequestBody requestBody
        );

        @POST("/wt/app/store/providerList")
        Observable<BaseModel<BasePage<BindServiceInfo>>> getList(
                @Body RequestBody requestBody
        );
    }

}

/*
 * Declares the add-address screen's parts. MvpStores describes the JSON POST that creates an
 * address, MvpView supplies the form's AddressInfo and receives the outcome, and Presenter
 * triggers the request.
 */
package com.prividor.carcheck.mvp.order.address;

import com.prividor.carcheck.entity.AddressInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressAddCovenant {

    /**
     * Retrofit service interface; the body must already be serialized JSON, because the endpoint
     * takes a raw RequestBody rather than an object.
     */
    interface MvpStores {

        /**
         * 添加地址
         */
        @POST("/wt/app/address/add")
        Observable<BaseModel<Object>> addAddress(@Body RequestBody body);
    }

    interface MvpView extends BaseView {

        /**
         * Read by the presenter for each field it validates and copies, so it should return the
         * form's current values.
         */
        AddressInfo getAddressInfo();

        /**
         * 添加地址成功
         */
        void onAddAddressSuccess(BaseModel<Object> resultInfo);

        /**
         * 添加地址失败
         */
        void onAddAddressFailure(BaseModel<Object> result);

    }

    interface Presenter {

        void addAddress();
    }

}

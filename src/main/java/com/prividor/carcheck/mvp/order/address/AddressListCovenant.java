/*
 * Declares the address-list screen's parts: loading the list, marking one address as the default,
 * and deleting one by pid. Each call has a success and a failure callback on the view. Failures
 * arrive as a BaseModel<Object> built from a code and message.
 */
package com.prividor.carcheck.mvp.order.address;

import com.prividor.carcheck.entity.AddressInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressListCovenant {

    interface MvpStores {

        /**
         * 地址列表
         */
        @POST("/wt/app/address/list")
        Observable<BaseModel<List<AddressInfo>>> getList();

        /**
         * 设置默认地址
         */
        @POST("/wt/app/address/update")
        Observable<BaseModel<String>> setDefaultAddress(@Body RequestBody body);

        /**
         * 删除地址
         */
        @FormUrlEncoded
        @POST("/wt/app/address/remove")
        Observable<BaseModel<String>> deleteAddress(@Field("pid") String pid);
    }

    interface MvpView extends BaseView {

        /**
         * 获取地址列表成功
         */
        void onGetListSuccess(BaseModel<List<AddressInfo>> result);

        /**
         * 获取地址列表失败
         */
        void onGetListFailure(BaseModel<Object> result);

        /**
         * 设置默认地址成功
         */
        void onSetDefaultAddressSuccess(BaseModel<String> result);

        /**
         * 设置默认地址失败
         */
        void onSetDefaultAddressFailure(BaseModel<Object> result);

        /**
         * 删除地址成功
         */
        void onDeleteAddressSuccess(BaseModel<String> result);

        /**
         * 删除地址失败
         */
        void onDeleteAddressFailure(BaseModel<Object> result);

    }

    interface Presenter {

        void getList();

        void setDefaultAddress(String pid);

        void deleteAddress(String pid);
    }

}

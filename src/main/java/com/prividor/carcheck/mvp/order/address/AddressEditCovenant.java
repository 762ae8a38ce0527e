/*
 * Declares the edit-address screen's parts. MvpStores describes the JSON POST that updates an
 * existing address, MvpView supplies the edited AddressInfo and receives the outcome, and
 * Presenter triggers the update.
 */
package com.prividor.carcheck.mvp.order.address;

import com.prividor.carcheck.entity.AddressInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressEditCovenant {

    /**
     * Its update endpoint is the same one AddressListCovenant uses to set the default address.
     */
    interface MvpStores {

        /**
         * 修改地址
         */
        @POST("/wt/app/address/update")
        Observable<BaseModel<Object>> editAddress(@Body RequestBody body);
    }

    interface MvpView extends BaseView {

        /**
         * Must carry the pid of the record being edited, because the presenter copies it into the
         * request.
         */
        AddressInfo getAddressInfo();

        /**
         * 修改地址成功
         */
        void onEditAddressSuccess(BaseModel<Object> resultInfo);

        /**
         * 修改地址失败
         */
        void onEditAddressFailure(BaseModel<Object> result);

    }

    interface Presenter {

        void editAddress();
    }

}

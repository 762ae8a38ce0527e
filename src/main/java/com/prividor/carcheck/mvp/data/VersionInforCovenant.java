/*
 * Declares the package-lookup contract for the version info screen. It posts to the same getVci
 * endpoint as the BLE connect contract, but its success callback also carries an isUpdateJili flag
 * back from the request.
 */
package com.prividor.carcheck.mvp.data;

import com.prividor.carcheck.entity.SoftWareInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionInforCovenant {
    interface MvpView extends BaseView {
        void onGetPackgeSuccess(BaseModel<SoftWareInfo> entity, boolean isUpdateJili);
        void onGetPackgeFailure(BaseModel<Object> error);
    }

    interface Presenter {
        void getPackge(int type, String hardwareVer, String bootVer, String mold, boolean isUpdateJili);
    }

    interface MvpStores {

        @POST("/wt/app/program/getVci")
        Observable<BaseModel<SoftWareInfo>> getPackge(@Body RequestBody body);
    }
}

/*
 * Declares the certificate lookup contract. The view supplies the pid, the presenter's getInfo
 * sends it as a form field to the certificate endpoint, and the view gets back a success or
 * failure callback.
 */
package com.prividor.carcheck.mvp.mine;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyCertificateCovenant {

    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<Object> baseModel);

        void onGetInfoFailure(BaseModel<Object> baseModel);

        String getPid();

    }

    interface Presenter {
        void getInfo();
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/wt/app/exam/certificate")
        Observable<BaseModel<Object>> getInfo(@Field("pid") String pid);

    }
}

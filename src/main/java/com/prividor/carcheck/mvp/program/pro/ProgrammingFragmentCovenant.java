/*
 * Contracts for uploading programming records and reading a car's programming count. The view
 * supplies car, user, time, app, chip and price values and receives success and failure callbacks.
 * MvpStores is a Retrofit interface whose calls return RxJava Observables of BaseModel, and
 * Presenter exposes the two actions the view triggers.
 */
package com.prividor.carcheck.mvp.program.pro;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProgrammingFragmentCovenant {
    interface MvpView extends BaseView {
        String getCarID();

        UserInfo getUserInfo();

        String getCreatTime();

        String getAppId();

        String getChipId();

        void onAddProRecordSuccess(BaseModel<Object> dataModel);

        void onAddProRecordFailure(BaseModel<Object> dataModel);

        void onGetProNumSuccess(BaseModel<Object> dataModel);

        void onGetProNumFailure(BaseModel<Object> dataModel);

        BigDecimal getProgramPrice();
    }

    interface MvpStores {
        /**
         * Takes the whole JSON array of records as the raw request body.
         */
        @POST("/wt/app/program/batchAddProgramRecord")
        Observable<BaseModel<Object>> addProRecord(@Body RequestBody info);

        /**
         * Sent as a form-encoded body with a single carId field.
         */
        @POST("/wt/app/program/getProgramNum")
        @FormUrlEncoded
        Observable<BaseModel<Object>> getProNum(@Field("carId") String carId);
    }

    interface Presenter {
        /**
         * isOffline chooses between sending the stored pending records and sending one record
         * built from the view; vciMac is set on every record sent.
         */
        void addProRecord(boolean isOffline, String vciMac);

        void getProNum();
    }
}

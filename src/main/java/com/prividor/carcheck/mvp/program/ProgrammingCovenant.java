/*
 * Declares the programming screen's contract. Retrofit endpoints in MvpStores return observables
 * that the presenter subscribes to, and the presenter then reports each outcome to a paired
 * success or failure callback on MvpView.
 */
package com.prividor.carcheck.mvp.program;

import com.prividor.carcheck.entity.SoftWareInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProgrammingCovenant {

    interface MvpView extends BaseView {
        void onGetObdVerSuccess(BaseModel<SoftWareInfo> resp);

        void onGetObdVerFailure(BaseModel<Object> resp);

        /**
         * isQuery is the flag the caller passed to getSoftwarePackge, handed back unchanged so the
         * view can tell which kind of request produced this reply.
         */
        void onGetSoftwarePackgeSuccess(BaseModel<SoftWareInfo> resp,boolean isQuery);

        void onGetSoftwarePackgeFailure(BaseModel<Object> resp);

        void onAddLearnLogSuccess(BaseModel<Object> resp);

        void onAddLearnLogFailure(BaseModel<Object> resp);
    }

    interface Presenter {
        void getObdVer(String name,String mold);

        void getSoftwarePackge(String name,int type,String versionNumber,String mold,boolean isQuery);

        void addLearnLog(String carId, int succType, String vciMac, String logInfo,String learnType);
    }

    /**
     * Each endpoint is a POST whose body is a JSON RequestBody the presenter builds from a bean.
     */
    interface MvpStores {
        @POST("/wt/app/program/getObdVer")
        Observable<BaseModel<SoftWareInfo>> getObdVer(@Body RequestBody builder);

        @POST("/wt/app/program/latestPackage")
        Observable<BaseModel<SoftWareInfo>> getSoftwarePackge(@Body RequestBody builder);

        @POST("/wt/app/program/addLearnLog")
        Observable<BaseModel<Object>> addLearnLog(@Body RequestBody builder);
    }
}

/*
 * Defines the contract for a frame-number search screen. Presenter lists the list and
 * photo-recognition requests, MvpView supplies the search text and receives results, and MvpStores
 * declares the two Retrofit endpoints.
 */
package com.prividor.carcheck.mvp.program.car;

import com.prividor.carcheck.entity.CarAllYearEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface VinSearchCovenant {

    interface Presenter {

        void getList(int page);

        void getOcrCode(MultipartBody.Part photo, int type);

    }

    interface MvpView extends BaseView{

        String getSearchNumber();


        void onGetListSuccess(BaseModel<BasePage<CarAllYearEntity>> entity);

        void onGetListFailure(BaseModel<Object> entity);

        void onGetOcrCodeSuccess(BaseModel<Object> entity);

        void onGetOcrCodeFailure(BaseModel<Object> entity);
    }

    interface MvpStores {

        /**
         * Takes a prebuilt JSON body, so the fields sent are whatever the presenter serializes.
         */
        @POST("/wt/app/car/carList")
        Observable<BaseModel<BasePage<CarAllYearEntity>>> getList(@Body RequestBody body);

        /**
         * The photo is the single multipart part; type is sent as a URL query parameter.
         */
        @Multipart
        @POST("/wt/app/car/getIdcard")
        Observable<BaseModel<Object>> getOcrCode(@Part MultipartBody.Part photo, @Query("type") int type);
    }
}

/*
 * Contract for the step-by-step car selection screen. The presenter calls the Retrofit endpoints
 * below, reads the current selection back through the view's getters to fill request fields, and
 * reports each result to a success or failure callback.
 */
package com.prividor.carcheck.mvp.program.car;

import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.CarBrandInfo;
import com.prividor.carcheck.entity.CarTypeInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarChooseCovenant {
    interface MvpView extends BaseView {
        void onGetCarAllSuccess(BaseModel<List<CarAllEntity>> response);

        void onGetCarAllFailure(BaseModel<Object> response);

        void onGetCarBrandSuccess(BaseModel<List<CarBrandInfo>> response);

        void onGetCarBrandFailure(BaseModel<Object> response);

        void onGetCarTypeSuccess(BaseModel<List<CarTypeInfo>> response);

        void onGetCarTypeFailure(BaseModel<Object> response);

        void onGetCarYearSuccess(BaseModel<List<CarAllYearEntity>> response);

        /**
         * Failure callbacks take BaseModel<Object> because the presenter builds them from just a
         * code and a message.
         */
        void onGerCarYearFailure(BaseModel<Object> response);

        void onGetCarVerSuccess(BaseModel<Object> response);

        void onGerCarVerFailure(BaseModel<Object> response);

        /**
         * The presenter reads this when it builds the carModelList request and sends the value in
         * the seriesId form field.
         */
        String getCarBrandId();

        /**
         * Together with getCarTypeSeriesId, this supplies the name and seriesId fields of the year
         * list request.
         */
        String getCarTypeName();

        String getCarTypeSeriesId();
    }

    interface Presenter {
        void getCarAll();

        void getCarBrand(String key);

        void getCarType(String key);

        void getCarYear();

        void getCarVer();
    }

    interface MvpStores {
        @POST("/wt/app/car/carAll")
        Observable<BaseModel<List<CarAllEntity>>> getCarAll();

        @POST("/wt/app/car/getCarVer")
        Observable<BaseModel<Object>> getCarVer();

        @FormUrlEncoded
        @POST("/wt/app/car/brandList")
        Observable<BaseModel<List<CarBrandInfo>>> getCarBrand(@Field("factoryId") String factoryId, @Field("key") String key);

        @FormUrlEncoded
        @POST("/wt/app/car/carModelList")
        Observable<BaseModel<List<CarTypeInfo>>> getCarType(@Field("seriesId") String seriesId, @Field("key") String key);

        @FormUrlEncoded
        @POST("/wt/app/car/carYearlList")
        Observable<BaseModel<List<CarAllYearEntity>>> getCarYear(@Field("name") String name, @Field("seriesId") String id);
    }
}

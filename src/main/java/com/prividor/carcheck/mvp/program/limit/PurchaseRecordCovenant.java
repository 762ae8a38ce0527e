/*
 * Declares the contract for the purchase-record screen: the view exposes a car id and values for
 * four kinds of filter, and the presenter loads pages of records or one car's details. Two
 * Retrofit calls carry these requests, one as a JSON body and one form-encoded.
 */
package com.prividor.carcheck.mvp.program.limit;

import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.PurchaseRecordInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * MVP协议接口类，用于控制器与视图的交互
 */
public interface PurchaseRecordCovenant {

    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<PurchaseRecordInfo>> model);
        void onGetListFailure(BaseModel<Object> model);
        String getCarID();
        String getSearch();
        /**
         * These hold the count, time and money ranges. The presenter reads only the pair that
         * matches the requested filter type.
         */
        int getMinNum();
        int getMaxNum();
        long getStartTime();
        long getEndTime();
        BigDecimal getMinMoney();
        BigDecimal getMaxMoney();

        void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> model);
        void onGerCarInfoFailure(BaseModel<Object> model);
    }

    interface Presenter {
        /**
         * type selects which filter the presenter copies into the request, from 0 to 3.
         */
        void getList(int currentPage,int type);
        void getCarInfo(String cardNo);
    }

    interface MvpStores {
        @POST("/wt/app/program/getProgramOrder")
        Observable<BaseModel<BasePage<PurchaseRecordInfo>>> getList(@Body RequestBody body);

        /**
         * Sends cardNo as the form field pid.
         */
        @FormUrlEncoded
        @POST("/wt/app/car/getInfo")
        Observable<BaseModel<CarAllYearEntity>> getCarInfo(@Field("pid") String cardNo);
    }
}

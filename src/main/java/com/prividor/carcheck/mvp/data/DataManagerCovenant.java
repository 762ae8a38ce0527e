/*
 * Defines the contract for a record-management screen: summed totals, a paged list of grouped
 * records, and car details by pid. The view supplies the time range and search key that the
 * presenter reads when it builds requests. Each query has one success callback and one failure
 * callback.
 */
package com.prividor.carcheck.mvp.data;

import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.ProgramRecordInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataManagerCovenant {
    interface MvpView extends BaseView {
        void onGetCountSuccess(Map<String, BigDecimal> map);
        void onGetCountFailure(int code, String msg);

        /**
         * The presenter reads the start and end times on every count and list request, so they
         * must be current before either call.
         */
        long getStartTime();

        long getEndTime();

        String getKey();

        void onGetListSuccess(BaseModel<BasePage<ProgramRecordInfo>> entity);
        void onGetListFailure(BaseModel<Object> error);

        void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> entity);
        void onGerCarInfoFailure(BaseModel<Object> error);
    }

    interface Presenter {
        void getCount();
        void getList(int cureentPage);
        void getCarInfo(String pid);
    }

    interface MvpStores {

        @POST("/wt/app/program/programRecordSum")
        Observable<BaseModel<Map<String, BigDecimal>>> getCount(@Body RequestBody body);

        @POST("/wt/app/program/programGroup")
        Observable<BaseModel<BasePage<ProgramRecordInfo>>> getList(@Body RequestBody body);

        /**
         * Form-encoded, so pid is sent as a form field rather than in a JSON body.
         */
        @POST("/wt/app/car/getInfo")
        @FormUrlEncoded
        Observable<BaseModel<CarAllYearEntity>> getCarInfo(@Field("pid") String pid);
    }

}

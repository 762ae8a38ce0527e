/*
 * Contract for searching cars by manufacturer. A paged remote list and a single-car lookup come
 * from the endpoints below, while history is read locally and delivered through
 * onGetHistoryListSuccess, which has no matching endpoint.
 */
package com.prividor.carcheck.mvp.program.car;

import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.HistoryFactoryEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FactoryFindCovenant {
    interface MvpView extends BaseView {

        /**
         * The search text, which the presenter sends as the manufacturer field of the list
         * request.
         */
        String getKey();

        void onGetListSuccess(BaseModel<BasePage<CarAllYearEntity>> response);

        void onGetListFailure(BaseModel<Object> response);

        void onGetCarInfoSuccess(BaseModel<CarAllYearEntity> response);

        void onGerCarInfoFailure(BaseModel<Object> response);

        /**
         * items may be null when history is empty. total is the count of all stored entries, not
         * of this page.
         */
        void onGetHistoryListSuccess(int page, int pageSize, long total, List<HistoryFactoryEntity> items);
    }

    interface Presenter {
        void getList(int page);

        void getCarInfo(String pid);

        void getHistory(int page);
    }

    interface MvpStores {
        @POST("/wt/app/car/carList")
        Observable<BaseModel<BasePage<CarAllYearEntity>>> getList(@Body RequestBody body);

        @FormUrlEncoded
        @POST("/wt/app/car/getInfo")
        Observable<BaseModel<CarAllYearEntity>> getCarInfo(@Field("pid") String pid);
    }
}

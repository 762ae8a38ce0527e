/*
 * Declares the contract for the my-car screen in three nested interfaces. MvpView gets one success
 * and one failure callback per request. Presenter names the five requests the screen can start.
 * MvpStores maps each request to a Retrofit endpoint that returns an RxJava Observable of
 * BaseModel. A presenter calls an MvpStores method, subscribes to it and reports back through the
 * matching MvpView pair.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.MyCarInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MyCarCovenant {

    /**
     * Every failure callback takes BaseModel<Object>, so the presenter can hand it a model built
     * from just a code and a message, whatever the success payload type is.
     */
    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<MyCarInfo> baseModel);

        void onGetListFailure(BaseModel<Object> baseModel);

        void onAddCarSuccess(BaseModel<Object> baseModel);

        void onAddCarFailure(BaseModel<Object> baseModel);

        void onUnBindSuccess(BaseModel<Object> baseModel);

        void onUnBindFailure(BaseModel<Object> baseModel);

        void onGetOcrCodeSuccess(BaseModel<Object> baseModel);

        void onGetOcrCodeFailure(BaseModel<Object> baseModel);

        void onGetOcrListSuccess(BaseModel<BasePage<CarAllYearEntity>> baseModel);

        void onGetOcrListFailure(BaseModel<Object> baseModel);
    }

    interface Presenter {
        void getList();

        void addCar(String carId, String frame);

        void unBind(String pid);

        void getOcrCode(MultipartBody.Part body, int type);

        void getOcrList(String frameNumber);
    }

    /**
     * The paths start with a slash, so Retrofit resolves them against the host of its base URL
     * rather than appending them to any path the base URL has.
     */
    interface MvpStores {
        @POST("/wt/app/mycar/myCar")
        Observable<BaseModel<MyCarInfo>> getList();

        @FormUrlEncoded
        @POST("/wt/app/mycar/addMyCar1")
        Observable<BaseModel<Object>> addCar(@Field("carId") String carId, @Field("frame") String frame);

        @FormUrlEncoded
        @POST("/wt/app/mycar/unbind")
        Observable<BaseModel<Object>> unBind(@Field("pid") String pid);

        /**
         * The image goes as a multipart part, while type is added to the URL query string and not
         * to the body.
         */
        @Multipart
        @POST("/wt/app/car/getIdcard")
        Observable<BaseModel<Object>> getOcrCode(@Part MultipartBody.Part body,@Query("type")  int type);

        /**
         * Takes a JSON body that is already built; MyCarPresenter serialises the frame number and
         * paging fields into it.
         */
        @POST("/wt/app/car/carList")
        Observable<BaseModel<BasePage<CarAllYearEntity>>> getOcrList(@Body RequestBody params);
    }
}

/*
 * Contract for a single-car screen: the view supplies the car id and a hook that a timer calls,
 * and the Retrofit service posts the JSON upload body to the TPMS update endpoint.
 */
package com.prividor.carcheck.tpms.mvp;

import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarModel1Covenant {
    interface MvpView extends BaseView {
        long getCarId();
        void onIntervalFindSensorTime();
    }
    interface Presenter {
        void upload();
    }
    interface MvpStores {
        @POST("/wt/app/tpms/updateTpmsInfo")
        Observable<BaseModel<UploadInfo>> upload(@Body RequestBody body);
    }
}

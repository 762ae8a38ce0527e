/*
 * Contract for the car list screen: the view receives one page of locally stored CarEntity records
 * with the page index, page size and total count, and the Retrofit service posts a JSON body to
 * the TPMS update endpoint.
 */
package com.prividor.carcheck.tpms.mvp;

import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarListCovenant {
    interface MvpView extends BaseView {
        void onGetListSuccess(int page, int pageSize, long totalCount, List<CarEntity> list);
    }
    interface Presenter {
        void getList(int page);
        void upload();
    }
    interface MvpStores {
        @POST("/wt/app/tpms/updateTpmsInfo")
        Observable<BaseModel<UploadInfo>> upload(@Body RequestBody body);
    }
}

/*
 * Contract for fetching TPMS info: the presenter's getData starts the Retrofit call, which posts a
 * JSON request body to the TPMS info endpoint, and the view gets the decoded BaseModel<UploadInfo>
 * on success.
 */
package com.prividor.carcheck.tpms.mvp;

import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarAddCovenant {

    interface MvpView extends BaseView {
        void onGetDataSuccess(BaseModel<UploadInfo> data);
    }

    interface Presenter {
        void getData();
    }

    interface MvpStores {
        @POST("/wt/app/tpms/getTpmsInfo")
        Observable<BaseModel<UploadInfo>> getData(@Body RequestBody body);
    }
}

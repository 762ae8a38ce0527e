/*
 * Contract for the paged video list: the view supplies a search key and success and failure
 * callbacks, and the presenter takes a page number. The endpoint posts a body built by the caller
 * and returns a BasePage of VideoGraphicsInfo.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.VideoGraphicsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoCovenant {
    interface MvpView extends BaseView {
        String getKey();

        void onGetListSuccess(BaseModel<BasePage<VideoGraphicsInfo>> model);

        void onGetListFailure(BaseModel<Object> model);
    }

    interface MvpStores {
        @POST("/wt/app/video/videoList")
        Observable<BaseModel<BasePage<VideoGraphicsInfo>>> getList(@Body RequestBody requestBody);
    }

    interface Presenter {
        void getList(int page);
    }
}

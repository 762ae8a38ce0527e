/*
 * Contract for the image-and-text detail screen. The view supplies a pid, which is sent as a
 * form-encoded field to fetch a VideoGraphicsInfo, and the outcome returns through the view's
 * success or failure callback.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.VideoGraphicsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ImageTxtCovenant {
    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<VideoGraphicsInfo> model);

        void onGetInfoFailure(BaseModel<Object> model);

        String getPId();
    }

    interface MvpStores {
        @POST("/wt/app/video/graphicsInfo")
        @FormUrlEncoded
        Observable<BaseModel<VideoGraphicsInfo>> getInfo(@Field("pid") String pid);

    }

    interface Presenter {
        void getInfo();

    }
}

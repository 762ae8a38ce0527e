/*
 * Declares the contract for a video section list. It covers a form-encoded POST that sends pid and
 * key and returns an unpaged list, a presenter with one parameterless fetch, and a view that
 * supplies both values and receives the result.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.VideoSectionInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 视频列表
 */
public interface VideoSubCovenant {
    interface MvpStores {
        //视频列表
        @FormUrlEncoded
        @POST("/wt/app/video/videoSummaryList")
        Observable<BaseModel<List<VideoSectionInfo>>> getList(@Field("pid") String pid, @Field("key") String key);
    }

    interface Presenter {
        /**
         * Reads pid and key from the view at call time rather than taking parameters.
         */
        void getList();

    }

    interface MvpView extends BaseView {
        String getPId();

        String getKey();

        void onGetListSuccess(BaseModel<List<VideoSectionInfo>> model);

        void onGetListFailure(BaseModel<Object> model);
    }
}

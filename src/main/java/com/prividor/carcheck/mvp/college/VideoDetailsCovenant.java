/*
 * Contract for the detail screen of a recorded video or a live session. It can load a recorded
 * video's section info or a live session's info, both looked up by a pid sent as a form field, and
 * it can report watch time. The view exposes the pid, device ID, type and start time as getters,
 * and each request has its own success and failure callback.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.LiveInfo;
import com.prividor.carcheck.entity.VideoSectionInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoDetailsCovenant {
    interface MvpView extends BaseView {
        String getPId();

        String getDeviceID();

        void onGetVideoInfoSuccess(BaseModel<VideoSectionInfo> model);

        void onGetVideoInfoFailure(BaseModel<Object> model);

        void onGetLiveInfoSuccess(BaseModel<LiveInfo> model);

        void onGetLiveInfoFailure(BaseModel<Object> model);

        int getType();

        void onUploadTimeSuccess(BaseModel<Object> model);

        void onUploadTimeFailure(BaseModel<Object> model);

        String getStartTime();
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/wt/app/video/videoInfo")
        Observable<BaseModel<VideoSectionInfo>> getVideoInfo(@Field("pid") String pid);

        @FormUrlEncoded
        @POST("/wt/app/live/getInfo")
        Observable<BaseModel<LiveInfo>> getLiveInfo(@Field("pid") String pid);

        /**
         * Watch time is sent as a RequestBody built by the caller, unlike the two form-encoded
         * lookups above.
         */
        @POST("/wt/app/video/watchVideo")
        Observable<BaseModel<Object>> uploadTime(@Body RequestBody body);
    }

    interface Presenter {
        void getVideoInfo();

        void getLiveInfo();

        void uploadTime(boolean isLive, long videoTime);
    }
}

/*
 * Loads live and video section details for the view's id and reports watch time to the server.
 * getLiveInfo and getVideoInfo show a loading message and fetch by getPId. Both transport errors
 * and non-zero result codes go through onFailure, which hides the loader before notifying the
 * view. startInterval runs a 5-second timer whose UploadTimeConsumer calls uploadTime while the
 * network is connected, and stopInterval cancels it. The time field keeps the running watch total
 * across those calls until uploadTime is called with rest true.
 */
package com.prividor.carcheck.mvp.college;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.UploadTimeBean;
import com.prividor.carcheck.entity.LiveInfo;
import com.prividor.carcheck.entity.VideoSectionInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.SerializableSpTools;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频详情
 */
public class VideoDetailsPresenter extends BasePresenter<VideoDetailsCovenant.MvpView, VideoDetailsCovenant.MvpStores> implements VideoDetailsCovenant.Presenter {

    /**
     * Handle of the running upload timer, or null when none runs; only startInterval and
     * stopInterval write it.
     */
    private Disposable intervalDisposable;


    public VideoDetailsPresenter(VideoDetailsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getLiveInfo() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getLiveInfo(mvpView.getPId()), new ApiCallback<BaseModel<LiveInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String errorInfo) {
                mvpView.hide();
                mvpView.onGetLiveInfoFailure(new BaseModel<>(code, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<LiveInfo> model) {
                // A reply that arrives but carries a non-zero result code is handled as a failure,
                // so the loader is hidden on both branches.
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetLiveInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }


            }
        });
    }

    @Override
    public void getVideoInfo() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getVideoInfo(mvpView.getPId()), new ApiCallback<BaseModel<VideoSectionInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String errorInfo) {
                mvpView.hide();
                mvpView.onGetVideoInfoFailure(new BaseModel<>(code, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<VideoSectionInfo> model) {
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetVideoInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    public void startInterval() {
        stopInterval();
        // Stopping any earlier timer first means only one runs at a time. The first tick fires
        // after 5 seconds and then every 5 seconds. Each tick goes through UploadTimeConsumer,
        // which skips the upload while offline.
        intervalDisposable = Flowable.interval(5, 5, TimeUnit.SECONDS)
                .doOnNext(new UploadTimeConsumer(this))
                .subscribe();
    }

    /**
     * Does nothing when no timer is set, and clears the field so a later startInterval begins from
     * a null handle.
     */
    public void stopInterval() {
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            if (!intervalDisposable.isDisposed()) {
                intervalDisposable.dispose();
            }
            intervalDisposable = null;
        }
    }

    /**
     * Accumulated watch time sent with each upload. It lasts as long as the presenter and is
     * zeroed only when uploadTime gets rest true.
     */
    private long time = 0L;

    /**
     * When rest is true, the total is reset before adding. A non-zero time1 is added as given;
     * otherwise 5 is added to match one timer tick. For example, uploadTime(true, 0) sends 5, two
     * timer ticks then send 10 and 15, and a later uploadTime(false, 12) sends 27.
     */
    @Override
    public void uploadTime(boolean rest, long time1) {
        if (rest) {
            time = 0;
        }
        long stopTime = TimeUtils.getNowMills();
        UploadTimeBean uploadTimeBean = new UploadTimeBean();
        // The id is built from the user id and the view's start time converted to milliseconds, so
        // it stays the same while getStartTime returns the same value.
        uploadTimeBean.setAppId(SerializableSpTools.getUserInfo().getUserid() + TimeUtils.string2Millis(mvpView.getStartTime()));
        // Departure is the current moment, so each upload reports the latest time seen.
        uploadTimeBean.setDepartureTime(TimeUtils.millis2String(stopTime, "yyyy-MM-dd HH:mm:ss"));
        uploadTimeBean.setEntryTime(mvpView.getStartTime());
        uploadTimeBean.setType(mvpView.getType());
        uploadTimeBean.setLiveId(mvpView.getPId());

        if (time1 != 0) {
            time = time + time1;
        } else {
            time += 5L;
        }

        uploadTimeBean.setWatchTime(time);
        // The bean is sent as a JSON body. No loader is shown or hidden here, unlike in the two
        // fetch methods.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(uploadTimeBean));
        addSubscription(appStores.uploadTime(requestBody), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String errorInfo) {
                mvpView.onUploadTimeFailure(new BaseModel<>(code, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getResultCode() == 0) {
                    mvpView.onUploadTimeSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

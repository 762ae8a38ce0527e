/*
 * Loads the section list for the view's id and key while showing a loading message. Transport
 * errors, non-zero result codes and null or empty lists all end in onFailure. That method hides
 * the loader and then calls onGetListFailure, so the loader is cleared on every path shown here.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.VideoSectionInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

/**
 * 视频列表
 */
public class VideoSubPresenter extends BasePresenter<VideoSubCovenant.MvpView, VideoSubCovenant.MvpStores> implements VideoSubCovenant.Presenter {

    public VideoSubPresenter(VideoSubCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getList(mvpView.getPId(), mvpView.getKey()), new ApiCallback<BaseModel<List<VideoSectionInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String errorInfo) {
                mvpView.hide();
                mvpView.onGetListFailure(new BaseModel<>(code, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<List<VideoSectionInfo>> model) {
                // All three failure cases share one branch, so a server error code is replaced by
                // -800 and the http_not_xx text. As a result, the view cannot tell a server error
                // from an empty list.
                if (model.getResultCode() == 0 && model.getData() != null && model.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetListSuccess(model);
                } else {
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                }
            }
        });
    }
}

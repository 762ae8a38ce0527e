/*
 * Fetches one page of the video list for the view's search key and hands it to the view. The
 * request body is JSON carrying the page, the key and a fixed limit. Results reach
 * onGetListSuccess only when the page holds at least one item; every other outcome ends in
 * onGetListFailure.
 */
package com.prividor.carcheck.mvp.college;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonPageBean;
import com.prividor.carcheck.entity.VideoGraphicsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频列表
 */
public class VideoPresenter extends BasePresenter<VideoCovenant.MvpView, VideoCovenant.MvpStores> implements VideoCovenant.Presenter {

    public VideoPresenter(VideoCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int page) {
        CommonPageBean pageBean = new CommonPageBean();
        pageBean.setKey(mvpView.getKey());
        pageBean.setPage(page);
        // Page size is fixed at 10 items per request.
        pageBean.setLimit(10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(pageBean));
        addSubscription(appStores.getList(requestBody), new ApiCallback<BaseModel<BasePage<VideoGraphicsInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String errorInfo) {
                mvpView.onGetListFailure(new BaseModel<>(code, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<VideoGraphicsInfo>> model) {
                if (model.getResultCode() == 0) {
                    // A missing or empty page is reported as failure code -800 with the
                    // http_not_xx text. For example, with 25 items, pages 1 to 3 return 10, 10 and
                    // 5 items, and page 4 comes back empty and lands here.
                    if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(model);
                    } else {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    // Non-zero server codes are passed on with the server's own code and message.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

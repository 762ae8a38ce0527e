/*
 * Turns the search screen's requests into calls on the VinSearchCovenant.MvpStores endpoints and
 * reports results through the view's callbacks. Each ApiCallback's onSuccess checks the result
 * code and sends rejected or empty responses through its own onFailure, so the view has one
 * failure path per request.
 */
package com.prividor.carcheck.mvp.program.car;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.VinOeNubmerBean;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VinSearchPresenter extends BasePresenter<VinSearchCovenant.MvpView, VinSearchCovenant.MvpStores> implements VinSearchCovenant.Presenter {
    public VinSearchPresenter(VinSearchCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }


    @Override
    public void getList(int page) {
        VinOeNubmerBean bean = new VinOeNubmerBean();
        // The view's search text fills the frameNumber field of the JSON body, and 20 items are
        // requested per page.
        bean.setFrameNumber(mvpView.getSearchNumber());
        bean.setPage(page);
        bean.setLimit(20);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getList(requestBody), new ApiCallback<BaseModel<BasePage<CarAllYearEntity>>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String errorInfo) {
                mvpView.onGetListFailure(new BaseModel<>(errorCode, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<CarAllYearEntity>> data) {
                if (data.getResultCode() == 0) {
                    if (data.getData() != null && data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(data);
                    } else {
                        // A success code with no items still counts as failure and is reported as
                        // -800 with a local message, so onGetListSuccess only ever sees a
                        // non-empty item list.
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    // Server rejections pass the server's own code and message to the view.
                    onFailure(data.getResultCode(), data.getResultInfo());
                }
            }
        });
    }


    @Override
    public void getOcrCode(MultipartBody.Part photo, int type) {
        // Only this request shows a loading indicator. It is hidden on success and, through
        // onFailure, on every failure.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sb));
        addSubscription(appStores.getOcrCode(photo, type), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String errorInfo) {
                mvpView.hide();
                mvpView.onGetOcrCodeFailure(new BaseModel<>(errorCode, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> data) {
                if (data.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetOcrCodeSuccess(data);
                } else {
                    onFailure(data.getResultCode(), data.getResultInfo());
                }
            }
        });
    }


}

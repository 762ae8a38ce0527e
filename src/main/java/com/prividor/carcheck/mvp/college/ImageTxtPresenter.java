/*
 * Fetches image-and-text detail for the pid the view reports and hands the result back. A loading
 * indicator is shown for the length of the request.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.VideoGraphicsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

public class ImageTxtPresenter extends BasePresenter<ImageTxtCovenant.MvpView, ImageTxtCovenant.MvpStores> implements ImageTxtCovenant.Presenter {
    public ImageTxtPresenter(ImageTxtCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getInfo() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // getPId is read when getInfo is called, so the request uses whatever pid the view holds
        // at that moment.
        addSubscription(appStores.getInfo(mvpView.getPId()), new ApiCallback<BaseModel<VideoGraphicsInfo>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<VideoGraphicsInfo> model) {
                // A non-zero result code is routed through onFailure, which also hides the
                // indicator. The view then receives the server's code and resultInfo.
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetInfoFailure(new BaseModel<>(code, msg));
            }
        });
    }
}

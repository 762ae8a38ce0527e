/*
 * Loads the exam notice through the ExamNoticeCovenant endpoint and hands the result to the
 * attached view, without showing a loading indicator.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.entity.ExamNoticeInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

public class ExamNoticePresenter extends BasePresenter<ExamNoticeCovenant.MvpView, ExamNoticeCovenant.MvpStores> implements ExamNoticeCovenant.Presenter {
    public ExamNoticePresenter(ExamNoticeCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getInfo() {
        addSubscription(appStores.getInfo(), new ApiCallback<BaseModel<ExamNoticeInfo>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<ExamNoticeInfo> model) {
                // Only a reply with result code 0 is passed on to onGetInfoSuccess.
                if (model.getResultCode() == 0) {
                    mvpView.onGetInfoSuccess(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure is wrapped in a BaseModel that holds only the code and the message.
                mvpView.onGetInfoFailure(new BaseModel<>(code, msg));
            }
        });
    }
}

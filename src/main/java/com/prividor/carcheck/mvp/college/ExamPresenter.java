/*
 * Drives the exam screen by fetching the question list and submitting answers. Each request shows
 * a loading indicator before it starts and hides it on every outcome handled here. Replies that
 * fail the success checks are sent into the callback's own onFailure. The view therefore sees a
 * single failure path, and the indicator is hidden once per request.
 */
package com.prividor.carcheck.mvp.college;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.ExamInfo;
import com.prividor.carcheck.entity.ExamSubmitInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

import okhttp3.RequestBody;

public class ExamPresenter extends BasePresenter<ExamCovenant.MvpView, ExamCovenant.MvpStores> implements ExamCovenant.Presenter {
    public ExamPresenter(ExamCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getInfo() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getInfo(), new ApiCallback<BaseModel<List<ExamInfo>>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<List<ExamInfo>> model) {
                // A reply counts as success only if it has result code 0 and a non-empty question
                // list. For example, code 0 with an empty list goes to onGetInfoFailure, carrying
                // code 0 and the server's resultInfo.
                if (model.getResultCode() == 0 && model.getData() != null && model.getData().size() > 0) {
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

    @Override
    public void submit(RequestBody body) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));
        addSubscription(appStores.submit(body), new ApiCallback<BaseModel<ExamSubmitInfo>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<ExamSubmitInfo> model) {
                // A submission succeeds only with result code 0 and a non-null ExamSubmitInfo. If
                // either check fails, onSubmitFailure receives the server's code and resultInfo.
                if (model.getResultCode() == 0) {
                    if (model.getData() != null) {
                        if (model.getData() != null) {
                            mvpView.hide();
                            mvpView.onSubmitSuccess(model);
                        }
                    } else {
                        onFailure(model.getResultCode(), model.getResultInfo());
                    }
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onSubmitFailure(new BaseModel<>(code, msg));
            }
        });
    }
}

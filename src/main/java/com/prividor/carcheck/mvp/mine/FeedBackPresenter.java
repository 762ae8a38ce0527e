/*
 * Submits the view's feedback text, or stops early with a toast when the text is blank. Otherwise
 * the text is wrapped in a bean, serialised to JSON and posted. Result code 0 reaches
 * onGetAddFeedBackSuccess. Any other code or a request failure reaches onGetAddFeedBackFailure.
 */
package com.prividor.carcheck.mvp.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.FeedBackBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackCovenant.MvpView, FeedBackCovenant.MvpStores> implements FeedBackCovenant.Presenter {
    public FeedBackPresenter(FeedBackCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void addFeedBack() {
        // Whitespace-only input such as "   " counts as empty, so no request is made and neither
        // view callback fires.
        if(StringUtils.isTrimEmpty(mvpView.getInfo())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_fknr));
            return;
        }

        FeedBackBean feedBackBean = new FeedBackBean();
        // getInfo is called a second time here, so the text sent is whatever the view returns now,
        // and it is sent untrimmed.
        feedBackBean.setInfo(mvpView.getInfo());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(feedBackBean));

        addSubscription(appStores.addFeedBack(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetAddFeedBackFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // There is no data check because the result type is Object, so a null payload
                // still counts as success.
                if (model.getResultCode() == 0) {
                    mvpView.onGetAddFeedBackSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

/*
 * Requests one page of feed records filtered by the view's key and state. It follows the same flow
 * as the case list presenter. The bean is posted as JSON. Result code 0 with at least one item
 * reaches onGetListSuccess. Everything else, including an empty page, reaches onGetListFailure.
 */
package com.prividor.carcheck.mvp.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.FeedRecordBean;
import com.prividor.carcheck.entity.FeedRecordInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonFeedPresenter extends BasePresenter<CommonFeeedCovenant.MvpView, CommonFeeedCovenant.MvpStores> implements CommonFeeedCovenant.Presenter {
    public CommonFeedPresenter(CommonFeeedCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(int page) {
        FeedRecordBean pageBean = new FeedRecordBean();
        pageBean.setKey(mvpView.getKey());
        // The state filter is read from the view at call time, alongside the key, and both are
        // sent with every page request.
        pageBean.setState(mvpView.getState());
        pageBean.setPage(page);
        // Page size is fixed at 10 per request.
        pageBean.setLimit(10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(pageBean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<FeedRecordInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<FeedRecordInfo>> model) {
                if (model.getResultCode() == 0) {
                    if (model.getData() == null || model.getData().getItems() == null || model.getData().getItems().size() <= 0) {
                        // Code -800 marks the empty-page case and carries a local string rather
                        // than any server message.
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                        return;
                    }
                    mvpView.onGetListSuccess(model);
                } else {
                    // Nonzero server codes pass through with the server's own message.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

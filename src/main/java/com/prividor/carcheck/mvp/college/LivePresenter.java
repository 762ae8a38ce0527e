/*
 * Requests one page of live entries by posting a JSON body built from the view's key and the given
 * page number. A non-empty page goes to the view's success callback and any other result goes to
 * its failure callback. No loading indicator is shown.
 */
package com.prividor.carcheck.mvp.college;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonPageBean;
import com.prividor.carcheck.entity.LiveInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivePresenter extends BasePresenter<LiveCovenant.MvpView, LiveCovenant.MvpStores> implements LiveCovenant.Presenter {
    public LivePresenter(LiveCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(int page) {
        CommonPageBean commonPageBean = new CommonPageBean();
        commonPageBean.setKey(mvpView.getKey());
        commonPageBean.setPage(page);
        // The page size is fixed at 10 per request; the caller chooses only the page number.
        commonPageBean.setLimit(10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(commonPageBean));
        addSubscription(appStores.getList(requestBody), new ApiCallback<BaseModel<BasePage<LiveInfo>>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<BasePage<LiveInfo>> model) {
                if (model.getResultCode() == 0) {
                    // A reply with code 0 but missing data, missing items or an empty item list is
                    // reported as failure code -800 with the http_not_xx string. The view
                    // therefore handles empty pages in onGetListFailure.
                    if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(model);
                    } else {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }
        });
    }
}

/*
 * Builds a JSON request for one page of limit records from the view's current filter, sends it
 * through the store, and routes the reply back to the view. A success with a non-empty page goes
 * to onGetListSuccess. A non-zero result code, an empty page or a failed call all end in
 * onGetListFailure through the callback's own onFailure.
 */
package com.prividor.carcheck.mvp.program.limit;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ProLimitBean;
import com.prividor.carcheck.entity.ProLimitInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 控制器
 */
public class ProLimitListPresenter extends BasePresenter<ProLimitListCovenant.MvpView, ProLimitListCovenant.MvpStores> implements ProLimitListCovenant.Presenter {

    public ProLimitListPresenter(ProLimitListCovenant.MvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * currentPage is passed through unchanged, and the page size is fixed at 10.
     */
    @Override
    public void getList(int currentPage) {
        ProLimitBean bean = new ProLimitBean();
        bean.setPage(currentPage);
        bean.setLimit(10);
        // The filter is read from the view at call time, so a change to it takes effect on the
        // next request.
        bean.setType(mvpView.getLimitType());
        bean.setKey(mvpView.getSearch());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<ProLimitInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<BasePage<ProLimitInfo>> model) {
                if (model.getResultCode() == 0) {
                    // A zero result code with null data, null items or an empty list becomes a
                    // failure with the local code -800 and the http_not_xx text, so
                    // onGetListSuccess never gets an empty page.
                    if (model.getData()==null|| model.getData().getItems()==null
                            || model.getData().getItems().size()<=0) {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                        return;
                    }
                    mvpView.onGetListSuccess(model);
                } else {
                    // Server errors keep their own code and message.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                // The code and message are wrapped in a new BaseModel that carries no data.
                mvpView.onGetListFailure(new BaseModel<>(resultCode,resultInfo));
            }
        });
    }
}

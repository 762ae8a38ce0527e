/*
 * Loads one page of feedback records for the view's current key and state filters and hands the
 * page, or a failure, back to the view. getList builds a JSON body and posts it through the
 * inherited appStores. The callback turns empty pages and non-zero codes into failures.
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

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFeedPresenter extends BasePresenter<MyFeeedCovenant.MvpView, MyFeeedCovenant.MvpStores> implements MyFeeedCovenant.Presenter {

    public MyFeedPresenter(MyFeeedCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int pager) {
        // The filters are read from the view on each call. The page number comes from the caller
        // and the page size is fixed at 10.
        FeedRecordBean bean = new FeedRecordBean();
        bean.setKey(mvpView.getKey());
        bean.setState(mvpView.getState());
        bean.setPage(pager);
        bean.setLimit(10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        Observable<BaseModel<BasePage<FeedRecordInfo>>> observable = appStores.getList(body);
        addSubscription(observable, new ApiCallback<BaseModel<BasePage<FeedRecordInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<FeedRecordInfo>> model) {
                if (model.getResultCode() == 0) {
                    // A page with zero items goes to onFailure(-800, ...) instead of
                    // onGetListSuccess. So the view gets onGetListFailure whenever a requested
                    // page comes back empty, for example when asking for page 4 and the server
                    // returns no items.
                    if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(model);
                    } else {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

}

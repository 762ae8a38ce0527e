/*
 * Requests one page of the user's balance records and passes it to the view. Only the page number
 * and a page size of 10 are set on the JSON body. Result code 0 with items goes to
 * onGetListSuccess. An error, a nonzero code or an empty page goes to onGetListFailure.
 */
package com.prividor.carcheck.mvp.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonPageBean;
import com.prividor.carcheck.entity.BalanceInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyBalancePresenter extends BasePresenter<MyBalanceCovenant.MvpView, MyBalanceCovenant.MvpStores> implements MyBalanceCovenant.Presenter {
    public MyBalancePresenter(MyBalanceCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(int page) {
        // No key is set, unlike the case list presenter, which uses the same bean type.
        CommonPageBean pageBean = new CommonPageBean();
        pageBean.setPage(page);
        pageBean.setLimit(10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(pageBean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<BalanceInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<BalanceInfo>> model) {
                if (model.getResultCode() == 0) {
                    // An empty page becomes failure -800 with a local message. If the server
                    // returns no records for page 1, the view gets onGetListFailure rather than an
                    // empty success.
                    if (model.getData() == null || model.getData().getItems() == null || model.getData().getItems().size() <= 0) {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                        return;
                    }
                    mvpView.onGetListSuccess(model);
                } else {
                    // Server errors keep their own code and message.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

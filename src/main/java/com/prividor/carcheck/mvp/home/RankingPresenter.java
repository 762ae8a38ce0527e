/*
 * Loads one page of the store ranking list, twenty entries at a time. The caller gives the page
 * number, and the date type is read from the view at that moment. The request bean is serialized
 * to JSON and posted through getList. The reply is then routed to the view's success or failure
 * callback.
 */
package com.prividor.carcheck.mvp.home;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.RankingBean;
import com.prividor.carcheck.entity.TechnicianRankingInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RankingPresenter extends BasePresenter<RankingCovenant.MvpView, RankingCovenant.MvpStores>
        implements RankingCovenant.Presenter {

    public RankingPresenter(RankingCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int page) {
        RankingBean rankingBean = new RankingBean();
        rankingBean.setLimit(20);
        rankingBean.setPage(page);
        // Because the type is read on each call, changing the view's type before the next getList
        // makes that request use the new value.
        rankingBean.setDateType(mvpView.getType());
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(rankingBean));

        addSubscription(appStores.getList(requestBody),
                new ApiCallback<BaseModel<BasePage<TechnicianRankingInfo>>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(new BaseModel<Object>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<BasePage<TechnicianRankingInfo>> result) {
                        if (result.getResultCode() == 0 && result.getData() != null &&
                                result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                            mvpView.onGetListSuccess(result);
                        } else {
                            // An empty or missing page reports the fixed code -800 with the
                            // http_not_sj string rather than the server's code and message.
                            onFailure(-800, mvpView.getStringSource(R.string.http_not_sj));
                        }
                    }
                });
    }
}

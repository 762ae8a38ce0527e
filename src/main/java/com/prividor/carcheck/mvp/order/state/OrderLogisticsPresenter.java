/*
 * Fetches logistics details for one order and hands them to the view. A response counts as success
 * only when it carries data. A null payload is sent to onFailure with the server's result code and
 * message, so the view handles it the same way as a request error.
 */
package com.prividor.carcheck.mvp.order.state;

import com.prividor.carcheck.entity.LogisticsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

/**
 * 物流详情
 */

public class OrderLogisticsPresenter extends BasePresenter<OrderLogisticsCovenant.MvpView, OrderLogisticsCovenant.MvpStores> implements OrderLogisticsCovenant.Presenter {

    public OrderLogisticsPresenter(OrderLogisticsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getInfo(String id) {
        addSubscription(appStores.getInfo(id), new ApiCallback<BaseModel<LogisticsInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetInfoFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<LogisticsInfo> model) {
                if (model.getData() != null) {
                    mvpView.onGetInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

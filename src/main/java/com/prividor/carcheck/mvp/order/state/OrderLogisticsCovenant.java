/*
 * Declares the logistics-detail contract: the presenter fetches one order's logistics by id, sent
 * as the orderId form field, and the view receives either the result or a failure model.
 */
package com.prividor.carcheck.mvp.order.state;

import com.prividor.carcheck.entity.LogisticsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 物流详情MVP
 */

public interface OrderLogisticsCovenant {
    interface Presenter {
        void getInfo(String id);
    }

    interface MvpStores {
        @FormUrlEncoded
        @POST("/wt/app/order/getLogistics")
        Observable<BaseModel<LogisticsInfo>> getInfo(@Field("orderId") String id);
    }

    interface MvpView extends BaseView {
        void onGetInfoSuccess(BaseModel<LogisticsInfo> model);

        void onGetInfoFailure(BaseModel<Object> model);
    }

}

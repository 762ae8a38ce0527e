/*
 * Declares the shipment-entry contract: the presenter loads courier companies and submits a
 * shipment, the stores map each action to an endpoint, and the view receives the results and
 * supplies the company, tracking number and order id.
 */
package com.prividor.carcheck.mvp.order.state;

import com.prividor.carcheck.entity.CompanyInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 填写物流信息MVP接口
 */

public interface CourierNumberCovenant {
    interface Presenter {
        void getCompanyList();

        void getShipment();
    }

    interface MvpStores {
        @POST("/wt/kuaidiMgr/customerQuery")
        Observable<BaseModel<List<CompanyInfo>>> getCompanyList();

        /**
         * Takes a JSON body rather than form fields.
         */
        @POST("/wt/app/order/shipment")
        Observable<BaseModel<Object>> getShipment(@Body RequestBody body);
    }

    interface MvpView extends BaseView {
        void onGetCompanyListSuccess(BaseModel<List<CompanyInfo>> model);

        void onGetCompanyListFailure(BaseModel<Object> model);

        void onGetShipmentSuccess(BaseModel<Object> model);

        void onGetShipmentFailure(BaseModel<Object> model);

        String getCompany();

        String getNumber();

        String getOrderId();
    }
}

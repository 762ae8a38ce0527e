/*
 * Declares the contract for buying program time through Alipay or WeChat Pay. The view supplies
 * the user, car, amount and quantity, and the presenter posts them. The server returns payment
 * parameters, untyped for Alipay and as a string map for WeChat.
 */
package com.prividor.carcheck.mvp.program.pay;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * MVP协议接口类，用于控制器与视图的交互
 */
public interface PurchaseTimeCovenant {

    interface MvpView extends BaseView {
        void onGetAliPayParamsSuccess(BaseModel<Object> model);
        void onGetAliPayParamsFailure(BaseModel<Object> model);
        void onGetWxinPayParamsSuccess(BaseModel<Map<String,String>> model);
        void onGetWxinPayParamsFailure(BaseModel<Object> model);
        UserInfo getUserInfo();
        String getCatID();
        /**
         * Sent as the money field, and BigDecimal keeps the amount exact.
         */
        BigDecimal getTotalMoney();
        int getProNum();
    }

    interface Presenter {
        void getAliPayParams();
        void getWxinPayParams();
    }

    interface MvpStores {
        @POST("/wt/app/program/payAli")
        Observable<BaseModel<Object>> getAliPayParams(@Body RequestBody body);

        @POST("/wt/app/program/payWx")
        Observable<BaseModel<Map<String,String>>> getWxinPayParams(@Body RequestBody body);
    }
}

/*
 * Defines the contract for a purchase-order list screen. Presenter lists the actions, MvpView
 * supplies query inputs and receives one success and failure callback pair per action, and
 * MvpStores declares the server endpoints as a Retrofit service. Most endpoints return RxJava
 * Observables, while getUserInfo and getUserType return Retrofit Call objects instead.
 */
package com.prividor.carcheck.mvp.order;

import com.prividor.carcheck.entity.OrderInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PurchaseOrderListCovenant {
    interface Presenter{
        /**
         * page selects which page of the order list to request.
         */
        void getList(int page);
        void cancelOrder();
        void confirmOrder();
        void getAliPayParams();
        void getWxinPayParams();
        void getYuePayParams();
        void getOrderNum();
        void getUserInfo();
    }
    interface MvpView extends BaseView{
        /**
         * These getters are the inputs a presenter reads when building requests, such as order id,
         * coupon id, search key and time range.
         */
        int getOrderState();
        String getOrderId();
        BigDecimal getTotalMoney();
        String getCouponId();
        String getAuthInfoId();
        boolean getIsBalance();
        String getKey();
        /**
         * The start and end times are longs, matching the beginTime and endTime fields of
         * getOrderNum.
         */
        long getStartTime();
        long getEndTime();
        int getUserType();
        void onGetListSuccess(BaseModel<BasePage<OrderInfo>> response);
        void onGetListFailure(BaseModel<Object> baseModel);
        void onCancelOrderSuccess(BaseModel<Object> response);
        void onCancelOrderFailure(BaseModel<Object> baseModel);
        void onConfirmOrderSuccess(BaseModel<Object> response);
        void onConfirmOrderFailure(BaseModel<Object> baseModel);
        void onGetWxinPayParamsSuccess(BaseModel<Map<String, String>> response);
        void onGetWxinPayParamsFailure(BaseModel<Object> baseModel);
        void onGetAliPayParamsSuccess(BaseModel<Object> baseModel);
        void onGetAliPayParamsFailure(BaseModel<Object> baseModel);
        void onGetYuePaySuccess(BaseModel<Object> baseModel);
        void onGetYuePayFailure(BaseModel<Object> baseModel);
        void onGetOrderNumSuccess(BaseModel<Map<String, String>> baseModel);
        void onGetOrderNumFailure(BaseModel<Object> baseModel);
        void onUserInfoSuccess(BaseModel<Map<String, Object>> baseModel);
        void onUserInfoFailure(BaseModel<Object> baseModel);
    }

    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path part of that URL.
     */
    interface MvpStores{
        /**
         * The filter and paging arguments go in a prebuilt JSON RequestBody rather than in named
         * fields.
         */
        @POST("/wt/app/order/stockOrderList")
        Observable<BaseModel<BasePage<OrderInfo>>> getList(@Body RequestBody rawBody);

        @FormUrlEncoded
        @POST("/wt/app/order/cancelOrder")
        Observable<BaseModel<Object>> cancelOrder(@Field("orderId") String orderId);

        @FormUrlEncoded
        @POST("/wt/app/order/receiveGoods")
        Observable<BaseModel<Object>> confirmOrder(@Field("orderId") String orderId);

        @POST("/wt/app/order/alPay")
        Observable<BaseModel<Object>> getAliPayParams(@Body RequestBody rawBody);

        @POST("/wt/app/order/wxPay")
        Observable<BaseModel<Map<String, String>>> getWxinPayParams(@Body RequestBody rawBody);

        @POST("/wt/app/order/balancePay")
        Observable<BaseModel<Object>> getYuePayParams(@Body RequestBody rawBody);

        /**
         * All four filters are sent as form fields, with type as a String and both times as longs.
         */
        @FormUrlEncoded
        @POST("/wt/app/order/orderNum")
        Observable<BaseModel<Object>> getOrderNum(@Field("type") String type, @Field("key") String key, @Field("beginTime") long beginTime, @Field("endTime") long endTime);

        /**
         * These two return Call, so a caller runs them with execute or enqueue rather than by
         * subscribing to an Observable.
         */
        @POST("/wt/app/user/getInfo")
        Call<BaseModel<UserInfo>> getUserInfo();

        @FormUrlEncoded
        @POST("/wt/app/user/getUserType")
        Call<BaseModel<AuthInfo>> getUserType(@Field("userType") int userType);
    }
}

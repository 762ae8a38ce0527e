/*
 * Declares the order-details screen's three-way contract, which OrderDetailsPresenter implements.
 * MvpView supplies inputs such as the order id, uploaded images and balance flag, and takes one
 * success and one failure callback per request. MvpStores is a Retrofit interface: form-encoded
 * calls send single fields, and the payment calls take a JSON RequestBody that the presenter
 * builds. Presenter lists the actions the screen can start, each pairing one MvpStores call with
 * its MvpView callbacks.
 */
package com.prividor.carcheck.mvp.order;

import com.prividor.carcheck.entity.OrderDetailInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderDetailsCovenant {
    interface MvpView extends BaseView {
        public void onUploadImageSuccess(BaseModel<String> model);

        public void onUploadImageFailure(BaseModel<Object> model);

        /**
         * The presenter joins this list with commas and sends it as the offline-payment sign, so
         * an empty list blocks offline payment on newer devices.
         */
        public List<String> getImages();//返回上传的图片

        /**
         * Copied into the balance flag of the getWxinPayParams and getAliPayParams request bodies.
         */
        public boolean getIsBalance();//余额支付

        public BigDecimal getTotalMoney();//获取待支付价格

        /**
         * Sent as the "pid" field for details and as "orderId" for cancel and confirm.
         */
        public String getOrderId();//获取订单id

        public void onGetOrderDetailsInfoSuccess(BaseModel<OrderDetailInfo> result);

        public void onGetOrderDetailsInfoFailure(BaseModel<Object> result);


        public void onCancelOrderSuccess(BaseModel<Object> result);

        public void onCancelOrderFailure(BaseModel<Object> result);


        public void onConfirmOrderSuccess(BaseModel<Object> result);

        public void onConfirmOrderFailure(BaseModel<Object> result);


        public void onGetPaySignSuccess(BaseModel<PaySignInfo> result);

        /**
         * Typed with String data, unlike the other failure callbacks, which use Object.
         */
        public void onGetPaySignFailure(BaseModel<String> result);


        public void onGetOfflinePaySuccess(BaseModel<Object> result);

        public void onGetOfflinePayFailure(BaseModel<Object> result);


        public void onGetYuePaySuccess(BaseModel<Object> result);

        public void onGetYuePayFailure(BaseModel<Object> result);


        public void onGetWxinPayParamsSuccess(BaseModel<Map<String, String>> result);

        public void onGetWxinPayParamsFailure(BaseModel<Object> result);


        public void onGetAliPayParamsSuccess(BaseModel<Object> result);

        public void onGetAliPayParamsFailure(BaseModel<Object> result);

        //确认收货
        void onGetConfirmReceiptSuccess(BaseModel<Object> result);

        void onGetConfirmReceiptFailure(BaseModel<Object> result);
    }

    interface MvpStores {
        /**
         * The field is named pid but carries the value of MvpView.getOrderId().
         */
        @POST("/wt/app/order/orderInfo")
        @FormUrlEncoded
        Observable<BaseModel<OrderDetailInfo>> getOrderDetails(@Field("pid") String pid);

        @POST("/wt/app/order/cancelOrder")
        @FormUrlEncoded
        Observable<BaseModel<Object>> cancelOrder(@Field("orderId") String orderId);

        @POST("/wt/app/order/receiveGoods")
        @FormUrlEncoded
        Observable<BaseModel<Object>> confirmOrder(@Field("orderId") String orderId);

        @POST("/wt/app/store/getPaySign")
        Observable<BaseModel<PaySignInfo>> getPaySign();

        /**
         * These body-based endpoints receive a JSON-serialized PayOrderBean rather than form
         * fields.
         */
        @POST("/wt/app/order/offlinePay")
        Observable<BaseModel<Object>> getOfflineParams(@Body RequestBody body);

        @POST("/wt/app/order/balancePay")
        Observable<BaseModel<Object>> getYuePayParams(@Body RequestBody body);

        @POST("/wt/app/order/wxPay")
        Observable<BaseModel<Map<String, String>>> getWxinPayParams(@Body RequestBody body);

        @POST("/wt/app/order/alPay")
        Observable<BaseModel<Object>> getAliPayParams(@Body RequestBody body);

        /**
         * Unlike the other order calls, the pid here comes from the caller's argument rather than
         * from the view.
         */
        @POST("/wt/app/order/payUpdate")
        @FormUrlEncoded
        Observable<BaseModel<Object>> confirmReceipt(@Field("pid") String pid);
    }

    interface Presenter {
        public void uploadImage(String imagePath);//上传图片

        void getOrderDetails();

        void cancelOrder();

        void confirmOrder();

        void getPaySign();

        void getOfflineParams();

        void getYuePayParams();

        void getWxinPayParams();

        void getAliPayParams();

        void confirmReceipt(String pid);
    }
}

/*
 * Contract for the order-creation screen, tying together three roles: the view, the network
 * endpoints and the presenter. The view calls a Presenter method. The presenter reads its inputs
 * through the MvpView getters and sends a request through MvpStores, then answers through the
 * matching on…Success or on…Failure callback. Each Presenter operation has its own callback pair
 * on the view. Image upload is the one operation with no MvpStores endpoint.
 */
package com.prividor.carcheck.mvp.order;

import com.prividor.carcheck.entity.AddressInfo;
import com.prividor.carcheck.entity.CreateOrderInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderCreateCovenant {
    /**
     * Implemented by the screen. The presenter reads these getters at the moment it builds a
     * request, so values must be current before a presenter method is called. Results come back
     * through the pair named after the operation.
     */
    interface MvpView extends BaseView {
        ArrayList<TrolleyGoodsInfo> getGoodsList();

        BigDecimal getTotal();

        BigDecimal getTotalMoney();

        BigDecimal getFreightMoney();

        String getCustomerId();

        String getAddressId();

        /**
         * createOrder treats zero as no payment method chosen and stops before any request.
         */
        int getPayType();

        /**
         * When true, createOrder sends senderType 1. When false, that field is not set at all.
         */
        boolean getSenderType();

        int getUserType();

        boolean getIsBalance();

        String getCouponInfo();

        String getOrderId();

        int getShopType();

        String getProviderId();

        List<String> getImages();

        void onGetCouponNumSuccess(BaseModel<Object> baseModel);

        void onGetCouponNumFailure(BaseModel<Object> baseModel);

        void onCreateOrderSuccess(BaseModel<CreateOrderInfo> baseModel);

        void onCreateOrderFailure(BaseModel<Object> baseModel);

        void onGetAliPayParamsSuccess(BaseModel<Object> baseModel);

        void onGetAliPayParamsFailure(BaseModel<Object> baseModel);

        void onGetWxinPayParamsSuccess(BaseModel<Map<String,String>> baseModel);

        void onGetWxinPayParamsFailure(BaseModel<Object> baseModel);

        void onGetYuePaySuccess(BaseModel<Object> baseModel);

        void onGetYuePayFailure(BaseModel<Object> baseModel);

        void onChangeCartCountSuccess(BaseModel<TrolleyGoodsInfo> result);

        void onChangeCartCountFailure(BaseModel<Object> ex);

        void onGetAddForecastSuccess(BaseModel<Object> baseModel);

        void onGetAddForecastFailure(BaseModel<Object> baseModel);

        void onUploadImageSuccess(BaseModel<String> baseModel);

        void onUploadImageFailure(BaseModel<Object> baseModel);

        void onGetDefaultAddressSuccess(BaseModel<AddressInfo> baseModel);

        void onGetDefaultAddressFailure(BaseModel<Object> baseModel);

        void onGetPaySignSuccess(BaseModel<PaySignInfo> baseModel);

        void onGetPaySignFailure(BaseModel<String> baseModel);

    }


    /**
     * Retrofit service where each method is a POST to the given path. The body-taking calls expect
     * the JSON RequestBody the presenter builds from a bean. getDefaultAddress and getPaySign send
     * no body.
     */
    interface MvpStores {
        @POST("/wt/app/address/getDefault")
        Observable<BaseModel<AddressInfo>> getDefaultAddress();

        @POST("/wt/app/order/enterOrder")
        Observable<BaseModel<CreateOrderInfo>> createOrder(@Body RequestBody orderInfo);

        @POST("/wt/app/order/alPay")
        Observable<BaseModel<Object>> getAliPayParams(@Body RequestBody body);

        @POST("/wt/app/order/wxPay")
        Observable<BaseModel<Map<String,String>>> getWxinPayParams(@Body RequestBody body);

        @POST("/wt/app/order/balancePay")
        Observable<BaseModel<Object>> getYuePayParams(@Body RequestBody body);

        @POST("/wt/app/coupon/couponNum")
        Observable<BaseModel<Object>> getCouponNum(@Body RequestBody body);

        @POST("/wt/app/product/addOrUpdate")
        Observable<BaseModel<TrolleyGoodsInfo>> changeCartCount(@Body RequestBody body);

        @POST("/wt/app/order/addForecast")
        Observable<BaseModel<Object>> addForecast(@Body RequestBody body);

        @POST("/wt/app/store/getPaySign")
        Observable<BaseModel<PaySignInfo>> getPaySign();
    }

    /**
     * Calls the view triggers. Most inputs come from the view's getters. changeCartCount,
     * addForecast and uploadImage also take their key values as arguments.
     */
    interface Presenter {
        void createOrder();

        void getAliPayParams();

        void getWxinPayParams();

        void getYuePayParams();

        void getCouponNum();

        void changeCartCount(TrolleyGoodsInfo carGoods, int changeCount);

        void addForecast(BigDecimal forecastMoney, int forecastNum);

        void uploadImage(String imagePath);

        void getDefaultAddress();

        void getPaySign();
    }
}

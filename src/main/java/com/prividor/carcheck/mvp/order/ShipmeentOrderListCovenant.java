/*
 * Declares the contract for a shipment order list screen: the operations the presenter offers, the
 * filter values and result callbacks the view must provide, and the Retrofit endpoints behind
 * them.
 */
package com.prividor.carcheck.mvp.order;

import com.prividor.carcheck.entity.OrderInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShipmeentOrderListCovenant {

    /**
     * confirmReceipt takes the order id as an argument instead of reading it from the view, unlike
     * the purchase list's order actions.
     */
    interface Presenter {
        void getList(int page);
        void getOrderNum();
        void confirmReceipt(String pid);
    }


    /**
     * The getters supply the list and count filters. Each request has a success and a failure
     * callback, and failures carry only a code and message.
     */
    interface MvpView extends BaseView{
        String getAuthInfoId();
        int getOrderState();
        int getUserType();
        String getKey();
        long getStartTime();
        long getEndTime();
        void onGetListSuccess(BaseModel<BasePage<OrderInfo>> model);
        void onGetListFailure(BaseModel<Object> model);
        void onGetOrderNumSuccess(BaseModel<Map<String,String>> model);
        void onGetOrderNumFailure(BaseModel<Object> model);
        void onGetConfirmReceiptSuccess(BaseModel<Object> model);
        void onGetConfirmReceiptFailure(BaseModel<Object> model);
    }

    interface MvpStores {

        /**
         * Receives the serialised OrderQueryBean as a raw JSON body.
         */
        @POST(value = "/wt/app/order/shipmentOrderList")
        Observable<BaseModel<BasePage<OrderInfo>>> getList(@Body RequestBody body);

        /**
         * Form-encoded POST; the two long timestamps are written as decimal text fields.
         */
        @FormUrlEncoded
        @POST(value = "/wt/app/order/orderNum")
        Observable<BaseModel<Object>> getOrderNum(@Field("type") String type,
                                                                 @Field("key") String key,
                                                                 @Field("beginTime") long beginTime,
                                                                 @Field("endTime") long endTime);

        /**
         * Posts the given pid as its only form field to the payUpdate path.
         */
        @FormUrlEncoded
        @POST(value = "/wt/app/order/payUpdate")
        Observable<BaseModel<Object>> confirmReceipt(@Field("pid") String pid);

    }
}

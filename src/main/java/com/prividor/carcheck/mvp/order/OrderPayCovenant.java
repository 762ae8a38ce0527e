/*
 * Declares the order-payment screen's contract in the same three-way pattern as
 * OrderDetailsCovenant: MvpView supplies the user pid, coupon id, order id and uploaded images,
 * and receives results. MvpStores maps each payment request to a Retrofit POST. Presenter lists
 * the payment actions a screen implementation would start. Its getPaySign and offline-payment
 * endpoints use the same paths as the order-details contract.
 */
package com.prividor.carcheck.mvp.order;

import com.prividor.carcheck.entity.AliPaySignInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderPayCovenant {
    interface MvpView extends BaseView {
        public void onUploadImageSuccess(BaseModel<String> model);

        public void onUploadImageFailure(BaseModel<Object> model);

        public List<String> getImages();//返回上传的图片


        public String getUserPid();//订单用户

        String getCouponId();//获取优惠券编号

        String getOrderId();//获取订单id

        public void onGetPaySignSuccess(BaseModel<PaySignInfo> result);

        public void onGetPaySignFailure(BaseModel<String> result);

        public void onGetAliPaySignSuccess(BaseModel<AliPaySignInfo> result);

        public void onGetAliPaySignFailure(BaseModel<String> result);


        public void onGetOfflinePaySuccess(BaseModel<Object> result);

        public void onGetOfflinePayFailure(BaseModel<Object> result);

        public void onGetPaySuccess(BaseModel<Object> result);

        public void onGetPayFailure(BaseModel<Object> result);
    }

    interface MvpStores {
        @POST("/wt/app/store/getPaySign")
        Observable<BaseModel<PaySignInfo>> getPaySign();

        @POST("/wt/app/order/storePay")
        @FormUrlEncoded
        Observable<BaseModel<AliPaySignInfo>> getAliPaySign(@Field("pid") String pid);

        @POST("/wt/app/order/offlinePay")
        Observable<BaseModel<Object>> getOfflineParams(@Body RequestBody body);

        @POST("/wt/app/order/storeAliPay")
        Observable<BaseModel<Object>> getPay(@Body RequestBody body);
    }

    interface Presenter {
        public void uploadImage(String imagePath);//上传图片

        public void getPaySign();

        public void getAliPaySign();

        public void getOfflineParams();

        public void getPay();
    }
}

/*
 * Defines the coupon picker contract. It covers a JSON POST to the myCoupon endpoint that returns
 * a page of coupons, a paged fetch, and a view that supplies the order total and receives the
 * results.
 */
package com.prividor.carcheck.mvp.coupon;

import com.prividor.carcheck.entity.CouponInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 优惠券
 */
public interface CouponChooseCovenant {
    interface MvpStores {

        /**
         * 优惠券
         */
        @POST("/wt/app/coupon/myCoupon")
        Observable<BaseModel<BasePage<CouponInfo>>> getList(@Body RequestBody requestBody);
    }

    interface Presenter {
        void getList(int page);

    }

    interface MvpView extends BaseView {
        void onGetListSuccess(BaseModel<BasePage<CouponInfo>> model);

        void onGetListFailure(BaseModel<Object> model);

        /**
         * Sent as the money field of each coupon request.
         */
        BigDecimal getTotalMoney();
    }
}

/*
 * Contract for the add-purchase screen, which lists goods and changes cart quantities. The view
 * supplies store id, type and shop type. The presenter posts a cart change, reads the cart total
 * and loads pages of goods, each answered through a matching pair of success and failure
 * callbacks.
 */
package com.prividor.carcheck.mvp.order;

import com.prividor.carcheck.entity.GoodsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddPurchaseCovenant {
    interface MvpView extends BaseView {

        String getStoreId();

        int getType();

        int getShopType();

        void onChangeCartCountSuccess(BaseModel<GoodsInfo> model);

        void onChangeCartCountFailure(BaseModel<Object> model);

        void onGetCartCountSuccess(BaseModel<Integer> model);

        void onGetCartCountFailure(BaseModel<Object> model);

        void onGetListSuccess(BaseModel<BasePage<GoodsInfo>> model);

        void onGetListFailure(BaseModel<Object> model);
    }

    interface Presenter {

        void changeCartCount(GoodsInfo goodsInfo, int changeCount);

        void getCartCount();

        void getList(int page);
    }


    interface MvpStores {

        /**
         * Cart change and goods list take a JSON body, while the cart count below is form-encoded
         * with a single userType field.
         */
        @POST("/wt/app/product/addOrUpdate")
        Observable<BaseModel<GoodsInfo>> changeCartCount(@Body RequestBody body);

        @POST("/wt/app/product/commodityList")
        Observable<BaseModel<BasePage<GoodsInfo>>> getList(@Body RequestBody body);

        @FormUrlEncoded
        @POST("/wt/app/product/cartNum")
        Observable<BaseModel<Integer>> getCartCount(@Field("userType") int userType);
    }
}

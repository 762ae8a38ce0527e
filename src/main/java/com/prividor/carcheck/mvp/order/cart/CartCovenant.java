/*
 * Defines the cart screen's contract: the presenter's actions, the Retrofit endpoints behind them,
 * and the view callbacks that report results. Each action calls one endpoint and answers through a
 * paired success or failure callback, while the view also supplies the shop type and the ids to
 * delete.
 */
package com.prividor.carcheck.mvp.order.cart;

import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 购物车MVP用于契约接口
 */

public interface CartCovenant {
  interface Presenter {
    void getCartList();

    /**
     * 购物车商品加减,传一.传负
     */
    void changeCartCount(TrolleyGoodsInfo goods, int changeCount);

    /**
     * 删除
     *
     * @param isSingle 是否删除单个
     */
    void deleteCart(boolean isSingle);
  }

  /**
   * The list and remove calls send form fields, while the count change sends a raw JSON body.
   */
  interface MvpStores {
    @FormUrlEncoded
    @POST("/wt/app/product/cartList")
    Observable<BaseModel<List<TrolleyGoodsInfo>>> getCartList(@Field("userType") int userType);

    @POST("/wt/app/product/addOrUpdate")
    Observable<BaseModel<TrolleyGoodsInfo>> changeCartCount(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/wt/app/product/remove")
    Observable<BaseModel<Object>> deleteCart(@Field("pid") String id);
  }

  interface MvpView extends BaseView {
    int getShopType();

    void onGetListSuccess(BaseModel<List<TrolleyGoodsInfo>> model);

    void onGetListFailure(BaseModel<Object> model);

    void onChangeCartCountSuccess(BaseModel<TrolleyGoodsInfo> model);

    void onChangeCartCountFailure(BaseModel<Object> model);

    /**
     * 删除成功,Boolean 判断删除的是单个还是多个,true 单个 false 多个
     */
    void onDeleteCartSuccess(BaseModel<Object> model, boolean isSingle);

    void onDeleteCartFailure(BaseModel<Object> model);

    /**
     * Supplies the id for a single-item delete; the plural getter below supplies the string for a
     * multi-item delete, and both go out as the same pid field.
     */
    String getDeleteCartId();

    String getDeleteCartIds();
  }
}

/*
 * Drives the cart screen: each action reads its input from the attached view, issues one request
 * through the stores, and reports back through the view's paired success or failure callback. The
 * view must be attached in the constructor before any action runs, since every method reads
 * mvpView and the shop type it supplies. Each failure callback receives a new BaseModel built from
 * a code and message.
 */
package com.prividor.carcheck.mvp.order.cart;

import app.text.ValueHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ChangeCartCountBean;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CartPresenter extends BasePresenter<CartCovenant.MvpView, CartCovenant.MvpStores>
        implements CartCovenant.Presenter {

    public CartPresenter(CartCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getCartList() {
        addSubscription(appStores.getCartList(mvpView.getShopType())
                , new ApiCallback<BaseModel<List<TrolleyGoodsInfo>>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(new BaseModel<>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<List<TrolleyGoodsInfo>> model) {
                        // A null or empty list is not passed on as data; it is rerouted to
                        // onFailure with code -800, so the view handles it like any other error.
                        if (model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model);
                        } else {
                            onFailure(-800, mvpView.getStringSource(R.string.http_not_sp));
                        }
                    }
                });
    }

    @Override
    public void changeCartCount(final TrolleyGoodsInfo goods, final int changeCount) {
        ChangeCartCountBean bean = new ChangeCartCountBean();
        bean.setProductId(goods.getProductId());
        // The request carries the new absolute count, not the delta: a row at 3 with changeCount
        // -1 sends 2.
        bean.setNum(goods.getNum() + changeCount);
        bean.setUserType(mvpView.getShopType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtils.toJson(bean));

        addSubscription(appStores.changeCartCount(body), new ApiCallback<BaseModel<TrolleyGoodsInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onChangeCartCountFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<TrolleyGoodsInfo> model) {
                // The response's data is replaced by the local goods item tagged with the delta,
                // so the view receives the item it changed rather than the server's copy;
                // goods.num itself is not updated here.
                goods.setChangeCount(changeCount);
                model.setData(goods);
                mvpView.onChangeCartCountSuccess(model);
            }
        });
    }

    @Override
    public void deleteCart(final boolean isSingle) {
        // isSingle picks which view getter supplies the pid, and it is captured so the success
        // callback can tell the view which kind of delete finished.
        String shopId = isSingle ? mvpView.getDeleteCartId() : mvpView.getDeleteCartIds();
        LogUtils.v(ValueHelper.concatTwo("删除的商品iD", shopId));
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.deleteCart(shopId), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onDeleteCartFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onDeleteCartSuccess(model, isSingle);
            }
        });
    }
}

/*
 * Loads, binds and unbinds the shop whose id the view returns from getShopId, reading it again on
 * each call. Each action maps a non-zero result code to its own failure callback with the server's
 * code and message. Only getInfo shows a loading indicator, and it hides it on every outcome.
 */
package com.prividor.carcheck.mvp.shop;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.ShopInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

public class ShopDetailsPresenter
        extends BasePresenter<ShopDetailsCovenant.MvpView, ShopDetailsCovenant.MvpStores>
        implements ShopDetailsCovenant.Presenter {

    public ShopDetailsPresenter(ShopDetailsCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    /**
     * No loading is shown here. On code 0 the reply is passed to the view untouched.
     */
    @Override
    public void bindShop() {
        addSubscription(appStores.bindShop(mvpView.getShopId()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetBindFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if(model.getResultCode() == 0) {
                    mvpView.onGetBindSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getInfo() {
        // Pairs with the hide() calls in both callbacks. A non-zero code goes through onFailure,
        // so the loading is hidden on that path too.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getInfo(mvpView.getShopId()), new ApiCallback<BaseModel<ShopInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetInfoFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<ShopInfo> model) {
                if(model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onGetInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    /**
     * Follows the same flow as bindShop but against the unbind endpoint, again with no loading
     * indicator.
     */
    @Override
    public void unBindShop() {
        addSubscription(appStores.unBindShop(mvpView.getShopId()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetUnBindFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if(model.getResultCode() == 0) {
                    mvpView.onGetUnBindSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

}

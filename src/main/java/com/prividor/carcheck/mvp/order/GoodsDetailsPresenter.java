/*
 * Handles cart actions from the goods details screen. changeCartCount posts the product's new
 * absolute quantity and, once the server accepts it, updates the caller's GoodsInfo before handing
 * it to the view. getCartCount reads the cart total for the view's shop type.
 */
package com.prividor.carcheck.mvp.order;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.bean.ChangeCartCountBean;
import com.prividor.carcheck.entity.GoodsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsCovenant.MvpView, GoodsDetailsCovenant.MvpStores> implements GoodsDetailsCovenant.Presenter {
    public GoodsDetailsPresenter(GoodsDetailsCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void changeCartCount(final GoodsInfo goodsInfo, final int changeCount) {
        ChangeCartCountBean bean = new ChangeCartCountBean();
        bean.setProductId(goodsInfo.getPid());
        // The quantity sent is current plus delta; for example, num 2 with changeCount 1 sends 3.
        bean.setNum(goodsInfo.getNum() + changeCount);
        bean.setUserType(mvpView.getShopType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(bean));
        addSubscription(appStores.changeCartCount(body), new ApiCallback<BaseModel<GoodsInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onChangeCartCountFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<GoodsInfo> model) {
                // The GoodsInfo object passed in is modified in place, so the view sees both the
                // delta and the new num; on failure it is left untouched.
                goodsInfo.setChangeCount(changeCount);
                // Only after success does num take the value that was sent: 2 plus 1 becomes 3.
                goodsInfo.setNum(goodsInfo.getNum() + changeCount);
                model.setData(goodsInfo);
                mvpView.onChangeCartCountSuccess(model);
            }
        });
    }

    @Override
    public void getCartCount() {
        addSubscription(appStores.getCartCount(mvpView.getShopType()), new ApiCallback<BaseModel<Integer>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCartCountFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Integer> model) {
                mvpView.onGetCartCountSuccess(model);
            }
        });
    }
}

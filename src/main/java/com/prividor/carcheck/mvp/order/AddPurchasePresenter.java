/*
 * Presenter for the add-purchase screen with three independent requests. changeCartCount sends the
 * product's new absolute quantity, and getCartCount asks for the cart total by shop type. getList
 * loads goods pages of 10, filtered by type and store id. Each request is built from the view's
 * current values and registered through addSubscription, and failures reach the view as a
 * BaseModel with code and message.
 */
package com.prividor.carcheck.mvp.order;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ChangeCartCountBean;
import com.prividor.carcheck.bean.GoodsBean;
import com.prividor.carcheck.entity.GoodsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddPurchasePresenter extends BasePresenter<AddPurchaseCovenant.MvpView, AddPurchaseCovenant.MvpStores> implements AddPurchaseCovenant.Presenter {
    public AddPurchasePresenter(AddPurchaseCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void changeCartCount(final GoodsInfo goodsInfo, final int changeCount) {
        ChangeCartCountBean bean = new ChangeCartCountBean();
        bean.setProductId(goodsInfo.getPid());
        // The server receives the resulting quantity, not the delta: with num 3 and changeCount -1
        // the body carries num 2.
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
                // On success the reply's data is replaced by the caller's GoodsInfo tagged with
                // the delta. Its num is not changed here, whereas GoodsDetailsPresenter also adds
                // the delta to num.
                goodsInfo.setChangeCount(changeCount);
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

    @Override
    public void getList(int page) {
        GoodsBean bean = new GoodsBean();
        bean.setPage(page);
        bean.setLimit(10);
        bean.setType(mvpView.getType());
        bean.setStoreId(mvpView.getStoreId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(bean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<GoodsInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<GoodsInfo>> model) {
                // This method does not look at resultCode itself. Only a missing or empty page is
                // turned into failure code -800 with the http_not_sp string.
                if (model.getData() == null || model.getData().getItems() == null || model.getData().getItems().size() <= 0) {
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_sp));
                    return;
                }
                mvpView.onGetListSuccess(model);
            }
        });
    }
}

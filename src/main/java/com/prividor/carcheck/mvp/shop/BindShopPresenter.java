/*
 * Implements BindShopCovenant. getInfo builds a JSON query from the view's coordinates and
 * technician id and reports a ShopListInfo, and unBindShop posts a shop id as a form field. Both
 * route unsuccessful replies to their failure callbacks, and neither shows a loading indicator.
 */
package com.prividor.carcheck.mvp.shop;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ShopListBean;
import com.prividor.carcheck.entity.ShopListInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindShopPresenter
        extends BasePresenter<BindShopCovenant.MvpView, BindShopCovenant.MvpStores>
        implements BindShopCovenant.Presenter {

    public BindShopPresenter(BindShopCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public void getInfo() {
        // Always asks for the first page with a limit of 10. The view's strings are passed on as
        // given.
        ShopListBean shopListBean = new ShopListBean();
        shopListBean.setPage(1);
        shopListBean.setLimit(10);
        shopListBean.setLongitude(mvpView.getLongitude());
        shopListBean.setLatitude(mvpView.getLatitude());
        shopListBean.setTechnicianId(mvpView.getTechnicianId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(shopListBean));
        addSubscription(appStores.getInfo(requestBody), new ApiCallback<BaseModel<ShopListInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetInfoFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<ShopListInfo> model) {
                if(model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.onGetInfoSuccess(model);
                } else {
                    // A non-zero code and a null payload are both reported as code -800 with a
                    // local message, so the server's own resultInfo is dropped. For example,
                    // resultCode 3 reaches onGetInfoFailure as -800.
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                }
            }
        });
    }

    @Override
    public void unBindShop(String shopId) {
        // shopId is sent unchecked as pid. A non-zero result code reaches onGetUnBindFailure with
        // the server's code and message.
        addSubscription(appStores.unBindShop(shopId), new ApiCallback<BaseModel<Object>>(mvpView) {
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

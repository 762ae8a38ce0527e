/*
 * Runs paged shop search. getList copies the view's key, city and coordinates into a ShopListBean
 * with a fixed page size of 10, posts it as JSON, and passes only a non-empty page to the view.
 */
package com.prividor.carcheck.mvp.shop;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ShopListBean;
import com.prividor.carcheck.entity.ShopListInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopPresenter
        extends BasePresenter<ShopCovenant.MvpView, ShopCovenant.MvpStores>
        implements ShopCovenant.Presenter {

    public ShopPresenter(ShopCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public void getList(int page) {
        // page is passed through unchecked, so the caller decides which page to ask for.
        ShopListBean shopListBean = new ShopListBean();
        shopListBean.setKey(mvpView.getKey());
        shopListBean.setPage(page);
        shopListBean.setLimit(10);
        shopListBean.setLongitude(mvpView.getLongitude());
        shopListBean.setLatitude(mvpView.getLatitude());
        shopListBean.setCityId(mvpView.getCity());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(shopListBean));
        addSubscription(appStores.getList(requestBody), new ApiCallback<BaseModel<BasePage<ShopListInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<ShopListInfo>> model) {
                if(model.getResultCode() == 0) {
                    // A missing or empty page with code 0 is reported as -800 with a local
                    // message. For example, code 0 with zero items calls onFailure(-800, ...)
                    // instead of onGetListSuccess. A non-zero code keeps the server's code and
                    // message.
                    if(model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(model);
                    } else {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

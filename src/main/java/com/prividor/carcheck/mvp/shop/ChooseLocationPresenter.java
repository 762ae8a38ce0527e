/*
 * Requests the city list and hands it to the view. Transport errors and unusable replies both end
 * in onGetListFailure.
 */
package com.prividor.carcheck.mvp.shop;

import com.prividor.carcheck.entity.ShopCityInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

public class ChooseLocationPresenter
        extends BasePresenter<ChooseLocationCovenant.MvpView, ChooseLocationCovenant.MvpStores>
        implements ChooseLocationCovenant.Presenter {

    public ChooseLocationPresenter(ChooseLocationCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public void getList() {
        addSubscription(appStores.getList(), new ApiCallback<BaseModel<List<ShopCityInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<ShopCityInfo>> model) {
                // A null list with code 0 still fails but keeps the server's values, so the view
                // gets onFailure(0, resultInfo). An empty but non-null list counts as success.
                if(model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.onGetListSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

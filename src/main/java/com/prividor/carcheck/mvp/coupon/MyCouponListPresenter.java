/*
 * Requests a page of the user's coupons filtered by the view's coupon type and passes them to the
 * view. A CouponBean carries the page, a limit of 10 and the type as its state, and is serialized
 * to JSON for the request body. A page with items reaches onGetListSuccess. A missing or empty
 * page becomes failure -800 with the http_not_sj text, and non-zero server codes pass through with
 * their own message. No loader is shown or hidden.
 */
package com.prividor.carcheck.mvp.coupon;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CouponBean;
import com.prividor.carcheck.entity.CouponInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 优惠券
 */
public class MyCouponListPresenter extends BasePresenter<MyCouponListCovenant.MvpView, MyCouponListCovenant.MvpStores> implements MyCouponListCovenant.Presenter {

    public MyCouponListPresenter(MyCouponListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int page) {
        CouponBean pageBean = new CouponBean();
        pageBean.setPage(page);
        pageBean.setLimit(10);
        // The coupon type is read on every call, so a type change applies to the next request.
        pageBean.setState(mvpView.getCouponType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(pageBean));
        addSubscription(appStores.getList(requestBody), new ApiCallback<BaseModel<BasePage<CouponInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String errorInfo) {
                mvpView.onGetListFailure(new BaseModel<>(code, errorInfo));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<CouponInfo>> model) {
                if (model.getResultCode() == 0) {
                    if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(model);
                    } else {
                        // Empty or missing pages become -800 with the http_not_sj text; for
                        // example, page 1 for a type with no coupons ends here.
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_sj));
                    }
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }

            }
        });
    }
}

/*
 * Handles the shipment-entry screen: it loads the courier company list and submits the chosen
 * company, tracking number and order id as a JSON request. Any success response that cannot be
 * used is redirected into onFailure, so the view sees a single failure path for each request.
 */
package com.prividor.carcheck.mvp.order.state;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ShipmentBean;
import com.prividor.carcheck.entity.CompanyInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 填写物流信息P
 */

public class CourierNumberPresenter extends BasePresenter<CourierNumberCovenant.MvpView, CourierNumberCovenant.MvpStores>
        implements CourierNumberCovenant.Presenter {
    public CourierNumberPresenter(CourierNumberCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCompanyList() {
        addSubscription(appStores.getCompanyList(), new ApiCallback<BaseModel<List<CompanyInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetCompanyListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<CompanyInfo>> model) {
                // The company list counts as usable only with result code 0 and at least one
                // entry; anything else becomes failure code -800.
                if (model.getResultCode() == 0 && model.getData() != null && model.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetCompanyListSuccess(model);
                } else {
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                }
            }
        });
    }

    @Override
    public void getShipment() {
        // Inputs are checked in order, company first and then number. The first blank value,
        // including one made only of spaces, shows its own prompt and no request is sent.
        if (StringUtils.isTrimEmpty(mvpView.getCompany())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_kdgs));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getNumber())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_kddh));
            return;
        }

        ShipmentBean bean = new ShipmentBean();
        bean.setPid(mvpView.getOrderId());
        bean.setShippingName(mvpView.getCompany());
        bean.setShippingSn(mvpView.getNumber());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtils.toJson(bean));

        addSubscription(appStores.getShipment(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetShipmentFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // A delivered response with a nonzero result code is passed to onFailure with the
                // server's own code and message.
                if (model.getResultCode() == 0) {
                    mvpView.onGetShipmentSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });

    }
}

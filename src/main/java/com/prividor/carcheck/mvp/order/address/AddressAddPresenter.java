/*
 * Checks the add-address form and posts it as JSON. The call reaches the server only when every
 * required field passes. The outcome is reported back to the view. mvpView and appStores are
 * inherited from BasePresenter. The view supplies the input and also shows toasts, the loading
 * state and the results.
 */
package com.prividor.carcheck.mvp.order.address;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.AddressBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressAddPresenter extends BasePresenter<AddressAddCovenant.MvpView, AddressAddCovenant.MvpStores>
        implements AddressAddCovenant.Presenter {

    public AddressAddPresenter(AddressAddCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void addAddress() {
        // The checks run in a fixed order: name, phone, region, then detailed address. The first
        // blank one shows its hint and returns, so no loading state is shown and no request is
        // sent. isTrimEmpty treats null and whitespace-only text as blank.
        if (StringUtils.isTrimEmpty(mvpView.getAddressInfo().getName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.order_shr_hint));
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getAddressInfo().getPhone())) {
            mvpView.showToast(mvpView.getStringSource(R.string.order_lxdh_hint));
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getAddressInfo().getSite())) {
            // The region hint is built by joining two string resources.
            mvpView.showToast(mvpView.getStringSource(R.string.order_qxz) + mvpView.getStringSource(R.string.order_szdq));
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getAddressInfo().getAddress())) {
            mvpView.showToast(mvpView.getStringSource(R.string.order_jdmpxx));
            return;
        }

        // The loading state shown here is hidden again in every callback branch below.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));

        AddressBean addressBean = new AddressBean();
        addressBean.setName(mvpView.getAddressInfo().getName());
        addressBean.setPhone(mvpView.getAddressInfo().getPhone());
        addressBean.setProvinceId(mvpView.getAddressInfo().getProvinceId());
        addressBean.setCityId(mvpView.getAddressInfo().getCityId());
        addressBean.setCountyId(mvpView.getAddressInfo().getCountyId());
        addressBean.setAddress(mvpView.getAddressInfo().getAddress());
        // site is sent as the region followed by one space and the detail. For example, region "A
        // B" with detail "Rm 5" gives "A B Rm 5". The detail is still sent on its own as address.
        addressBean.setSite(mvpView.getAddressInfo().getSite() + " " + mvpView.getAddressInfo().getAddress());
        addressBean.setAcquiescence(mvpView.getAddressInfo().getAcquiescence());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(addressBean));
        // A resultCode of 0 is the only success. Any other code is routed through onFailure with
        // the server's resultInfo, so the view hides the loading state and gets exactly one
        // failure callback.
        addSubscription(appStores.addAddress(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                // Transport errors and server rejections both reach the view as a new BaseModel
                // carrying the code and message.
                mvpView.onAddAddressFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onAddAddressSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

}

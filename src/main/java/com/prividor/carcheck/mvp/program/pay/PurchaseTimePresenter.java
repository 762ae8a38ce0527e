/*
 * Requests payment parameters for a program-time purchase through one of two channels. Both
 * methods build the same PayProgramBean from the view, show a loading indicator, and post the JSON
 * body to their channel's endpoint. They hide the indicator before reporting back. Only the
 * endpoint, the reply type and the view callbacks differ.
 */
package com.prividor.carcheck.mvp.program.pay;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.PayProgramBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 控制器
 */
public class PurchaseTimePresenter extends BasePresenter<PurchaseTimeCovenant.MvpView, PurchaseTimeCovenant.MvpStores> implements PurchaseTimeCovenant.Presenter {

    public PurchaseTimePresenter(PurchaseTimeCovenant.MvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void getAliPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayProgramBean bean = new PayProgramBean();
        // The technician id and type come from the current UserInfo, and carId comes from
        // getCatID.
        bean.setTechnicianId(mvpView.getUserInfo().getUsertypeId());
        bean.setType(mvpView.getUserInfo().getUsertypeSel());
        bean.setCarId(mvpView.getCatID());
        bean.setMoney(mvpView.getTotalMoney());
        bean.setNum(mvpView.getProNum());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getAliPayParams(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The model is forwarded unchanged, without its result code or data being
                // inspected.
                mvpView.hide();
                mvpView.onGetAliPayParamsSuccess(model);
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                // Failures arrive only as a code and message, wrapped in a new BaseModel.
                mvpView.onGetAliPayParamsFailure(new BaseModel<>(resultCode,resultInfo));
            }
        });
    }

    @Override
    public void getWxinPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayProgramBean bean = new PayProgramBean();
        bean.setTechnicianId(mvpView.getUserInfo().getUsertypeId());
        bean.setType(mvpView.getUserInfo().getUsertypeSel());
        bean.setCarId(mvpView.getCatID());
        bean.setMoney(mvpView.getTotalMoney());
        bean.setNum(mvpView.getProNum());
        // The body is the same as in the Alipay request; only the endpoint differs.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getWxinPayParams(body), new ApiCallback<BaseModel<Map<String,String>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<Map<String,String>> model) {
                mvpView.hide();
                // The reply carries its data as a String-to-String map, which is passed on as is.
                mvpView.onGetWxinPayParamsSuccess(model);
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onGetWxinPayParamsFailure(new BaseModel<>(resultCode,resultInfo));
            }
        });
    }
}

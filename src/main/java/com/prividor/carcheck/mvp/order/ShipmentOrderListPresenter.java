/*
 * Drives a shipment order list screen. It follows the same request pattern as the purchase list:
 * read filters from the view, call an endpoint declared in ShipmeentOrderListCovenant, and report
 * through paired view callbacks. It adds a confirm-receipt action that shows a loading indicator
 * while its request runs.
 */
package com.prividor.carcheck.mvp.order;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.OrderQueryBean;
import com.prividor.carcheck.entity.OrderInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShipmentOrderListPresenter extends
        BasePresenter<ShipmeentOrderListCovenant.MvpView, ShipmeentOrderListCovenant.MvpStores> implements
        ShipmeentOrderListCovenant.Presenter {

    /**
     * Attaches the view at construction, because every method reads from and reports to mvpView.
     */
    public ShipmentOrderListPresenter(ShipmeentOrderListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int page) {
        // Same query as the purchase list, except that the view's id is sent as the sender id
        // rather than the customer id.
        OrderQueryBean orderQueryBean = new OrderQueryBean();
        orderQueryBean.setPage(page);
        orderQueryBean.setLimit(10);
        orderQueryBean.setSenderId(mvpView.getAuthInfoId());
        orderQueryBean.setState(mvpView.getOrderState());
        orderQueryBean.setUserType(mvpView.getUserType());
        orderQueryBean.setBeginTime(mvpView.getStartTime());
        orderQueryBean.setEndTime(mvpView.getEndTime());
        orderQueryBean.setKey(mvpView.getKey());

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(orderQueryBean));

        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<OrderInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<OrderInfo>> model) {
                // No items, including a null page or a null item list, is turned into failure code
                // -800 with the http_not_dd text, so the view's failure callback also covers an
                // empty result. For example, a last page returning zero orders calls
                // onGetListFailure.
                if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0){
                    mvpView.onGetListSuccess(model);
                }else{
                    onFailure(-800,mvpView.getStringSource(R.string.http_not_dd));
                }
            }
        });
    }

    @Override
    public void getOrderNum() {
        // Differs from the purchase count request only in the literal type "2"; missing data
        // becomes failure code -800 with the http_not_xx text.
        addSubscription(appStores.getOrderNum("2", mvpView.getKey(),
                mvpView.getStartTime(), mvpView.getEndTime()),
                new ApiCallback<BaseModel<Map<String, String>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetOrderNumFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, String>> model) {
                if (model.getData() != null){
                    mvpView.onGetOrderNumSuccess(model);
                }else{
                    onFailure(-800,mvpView.getStringSource(R.string.http_not_xx));
                }
            }
        });
    }

    @Override
    public void confirmReceipt(String pid) {
        // The loading indicator is shown first and hidden after either callback has notified the
        // view, so it is removed however the request ends.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.confirmReceipt(pid), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetConfirmReceiptFailure(new BaseModel<>(code,msg));
                mvpView.hide();
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.onGetConfirmReceiptSuccess(model);
                mvpView.hide();
            }
        });
    }
}

/*
 * Drives a purchase order list screen. Each public method reads its inputs from the attached view,
 * sends a request through appStores and hands the result to a matching pair of success and failure
 * methods on the view. getUserInfo is the exception: it chains two blocking requests into one
 * emission. Every request is registered with addSubscription and an ApiCallback bound to the view.
 * The list and count queries show no loading indicator. The order actions and the three
 * payment-parameter requests show one first and hide it whichever way the request ends.
 */
package com.prividor.carcheck.mvp.order;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.OrderQueryBean;
import com.prividor.carcheck.bean.PayOrderBean;
import com.prividor.carcheck.entity.OrderInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class PurchaseOrderListPresenter extends
        BasePresenter<PurchaseOrderListCovenant.MvpView, PurchaseOrderListCovenant.MvpStores> implements
        PurchaseOrderListCovenant.Presenter {

    /**
     * Binds the view at construction, because every request method below reads its parameters from
     * mvpView and reports back to it.
     */
    public PurchaseOrderListPresenter(PurchaseOrderListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getUserInfo() {
        // Two blocking execute() calls run in sequence inside one Observable, because the
        // user-type request needs getUsertypeSel() from the first response; the subscriber
        // receives a single combined model.
        addSubscription(Observable.create(emitter -> {
            BaseModel<Map<String, Object>> baseModel1 = new BaseModel<>();
            Map<String, Object> mapData = new HashMap<>();
            UserInfo userInfo = null;
            Response<BaseModel<UserInfo>> response = appStores.getUserInfo().execute();
            // A response counts as success only with HTTP 200, a body, result code 0 and non-null
            // data. Anything else ends the stream with a BaseException carrying the body's result
            // code and the user-error text, and the return skips the second request.
            if (response.code() == 200 && response.body() != null && response.body().getResultCode() == 0 && response.body().getData() != null) {
                userInfo = response.body().getData();
            } else {
                emitter.onError(new BaseException(response.body().getResultCode(),mvpView.getStringSource(R.string.http_get_user_error)));
                return;
            }
            Response<? extends BaseModel<?>> response1 = appStores.getUserType(userInfo.getUsertypeSel()).execute();
            // Unlike the first check, this one does not require the user-type data to be present;
            // only status, body and result code are tested.
            if (response1.code() != 200 || response1.body() == null || response1.body().getResultCode() != 0) {
                emitter.onError(new BaseException(response1.body().getResultCode(),mvpView.getStringSource(R.string.http_get_user_error)));
                return;
            }
            // The view reads the two results back by these keys: "UserInfo" holds the user and
            // "AuthInfo" holds the user-type response data.
            mapData.put("UserInfo", response.body().getData());
            mapData.put("AuthInfo", response1.body().getData());

            // Result code 0 marks the combined model as successful, the same code both server
            // responses were checked against.
            baseModel1.setResultCode(0);
            baseModel1.setResultInfo(mvpView.getStringSource(R.string.http_get_user_success));
            baseModel1.setData(mapData);

            emitter.onNext(baseModel1);
        }), new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onUserInfoFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {
                // A model without data is rerouted to onFailure with its own code and message, so
                // the view receives onUserInfoFailure instead.
                if (model.getData() != null){
                    mvpView.onUserInfoSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getList(int page) {
        // Builds the JSON query: a page of 10 orders, filtered by the view's id as customer id,
        // plus order state, user type, time window and search key.
        OrderQueryBean orderQueryBean = new OrderQueryBean();
        orderQueryBean.setPage(page);
        orderQueryBean.setLimit(10);
        orderQueryBean.setCustomerId(mvpView.getAuthInfoId());
        orderQueryBean.setState(mvpView.getOrderState());
        orderQueryBean.setUserType(mvpView.getUserType());
        orderQueryBean.setBeginTime(mvpView.getStartTime());
        orderQueryBean.setEndTime(mvpView.getEndTime());
        orderQueryBean.setKey(mvpView.getKey());

        // Serialised with Gson and sent as a JSON request body declared as UTF-8.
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
                // An empty or missing page is reported as a failure with code -800. For example,
                // asking for page 4 when only 30 orders exist returns zero items, and the view
                // gets onGetListFailure with -800 and the http_not_dd text.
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
        // Sends the literal type "1" with the view's key and time window as form fields; a
        // response without data becomes failure code -800 with the http_not_xx text.
        addSubscription(appStores.getOrderNum("1", mvpView.getKey(),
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
    public void cancelOrder() {
        // The loading text is shown before the request, and both callbacks hide it after notifying
        // the view, so the indicator is removed whichever way the request ends.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.cancelOrder(mvpView.getOrderId()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onCancelOrderFailure(new BaseModel<>(code,msg));
                mvpView.hide();
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.onCancelOrderSuccess(model);
                mvpView.hide();
            }
        });
    }

    @Override
    public void confirmOrder() {
        // Same loading pattern as cancelOrder, applied to the view's current order id.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.confirmOrder(mvpView.getOrderId()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onConfirmOrderFailure(new BaseModel<>(code,msg));
                mvpView.hide();
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.onConfirmOrderSuccess(model);
                mvpView.hide();
            }
        });
    }

    //微信支付
    @Override
    public void getWxinPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // The pay body carries the balance flag, order id and coupon id from the view, and the
        // response data is typed as a string map.
        PayOrderBean payOrderBean = new PayOrderBean();
        payOrderBean.setBalance(mvpView.getIsBalance());
        payOrderBean.setOrderId(mvpView.getOrderId());
        payOrderBean.setCouponId(mvpView.getCouponId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),GsonUtils.toJson(payOrderBean)
        );
        addSubscription(appStores.getWxinPayParams(body), new ApiCallback<BaseModel<Map<String, String>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                // In the payment methods the loading indicator is hidden before the view callback
                // runs, the reverse of the order in the cancel and confirm handlers.
                mvpView.hide();
                mvpView.onGetWxinPayParamsFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, String>> model) {
                mvpView.hide();
                mvpView.onGetWxinPayParamsSuccess(model);
            }
        });
    }

    //支付宝支付
    @Override
    public void getAliPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean payOrderBean = new PayOrderBean();
        payOrderBean.setBalance(mvpView.getIsBalance());
        payOrderBean.setOrderId(mvpView.getOrderId());
        payOrderBean.setCouponId(mvpView.getCouponId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),GsonUtils.toJson(payOrderBean)
        );
        // Sends the same body as getWxinPayParams, but the response data is left untyped as
        // Object.
        addSubscription(appStores.getAliPayParams(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetAliPayParamsFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetAliPayParamsSuccess(model);
            }
        });
    }

    //余额支付
    @Override
    public void getYuePayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // Unlike the other two payment requests, this body gets no balance flag; only the order id
        // and coupon id are set.
        PayOrderBean payOrderBean = new PayOrderBean();
        payOrderBean.setOrderId(mvpView.getOrderId());
        payOrderBean.setCouponId(mvpView.getCouponId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),GsonUtils.toJson(payOrderBean)
        );
        addSubscription(appStores.getYuePayParams(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetYuePayFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetYuePaySuccess(model);
            }
        });
    }
}

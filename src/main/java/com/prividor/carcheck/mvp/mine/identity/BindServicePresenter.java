/*
 * Turns the screen's bind and list requests into JSON POST calls and routes their responses back
 * to the view. Each method builds a request bean, reading the store id from the view, serializes
 * it with Gson into a UTF-8 JSON body, calls the matching store endpoint and hands the observable
 * and an ApiCallback to addSubscription. Responses with a non-zero result code are redirected into
 * the callback's own onFailure, so the view gets a single failure callback for both kinds of
 * error.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.BindProviderBean;
import com.prividor.carcheck.bean.BindServiceBean;
import com.prividor.carcheck.entity.BindServiceInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindServicePresenter extends BasePresenter<
        BindServiceCovenant.MvpView,
        BindServiceCovenant.MvpStores>
        implements BindServiceCovenant.Presenter {

    /**
     * Attaches the view at once, so mvpView is set before bind or getList read the store id from
     * it.
     */
    public BindServicePresenter(BindServiceCovenant.MvpView mvpView) {
        super();
        this.attachView(mvpView);
    }

    @Override
    public void bind(String providerId, String providerName) {
        BindProviderBean bean = new BindProviderBean();
        bean.setPid(mvpView.getStoreId());
        bean.setProviderId(providerId);
        bean.setProviderName(providerName);

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        Observable<BaseModel<Object>> api = appStores.bindProvider(
                requestBody);

        ApiCallback<BaseModel<Object>> callback =
                new ApiCallback<BaseModel<Object>>(mvpView) {

                    @Override
                    public void onFailure(int status, String msg) {
                        mvpView.onBindFailure(new BaseModel<>(status, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        // A result code of 0 is the only success value; any other code is passed
                        // to onFailure with the server's resultInfo as the message and so reaches
                        // onBindFailure.
                        if (model.getResultCode() == 0) {
                            mvpView.onBindSuccess(model);
                        } else {
                            onFailure(model.getResultCode(), model.getResultInfo());
                        }
                    }
                };
        addSubscription(api, callback);
    }

    @Override
    public void getList(int page) {
        BindServiceBean bean = new BindServiceBean();
        bean.setPage(page);
        // The page size is fixed at 10 items; callers only choose the page number.
        bean.setLimit(10);
        bean.setPid(mvpView.getStoreId());

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        Observable<BaseModel<BasePage<BindServiceInfo>>> api = appStores.getList(
                requestBody);

        ApiCallback<BaseModel<BasePage<BindServiceInfo>>> callback =
                new ApiCallback<BaseModel<BasePage<BindServiceInfo>>>(mvpView) {

                    @Override
                    public void onFailure(int status, String msg) {
                        mvpView.onGetListFailure(new BaseModel<>(status, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<BasePage<BindServiceInfo>> model) {
                        if (model.getResultCode() == 0) {
                            // The response is forwarded only when the page holds at least one
                            // item; a null page, a null item list or a list of size 0 falls
                            // through to the no-data branch.
                            if (model.getData() != null &&
                                    model.getData().getItems() != null &&
                                    model.getData().getItems().size() > 0) {
                                mvpView.onGetListSuccess(model);
                            } else {
                                // empty page is reported as a failure with a "no data" code
                                onFailure(-800,
                                        mvpView.getStringSource(R.string.http_not_xx));
                            }
                        } else {
                            onFailure(model.getResultCode(), model.getResultInfo());
                        }
                    }
                };
        addSubscription(api, callback);
    }
}

/*
 * Runs the report requests, each built from filter values read from the view when the call is
 * made. getOverviewList and getSalesList fill the bean the same way from the view's dates, date
 * type, provider id and user type; the sales list also adds paging. getIdentityList chooses its
 * endpoint by the view's statistic target type. Each callback sends a non-zero code to onFailure
 * with the server's code and info. The methods differ in what else counts as a failure: null data
 * for overview and identity, and an empty page for sales.
 */
package com.prividor.carcheck.mvp.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.report.DataOverviewBean;
import com.prividor.carcheck.entity.report.DataOverviewInfo;
import com.prividor.carcheck.entity.report.IdentityInfo;
import com.prividor.carcheck.entity.report.SalesListInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportFormPresenter extends BasePresenter<ReportFormCovenant.MvpView, ReportFormCovenant.MvpStores> implements ReportFormCovenant.Presenter {

    public ReportFormPresenter(ReportFormCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getIdentityList() {
        String url;
        // Only 1 and 2 have their own paths; any other value, such as 0 or 3, selects the store
        // list.
        if (mvpView.getType() == 1) {
            url = "/wt/providercount/providerList";
        } else if (mvpView.getType() == 2) {
            url = "/wt/providercount/chainList";
        } else {
            url = "/wt/providercount/storeList";
        }
        // The body is a newly constructed DataOverviewBean with no setters called, so it carries
        // only the bean's default field values.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(new DataOverviewBean()));
        Observable<BaseModel<List<IdentityInfo>>> observable = appStores.getIdentityList(url, body);
        addSubscription(observable, new ApiCallback<BaseModel<List<IdentityInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetIdentityFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<IdentityInfo>> model) {
                // Code 0 with null data goes to onFailure with the model's own code and info, not
                // with the -800 code that the sales list uses.
                if (model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.onGetIdentityuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getOverviewList() {
        // The view's getters are read once per call, so changing the filters and calling again
        // sends the new values. getType is not sent in this body; it only selects the identity
        // endpoint.
        DataOverviewBean dataOverviewBean = new DataOverviewBean();
        dataOverviewBean.setBeginDate(mvpView.getStartTime());
        dataOverviewBean.setEndDate(mvpView.getEndTime());
        dataOverviewBean.setDateType(mvpView.getDateType());
        dataOverviewBean.setProviderId(mvpView.getProviderId());
        dataOverviewBean.setUserType(mvpView.getUserType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(dataOverviewBean));
        Observable<BaseModel<DataOverviewInfo>> observable = appStores.getOverviewList(body);
        addSubscription(observable, new ApiCallback<BaseModel<DataOverviewInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetOverviewListFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<DataOverviewInfo> model) {
                // Null data counts as a failure even when the code is 0; in that case onFailure
                // receives code 0 and the server's info.
                if (model.getData() != null && model.getResultCode() == 0) {
                    mvpView.onGetOverviewListSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getSalesList() {
        DataOverviewBean dataOverviewBean = new DataOverviewBean();
        dataOverviewBean.setBeginDate(mvpView.getStartTime());
        dataOverviewBean.setEndDate(mvpView.getEndTime());
        dataOverviewBean.setDateType(mvpView.getDateType());
        dataOverviewBean.setProviderId(mvpView.getProviderId());
        dataOverviewBean.setUserType(mvpView.getUserType());
        // This method always asks for page 1 with 10 rows and takes no page argument.
        dataOverviewBean.setPage(1);
        dataOverviewBean.setLimit(10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(dataOverviewBean));
        Observable<BaseModel<BasePage<SalesListInfo>>> observable = appStores.getSalesList(body);
        addSubscription(observable, new ApiCallback<BaseModel<BasePage<SalesListInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetSalesListFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<SalesListInfo>> model) {
                if (model.getResultCode() == 0) {
                    // A page with zero items becomes onFailure(-800, ...), so the view gets
                    // onGetSalesListFailure when the chosen range returns no rows.
                    if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.onGetSalesListSuccess(model);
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

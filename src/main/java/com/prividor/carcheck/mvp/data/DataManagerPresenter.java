/*
 * Runs three server queries for the record-management view: summed totals, a page of grouped
 * records, and car details by pid. The count and list requests share one JSON body shape, filled
 * from the view's time range and key. Car details send pid as a form field. Each callback's
 * onSuccess checks the reply and calls its own onFailure when the content is unusable, so the view
 * handles rejected or empty replies the same way as transport errors.
 */
package com.prividor.carcheck.mvp.data;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ProgramRecordBean;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.ProgramRecordInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataManagerPresenter extends BasePresenter<DataManagerCovenant.MvpView, DataManagerCovenant.MvpStores> implements DataManagerCovenant.Presenter {
    public DataManagerPresenter(DataManagerCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCarInfo(String pid) {
        // Both branches of onSuccess and onFailure itself end in hide, which closes this loading
        // indicator for every reply that reaches the callback.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getCarInfo(pid), new ApiCallback<BaseModel<CarAllYearEntity>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hide();
                mvpView.onGerCarInfoFailure(new BaseModel(errorCode, msg));
            }

            @Override
            public void onSuccess(BaseModel<CarAllYearEntity> entity) {
                if (entity.getResultCode() == 0 && entity.getData() != null) {
                    mvpView.hide();
                    mvpView.onGetCarInfoSuccess(entity);
                } else {
                    // A non-zero code or null data ends here as code -800 with the server's
                    // message. For example, code 0 with no data reaches onGerCarInfoFailure as
                    // -800.
                    onFailure(-800, entity.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCount() {
        ProgramRecordBean programRecordBean = new ProgramRecordBean();
        // The count query fixes page and limit at 1 and 10; only the filter fields come from the
        // view.
        programRecordBean.setPage(1);
        programRecordBean.setLimit(10);
        programRecordBean.setBeginTime(mvpView.getStartTime());
        programRecordBean.setEndTime(mvpView.getEndTime());
        programRecordBean.setKey(mvpView.getKey());


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtils.toJson(programRecordBean));
        addSubscription(appStores.getCount(body), new ApiCallback<BaseModel<Map<String, BigDecimal>>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.onGetCountFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseModel<Map<String, BigDecimal>> entity) {
                // Success here depends only on data being present. The result code is passed on
                // only when data is null.
                if (entity.getData() != null) {
                    mvpView.onGetCountSuccess(entity.getData());
                } else {
                    onFailure(entity.getResultCode(), entity.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getList(int cureentPage) {
        ProgramRecordBean programRecordBean = new ProgramRecordBean();
        programRecordBean.setPage(cureentPage);
        programRecordBean.setLimit(10);
        programRecordBean.setBeginTime(mvpView.getStartTime());
        programRecordBean.setEndTime(mvpView.getEndTime());
        programRecordBean.setKey(mvpView.getKey());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtils.toJson(programRecordBean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<ProgramRecordInfo>>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.onGetListFailure(new BaseModel(errorCode, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<ProgramRecordInfo>> entity) {
                if (entity.getResultCode() == 0) {
                    // Code 0 with no page, a null item list or an empty list becomes failure -800
                    // with the http_not_xx string. The view's success callback therefore only gets
                    // a page with at least one item.
                    if (entity.getData() == null || entity.getData().getItems() == null || entity.getData().getItems().size() <= 0) {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    } else {
                        mvpView.onGetListSuccess(entity);
                    }
                } else {
                    onFailure(entity.getResultCode(), entity.getResultInfo());
                }
            }
        });
    }
}

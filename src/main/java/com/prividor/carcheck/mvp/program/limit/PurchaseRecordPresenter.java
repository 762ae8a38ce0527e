/*
 * Loads pages of purchase records for one car, adding at most one filter per request, and fetches
 * car details, reporting each result back to the view. Each request goes to addSubscription with
 * an ApiCallback. Its onSuccess checks the result code and turns unusable replies into a call to
 * its own onFailure, which is the only path to the view's failure method. Only getCarInfo shows a
 * loading indicator, and it hides it on both paths.
 */
package com.prividor.carcheck.mvp.program.limit;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.PurchaseRecordBean;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.PurchaseRecordInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 控制器
 */
public class PurchaseRecordPresenter extends BasePresenter<PurchaseRecordCovenant.MvpView, PurchaseRecordCovenant.MvpStores> implements PurchaseRecordCovenant.Presenter {

    public PurchaseRecordPresenter(PurchaseRecordCovenant.MvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The car id is always sent, and the page size is fixed at 10.
     */
    @Override
    public void getList(int currentPage,int type) {
        PurchaseRecordBean bean = new PurchaseRecordBean();
        bean.setPage(currentPage);
        bean.setLimit(10);
        bean.setCarId(mvpView.getCarID());
        //0:次数区间筛选 1:时间区间筛选 2:出价区间筛选 3:关键字搜索
        if (type == 0) {
            bean.setMinNum(mvpView.getMinNum());
            bean.setMaxNum(mvpView.getMaxNum());
        } else if (type == 1) {
            bean.setBeginDate(mvpView.getStartTime());
            bean.setEndDate(mvpView.getEndTime());
        }else if (type == 2) {
            bean.setMinMoney(mvpView.getMinMoney());
            bean.setMaxMoney(mvpView.getMaxMoney());
        }else if (type == 3) {
            bean.setKey(mvpView.getSearch());
        }
        // By this point only the chosen filter's fields have been set. Type 2, for example, adds
        // minMoney and maxMoney but no counts, dates or key. A type outside 0 to 3 adds none of
        // them.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<PurchaseRecordInfo>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<BasePage<PurchaseRecordInfo>> model) {
                if (model.getResultCode() == 0) {
                    // A missing or empty page becomes failure code -800 with the http_not_xx text.
                    if (model.getData()==null|| model.getData().getItems()==null
                            || model.getData().getItems().size()<=0) {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                        return;
                    }
                    mvpView.onGetListSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onGetListFailure(new BaseModel<>(resultCode,resultInfo));
            }
        });
    }

    /**
     * The loading indicator is shown before the request, and both outcome paths hide it.
     */
    @Override
    public void getCarInfo(String cardNo) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getCarInfo(cardNo), new ApiCallback<BaseModel<CarAllYearEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CarAllYearEntity> model) {
                // A zero code with null data counts as a failure. That case and any non-zero code
                // are both reported as -800 with the server's message, so the view never sees the
                // server's own code.
                if (model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.hide();
                    mvpView.onGetCarInfoSuccess(model);
                } else {
                    onFailure(-800,model.getResultInfo());
                }
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                // hide runs here as well because the fallback in onSuccess routes through this
                // method.
                mvpView.hide();
                mvpView.onGerCarInfoFailure(new BaseModel<>(resultCode,resultInfo));
            }
        });
    }
}

/*
 * Serves a manufacturer search screen from two sources: paged car lists and single-car details
 * from the server, and browsing history from the default Realm database. Server replies are
 * filtered as in the other presenters, with failure code -800 used for an empty list or a rejected
 * lookup. History pages are cut by the sort field, newest first.
 */
package com.prividor.carcheck.mvp.program.car;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.VinOeNubmerBean;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.HistoryFactoryEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FactoryFindPresenter extends BasePresenter<FactoryFindCovenant.MvpView, FactoryFindCovenant.MvpStores>
        implements FactoryFindCovenant.Presenter {
    public FactoryFindPresenter(FactoryFindCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList(int page) {
        VinOeNubmerBean bean = new VinOeNubmerBean();
        bean.setManufacturer(mvpView.getKey());
        bean.setPage(page);
        // Remote pages hold 20 items; the pageSize field below applies only to local history.
        bean.setLimit(20);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<CarAllYearEntity>>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.onGetListFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<CarAllYearEntity>> response) {
                if (response.getResultCode() == 0) {
                    if(response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                        mvpView.onGetListSuccess(response);
                    }else{
                        // resultCode 0 with no items is reported as failure -800 with a local
                        // not-found message, not the server's text.
                        onFailure(-800,mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    onFailure(response.getResultCode(), response.getResultInfo());
                }
            }
        });
    }

    /**
     * Number of entries per history page.
     */
    private int pageSize = 10;

    @Override
    public void getCarInfo(String pid) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getCarInfo(pid), new ApiCallback<BaseModel<CarAllYearEntity>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.hide();
                mvpView.onGerCarInfoFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<CarAllYearEntity> response) {
                if (response.getResultCode() == 0 && null != response.getData()) {
                    mvpView.hide();
                    mvpView.onGetCarInfoSuccess(response);
                } else {
                    // Any rejected reply, including resultCode 0 with null data, is reported with
                    // code -800 and the server's resultInfo.
                    onFailure(-800, response.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getHistory(int page) {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(HistoryFactoryEntity.class).count();
        if (count > 0) {
            long max = realm.where(HistoryFactoryEntity.class).max("sort").longValue();
            // Page p takes sort values in the range (max-(p+1)*10, max-p*10]. For example, with
            // max 25, page 0 gives 25 down to 16 and page 1 gives 15 down to 6. A page holds 10
            // entries only if the sort values are consecutive.
            RealmResults<HistoryFactoryEntity> list = realm.where(HistoryFactoryEntity.class).sort("sort", Sort.DESCENDING).lessThanOrEqualTo("sort", max - page * pageSize).greaterThan("sort", (max - (page + 1) * pageSize)).findAll();
            // copyFromRealm detaches the results, so they stay usable after the realm is closed on
            // the next line.
            mvpView.onGetHistoryListSuccess(page, pageSize, count, realm.copyFromRealm(list));
            realm.close();
        } else {
            realm.close();
            mvpView.onGetHistoryListSuccess(page, pageSize, 0, null);
        }
    }

}

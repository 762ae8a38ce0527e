/*
 * Uploads programming records and fetches the programming count for the view, reporting each
 * result through the view's success or failure callbacks. In offline mode it reads every stored
 * record whose status is not 9 and turns each one into a request bean with the given vciMac. Once
 * the server returns result code 0, it marks those same copies with status 9 through
 * MarkRecordsUploadedTransaction. In online mode it sends one bean built from the view's current
 * values and never touches Realm.
 */
package com.prividor.carcheck.mvp.program.pro;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.prividor.carcheck.bean.AddProRecordBean;
import com.prividor.carcheck.entity.realm.AddRecordEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * The view is attached at construction; mvpView and appStores are inherited from BasePresenter.
 */
public class ProgrammingFragmentPresenter extends BasePresenter<ProgrammingFragmentCovenant.MvpView, ProgrammingFragmentCovenant.MvpStores> implements ProgrammingFragmentCovenant.Presenter {

    public ProgrammingFragmentPresenter(ProgrammingFragmentCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void addProRecord(final boolean isOffline, final String vciMac) {
        // Beans and entity copies are kept in separate lists, so the success callback can mark
        // exactly the records that were sent.
        final List<AddProRecordBean> addProRecordBeanList = new ArrayList<>();
        final List<AddRecordEntity> sentList = new ArrayList<>();
        //离线
        if (isOffline) {
            // This instance is closed once the copies are made, and the beans then use only
            // detached data.
            Realm realm = Realm.getDefaultInstance();
            RealmResults<AddRecordEntity> realmResults = realm.where(AddRecordEntity.class)
                    .notEqualTo("status", 9)
                    .findAll();
            // copyFromRealm returns unmanaged objects that stay usable after realm.close() and can
            // be edited outside a transaction.
            List<AddRecordEntity> list = realm.copyFromRealm(realmResults);
            sentList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                AddProRecordBean addProRecordBean = new AddProRecordBean();
                addProRecordBean.setCarId(list.get(i).getCarId());
                addProRecordBean.setTechnicianId(list.get(i).getTechnicianId());
                addProRecordBean.setType(list.get(i).getType());
                addProRecordBean.setProgramPrice(new BigDecimal(list.get(i).getProgramPrice()));
                addProRecordBean.setCodingTime(list.get(i).getCreateTimeText());
                addProRecordBean.setAppId(list.get(i).getAppId());
                addProRecordBean.setChipId(list.get(i).getChipId());
                addProRecordBean.setVciMac(vciMac);
                addProRecordBeanList.add(addProRecordBean);
            }
            realm.close();
            Timber.e("离线上传编程数据=================");
        } else {
            // Online mode builds exactly one record from the view's car, user, price, time, app
            // and chip values.
            AddProRecordBean addProRecordBean = new AddProRecordBean();
            addProRecordBean.setCarId(mvpView.getCarID());
            addProRecordBean.setTechnicianId(mvpView.getUserInfo().getUsertypeId());
            addProRecordBean.setType(mvpView.getUserInfo().getUsertypeSel());
            addProRecordBean.setProgramPrice(mvpView.getProgramPrice());
            addProRecordBean.setCodingTime(mvpView.getCreatTime());
            addProRecordBean.setAppId(mvpView.getAppId());
            addProRecordBean.setChipId(mvpView.getChipId());
            addProRecordBean.setVciMac(vciMac);
            addProRecordBeanList.add(addProRecordBean);
            Timber.e("在线上传编程数据=================");
        }
        Timber.e("编程数据json：%s", GsonUtils.toJson(addProRecordBeanList, new TypeToken<List<AddProRecordBean>>() {
        }.getType()));
        // With no pending offline records the body is an empty JSON array, and the request is
        // still sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(addProRecordBeanList, new TypeToken<List<AddProRecordBean>>() {
                }.getType()));
        addSubscription(appStores.addProRecord(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onAddProRecordFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(final BaseModel<Object> model) {
                // A reply with a nonzero result code goes to onFailure with the server's code and
                // info, so the view gets one failure callback for both kinds of error.
                if (model.getResultCode() == 0) {
                    if (isOffline) {
                        // A new instance is needed because the earlier one was closed. Records are
                        // marked only after the server accepts them, so a failed upload leaves
                        // them pending for the next offline attempt.
                        Realm realm = Realm.getDefaultInstance();
                        RealmResults<AddRecordEntity> realmResults = realm.where(AddRecordEntity.class)
                                .notEqualTo("status", 9)
                                .findAll();
                        // The transaction marks sentList, not this new query, so records stored
                        // after the request was built keep their status.
                        realm.executeTransaction(new MarkRecordsUploadedTransaction(realmResults, sentList));
                        realm.close();
                    }
                    mvpView.onAddProRecordSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getProNum() {
        // Asks for the count for the view's current car and applies the same result-code check as
        // addProRecord.
        addSubscription(appStores.getProNum(mvpView.getCarID()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetProNumFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getResultCode() == 0) {
                    mvpView.onGetProNumSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

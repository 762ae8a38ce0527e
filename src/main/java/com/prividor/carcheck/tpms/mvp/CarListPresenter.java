/*
 * Serves the car list in two ways. getList pages through the CarEntity rows in the default Realm,
 * sorted ascending by their sort field, and hands detached copies to the view. upload posts a
 * signed JSON body with the device id, timestamp, seq and digest to the update endpoint without
 * attaching any car data, and only logs the outcome.
 */
package com.prividor.carcheck.tpms.mvp;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.tpms.bean.UploadBean;
import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.utils.MD5Util;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class CarListPresenter extends BasePresenter<CarListCovenant.MvpView, CarListCovenant.MvpStores> implements CarListCovenant.Presenter {

    private int pageSize = 10;

    public CarListPresenter(CarListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(int page) {
        Realm realm = Realm.getDefaultInstance();
        long totalCount = realm.where(CarEntity.class).count();
        if (totalCount > 0) {
            // Pages are zero-based. With pageSize 10, page 2 and 25 stored cars, fIndex is 20 and
            // tIndex is 30, which is clamped to 25, so the view gets the five cars at positions 20
            // to 24.
            int fIndex = page * pageSize;
            int tIndex = fIndex + pageSize;
            if (tIndex > (int)totalCount) {
                tIndex = (int)totalCount;
            }
            List<CarEntity> organizeEntityList = realm.where(CarEntity.class).sort("sort", Sort.ASCENDING).findAll().subList(fIndex, tIndex);
            // copyFromRealm detaches the page before realm.close(), so the view can keep using the
            // entities after the Realm instance is closed.
            mvpView.onGetListSuccess(page, pageSize, totalCount, realm.copyFromRealm(organizeEntityList));
            realm.close();
        }else {
            realm.close();
            // With no stored cars the view gets a total of 0 and a null list rather than an empty
            // one, so onGetListSuccess has to handle null.
            mvpView.onGetListSuccess(page, pageSize, 0, null);
        }
    }

    @Override
    public void upload() {
        String appId = SystemConfigUtil.getDeviceId();
        long timestamp = TimeUtils.getNowMills();
        String seq = MD5Util.getMD5(String.valueOf(timestamp));
        // Request signature: MD5 of customer@timestamp@seq@secret
        String digestOrg = new StringBuilder("tpms")
                .append("@")
                .append(timestamp)
                .append("@")
                .append(seq)
                .append("@")
                .append("APP_SECRET")
                .toString();
        String digest = MD5Util.getMD5(digestOrg);
        UploadBean uploadBean = new UploadBean();
        uploadBean.setCustomer("tpms");
        uploadBean.setAppId(appId);
        uploadBean.setSeq(seq);
        uploadBean.setDigest(digest);
        uploadBean.setAppContent("");
        uploadBean.setTimestamp(String.valueOf(timestamp));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(uploadBean));
        addSubscription(appStores.upload(requestBody), new ApiCallback<BaseModel<UploadInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                Timber.e("CarListPresenter --- 日志上传失败");
            }

            @Override
            public void onSuccess(BaseModel<UploadInfo> baseModel) {
                if (baseModel.getResultCode() == 0){
                    Timber.v("CarListPresenter --- 日志上传成功");
                }else {
                    // A non-zero resultCode is treated like a transport failure and only logged;
                    // the view is not told of either outcome.
                    onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                }
            }
        });
    }
}

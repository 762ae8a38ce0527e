/*
 * Fetches TPMS info from the server. getData shows a loading indicator, builds an UploadBean with
 * the device id, a millisecond timestamp, a seq value and a digest, posts it as JSON, and passes a
 * successful result to the view. Any outcome other than resultCode 0, including transport
 * failures, ends in onFailure, which hides the loader and only logs.
 */
package com.prividor.carcheck.tpms.mvp;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.bean.UploadBean;
import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.prividor.carcheck.tpms.utils.MD5Util;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.SystemConfigUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class CarAddPresenter extends BasePresenter<CarAddCovenant.MvpView, CarAddCovenant.MvpStores> implements CarAddCovenant.Presenter {

    private int pageSize = 10;

    public CarAddPresenter(CarAddCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getData() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        String appId = SystemConfigUtil.getDeviceId();
        long timestamp = TimeUtils.getNowMills();
        // seq is the MD5 of the timestamp's decimal text, so two calls in the same millisecond
        // produce the same seq and the same digest.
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
        // The timestamp is sent as the same decimal string that went into seq and the digest, so
        // the body carries every input of the digest except the fixed key.
        uploadBean.setTimestamp(String.valueOf(timestamp));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(uploadBean));
        addSubscription(appStores.getData(requestBody), new ApiCallback<BaseModel<UploadInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                Timber.e("CarAddPresenter --- 日志获取失败");
            }

            @Override
            public void onSuccess(BaseModel<UploadInfo> baseModel) {
                if (baseModel.getResultCode() == 0){
                    mvpView.hide();
                    Timber.v("CarAddPresenter --- 日志获取成功");
                    mvpView.onGetDataSuccess(baseModel);
                }else {
                    // A non-zero resultCode goes through onFailure, so the loading indicator is
                    // hidden on this path too; only code 0 reaches onGetDataSuccess.
                    onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                }
            }
        });
    }
}

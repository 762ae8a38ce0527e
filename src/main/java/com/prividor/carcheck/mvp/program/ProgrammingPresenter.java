/*
 * Builds JSON requests for version lookups, package lookups and learn-log uploads, sends them
 * through the Retrofit stores and routes each reply to the view. A reply counts as success only
 * when resultCode is 0, and for the two lookups data must also be non-null. Any other reply goes
 * into the same onFailure path that a network error uses, carrying the server's code and message.
 * Separately, the presenter owns one RxJava interval timer that drives BleReconnectConsumer;
 * startInterval and stopInterval share the intervalDisposable field.
 */
package com.prividor.carcheck.mvp.program;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.bean.AddLearnBean;
import com.prividor.carcheck.bean.SoftWareBean;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.SystemConfigUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgrammingPresenter extends BasePresenter<ProgrammingCovenant.MvpView, ProgrammingCovenant.MvpStores>
        implements ProgrammingCovenant.Presenter {
    public ProgrammingPresenter(ProgrammingCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void addLearnLog(String carId, int succType, String vciMac, String logInfo,String learnType) {
        AddLearnBean bean = new AddLearnBean();
        bean.setCarId(carId);
        // The timestamp is taken on the device, in the device's time zone, and formatted with a
        // 24-hour clock.
        bean.setCodingTime(TimeUtils.millis2String(TimeUtils.getNowMills(),"yyyy-MM-dd HH:mm:ss"));
        bean.setSuccType(succType);
        bean.setVciMac(vciMac);
        bean.setLogInfo(logInfo);
        // Joins five cached VCI values with single spaces in the order hardware, software, boot,
        // database, hardware number; a null value appears as the text null, so the field count
        // stays fixed.
        bean.setDeviceVer(SystemConfigUtil.getVciHardVer() + " " + SystemConfigUtil.getVciSoftVer() + " " + SystemConfigUtil.getVciBootVer() + " " + SystemConfigUtil.getVciDateBaseVer() + " " + SystemConfigUtil.getVciHardNumber());
        bean.setDeviceType("Android");
        bean.setLearnType(learnType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.addLearnLog(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.onAddLearnLogFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getResultCode() == 0) {
                    mvpView.onAddLearnLogSuccess(model);
                } else {
                    // Calling onFailure here reuses the failure path, so the view receives
                    // onAddLearnLogFailure with the server's resultCode and resultInfo.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getObdVer(String name, String mold) {
        SoftWareBean bean = new SoftWareBean();
        bean.setName(name);
        bean.setMold(mold);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getObdVer(body), new ApiCallback<BaseModel<SoftWareInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.onGetObdVerFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<SoftWareInfo> model) {
                if (model.getResultCode() == 0 && null != model.getData()) {
                    mvpView.onGetObdVerSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getSoftwarePackge(String name, int type, String versionNumber, String mold, boolean isQuery) {
        SoftWareBean bean = new SoftWareBean();
        bean.setName(name);
        bean.setType(type);
        bean.setMold(mold);
        bean.setVersionNumber(versionNumber);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getSoftwarePackge(body), new ApiCallback<BaseModel<SoftWareInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.onGetSoftwarePackgeFailure(new BaseModel<Object>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<SoftWareInfo> model) {
                if (model.getResultCode() == 0 && null != model.getData()) {
                    // isQuery is captured from the method argument and is forwarded only on
                    // success; the failure callback does not carry it.
                    mvpView.onGetSoftwarePackgeSuccess(model, isQuery);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    /**
     * Handle for the reconnect timer; it is null whenever no timer is running.
     */
    private Disposable intervalDisposable;

    public void startInterval(){
        // Stopping first keeps at most one timer alive when startInterval is called repeatedly.
        stopInterval();
        // The first tick fires 5 seconds after start and then every 15 seconds (at 5, 20, 35 s and
        // so on), each tick running the reconnect check. Flowable.interval uses RxJava's
        // computation scheduler by default, so the check runs off the main thread.
        intervalDisposable = Flowable
                .interval(5, 15, TimeUnit.SECONDS)
                .doOnNext(BleReconnectConsumer.instance)
                .subscribe();
    }

    public void stopInterval(){
        if(intervalDisposable != null) {
            intervalDisposable.dispose();
            if (!intervalDisposable.isDisposed())
                intervalDisposable.dispose();
            // Clearing the field makes a later stopInterval call do nothing.
            intervalDisposable = null;
        }
    }

}

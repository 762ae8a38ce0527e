/*
 * Drives the home screen. getVersion requests version info with type 1 and passes the reply to the
 * view, and a repeating timer runs the Bluetooth reconnect step until it is stopped. The timer
 * starts in the constructor right after the view is attached, and the single Disposable field lets
 * stop and restart cancel the previous timer.
 */
package com.prividor.carcheck.mvp;

import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.prividor.carcheck.mvp.program.BleReconnectConsumer;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MainPresenter extends BasePresenter<MainCovenant.MvpView, MainCovenant.MvpStores>
        implements MainCovenant.Presenter {

    private Disposable intervalDisposable;

    public MainPresenter(MainCovenant.MvpView mvpView) {
        attachView(mvpView);
        //进入首页 按缓存的设备定时重连，连接成功后停止
        startInterval();
    }

    @Override
    public void getVersion() {
        addSubscription(appStores.getVersion(1), new ApiCallback<BaseModel<UpdateVersionEntity>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetVersionFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<UpdateVersionEntity> model) {
                // Only result code 0 reaches the view as success; any other code goes to onFailure
                // with the server's code and message.
                if (model.getResultCode() == 0) {
                    mvpView.onGetVersionSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void startInterval() {
        // Cancelling first means that calling startInterval twice still leaves one timer, not two.
        stopInterval();
        // The first tick comes after 5 seconds, then one every 15 seconds (at 5, 20, 35 s…), and
        // each tick value is handed to BleReconnectConsumer.instance.
        intervalDisposable = Flowable
                .interval(5, 15, TimeUnit.SECONDS)
                .doOnNext(BleReconnectConsumer.instance)
                .subscribe();
    }

    @Override
    public void stopInterval() {
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }
}

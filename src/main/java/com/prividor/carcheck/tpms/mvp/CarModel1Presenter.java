/*
 * Runs the background work of a single-car screen on three separate RxJava timers, each held in
 * its own Disposable. One is a BLE scan loop, one reconnects the car's tire sensors, and one is a
 * main-thread tick that asks the view to refresh how old the sensor readings are. Each start
 * method stops its previous timer first. The timers are not registered through addSubscription, so
 * ending them depends on the matching stop methods. upload serializes every stored CarEntity into
 * a signed request.
 */
package com.prividor.carcheck.tpms.mvp;

import android.os.Build;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.tpms.bean.UploadBean;
import com.prividor.carcheck.tpms.bean.UploadInfo;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.utils.MD5Util;
import com.prividor.carcheck.tpms.utils.RealmUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.SystemConfigUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class CarModel1Presenter extends BasePresenter<CarModel1Covenant.MvpView, CarModel1Covenant.MvpStores> implements CarModel1Covenant.Presenter {

    /**
     * The last permission result from the scan timer; it is written on each scan tick and read
     * only there.
     */
    private boolean granted;
    /**
     * These three fields hold the running timers from startInterval, startBleInterval and
     * startConnectBleInterval; each is null when its timer is stopped or was never started.
     */
    private Disposable intervalDisposable;
    private Disposable bleIntervalDisposable;
    private Disposable connectBleIntervalDisposable;

    public CarModel1Presenter(CarModel1Covenant.MvpView mvpView) {
        attachView(mvpView);
    }

    /**
     * Runs only for cars whose sensorType is 2. For each tire with a non-blank sensor MAC, it
     * re-reads the connected-device list and calls connect only when no connected device has an
     * equal MAC, so repeated ticks skip linked sensors and retry the others.
     */
    private void reconnectBle(){
        CarEntity carEntity = RealmUtils.findCarEntity(mvpView.getCarId());
        if (carEntity.getSensorType() == 2){
            List<BleDevice> bedList = BluetoothTpmsManager.getInstance().getAllConnectedDevice();
            BleDevice bleDevice;
            for (int i = 0; i < bedList.size(); i++) {
                bleDevice = bedList.get(i);
                Timber.d(new StringBuilder("已连接设备 名称：").append(bleDevice.getName()).append(" MAC：").append(bleDevice.getMac()).toString());
            }
            for (int i = 0; i < carEntity.getTires().size(); i++) {
                String macAddress = carEntity.getTires().get(i).getSensorMac();
                boolean status = false;
                if (!StringUtils.isTrimEmpty(macAddress)) {
                    List<BleDevice> allConnectedDeviceList = BluetoothTpmsManager.getInstance().getAllConnectedDevice();
                    for (BleDevice bd : allConnectedDeviceList) {
                        // The match uses String.equals, so it is exact and case-sensitive: the
                        // stored MAC must be in the same form that getMac returns.
                        if (bd.getMac().equals(macAddress)) {
                            status = true;
                            break;
                        }
                    }
                    if (!status) {
                        //连接蓝牙
                        Timber.v(new StringBuilder("连接")
                                .append(carEntity.getTires().get(i).getSensorPosition())
                                .append("号轮胎蓝牙 MAC地址：")
                                .append(macAddress)
                                .toString());
                        BluetoothTpmsManager.getInstance().connect(macAddress);
                    }
                }
            }
        }
    }


    /**
     * The first scan comes 60 seconds after start and then one every 120 seconds; calling this
     * again stops the old timer first, so the presenter keeps at most one scan loop.
     */
    public void startBleInterval() {
        stopBleInterval();
        // No observeOn is applied, so the tick runs on the computation scheduler that interval
        // uses by default, not on the main thread.
        bleIntervalDisposable = Flowable.interval(60, 120, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    Timber.v("CarModel1Presenter ----- 轮询开启蓝牙扫描");
                    // On Android 12 (S) and later the Bluetooth permission group is checked; on
                    // earlier versions BLE scanning needs location, so both fine and coarse
                    // location must be granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        granted = XXPermissions.isGranted(mvpView.getMContext(), Permission.Group.BLUETOOTH);
                    }else {
                        granted = XXPermissions.isGranted(mvpView.getMContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                    }
                    if (granted){
                        BluetoothTpmsManager.getInstance().startScan();
                    }else {
                        Timber.e("CarModel1Presenter ----- 未开启蓝牙权限，蓝牙不扫描");
                    }
                })
                .subscribe();
    }

    /**
     * The first attempt comes 1 second after start, then one every 80 seconds. Reconnection runs
     * only when SystemConfigUtil reports broadcast type 2 and the same version-dependent
     * permissions as in the scan loop are granted; otherwise the tick only logs.
     */
    public void startConnectBleInterval(){
        stopConnectBleInterval();
        connectBleIntervalDisposable = Flowable.interval(1, 80, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    Timber.v("CarModel1Presenter ----- 轮询连接蓝牙");
                    if (SystemConfigUtil.getBroadcastType() == 2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                            if (XXPermissions.isGranted(mvpView.getMContext(), Permission.Group.BLUETOOTH)){
                                reconnectBle();
                            }
                        }else {
                            if (XXPermissions.isGranted(mvpView.getMContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                                reconnectBle();
                            }
                        }
                    }else {
                        Timber.i("CarModel1Presenter ----- 当前是App广播模式，不做处理");
                    }
                })
                .subscribe();
    }

    /**
     * Fires 5 seconds after start and then every 30 seconds, switching to the Android main thread
     * before calling onIntervalFindSensorTime so the view can update its widgets.
     */
    public void startInterval() {
        stopInterval();
        intervalDisposable = Flowable.interval(5, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    Timber.v("CarModel1Presenter ----- 轮询计算传感器记录距离现在时间");
                    mvpView.onIntervalFindSensorTime();
                })
                .subscribe();
    }

    /**
     * Does nothing when no scan timer exists; otherwise it disposes the timer and clears the field
     * so startBleInterval can create a new one.
     */
    public void stopBleInterval() {
        if (null != bleIntervalDisposable) {
            bleIntervalDisposable.dispose();
            if (!bleIntervalDisposable.isDisposed()) {
                bleIntervalDisposable.dispose();
            }
            bleIntervalDisposable = null;
        }
    }

    /**
     * Same pattern as stopBleInterval, applied to the reconnect timer.
     */
    public void stopConnectBleInterval(){
        if (null != connectBleIntervalDisposable) {
            connectBleIntervalDisposable.dispose();
            if (!connectBleIntervalDisposable.isDisposed()) {
                connectBleIntervalDisposable.dispose();
            }
            connectBleIntervalDisposable = null;
        }
    }

    public void stopInterval() {
        if (null != intervalDisposable) {
            intervalDisposable.dispose();
            if (!intervalDisposable.isDisposed()) {
                intervalDisposable.dispose();
            }
            intervalDisposable = null;
        }
    }

    @Override
    public void upload() {
        // Reads every CarEntity and detaches them with copyFromRealm before closing, so Gson can
        // serialize the list after the Realm instance is closed.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CarEntity> carEntityRealmResults = realm.where(CarEntity.class).findAll();
        List<CarEntity> carEntityList = realm.copyFromRealm(carEntityRealmResults);
        realm.close();
        // appContent holds the whole car list as a JSON array string nested inside the outer JSON
        // body, so the car data ends up encoded twice.
        String appContent = GsonUtils.toJson(carEntityList);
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
        uploadBean.setAppContent(appContent);
        uploadBean.setTimestamp(String.valueOf(timestamp));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(uploadBean));
        addSubscription(appStores.upload(requestBody), new ApiCallback<BaseModel<UploadInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                Timber.e("CarModel1Presenter --- 日志上传失败");
            }

            @Override
            public void onSuccess(BaseModel<UploadInfo> baseModel) {
                if (baseModel.getResultCode() == 0){
                    Timber.v("CarModel1Presenter --- 日志上传成功");
                }else {
                    // A non-zero resultCode is only logged as a failure; the view is not informed.
                    onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                }
            }
        });
    }
}

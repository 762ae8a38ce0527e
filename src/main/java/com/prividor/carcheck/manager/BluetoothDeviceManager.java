/*
 * Wraps the FastBle BleManager singleton to connect to a vehicle interface (VCI) over Bluetooth
 * LE, write commands to it and receive its notifications, reporting every outcome as EventBus
 * events. A link counts as a VCI only if its GATT services include one fixed service UUID; then
 * the MTU is raised and an AuditResultCallback runs one second later on the handler, and otherwise
 * the device is dropped. Success is only reported once notifications open. The three event objects
 * are reused and reposted, so fields not set in a post keep their earlier values.
 */
package com.prividor.carcheck.manager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.prividor.carcheck.App;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BluetoothDeviceManager implements HandlerAction {
    /**
     * Lazily created by getInstance; the second null check inside the lock stops two threads that
     * both passed the first check from each building an instance.
     */
    private static BluetoothDeviceManager instance = null;
    /**
     * One instance is posted for every connect outcome; onConnectFail does not set noVci, so
     * subscribers see whatever the last post left there.
     */
    private ConnectEvent connectEvent = new ConnectEvent();
    private CallbackDataEvent callbackDataEvent = new CallbackDataEvent();
    private NotifyDataEvent notifyDataEvent = new NotifyDataEvent();
    /**
     * Set only when a device proves to be a VCI; bleMac is later saved once notifications open.
     */
    private String bleName="";
    private String bleMac = "";
    /**
     * True after a non-VCI device was found, so the disconnect event it causes carries that flag.
     */
    private boolean noVci = false;

    private BluetoothDeviceManager() {
    }

    public static BluetoothDeviceManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothDeviceManager.class) {
                if (instance == null) {
                    instance = new BluetoothDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 连接指定mac地址的设备
     *
     * @param mac
     */
    public void connect(String mac) {
        //连接
        BleManager.getInstance().connect(mac, connectCallBack);

    }

    public void connect(BleDevice bleDevice) {
        //连接
        BleManager.getInstance().connect(bleDevice, connectCallBack);

    }

    public void disconnect(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    public List<BleDevice> getAllConnectedDevice() {
        return BleManager.getInstance().getAllConnectedDevice();
    }

    public void init() {
        BleManager.getInstance().init(App.getInstance());
        // A reconnect count of 0 means a dropped link is not retried automatically; the connect
        // timeout is 10 s and each read or write times out after 5 s.
        BleManager.getInstance()
                .enableLog(AppConfig.isLogEnable())
                .setReConnectCount(0, 5000)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
    }

    public boolean isConnected(BleDevice bleDevice) {
        return BleManager.getInstance().isConnected(bleDevice);
    }


    private BleGattCallback connectCallBack = new BleGattCallback() {
        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            Timber.e(" 连接失败!");
            EventBus.getDefault().post(connectEvent.setSuccess(false).setDisconnected(false));
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int i) {

            // The service UUIDs are joined into one string so a single contains check can test for
            // the VCI service.
            String uuids = "";

            List<BluetoothGattService> gattServices = gatt.getServices(); //得到该设备的服务列表
            for (int j = 0; j < gattServices.size(); j++) {
                uuids += gattServices.get(j).getUuid().toString();
                Log.d("aaaaaa",("service uuid "+gattServices.get(j).getUuid()));
            }
            Timber.e("合并的服务ID %s",uuids);

            // Example: a device exposing only standard services fails this check, is marked noVci
            // and disconnected, and onDisConnected then posts noVci true.
            if(uuids.contains("0000e0ff-3c17-d293-8e48-14fe2e4da212")) {
                Timber.i(" onConnectSuccess 连接成功! " + "设备名称：" + bleDevice.getName()
                        + " MAC：" + bleDevice.getMac());

                bleName = bleDevice.getName();
                bleMac = bleDevice.getMac();
                noVci = false;

                // 511 is asked for; the size actually granted is only logged by
                // mtuChangedCallback.
                BleManager.getInstance().setMtu(bleDevice, 511, mtuChangedCallback);

                // Runs one second later on this object's handler, after the MTU request has been
                // sent.
                AuditResultCallback callback = new AuditResultCallback(BluetoothDeviceManager.this, bleDevice);
                postDelayed(callback, 1000);
            }else{
                Timber.i(" onConnectSuccess 连接成功!  不是VCI设备名称：" + bleDevice.getName()
                        + " MAC：" + bleDevice.getMac());
                noVci = true;
                disconnect(bleDevice);

            }

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Timber.e(" 断开连接! 是否是主动断开连接：%s", isActiveDisConnected);
            // Both active and passive disconnects post success false; isActiveDisConnected tells
            // them apart.
            EventBus.getDefault().post(connectEvent.setSuccess(false).setDisconnected(isActiveDisConnected).setNoVci(noVci));
        }
    };

    public void setBleMtu(BleDevice bleDevice, int mtu) {
        BleManager.getInstance().setMtu(bleDevice, mtu, mtuChangedCallback);
    }

    private BleMtuChangedCallback mtuChangedCallback = new BleMtuChangedCallback() {
        @Override
        public void onSetMTUFailure(BleException exception) {
            Timber.e(" 设置mtu失败：%s", exception.toString());
        }

        @Override
        public void onMtuChanged(int mtu) {
            Timber.i(" 设置mtu成功，当前支持：" + mtu + "个字节传输");
        }
    };

    //写
    public void write(BleDevice bleDevice, byte[] data) {
        // Writes go to the VCI service and its write characteristic; each result arrives through
        // writeCallback.
        BleManager.getInstance().write(
                bleDevice,
                "0000e0ff-3c17-d293-8e48-14fe2e4da212",
                "0000ffe1-0000-1000-8000-00805f9b34fb",
                data,
                false,
                writeCallback);
    }

    /**
     * Sends to the same service and characteristic with the same split argument as write, so the
     * two calls behave alike.
     */
    public void writeSplit(BleDevice bleDevice, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                "0000e0ff-3c17-d293-8e48-14fe2e4da212",
                "0000ffe1-0000-1000-8000-00805f9b34fb",
                data,
                false,
                writeCallback);
    }

    private BleWriteCallback writeCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            // A null payload posts nothing, so subscribers never get a success event without data.
            if(justWrite == null)
                return;
            Timber.i(" 发送成功:%s", HexDump.toHexString(justWrite));
            // The reused event's data is replaced on each success, so a subscriber that keeps the
            // object sees later writes overwrite it.
            EventBus.getDefault().post(callbackDataEvent.setData(justWrite).setSuccess(true));
        }

        @Override
        public void onWriteFailure(BleException exception) {
            if(exception == null){
                return;
            }
            Timber.e(" 发送失败:%s", exception.getDescription());
            // The failure post leaves the data from the last success in the event.
            EventBus.getDefault().post(callbackDataEvent.setSuccess(false));
        }

    };

    //从VCI接收数据需要一个拼接的过程
    BleNotifyCallback notifyCallback = new BleNotifyCallback() {

        // The only place that posts a successful connect, so a VCI is treated as ready only after
        // notifications open, not at GATT connection; the MAC is stored here.
        @Override
        public void onNotifySuccess() {
            Timber.i(" 打开通知成功");
            Timber.e("设备MAC地址 %s",bleMac);
            SystemConfigUtil.setBleMac(bleMac);
            EventBus.getDefault().post(connectEvent.setSuccess(true).setNoVci(false));

        }

        @Override
        public void onNotifyFailure(BleException exception) {
            if(exception == null){
                return;
            }
            Timber.e(" 打开通知失败:%s", exception.getDescription());
            EventBus.getDefault().post(connectEvent.setSuccess(false).setDisconnected(false));
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            Timber.i(" 收到数据byte[]:%s", HexDump.toHexString(data));
            // Each raw notification is passed through VCICmdUtils.stickyDataConvert before
            // posting, and the posted event is the same reused object every time.
            EventBus.getDefault().post(notifyDataEvent.setData(VCICmdUtils.stickyDataConvert(data)));
        }
    };

    @Override
    public Handler getHandler() {
        // Each handler method delegates to HandlerActionHelper keyed by this instance, so
        // removeCallbacks() also cancels a pending AuditResultCallback.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable action) {
        return HandlerActionHelper.post(this, action);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, action, delayMillis);
    }

    @Override
    public boolean postAtTime(Runnable action, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, action, uptimeMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable action) {
        HandlerActionHelper.removeCallbacks(this, action);
    }
}

// Stand-in for FastBle (com.clj.fastble), which no registry here serves: only the members CarCheck calls.
// No radio is here: the devices it finds and talks with are the simulated ones of com.clj.fastble.sim.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.sim.SimDevice;
import com.clj.fastble.sim.Simulator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Bluetooth LE: scans, connections, writes, notifications and indications, with the simulated devices. Bluetooth
 * is on when Android's adapter is enabled. Callbacks arrive on the main thread.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final long CONNECT_DELAY = 200;
    private static final int MAX_MTU = 512;

    private Handler handler;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private long connectOverTime = 10000;
    private BleScanCallback scanCallback;
    private final Map<String, BleDevice> scanResults = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::cancelScan;
    private final Map<String, Link> links = new LinkedHashMap<>();

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps nothing here, while FastBle takes the application's context and its Bluetooth manager
     * and adapter from it.
     */
    public void init(Application application) {
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Ignored here, as are the log and operation time-out settings: a dropped or failed connection
     * is never retried and an operation never times out, where FastBle honours them.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    /** Reports each device around that meets the scan rule, until the rule's time-out (0: until cancelled). */
    public void scan(BleScanCallback callback) {
        if (!isBlueEnable() || scanCallback != null) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        List<SimDevice> around = Simulator.devices();
        scanCallback = callback;
        scanResults.clear();
        post(() -> callback.onScanStarted(true));
        for (SimDevice device : around) {
            advertise(device);
        }
        if (scanRule.getScanTimeOut() > 0) {
            handler().postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        handler().removeCallbacks(scanTimeout);
        List<BleDevice> found = new ArrayList<>(scanResults.values());
        post(() -> callback.onScanFinished(found));
    }

    public void connect(String mac, BleGattCallback callback) {
        SimDevice device = Simulator.find(mac);
        // Unlike FastBle, which builds the device from the MAC alone, a known simulated device
        // also gives its name and scan record here.
        connect(device == null ? new BleDevice(null, mac, null)
                : new BleDevice(device.getName(), device.getMac(), device.getScanRecord()), callback);
    }

    /** Connects when the device is in range; otherwise fails after the connect time-out. */
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return;
        }
        callback.onStartConnect();
        SimDevice device = Simulator.find(bleDevice.getMac());
        if (device == null || !device.isInRange()) {
            handler().postDelayed(() -> callback.onConnectFail(bleDevice,
                    new BleException(BleException.ERROR_CODE_TIMER, "Timeout Exception Occurred!")), connectOverTime);
            return;
        }
        handler().postDelayed(() -> {
            Link link = new Link(device, bleDevice, callback, gattOf(device));
            links.put(key(device.getMac()), link);
            callback.onConnectSuccess(bleDevice, link.gatt, BluetoothGatt.GATT_SUCCESS);
        }, CONNECT_DELAY);
    }

    public void disconnect(BleDevice bleDevice) {
        disconnect(bleDevice.getMac());
    }

    public void disconnect(String mac) {
        Link link = links.remove(key(mac));
        if (link != null) {
            post(() -> link.gattCallback.onDisConnected(true, link.bleDevice, link.gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.bleDevice);
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        return link(bleDevice) != null;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : links.values()) {
            devices.add(link.bleDevice);
        }
        return devices;
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        if (link(bleDevice) == null) {
            callback.onSetMTUFailure(notConnected());
            return;
        }
        // Any MTU is granted here, capped at 512; FastBle fails requests above 512 or below 23
        // instead.
        post(() -> callback.onMtuChanged(Math.min(mtu, MAX_MTU)));
    }

    /** Writes the data to the device in one packet; the device handles it after the write is reported. */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split, BleWriteCallback callback) {
        // Only the service UUID is checked, and the characteristic UUID and split flag are
        // ignored: the data goes as one packet reported as 1 of 1, where FastBle fails on an
        // unknown characteristic and, with split on, sends 20-byte packets, reporting each.
        Link link = link(bleDevice);
        if (link == null) {
            callback.onWriteFailure(notConnected());
        } else if (!link.device.getServiceUuid().equalsIgnoreCase(serviceUuid)) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
        } else {
            byte[] written = data.clone();
            post(() -> {
                callback.onWriteSuccess(1, 1, written);
                link.device.onWrite(written);
            });
        }
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = link(bleDevice);
        if (link == null) {
            callback.onNotifyFailure(notConnected());
        } else if (!link.device.getServiceUuid().equalsIgnoreCase(serviceUuid)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
        } else {
            // One notify callback per link here, whatever the characteristic, so a later notify
            // replaces it; FastBle keeps one per characteristic UUID.
            link.notify = callback;
            post(callback::onNotifySuccess);
        }
    }

    public void indicate(BleDevice bleDevice, String serviceUuid, String indicateUuid, BleIndicateCallback callback) {
        Link link = link(bleDevice);
        if (link == null) {
            callback.onIndicateFailure(notConnected());
        } else if (!link.device.getServiceUuid().equalsIgnoreCase(serviceUuid)) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support indicate!"));
        } else {
            link.indicate = callback;
            post(callback::onIndicateSuccess);
        }
    }

    // ---------------------------------------------------------------- the simulated devices' side

    /** A device's notification / indication, to the callbacks enabled on its link. */
    public void deliver(SimDevice device, byte[] data) {
        Link link = links.get(key(device.getMac()));
        if (link == null) {
            return;
        }
        // Called straight on the caller's thread, not posted to the main thread as FastBle and the
        // other callbacks here do.
        if (link.notify != null) {
            link.notify.onCharacteristicChanged(data.clone());
        }
        if (link.indicate != null) {
            link.indicate.onCharacteristicChanged(data.clone());
            link.indicate.onCharacteristicChanged(device.getMac(), data.clone());
        }
    }

    /** A device's advertisement, to the running scan when it meets the rule (connected devices do not advertise). */
    public void advertise(SimDevice device) {
        BleScanCallback callback = scanCallback;
        if (callback == null || !device.isInRange() || links.containsKey(key(device.getMac())) || !meetsRule(device.getName())) {
            return;
        }
        BleDevice found = new BleDevice(device.getName(), device.getMac(), device.getScanRecord());
        scanResults.put(device.getMac(), found);
        post(() -> {
            if (scanCallback == callback) {
                callback.onScanning(found);
            }
        });
    }

    /** The device went away: its link drops. */
    public void linkLost(SimDevice device) {
        Link link = links.remove(key(device.getMac()));
        if (link != null) {
            post(() -> link.gattCallback.onDisConnected(false, link.bleDevice, link.gatt, 8));
        }
    }

    private boolean meetsRule(String name) {
        String[] names = scanRule.getDeviceNames();
        if (names == null || names.length == 0) {
            return true;
        }
        for (String wanted : names) {
            if (name != null && (scanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted))) {
                return true;
            }
        }
        return false;
    }

    private Link link(BleDevice bleDevice) {
        return bleDevice == null ? null : links.get(key(bleDevice.getMac()));
    }

    /** A MAC as the links are keyed: without colons, in capitals. */
    private static String key(String mac) {
        return mac.replace(":", "").toUpperCase();
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }

    private void post(Runnable runnable) {
        handler().post(runnable);
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * The GATT of a connected device, offering its service. Android's BluetoothGatt cannot be made outside the
     * system; under Robolectric (the host here) its shadow makes one.
     */
    private static BluetoothGatt gattOf(SimDevice device) {
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getMac());
        try {
            Class<?> shadowClass = Class.forName("org.robolectric.shadows.ShadowBluetoothGatt");
            BluetoothGatt gatt = (BluetoothGatt) shadowClass.getMethod("newInstance", BluetoothDevice.class).invoke(null, remote);
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, gatt);
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(device.getServiceUuid()),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            shadowClass.getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
            gatt.discoverServices();
            return gatt;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A simulated BluetoothGatt needs Robolectric", e);
        }
    }

    /** A connection, with the callbacks the app enabled on it. */
    private static final class Link {
        final SimDevice device;
        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        final BluetoothGatt gatt;
        BleNotifyCallback notify;
        BleIndicateCallback indicate;

        Link(SimDevice device, BleDevice bleDevice, BleGattCallback gattCallback, BluetoothGatt gatt) {
            this.device = device;
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
            this.gatt = gatt;
        }
    }
}

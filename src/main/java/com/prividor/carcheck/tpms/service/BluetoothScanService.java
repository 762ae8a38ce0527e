/*
 * Runs the Bluetooth scan for tire-pressure sensors as a sticky, foreground Android service.
 * onCreate takes the shared BluetoothTpmsManager singleton. Each onStartCommand calls startScan
 * and then, on API 26 and up, posts a high-importance notification and promotes the service to the
 * foreground. startScan checks that Bluetooth is on and that the runtime permissions are granted
 * before it hands off to the manager. Binding returns a LocalBinder, so in-process clients can get
 * this instance and call startScan again, for example after a permission grant.
 */
package com.prividor.carcheck.tpms.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import timber.log.Timber;

public class BluetoothScanService extends Service {

    private static final String TAG = "BluetoothScanService";
    private static final String NOTIFICATION_CHANNEL_ID = "Alarm_foreground_channel_id";
    private static final String NOTIFICATION_CHANNEL_NAME = "TPMS前台服务通知";
    private static final String NOTIFICATION_CHANNEL_DESCRIPTION = "TPMS前台及时推送报警信息";

    /**
     * Set once in onCreate. The service lifecycle runs onCreate before onStartCommand or onBind,
     * so startScan and stopScan can use it without a null check.
     */
    private BluetoothTpmsManager bluetoothDeviceManager;

    /**
     * Result of the most recent permission check. It is recomputed on every startScan call, so a
     * grant made after the service started takes effect on the next call.
     */
    private boolean granted; // 有没有权限

    private void startForegroundService() {
        NotificationChannel channel;
        // NotificationChannel and the two-argument Notification.Builder exist only from API 26.
        // Below that, this method does nothing and the service stays in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 在API>=26的时候创建通知渠道
            channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(NOTIFICATION_CHANNEL_DESCRIPTION);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(getString(R.string.service_title))
                    .setContentText(getString(R.string.service_content))
                    // this is the icon to display
                    .setSmallIcon(R.mipmap.ic_app_logo)
                    // this is the icon to display in the notification bar.
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo));
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            // The notification id is the current time in milliseconds narrowed to an int, so each
            // start command gets a different id.
            startForeground((int) System.currentTimeMillis(), builder.build());
        }
    }

    /**
     * 停止低功耗的扫描
     */
    private void stopScan() {
        bluetoothDeviceManager.stopScan();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bluetoothDeviceManager = BluetoothTpmsManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startScan();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService();
        }
        // START_STICKY makes the system recreate the service after it is killed and call
        // onStartCommand again with a null intent. That is harmless here because the intent is not
        // read, and scanning restarts.
        return START_STICKY;
    }

    /**
     * The required permissions depend on the API level. Android 12 (S) and newer need the
     * Bluetooth permission group. Older versions need both fine and coarse location, which they
     * require for BLE scan results.
     */
    public void startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            granted = XXPermissions.isGranted(this, Permission.Group.BLUETOOTH);
        } else {
            granted = XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        }
        // Bluetooth being off is checked first, so when Bluetooth is off and permissions are also
        // missing, only the Bluetooth message is logged. In either failure case no scan starts and
        // nothing is retried.
        if (!BleManager.getInstance().isBlueEnable()) {
            Timber.e("BluetoothScanService ----- 未开启蓝牙，蓝牙服务不扫描");
        } else if (!granted) {
            Timber.e("BluetoothScanService ----- 未开启蓝牙权限，蓝牙不扫描");
        } else {
            bluetoothDeviceManager.startScan();
        }
    }

    /**
     * Valid only within the same process. getService returns the running service itself, not a
     * proxy.
     */
    public class LocalBinder extends Binder {
        public BluetoothScanService getService() {
            return BluetoothScanService.this;
        }
    }
}

/*
 * Listens for Bluetooth adapter state broadcasts and posts a BleStateEvent on the default EventBus
 * when the adapter has finished turning on or off.
 */
package com.prividor.carcheck.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prividor.carcheck.event.ble.BleStateEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 蓝牙开关状态监听，状态变化时通知界面
 */
public class BluetoothMonitorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra yields ERROR, which matches neither state below and is ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        Timber.i("蓝牙状态变化：%d", state);
        // Transitional states such as turning on are only logged, so subscribers get one event per
        // completed switch.
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            EventBus.getDefault().post(new BleStateEvent());
        }
    }
}

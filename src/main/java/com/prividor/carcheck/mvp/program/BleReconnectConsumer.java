/*
 * Runs as a periodic tick handler that reconnects to the cached Bluetooth MAC when no device is
 * connected. The tick value is ignored and the class holds no state, so the single shared instance
 * can be reused by any timer.
 */
package com.prividor.carcheck.mvp.program;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.belratro.common.utils.SystemConfigUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * <p>检查已连接设备，若不存在则尝试按照缓存MAC重连一次</p>
 */
public final class BleReconnectConsumer implements Consumer<Long> {
    public static final BleReconnectConsumer instance = new BleReconnectConsumer();

    private BleReconnectConsumer() {

    }

    @Override
    public final void accept(Long aLong) {
        // A blank or whitespace-only cached MAC skips the check entirely, so no connect attempt is
        // made.
        if (!StringUtils.isTrimEmpty(SystemConfigUtil.getBleMac())){
            List<BleDevice> allConnectedDevice = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
            if (allConnectedDevice == null || allConnectedDevice.size() == 0){
                BluetoothDeviceManager.getInstance().connect(SystemConfigUtil.getBleMac());
            }
        }
    }
}

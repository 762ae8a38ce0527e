package com.prividor.carcheck.event.ble;

/**
 * <pre>
 * desc   : 蓝牙开关状态
 * </pre>
 */
public class BleStateEvent {
}

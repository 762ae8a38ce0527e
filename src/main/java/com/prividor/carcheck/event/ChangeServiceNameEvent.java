package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 切换服务区域
 * </pre>
 */
public class ChangeServiceNameEvent {
}

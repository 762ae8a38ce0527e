package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 退出编程
 * </pre>
 */
public class ProCancelEvent {
}

package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 解绑门店
 * </pre>
 */
public class UnBindStoreEvent {
}

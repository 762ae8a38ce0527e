package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 购买编程次数后刷新
 * </pre>
 */
public class ChangePurchaseTimeEvent {
}

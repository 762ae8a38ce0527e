package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : VCI升级不再提示
 * </pre>
 */
public class UpgradeNotTipsEvent {
}

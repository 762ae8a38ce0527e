/*
 * Carries one connectivity flag, fixed when the event is constructed; isConnected simply returns
 * the stored value.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 网络连接状态
 * </pre>
 */
public class NetworkStateEvent {
    private boolean isConnected;

    public NetworkStateEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}

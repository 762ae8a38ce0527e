/*
 * Carries a raw byte array; getData returns the same array object that the constructor received.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : VCI状态返回
 * </pre>
 */
public class VciStateEvent {
    private byte[] data;

    public VciStateEvent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

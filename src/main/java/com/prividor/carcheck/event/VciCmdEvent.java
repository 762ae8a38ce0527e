/*
 * Wraps a byte array; getCmd returns the same array object the constructor received, not a copy.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : VCI返回的指令
 * </pre>
 */
public class VciCmdEvent {
    private byte[] cmd;

    public VciCmdEvent(byte[] cmd) {
        this.cmd = cmd;
    }

    public byte[] getCmd() {
        return cmd;
    }
}

/*
 * Event carrying received command bytes, an NFC flag, a chip ID and an edited ID. Only the two IDs
 * have getters here, and the byte array is kept by reference as passed.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 编程成功后收到的指令
 * </pre>
 */
public class AcceptCommandEvent {
    private byte[] data;
    private boolean isNfc;
    private String chipID;
    private String editID;

    public AcceptCommandEvent(byte[] data, boolean isNfc, String chipID, String editID) {
        this.data = data;
        this.isNfc = isNfc;
        this.chipID = chipID;
        this.editID = editID;
    }

    public String getChipID() {
        return chipID;
    }

    public String getEditID() {
        return editID;
    }
}

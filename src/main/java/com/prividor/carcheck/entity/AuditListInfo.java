/*
 * Holds one audit list entry and maps its numeric state to a display color string.
 */
package com.prividor.carcheck.entity;

public class AuditListInfo {
    private String pid;
    private String name;
    private String code;
    private String address;
    private int type;
    private int state;

    public String getAddress() {
        return address;
    }

    /**
     * 审核状态颜色：1待审核 2已通过 3未通过
     */
    public String getAuditStateColor() {
        // State 1 gives orange #FF9800 and state 2 green #5C8934; any other value, including 3 and
        // 0, falls through to red #E94141.
        if (state == 1) return "#FF9800";
        return state == 2 ? "#5C8934" : "#E94141";
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setState(int state) {
        this.state = state;
    }
}

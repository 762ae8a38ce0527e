package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 切换ID显示单位 1编程 2刺激
 * </pre>
 */
public class ChangeUnitIdEvent {
    private int type;

    public ChangeUnitIdEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

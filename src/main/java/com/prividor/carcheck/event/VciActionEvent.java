/*
 * Holds an action code, its actionState and an optional wheelAndManualId string, all set only in
 * the constructors. The two-argument constructor leaves wheelAndManualId null, so readers of
 * getWheelAndManualId must handle a missing id.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : VCI操作 action: 0编程 1刺激 2学习
 * </pre>
 */
public class VciActionEvent {
    private int action;
    private int actionState;
    private String wheelAndManualId;

    public VciActionEvent(int action, int actionState) {
        this.action = action;
        this.actionState = actionState;
    }

    public VciActionEvent(int action, int actionState, String wheelAndManualId) {
        this.action = action;
        this.actionState = actionState;
        this.wheelAndManualId = wheelAndManualId;
    }

    public int getAction() {
        return action;
    }

    public int getActionState() {
        return actionState;
    }

    public String getWheelAndManualId() {
        return wheelAndManualId;
    }
}

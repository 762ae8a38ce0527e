package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 清除待显示的弹窗
 * </pre>
 */
public class PopupAndDialogHideEvent {
}

/*
 * Turns the number typed into the quantity popup for a cart-list item into a value for the owning
 * NumberControllerView's listener, disabling the view before each report.
 */
package com.prividor.carcheck.widget;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * 购物车列表中手动输入数量后的确认回调
 */
public final class CartCountConfirmListener implements OnInputConfirmListener {
    private final NumberControllerView controllerView;

    @Override
    public final void onConfirm(String str) {
        // Blank input sends minus the current count, e.g. count 3 sends -3, bringing the total to
        // zero.
        if (StringUtils.isTrimEmpty(str)) {
            controllerView.setEnabled(false);
            controllerView.changeListener.onCartChange(-controllerView.cartCount);
        } else {
            controllerView.setEnabled(false);
            // Zero is sent as 0 itself rather than as a delta, and an unchanged value sends
            // nothing.
            if (Integer.parseInt(str) == 0) {
                controllerView.changeListener.onCartChange(Integer.parseInt(str));
            } else if (Integer.parseInt(str) - controllerView.cartCount != 0) {
                controllerView.changeListener.onCartChange(Integer.parseInt(str) - controllerView.cartCount);
            }
        }
    }

    public CartCountConfirmListener(NumberControllerView controllerView) {
        this.controllerView = controllerView;
    }
}

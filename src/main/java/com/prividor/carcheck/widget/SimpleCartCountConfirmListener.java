/*
 * Confirm callback for the quantity popup outside the cart list. It turns the typed total into a
 * delta from the view's current count and reports it after disabling the view.
 */
package com.prividor.carcheck.widget;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * 购物车外手动输入数量后的确认回调
 */
public final class SimpleCartCountConfirmListener implements OnInputConfirmListener {
    private final NumberControllerView controllerView;

    @Override
    public final void onConfirm(String str) {
        // Blank input sends minus the count. For example, with count 4, input 7 sends +3 and input
        // 0 sends -4.
        if (StringUtils.isTrimEmpty(str)) {
            controllerView.setEnabled(false);
            controllerView.changeListener.onCartChange(-controllerView.cartCount);
        } else {
            controllerView.setEnabled(false);
            controllerView.changeListener.onCartChange(Integer.parseInt(str) - controllerView.cartCount);
        }
    }

    public SimpleCartCountConfirmListener(NumberControllerView controllerView) {
        this.controllerView = controllerView;
    }
}

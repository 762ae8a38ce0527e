/*
 * Turns a count typed into an input popup into a quantity change for one cart item, passing the
 * order-creation screen's presenter the signed difference from the item's current count.
 */
package com.prividor.carcheck.ui.activity.order;

import app.text.ValueHelper;

import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import timber.log.Timber;

public final class CartCountInputListener implements OnInputConfirmListener {

    public final OrderCreateActivity activity;

    public final TrolleyGoodsInfo goods;

    @Override
	public final void onConfirm(String text) {
        if (!text.equals("0")) {
            Timber.e(ValueHelper.newBuilderFrom("\u4fee\u6539\u6570\u91cf ").append(Integer.parseInt(text) - goods.getNum()).toString());
            // the presenter takes the difference to the current count
            activity.mvpPresenter.changeCartCount(goods, Integer.parseInt(text) - goods.getNum());
        }
    }

    public CartCountInputListener(OrderCreateActivity activity, TrolleyGoodsInfo goods) {
        this.activity = activity;
        this.goods = goods;
    }
}

/*
 * Handles the result map of a payment made from the order-creation screen. It wraps the map in
 * PayResult and shows a success or failure toast depending on the status. In either case it then
 * closes every activity except MainActivity and opens the purchase order list.
 */
package com.prividor.carcheck.ui.activity.order;

import app.text.ValueHelper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.PayResult;
import com.prividor.carcheck.ui.activity.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class PayResultConsumer implements Consumer {

    public final OrderCreateActivity lambda;

    @Override
	public final void accept(Object obj) {
        // The emitted item must be a Map, and any other type fails this cast with
        // ClassCastException.
        Map map = (Map) obj;
        PayResult payResult = new PayResult(map);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // "9000" is the status of a successful payment
        if (TextUtils.equals(resultStatus, "9000")) {
            lambda.showToast(R.string.order_pay_success);
            ActivityUtils.finishOtherActivities(MainActivity.class);
            lambda.startActivity(PurchaseOrderActivity.class);
        } else {
            lambda.showToast(R.string.order_pay_error);
            ActivityUtils.finishOtherActivities(MainActivity.class);
            lambda.startActivity(PurchaseOrderActivity.class);
        }
        // Logs the raw result and status on two lines, after navigation has already been started.
        LogUtils.e(ValueHelper.concatThree(resultInfo, "\n", resultStatus));
    }

    public PayResultConsumer(OrderCreateActivity lambda) {
        this.lambda = lambda;
    }
}

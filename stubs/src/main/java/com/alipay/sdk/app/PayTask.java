// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry here serves: only the members CarCheck calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's payment. There is no Alipay here, so a payment is not made: the result says the payer left it
 * (resultStatus "6001"). Only a test's own call to {@link #setPaid} makes the next payments succeed ("9000").
 */
public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the payments that follow succeed. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** The result map: resultStatus, result and memo, as Alipay gives them. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}

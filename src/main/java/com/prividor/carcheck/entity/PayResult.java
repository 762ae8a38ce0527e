/*
 * Copies the resultStatus and result entries out of a raw result map; a missing key leaves its
 * field null, and a null map throws NullPointerException.
 */
package com.prividor.carcheck.entity;

import java.util.Map;

/**
 * <pre>
 * desc   : 支付宝支付结果，resultStatus为9000代表支付成功
 * </pre>
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

/*
 * Maps VCI negative-acknowledgement codes to user messages; each constant holds its hex code, a
 * built-in message and a string resource name resolved at run time.
 */
package com.prividor.carcheck.ui.activity.program;

import android.content.Context;

public enum VciNAKInfo {
    HEX_E20302("E20302", "目前暂不支持该车型，小编正在努力解决哦", "pro_vci_tag1"),
    HEX_E20301("E20301", "激励失败", "pro_vci_tag2"),
    HEX_E20300("E20300", "激励库不存在", "pro_vci_tag3"),
    HEX_E00400("E00400", "未查询到传感器", "pro_vci_tag4"),
    HEX_F00201("F00201", "编程失败，未找到传感器", "pro_vci_tag5"),
    HEX_F00202("F00202", "编程超时", "pro_vci_tag6"),
    HEX_DEFAULT("1", "收到否定应答", "pro_fdyd");

    private final String hexValue;
    private final String message;
    private final String resId;

    private VciNAKInfo(String value, String message, String resId) {
        this.hexValue = value;
        this.message = message;
        this.resId = resId;
    }

    public static VciNAKInfo getDefault() {
        return HEX_DEFAULT;
    }

    public String getHexValue() {
        return hexValue;
    }

    public String getMessage(Context context) {
        // getIdentifier finds resId by name in the app's package and returns 0 when it is absent,
        // which makes getString throw. The stored message is a format argument, not a fallback, so
        // it shows only if the resource text has a placeholder.
        return context.getString(context.getResources().getIdentifier(this.resId, "string", context.getPackageName()), message);
    }
}

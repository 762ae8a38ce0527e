/*
 * Reports whether any installed app can open a VIEW intent for the alipays scheme URI, by asking
 * the package manager to resolve an activity for it; null means none.
 */
package com.prividor.carcheck.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 支付宝工具类
 */
public class AliUtils {

    /**
     * 是否安装了支付宝客户端
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}

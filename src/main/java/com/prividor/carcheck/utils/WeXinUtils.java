/*
 * Checks whether WeChat is installed through the WeChat Open SDK, registering an app id on a fresh
 * IWXAPI before querying it.
 */
package com.prividor.carcheck.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeXinUtils {

    public static boolean isWxAppInstalled(Context context){
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled();
    }
}

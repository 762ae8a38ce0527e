/*
 * Checks network reachability by resolving a host name and appends the verdict to a
 * caller-supplied StringBuilder. It then posts CrashActivity.onNetworkChecked with that same
 * builder.
 */
package com.prividor.carcheck.ui.activity;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

public final class NetworkCheckTask implements Runnable {
    public final CrashActivity activity;
    public final StringBuilder networkStatus;

    public NetworkCheckTask(CrashActivity crashActivity, StringBuilder stringBuilder) {
        this.activity = crashActivity;
        this.networkStatus = stringBuilder;
    }

    @Override
    public final void run() {
        CrashActivity crashActivity = this.activity;
        StringBuilder stringBuilder = this.networkStatus;

        // Throws a NullPointerException before any lookup when no activity was given.
        Objects.requireNonNull(crashActivity);
        // 能解析域名即视为网络正常
        try {
            // The resolved address is discarded; only whether getByName throws matters. The call
            // can block while it resolves.
            InetAddress.getByName("www.baidu.com");
            stringBuilder.append("正常");
        } catch (UnknownHostException e) {
            stringBuilder.append("异常");
        }
        // Delivered through the activity's post, with the same builder, which now ends in 正常 or
        // 异常.
        crashActivity.post(() -> {
            crashActivity.onNetworkChecked(stringBuilder);
        });
    }
}

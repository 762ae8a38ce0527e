/*
 * Posts a high-importance alarm notification with a title and text, creating its channel first on
 * Android 8.0 and later. The notification id comes from the title and message, so posting the same
 * pair again replaces the earlier notification instead of adding another.
 */
package com.prividor.carcheck.tpms.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.prividor.carcheck.R;

/**
 * 胎压报警通知
 */
public class NotificationHelper {

    private static final String NOTIFICATION_CHANNEL_ID = "Alarm_channel_id";
    private static final String NOTIFICATION_CHANNEL_NAME = "TPMS报警通知";

    private NotificationHelper() {
    }

    /**
     * 在通知栏显示一条报警，同样的内容只保留一条
     */
    public static void showNotification(Context context, String title, String msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 在API>=26的时候创建通知渠道
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(R.mipmap.ic_app_logo)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        // Different title and message pairs can share a hashCode, and then the later notification
        // replaces the earlier one.
        manager.notify((title + msg).hashCode(), builder.build());
    }
}

/*
 * Posts and cancels app notifications through one shared channel. On Android O and later, a static
 * initializer creates that channel the first time the class is touched, so WmsCommon.getContext()
 * must already return a usable context by then. createNotification builds the notification with
 * NotificationCompat and posts it under the caller's id, and clear(id) later cancels it by that
 * id.
 */
package com.ixlevia.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixlevia.common.WmsCommon;

public class NotificationUtils {
    private static final String CHANNEL_ID = "channelId";

    static {
        initNotificationChannel();
    }

    private static void initNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) WmsCommon.getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return;
            manager.createNotificationChannelGroup(new NotificationChannelGroup("a", "a"));
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "消息", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);

            manager.createNotificationChannel(channel);
        }
    }

    public static void createNotification(int iconRes, String title, String content, Intent intent, int id) {
        // A null intent becomes an empty Intent, so PendingIntent.getActivity always receives a
        // non-null intent.
        if (intent == null) {
            intent = new Intent();
        }
        // The id doubles as the request code, so each id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        PendingIntent pi = PendingIntent.getActivity(WmsCommon.getContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(WmsCommon.getContext(), CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setLargeIcon(BitmapFactory.decodeResource(WmsCommon.getContext().getResources(), iconRes))
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setContentIntent(pi)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(iconRes)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= 16) {
            // PRIORITY_MAX ranks the notification on devices before O; on O and later the
            // channel's IMPORTANCE_DEFAULT decides instead.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setFullScreenIntent(pi, false);
        }

        // Posting again with an id that is already showing replaces that notification rather than
        // adding a second one.
        getNotificationManager().notify(id, builder.build());
    }

    public static void clear(int id) {
        getNotificationManager().cancel(id);
    }

    public static void clearAll() {
        getNotificationManager().cancelAll();
    }

    public static NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(WmsCommon.getContext());
    }
}

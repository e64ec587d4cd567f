/*
 * Builds notifications and registers the channel they post to. Both methods use
 * R.string.channel_id as the channel id, so a notification from createNotification shows in the
 * channel that createNotificationChannel registers. On Android O and later, call
 * createNotificationChannel first. The notification sets only an icon and a priority, with no
 * title or text.
 */
package com.torvolio.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torvolio.common.R;

public class NotificationUtil {

    public static Notification createNotification(Context context) {
        return new NotificationCompat.Builder(context, context.getString(R.string.channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
    }

    public static void createNotificationChannel(Context context) {
        // Below O nothing is registered, because channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.channel_id), name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance.
            // or other notification behaviors after this.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}

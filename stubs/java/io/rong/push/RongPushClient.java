/* Stand-in for the RongCloud push SDK (io.rong.push, not served by any registry; no vendor push
   channel can be reached, so MiPush/HMS registration does nothing): local notifications of IM
   messages. A notification is shown and announced to the app's PushMessageReceiver; clicking it
   broadcasts the clicked action to that receiver. */
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.push.notification.PushNotificationMessage;

import java.util.HashSet;
import java.util.Set;

public class RongPushClient {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String CHANNEL = "rc_notification_id";
    private static final Set<Integer> SHOWN = new HashSet<>();

    public enum ConversationType {
        NONE(0), PRIVATE(1);
        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
    }

    public static void registerHWPush(Context context) {
    }

    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = String.valueOf(message.getPushId()).hashCode();
        Intent click = intent(context, ACTION_CLICKED, message);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "message", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getSenderName())
                .setContentText(message.getPushContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, flags));
        manager.notify(id, builder.build());
        synchronized (SHOWN) {
            SHOWN.add(id);
        }
        context.sendBroadcast(intent(context, ACTION_ARRIVED, message));
    }

    private static Intent intent(Context context, String action, PushNotificationMessage message) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra("message", message.toBundle());
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (SHOWN) {
            for (int id : SHOWN) {
                manager.cancel(id);
            }
            SHOWN.clear();
        }
    }

    public static void clearAllPushNotifications(Context context) {
        clearAllNotifications(context);
    }
}

/*
 * Handles RongIM push notification events. Arrival is only logged, and a click opens the chat
 * screen through ARouter. The push data is read as a numeric session id, which IMManager fills
 * from a message's extra for local notifications. Both handlers return true.
 */
package com.torvolio.imui.im;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.logger.Logger;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class IMPushReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage push) {
        Logger.w("推送消息:" + push.getPushData());
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage push) {
        Logger.w("onNotificationMessageClicked");
        try {
            // SINGLE_TOP reuses a chat screen already on top. Null or non-numeric push data throws
            // NumberFormatException, which is logged, so the click opens nothing.
            ARouter.getInstance().build("/imui/chat").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withLong("sessionId", Long.parseLong(push.getPushData())).navigation(ActivityManager.currentActivity());
        } catch (NumberFormatException e) {
            Logger.w("推送消息:" + push.getPushData());
        }
        return true;
    }
}

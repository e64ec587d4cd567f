/* Stand-in for the RongCloud push SDK (io.rong.push, not served by any registry): a notification
   of a message, kept in a Bundle so that it travels in the intents of RongPushClient. */
package io.rong.push.notification;

import android.os.Bundle;

import io.rong.push.RongPushClient;

/**
 * The SDK's class is Parcelable and keeps these values in fields; this stub keeps them only in its
 * Bundle.
 */
public class PushNotificationMessage {
    public enum PushSourceType {LOCAL_MESSAGE, FROM_OFFLINE_MESSAGE}

    private final Bundle data;

    public PushNotificationMessage() {
        this(new Bundle());
    }

    public PushNotificationMessage(Bundle data) {
        this.data = data;
    }

    public Bundle toBundle() {
        return data;
    }

    public String getPushContent() {
        return data.getString("pushContent");
    }

    public void setPushContent(String s) {
        data.putString("pushContent", s);
    }

    public String getSenderName() {
        return data.getString("senderName");
    }

    public void setSenderName(String s) {
        data.putString("senderName", s);
    }

    public void setTargetUserName(String s) {
        data.putString("targetUserName", s);
    }

    public void setConversationType(RongPushClient.ConversationType type) {
        data.putInt("conversationType", type == null ? 0 : type.getValue());
    }

    public void setTargetId(String s) {
        data.putString("targetId", s);
    }

    public void setSenderId(String s) {
        data.putString("senderId", s);
    }

    public String getPushData() {
        return data.getString("pushData");
    }

    public void setPushData(String s) {
        data.putString("pushData", s);
    }

    public void setObjectName(String s) {
        data.putString("objectName", s);
    }

    public void setPushFlag(String s) {
        data.putString("pushFlag", s);
    }

    public void setToId(String s) {
        data.putString("toId", s);
    }

    public void setSourceType(PushSourceType type) {
        data.putString("sourceType", type.name());
    }

    public String getPushId() {
        return data.getString("pushId");
    }

    public void setPushId(String s) {
        data.putString("pushId", s);
    }
}

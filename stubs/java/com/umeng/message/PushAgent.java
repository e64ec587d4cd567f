/* Stand-in for the Umeng push SDK (its served jars fail the JVM's bytecode verifier; its push server cannot be reached): 
   registration gives this install's device token, made locally once and kept in the app's preferences;
   deliver(token, message) is what the push channel does when the push server sends a message to a token. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;
    private final Context mContext;
    private String resourcePackageName;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private String registeredToken;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    /** One agent for the running application (a new application is a new process). */
    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> clazz) {
        pushIntentServiceClass = clazz;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        if (!UMConfigure.isInit()) {
            callback.onFailure("-1", "UMConfigure.init was not called with the push secret");
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            sp.edit().putString("device_token", token).apply();
        }
        UMConfigure.log("device token: " + token);
        registeredToken = token;
        // This stub calls back at once on the caller's thread; the Umeng SDK reports the token
        // later, after its push server answers.
        callback.onSuccess(token);
    }

    /**
     * The push server sends a message (its JSON: {"body":{"title","text",...},"extra":{...}}) to a device
     * token. On the install that registered that token, the message goes to the app's push service
     * (setPushIntentServiceClass; the intent's "body" extra), else to the message handler as a
     * notification. False when no install here registered that token.
     */
    public static boolean deliver(String deviceToken, String message) throws JSONException {
        PushAgent agent;
        synchronized (PushAgent.class) {
            agent = sInstance;
        }
        if (agent == null || agent.registeredToken == null || !agent.registeredToken.equals(deviceToken)) {
            return false;
        }
        if (agent.pushIntentServiceClass != null) {
            agent.mContext.startService(new Intent(agent.mContext, agent.pushIntentServiceClass).putExtra("body", message));
        } else {
            agent.messageHandler.dealWithNotificationMessage(agent.mContext, new UMessage(new JSONObject(message)));
        }
        return true;
    }
}

/* Stand-in for the Umeng push SDK (its served jars fail the JVM's bytecode verifier; its push server cannot be reached): 
   keeps the app key, channel and push secret for PushAgent. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static String pushSecret;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        log("preInit appkey=" + appkey + " channel=" + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        UMConfigure.pushSecret = pushSecret;
    }

    /** Whether init was called with a push secret, which push registration needs. */
    public static boolean isInit() {
        return appKey != null && pushSecret != null;
    }

    public static void log(String msg) {
        if (logEnabled) {
            Log.i("UMConfigure", msg);
        }
    }
}

/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): the native layer, which
   here only keeps the application context for RongIMClient. */
package io.rong.imlib;

import android.content.Context;

public class NativeClient {
    private static final NativeClient INSTANCE = new NativeClient();

    public static NativeClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String deviceId) {
        RongIMClient.init(context);
    }
}

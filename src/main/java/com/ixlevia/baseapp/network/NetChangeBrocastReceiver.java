/*
 * Turns system connectivity broadcasts into a NetChangeEvent on the app's event bus, carrying
 * whether the active network is connected. Any exception raised while handling is printed and
 * swallowed, so the receiver never throws back into the system.
 */
package com.ixlevia.baseapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.logger.Logger;

/**
 * 网络变化的广播接收者，通过这个获取到网络状态
 */

public class NetChangeBrocastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Other actions are ignored; calling equals on the constant also copes with a null
            // action.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return;
                }
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network (null) counts as disconnected, so an event with false is still
                // posted.
                boolean netConnected = networkInfo == null ? false : networkInfo.isConnected();
                Logger.w("网络状态变化了:", netConnected);
                // Posted for every matching broadcast, even when the connected state is the same
                // as last time.
                EventBusManager.getInstance().post(new NetChangeEvent(netConnected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

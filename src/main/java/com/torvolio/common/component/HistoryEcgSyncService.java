/*
 * Runs history syncing with an ECG card as a foreground service that clients reach through a
 * binder. A client binds, calls getService on the returned binder, and then calls startSync with a
 * data listener and a connect listener. The service builds a card manager for the bound MAC
 * address, card type and history mode, then connects. stopSyncHistory ends the transfer with a
 * success flag, and stopService disconnects and stops the service. The notification channel is
 * created in onCreate, so it already exists when onStartCommand posts the foreground notification
 * that uses it.
 */
package com.torvolio.common.component;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.torvolio.common.R;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.logger.Logger;

public class HistoryEcgSyncService extends Service {

    public static final String TAG = "HistoryEcgSyncService";

    /**
     * The id lets stopForeground remove the same notification that startForeground posted.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "MyForegroundServiceChannel";


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "onCreate");
        createNotificationChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand" + "flags:" + flags + "startId:" + startId);
        // Built on every start command; reusing NOTIFICATION_ID updates the existing notification
        // instead of adding another.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.common_history_sync))
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .build();

        startForeground(NOTIFICATION_ID, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(TAG, "onBind");
        // Each bind gets a new binder, but every binder points to this one service instance.
        return new HistroyEcgSyncBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    private void createNotificationChannel() {
        // Channels exist only from Android O on; older versions post the notification without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }


    /**
     * Reads the bound MAC from App on every call, so a MAC cleared after startSync makes the stop
     * methods throw IllegalStateException too.
     */
    private EcgCardManager getEcgCardManager() {
        if (TextUtils.isEmpty(App.get().getBindMac())) {
            throw new IllegalStateException("please bind mac");
        }
        return EcgCardManager.getInstance(App.get().getBindMac()).setCardType(App.get().getCardType()).setIsHistory(true);
    }


    /**
     * Both listeners are checked before any connection is tried, so a null argument fails fast
     * with IllegalArgumentException.
     */
    public void startSync(DataListener dataListener, OnConnectListener onConnectListener) {
        if (dataListener == null) {
            throw new IllegalArgumentException("dataListener can not be null");
        }
        if (onConnectListener == null) {
            throw new IllegalArgumentException("onConnectListener can not be null");
        }

        Logger.d(TAG, "startSync");
        // The data listener is set before connectByMacAddress, so it is in place when data starts
        // to arrive after connecting.
        getEcgCardManager().setDataListener(dataListener).connectByMacAddress(onConnectListener);
    }

    public void stopSyncHistory(boolean isSuccess) {
        Logger.d(TAG, "stopSyncHistory");
        getEcgCardManager().stopSyncHistory(isSuccess);
    }

    public void stopService() {
        Logger.d(TAG, "stopService");
        // Disconnects the card before stopSelf so the link does not outlast the service.
        getEcgCardManager().disConnect();
        stopSelf();
    }

    public class HistroyEcgSyncBinder extends Binder {
        public HistoryEcgSyncService getService() {
            return HistoryEcgSyncService.this;
        }
    }
}

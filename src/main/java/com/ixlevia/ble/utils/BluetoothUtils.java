/*
 * Static helpers for the default Bluetooth adapter: init stores a context, isBluetoothOpened
 * reports whether an adapter exists and is on, and openBluetooth tries to turn it on.
 */
package com.ixlevia.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

public class BluetoothUtils {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 打开蓝牙, 系统不允许直接打开时请求用户打开
     */
    public static void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.isEnabled()) {
            return;
        }
        try {
            // If enable returns false, the system enable request is shown from the stored context;
            // NEW_TASK is needed because that context need not be an Activity. Without init
            // nothing is shown.
            if (!adapter.enable() && mContext != null) {
                mContext.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (SecurityException e) {
            Logger.w("open bluetooth: ", e.getMessage());
        }
    }
}

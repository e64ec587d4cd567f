/*
 * Turns adapter state-change broadcasts into BluetoothStateChangeEvent posts on the default
 * EventBus.
 */
package com.ixlevia.baseapp.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevia.baseapp.manager.EventBusManager;

/**
 * 蓝牙开关状态广播接收者，打开/关闭时发出BluetoothStateChangeEvent
 */
public class BluetoothStateChangedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // ERROR is the fallback when the extra is absent. That value and the TURNING_ON and
        // TURNING_OFF states post nothing, so subscribers see only settled on or off states.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            EventBusManager.getInstance().post(new BluetoothStateChangeEvent(state == BluetoothAdapter.STATE_ON));
        }
    }
}

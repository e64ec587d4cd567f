/* Host stand-in: the phone's Bluetooth switch. Robolectric's ShadowBluetoothAdapter turns the adapter on
   and off without the system broadcasts that Android sends; this shadow (set for every run in
   robolectric.properties) sends them: ACTION_STATE_CHANGED with STATE_TURNING_ON then STATE_ON, or
   STATE_TURNING_OFF then STATE_OFF, as the app's BluetoothStateChangedBroadcastReceiver and the
   firmware updaters receive them. A test switches Bluetooth by BluetoothAdapter.enable() / disable()
   (as the person does in the system settings) or shadowOf(adapter).setEnabled(...). */
package com.torvolio.host;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class ShadowBluetoothSwitch extends ShadowBluetoothAdapter {

    @Implementation
    @Override
    protected boolean enable() {
        if (!isEnabled()) {
            broadcast(BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_OFF);
            super.enable();
            broadcast(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON);
        }
        return true;
    }

    @Implementation
    @Override
    protected boolean disable() {
        if (isEnabled()) {
            broadcast(BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_ON);
            super.disable();
            broadcast(BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF);
        }
        return true;
    }

    private static void broadcast(int state, int previous) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous));
    }
}

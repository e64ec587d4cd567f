/*
 * Fetches the real "bluetooth_manager" binder, wraps it in a dynamic proxy that implements only
 * IBinder and is backed by BluetoothManagerBinderProxyHandler, and stores that proxy under the
 * same name in the map returned by ServiceManagerCompat.getCacheValue().
 */
package com.torvolio.bluetooth.utils.hook;

import android.os.IBinder;

import com.torvolio.bluetooth.utils.hook.compat.ServiceManagerCompat;
import com.torvolio.bluetooth.utils.hook.utils.HookUtils;

import java.lang.reflect.Proxy;

public class BluetoothHooker {
    private static final String BLUETOOTH_MANAGER = "bluetooth_manager";

    public static void hook() {
        // The getService method is invoked reflectively with a null receiver and the service name
        // as its argument.
        IBinder iBinder = (IBinder) HookUtils.invoke(ServiceManagerCompat.getService(), null, BLUETOOTH_MANAGER);
        IBinder newProxy = (IBinder) Proxy.newProxyInstance(iBinder.getClass().getClassLoader(), new Class[]{IBinder.class},
                new BluetoothManagerBinderProxyHandler(iBinder));
        ServiceManagerCompat.getCacheValue().put(BLUETOOTH_MANAGER, newProxy);
    }
}

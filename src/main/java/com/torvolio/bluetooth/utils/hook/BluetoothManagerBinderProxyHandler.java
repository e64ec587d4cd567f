/*
 * An InvocationHandler meant to stand in for the bluetooth_manager service Binder. It forwards
 * every Binder call to the original Binder, except queryLocalInterface. That call returns a
 * logging IBluetoothManager proxy, which forwards each call to the real interface built from the
 * same Binder. Hidden classes are reached through HookUtils reflection.
 */
package com.torvolio.bluetooth.utils.hook;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.torvolio.bluetooth.utils.hook.utils.HookUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * bluetooth_manager 服务Binder的代理: 系统通过 queryLocalInterface 取本地接口时,
 * 返回记录调用的 IBluetoothManager 代理, 其它调用转给原Binder.
 */
public class BluetoothManagerBinderProxyHandler implements InvocationHandler {
    private static final String TAG = "BluetoothHooker";
    private final IBinder iBinder;
    private final Class<?> iBluetoothManagerClass;
    private final Object iBluetoothManager;

    /**
     * Builds the real IBluetoothManager from the original Binder with Stub.asInterface.
     * HookUtils.invoke returns null on failure, and then invoke passes every call straight
     * through.
     */
    BluetoothManagerBinderProxyHandler(IBinder iBinder) {
        this.iBinder = iBinder;
        iBluetoothManagerClass = HookUtils.getClass("android.bluetooth.IBluetoothManager");
        Method asInterface = HookUtils.getMethod(HookUtils.getClass("android.bluetooth.IBluetoothManager$Stub"), "asInterface", IBinder.class);
        iBluetoothManager = HookUtils.invoke(asInterface, null, iBinder);
    }

    @Override
    public Object invoke(final Object proxy, Method method, Object[] args) throws Throwable {
        // A new interface proxy is made on each queryLocalInterface call. It implements both
        // IInterface and IBluetoothManager, so callers that cast the result work as they would
        // with the real object.
        if ("queryLocalInterface".equals(method.getName()) && iBluetoothManager != null) {
            return Proxy.newProxyInstance(iBluetoothManagerClass.getClassLoader(), new Class<?>[]{IInterface.class, iBluetoothManagerClass},
                    (managerProxy, managerMethod, managerArgs) -> {
                        Log.d(TAG, "IBluetoothManager." + managerMethod.getName());
                        if ("asBinder".equals(managerMethod.getName())) {
                            // asBinder returns the outer Binder proxy rather than the original
                            // Binder, so code that gets the Binder back from the interface still
                            // goes through this handler.
                            return proxy;
                        }
                        return call(managerMethod, iBluetoothManager, managerArgs);
                    });
        }
        return call(method, iBinder, args);
    }

    /**
     * Rethrows the cause from InvocationTargetException, so callers see the same exception the
     * real object threw.
     */
    private static Object call(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}

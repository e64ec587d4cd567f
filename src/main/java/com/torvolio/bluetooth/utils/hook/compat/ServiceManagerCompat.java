/*
 * Reflection access to the hidden android.os.ServiceManager class: its getService method and its
 * static sCache map of service Binders.
 */
package com.torvolio.bluetooth.utils.hook.compat;

import android.os.IBinder;

import com.torvolio.bluetooth.utils.hook.utils.HookUtils;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * android.os.ServiceManager 的隐藏接口
 */
public class ServiceManagerCompat {
    /**
     * Resolved once when the class loads; if the class is absent, HookUtils.getClass throws and
     * class initialization fails.
     */
    private static final Class<?> SERVICE_MANAGER = HookUtils.getClass("android.os.ServiceManager");

    // ServiceManager.getService(String)
    public static Method getService() {
        return HookUtils.getMethod(SERVICE_MANAGER, "getService", String.class);
    }

    // ServiceManager.sCache, 系统服务Binder的缓存
    public static Map<String, IBinder> getCacheValue() {
        // Reads the static field with a null receiver; the map type is an unchecked cast.
        return HookUtils.getValue(HookUtils.getField(SERVICE_MANAGER, "sCache"));
    }
}

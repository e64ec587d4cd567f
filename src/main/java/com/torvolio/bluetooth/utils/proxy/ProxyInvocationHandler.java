/*
 * A dynamic proxy handler that forwards calls to a target object. An optional interceptor can veto
 * a call, the target can be held weakly, and calls can be run later on the main thread. Every
 * blocked, dropped, posted or failed call returns null to the caller.
 */
package com.torvolio.bluetooth.utils.proxy;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 代理调用: 可拦截调用(interceptor返回true时不再调用), 可弱引用被代理对象, 可切到主线程调用(此时不返回结果)
 */
public class ProxyInvocationHandler implements InvocationHandler {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Holds either the target itself or a WeakReference to it, depending on weak; invoke unwraps
     * it the same way.
     */
    private final Object subject;
    private final ProxyInterceptor interceptor;
    private final boolean weak;
    private final boolean isUI;

    public ProxyInvocationHandler(Object subject, ProxyInterceptor interceptor, boolean weak, boolean isUI) {
        this.subject = weak ? new WeakReference<>(subject) : subject;
        this.interceptor = interceptor;
        this.weak = weak;
        this.isUI = isUI;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) {
        final Object target = weak ? ((WeakReference<?>) subject).get() : subject;
        // A collected weak target or a true from the interceptor skips the call. The interceptor
        // sees the live target, method and arguments first.
        if (target == null || (interceptor != null && interceptor.onIntercept(target, method, args))) {
            return null;
        }
        // The posted call runs asynchronously on the main thread, so its result is lost and the
        // caller gets null at once.
        if (isUI) {
            UI_HANDLER.post(() -> safeInvoke(target, method, args));
            return null;
        }
        return safeInvoke(target, method, args);
    }

    private static Object safeInvoke(Object target, Method method, Object[] args) {
        try {
            // setAccessible lets the proxy call methods of targets whose class is not public;
            // exceptions are printed and null is returned.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

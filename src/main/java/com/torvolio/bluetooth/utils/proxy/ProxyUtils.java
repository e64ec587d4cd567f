/*
 * Builds java.lang.reflect.Proxy instances around a subject. Every overload funnels into the array
 * form of getProxy, which uses the subject's class loader and a ProxyInvocationHandler carrying
 * the interceptor and the weak and isUI flags. The overloads differ only in their defaults: a
 * single interface wrapped into an array, interfaces taken from the subject's class, a null
 * interceptor, and fixed flag combinations.
 */
package com.torvolio.bluetooth.utils.proxy;

import java.lang.reflect.Proxy;

public class ProxyUtils {
    public static <T> T getProxy(Object subject, Class<?>[] interfaces, ProxyInterceptor interceptor, boolean weak, boolean isUI) {
        return (T) Proxy.newProxyInstance(subject.getClass().getClassLoader(), interfaces, new ProxyInvocationHandler(subject, interceptor, weak, isUI));
    }

    public static <T> T getProxy(Object subject, Class<?> interfaces, ProxyInterceptor interceptor, boolean weak, boolean isUI) {
        Class<?>[] interfaceArrays = new Class<?>[]{interfaces};
        return getProxy(subject, interfaceArrays, interceptor, weak, isUI);
    }

    /**
     * Both weak and isUI default to false here.
     */
    public static <T> T getProxy(Object subject, Class<?> interfaces, ProxyInterceptor interceptor) {
        return getProxy(subject, interfaces, interceptor, false, false);
    }

    /**
     * This overload delegates to getUIProxy, so isUI is true. Class.getInterfaces lists only the
     * interfaces declared directly by the subject's class, not those of its superclasses.
     */
    public static <T> T getProxy(Object subject, ProxyInterceptor interceptor) {
        return getUIProxy(subject, subject.getClass().getInterfaces(), interceptor);
    }

    /**
     * This is the only overload that passes weak as true, and its interceptor is null.
     */
    public static <T> T getWeakUIProxy(Object subject, Class<?> interfaces) {
        return getProxy(subject, interfaces, null, true, true);
    }

    public static <T> T getUIProxy(Object subject) {
        return getUIProxy(subject, subject.getClass().getInterfaces(), null);
    }

    public static <T> T getUIProxy(Object subject, Class<?> interfaces) {
        return getUIProxy(subject, new Class<?>[]{interfaces}, null);
    }

    public static <T> T getUIProxy(Object subject, Class<?> interfaces, ProxyInterceptor interceptor) {
        return getUIProxy(subject, new Class<?>[]{interfaces}, interceptor);
    }

    public static <T> T getUIProxy(Object subject, Class<?>[] interfaces, ProxyInterceptor interceptor) {
        return getProxy(subject, interfaces, interceptor, false, true);
    }

}

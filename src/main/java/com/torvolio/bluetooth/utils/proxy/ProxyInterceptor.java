/*
 * Receives a proxied call's proxy, method and arguments and answers with a boolean.
 */
package com.torvolio.bluetooth.utils.proxy;

import java.lang.reflect.Method;

public interface ProxyInterceptor {
    boolean onIntercept(Object proxy, Method method, Object[] args);
}

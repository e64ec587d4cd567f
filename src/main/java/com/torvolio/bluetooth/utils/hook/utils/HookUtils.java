/*
 * Reflection helpers that make fields and methods accessible. Lookup failures become unchecked
 * IllegalStateException, while invoke swallows failures and returns null.
 */
package com.torvolio.bluetooth.utils.hook.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具: 找不到类/字段/方法时抛出 IllegalStateException, invoke 失败时返回null
 */
public class HookUtils {

    public static Class<?> getClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredField finds only fields declared on this exact class, not inherited ones.
     */
    public static Field getField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Field field) {
        try {
            return (T) field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches only methods declared on this class, with exactly these parameter types.
     */
    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * method must not be null. Any failure, including one thrown by the called method, is printed
     * and returns null, so a failure looks the same as a method that returned null.
     */
    public static Object invoke(Method method, Object object, Object... args) {
        Validate.isTrue(method != null, "method can not be null");
        try {
            return method.invoke(object, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Builds ARouter postcards from a path and an optional parameter map, and then opens activities,
 * fetches fragments or looks up providers with them. Every navigation and fragment call goes
 * through the private build step. That step copies each non-null map value with the postcard
 * setter that matches its boxed type.
 */
package com.torvolio.common.utils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlevia.baseapp.manager.ActivityManager;

import java.util.Map;

/**
 * <pre>
 * 路由跳转，参数按类型放入；对象类型通过 SerializationService 转成json传递
 * </pre>
 */
public class RouterUtils {

    public static void navigation(String path) {
        navigation(path, null);
    }

    public static void navigation(String path, Map<String, Object> params) {
        // Navigates from whatever activity ActivityManager reports as current, rather than from a
        // context passed by the caller.
        build(path, params).navigation(ActivityManager.currentActivity());
    }

    public static <T> T getProvider(Class<T> clazz) {
        return ARouter.getInstance().navigation(clazz);
    }

    public static IProvider getProvider(String path) {
        // The cast fails with ClassCastException if the path leads to something other than a
        // provider.
        return (IProvider) ARouter.getInstance().build(path).navigation();
    }

    public static Fragment getFragment(String path) {
        return getFragment(path, null);
    }

    public static Fragment getFragment(String path, Map<String, Object> params) {
        Postcard postcard = build(path, params);
        // The returned object is cast to the androidx Fragment, so the route must point at a
        // fragment of that type.
        Fragment fragment = (Fragment) postcard.navigation();
        //ARouter 只给 support 包的 Fragment 设置参数
        if (fragment != null && fragment.getArguments() == null) {
            fragment.setArguments(postcard.getExtras());
        }
        return fragment;
    }

    private static Postcard build(String path, Map<String, Object> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (params == null) {
            return postcard;
        }
        // Boxed types are matched in a fixed order, and any type not listed (Short, Character,
        // collections, beans) goes to withObject. For example, an Integer 5 becomes withInt and a
        // Long 5L becomes withLong, so the receiver must read the same primitive type it was sent.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                postcard.withFloat(key, (Float) value);
            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);
            } else {
                // withObject serializes the value through the registered serialization service, so
                // the receiving side needs a matching type to parse it back.
                postcard.withObject(key, value);
            }
        }
        return postcard;
    }
}

/*
 * Static wrappers around the app's default SharedPreferences, fetched through
 * WmsCommon.getContext() on every call. Getters return the given default, or "", false or 0 when
 * none is passed. Every write goes through apply(), so it is visible in memory at once while the
 * disk write happens in the background.
 */
package com.ixlevia.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixlevia.common.WmsCommon;

import java.util.Set;

/**
 * SharePreference统一管理工具类
 */
public class PreferenceUtils {

    public static String getString(String key, String defaultValue) {
        // Reading a key that was stored as another type throws ClassCastException instead of
        // returning the default.
        return getPrefrences().getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getPrefrences().getString(key, "");
    }

    public static void setString(String key, String value) {
        getPrefrences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefrences().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getPrefrences().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        getPrefrences().edit().putBoolean(key, value).apply();
    }

    public static void setInt(String key, int value) {
        getPrefrences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefrences().getInt(key, defaultValue);
    }

    public static int getInt(String key) {
        return getPrefrences().getInt(key, 0);
    }

    public static void setFloat(String key, float value) {
        getPrefrences().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return getPrefrences().getFloat(key, defaultValue);
    }

    public static float getFloat(String key) {
        return getPrefrences().getFloat(key, 0.0f);
    }

    public static void setLong(String key, long value) {
        getPrefrences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefrences().getLong(key, defaultValue);
    }

    public static long getLong(String key) {
        return getPrefrences().getLong(key, 0);
    }


    public static boolean contain(String key) {
        return getPrefrences().contains(key);
    }

    public static void remove(String key) {
        // Removing a missing key would have no effect anyway; the contains check only avoids
        // opening an editor.
        if (contain(key)) {
            getPrefrences().edit().remove(key).apply();
        }
    }

    public static void clear(String... exceptKey) {
        // Null or zero arguments mean wipe everything, the same as clear().
        if (exceptKey == null || exceptKey.length == 0) {
            clear();
            return;
        }
        // Example: stored keys a, b and c with exceptKey "b" removes a and c and keeps b.
        Set<String> strings = getPrefrences().getAll().keySet();
        for (String key : strings) {
            boolean exist = false;
            for (String key2 : exceptKey) {
                // Entries in exceptKey must be non-null, since equals is called on them.
                if (key2.equals(key)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                // Each removal opens and applies its own editor, so clearing many keys produces
                // one apply per removed key.
                getPrefrences().edit().remove(key).apply();
            }
        }
    }

    public static void clear() {
        getPrefrences().edit().clear().apply();
    }

    public static SharedPreferences getPrefrences() {
        return PreferenceManager.getDefaultSharedPreferences(WmsCommon.getContext());
    }

}

/*
 * Each getter parses the whole JSON text again and reads one top-level key. Empty text, invalid
 * JSON, or JSON whose top level is not an object gives the default value.
 */
package com.ixlevia.common.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json字段读取，解析失败或字段不存在时返回默认值
 */
public class JSONUtils {

    public static String getString(String json, String key, String defaultValue) {
        JSONObject object = parse(json);
        // An explicit JSON null returns the default, instead of the "null" text that optString
        // would give.
        if (object == null || object.isNull(key)) {
            return defaultValue;
        }
        return object.optString(key, defaultValue);
    }

    public static int getInt(String json, String key, int defaultValue) {
        JSONObject object = parse(json);
        // optInt converts numeric strings and doubles, so "12" and 12.7 both give 12.
        return object == null ? defaultValue : object.optInt(key, defaultValue);
    }

    public static long getLong(String json, String key, long defaultValue) {
        JSONObject object = parse(json);
        return object == null ? defaultValue : object.optLong(key, defaultValue);
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Joins all arguments with no separator into one warning under tag WmsBle; a null argument prints
 * as null.
 */
package com.ixlevia.ble.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "WmsBle";

    public static void w(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            sb.append(o);
        }
        Log.w(TAG, sb.toString());
    }
}

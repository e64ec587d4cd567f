/*
 * Keeps one process-wide Context, preferring the application context, that the utility classes
 * read through getContext; until init runs, getContext returns null.
 */
package com.ixlevia.common;

import android.content.Context;

/**
 * common库的入口，保存全局的Application Context
 */
public class WmsCommon {
    private static Context mContext;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public static Context getContext() {
        return mContext;
    }
}

/*
 * Converts dp, sp and millimetres to pixels using the context's display metrics, and reads the
 * screen width.
 */
package com.torvolio.ecg.multichannel.utils;

import android.content.Context;
import android.util.TypedValue;

public class UiUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    // 横向 mm 转 px
    public static float mm2pxX(Context context, float mm) {
        // Millimetres over 25.4 gives inches, times dots per inch: 10 mm at an xdpi of 320 is
        // about 126 px, returned as an unrounded float.
        return context.getResources().getDisplayMetrics().xdpi * mm / 25.4f;
    }

    // 纵向 mm 转 px
    public static float mm2pxY(Context context, float mm) {
        return context.getResources().getDisplayMetrics().ydpi * mm / 25.4f;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

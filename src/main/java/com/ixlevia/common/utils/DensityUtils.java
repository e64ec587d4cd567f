/*
 * Converts dp to pixels and reads the screen width, using the display metrics of WmsCommon's
 * context; adding 0.5 rounds the result, so 10 dp at density 2.75 gives 28.
 */
package com.ixlevia.common.utils;

import com.ixlevia.common.WmsCommon;

/**
 * 尺寸转换工具类
 */
public class DensityUtils {

    public static int dip2px(float dpValue) {
        final float scale = WmsCommon.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return WmsCommon.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}

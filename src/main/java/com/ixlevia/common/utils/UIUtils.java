/*
 * Static UI helpers that work without per-call setup: string lookup through the shared application
 * context, status bar icon contrast on an Activity window, and view sizing in pixels through its
 * layout params.
 */
package com.ixlevia.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.ixlevia.common.WmsCommon;

/**
 * UI相关的工具类
 */
public class UIUtils {

    /**
     * Resolves the resource through the context held by WmsCommon, so it works outside an Activity
     * but needs that context to be set first.
     */
    public static String getString(@StringRes int resId) {
        return WmsCommon.getContext().getString(resId);
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param dark true 深色字体，false 浅色字体
     */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep their
        // status bar unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Reads the current flags and changes only the one bit, so other system UI flags already
        // set on the decor view are kept.
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 设置View的宽高(px)，为0时保持原值
     */
    public static void setViewSize(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a parent may have no params, so it gets MATCH_PARENT width
        // and WRAP_CONTENT height as the base before the overrides below.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Values are truncated to int, so 10.7f becomes 10 px; -1f and -2f equal MATCH_PARENT and
        // WRAP_CONTENT.
        if (width != 0) {
            params.width = (int) width;
        }
        if (height != 0) {
            params.height = (int) height;
        }
        view.setLayoutParams(params);
    }
}

/*
 * Changes an Activity's status bar. setColor paints the bar a plain color. setStatusBarDrawable
 * makes the bar transparent, lays content out behind it, and puts a tagged View of the stored
 * height at the top of the decor view. The stored height is set only by init, so if init has not
 * run first, the fake bar and the content padding are 0 tall.
 */
package com.ixlevia.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * 状态栏设置
 */
public class StatusBarUtil {
    /**
     * The tag lets repeated calls find and reuse the same fake bar instead of adding another one.
     */
    private static final String FAKE_STATUS_BAR_TAG = "wms_fake_status_bar";
    private static int statusBarHeight;

    public static void init(int height) {
        statusBarHeight = height;
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void setColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 用图片(如渐变色)作为状态栏背景：状态栏透明，在其位置放一个同高的背景View，内容下移状态栏高度
     */
    public static void setStatusBarDrawable(Activity activity, @DrawableRes int drawableRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // The existing flags are kept and the layout flags added, so content extends under the
        // status bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View statusBar = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (statusBar == null) {
            statusBar = new View(activity);
            statusBar.setTag(FAKE_STATUS_BAR_TAG);
            // The decor view is a FrameLayout, so TOP gravity pins the bar to its top edge.
            decorView.addView(statusBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.TOP));
        }
        statusBar.setBackgroundResource(drawableRes);
        View content = decorView.findViewById(android.R.id.content);
        if (content != null) {
            // The top padding is replaced rather than added to, so repeated calls keep the content
            // exactly one bar height down.
            content.setPadding(content.getPaddingLeft(), statusBarHeight, content.getPaddingRight(), content.getPaddingBottom());
        }
    }
}

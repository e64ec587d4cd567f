/*
 * Rescales an Activity's display density so that a design of a fixed dp width or height spans the
 * real screen. setDensity must run first, usually with the application context. It records the
 * design size and, on the first call only, the original density, scaled density and dpi.
 * setDefault or setOrientation then overwrite the Activity's DisplayMetrics, and getRealContext
 * writes the saved originals back. All state is static and shared by every caller.
 */
package com.ixlevia.common.utils;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 注意事项：
 * 使用前需先调用ScreenAdaptationUtils.setDensity(context, 样式宽度, 样式高度);
 */
public class ScreenAdaptationUtils {

    public enum Orientation {WIDTH, HEIGHT}

    //系统默认的dm
    private static DisplayMetrics appDisplayMetrics;
    //系统原始的density和scaledDensity
    private static float appDensity, appScaledDensity;
    //适配的基准设计图宽高
    private static float designWidth;
    private static float designHeight;
    private static int appDensityDpi;

    /**
     * 在Application进行初始化
     *
     * @param application 上下文
     * @param width       设计图的总宽dp
     * @param height      设计图的总高dp
     */
    public static void setDensity(Context application, float width, float height) {
        Resources resources = application.getResources();
        //获取DisplayMetrics
        appDisplayMetrics = resources.getDisplayMetrics();
        designWidth = width;
        designHeight = height;

        //首次初始化时保存系统原始值
        if (appDensity == 0) {
            //将系统的density保存起来
            appDensity = appDisplayMetrics.density;
            // Later calls skip this block because appDensity is no longer 0, so the originals are
            // captured once and the callback is registered once.
            appScaledDensity = appDisplayMetrics.scaledDensity;
            appDensityDpi = appDisplayMetrics.densityDpi;
            //监听字体尺寸变化
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    //字体变化刷新
                    if (configuration != null && configuration.fontScale > 0) {
                        // Keeps the user's current font scale, so later adaptations carry the new
                        // text size ratio.
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    /**
     * 设置为默认态，按宽度进行适配
     */
    public static void setDefault(Activity activity) {
        setAppOrientation(activity, Orientation.WIDTH);
    }

    /**
     * 设置为自定态，按指定方向进行适配
     */
    public static void setOrientation(Activity activity, Orientation orientation) {
        setAppOrientation(activity, orientation);
    }

    private static void setAppOrientation(Activity activity, Orientation orientation) {
        // Makes no change until setDensity has stored the display metrics.
        if (activity == null || orientation == null || appDisplayMetrics == null) {
            return;
        }

        //获取当前显示的容积值
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        //按指定方向进行适配
        float targetDensity = 0;
        float appDisplayParam = 0;
        if (orientation == Orientation.HEIGHT) {
            appDisplayParam = activityDisplayMetrics.heightPixels;
            targetDensity = appDisplayParam / designHeight;
        } else {
            appDisplayParam = activityDisplayMetrics.widthPixels;
            // Example: 1080 px wide with a 360 dp design gives density 3.0 and densityDpi 480; a
            // design size of 0 makes the float division give infinity.
            targetDensity = appDisplayParam / designWidth;
        }
        //用系统的density，计算出缩放率
        float targetScaleDensity = targetDensity * (appScaledDensity / appDensity);
        //最终统一调用到适配结果
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = (int) (160 * targetDensity);
    }

    public static Context getRealContext(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Writes the saved system values back onto this context's metrics and returns the same
        // context; before setDensity has run, all three are 0.
        metrics.density = appDensity;
        metrics.scaledDensity = appScaledDensity;
        metrics.densityDpi = appDensityDpi;
        return context;
    }

    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the identifier lookup finds nothing it returns 0, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(resourceId);
    }

}

/*
 * Tracks live activities in creation order through lifecycle callbacks and counts started
 * activities to report foreground and background switches. The list and counter are static, so
 * every callback set registered through registerActivityListener feeds the same state, and the
 * other methods see activities only after registration.
 */
package com.ixlevia.baseapp.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixlevia.baseapp.utils.AppStatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity栈管理，同时监听应用前后台切换
 */
public class ActivityManager {
    /**
     * Oldest activity first and newest last. Created activities are appended, and destroyed ones
     * are removed wherever they sit.
     */
    private static final LinkedList<Activity> activityStack = new LinkedList<>();
    /**
     * Number of activities between onStart and onStop; 0 means the app is in the background.
     */
    private static int startedCount;

    private ActivityManager() {
    }

    public static void registerActivityListener(Application application, final AppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            // The post-increment tests the old value. Only the start that takes the count from 0
            // to 1 reports foreground; later starts just count.
            @Override
            public void onActivityStarted(Activity activity) {
                //从后台回到前台
                if (startedCount++ == 0 && listener != null) {
                    listener.isAppBackground(false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            // The pre-decrement tests the new value, so only the stop that takes the count from 1
            // to 0 reports background. When A opens B, B starts (count 2) before A stops (count
            // 1), so no switch is reported.
            @Override
            public void onActivityStopped(Activity activity) {
                //所有Activity都不可见，进入后台
                if (--startedCount == 0 && listener != null) {
                    listener.isAppBackground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }
        });
    }

    /**
     * 当前(栈顶)Activity
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.getLast();
    }

    /**
     * 栈底Activity
     */
    public static Activity getRootActivity() {
        return activityStack.isEmpty() ? null : activityStack.getFirst();
    }

    public static int size() {
        return activityStack.size();
    }

    public static void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 关闭除了cls之外的所有Activity
     */
    public static void finishAllExcept(Class<?> cls) {
        keepActivity(cls);
    }

    /**
     * 只保留指定的Activity，其余全部关闭
     */
    public static void keepActivity(Class<?>... classes) {
        // Matching uses exact class equality, so subclasses of a kept class are still finished.
        List<Class<?>> keep = Arrays.asList(classes);
        // The loop runs over a snapshot so changes to the live list can't disturb it. Finished
        // activities leave the list later, in onActivityDestroyed.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用，关闭所有Activity
     */
    public static void appExit() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // The list is cleared at once, without waiting for each onActivityDestroyed, so those
        // later removals find nothing.
        activityStack.clear();
    }
}

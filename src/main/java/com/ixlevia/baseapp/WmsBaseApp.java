/*
 * Serves as the application base class. onCreate publishes the instance for the static get() and
 * hooks activity tracking to relay foreground and background changes. It then initializes the
 * common libraries and WmsInitManager with the builder a subclass supplies. Subclasses customize
 * behaviour through the protected hooks getAppBuilder, doAppStatusSwith and
 * disableSystemFontSizeAdjust. Each background change goes to the hook first, then to listeners
 * added with addAppStatusListener, and is recorded last in the appBackground flag.
 */
package com.ixlevia.baseapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.utils.AppStatusListener;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WmsBaseApp extends Application {
    public static WmsBaseApp mInstance;
    private List<AppStatusListener> appStatusListeners;
    private boolean appBackground;
    private Handler mMainHandler;

    public static Context get() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that get() already returns this instance while the
        // initialization calls below run.
        mInstance = this;
        ActivityManager.registerActivityListener(this, new AppStatusListener() {
            @Override
            public void isAppBackground(boolean appBackground) {
                doAppStatusSwith(appBackground);
                if (!CommonUtils.listIsEmpty(appStatusListeners)) {
                    for (AppStatusListener listener : appStatusListeners) {
                        listener.isAppBackground(appBackground);
                    }
                }
                // Stored only after the hook and the listeners have run, so isAppBackground()
                // called from inside them still returns the previous state.
                WmsBaseApp.this.appBackground = appBackground;
            }
        });
        WmsCommon.init(this);
        StatusBarUtil.init(CommonUtils.getStatusBarHeight());
        WmsInitManager.init(this, getAppBuilder());
    }

    /**
     * Returning null is allowed: WmsInitManager then falls back to a default Builder created by
     * getBuilder().
     */
    protected WmsInitManager.Builder getAppBuilder() {
        return null;
    }

    protected void doAppStatusSwith(boolean isBackground) {

    }

    public void addAppStatusListener(AppStatusListener appStatusListener) {
        if (appStatusListener == null) {
            return;
        }
        if (appStatusListeners == null) {
            appStatusListeners = new ArrayList<>();
        }
        // Duplicates, judged by equals, are ignored, so each listener is notified once per change.
        if (appStatusListeners.contains(appStatusListener)) {
            return;
        }
        appStatusListeners.add(appStatusListener);
    }

    public boolean isAppBackground() {
        return appBackground;
    }

    public Handler getMainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    @Override
    public Resources getResources() {
        // While disableSystemFontSizeAdjust() is true, fontScale is forced to 1 on every call, so
        // text ignores the system font size setting; override the hook to return false to keep
        // system scaling.
        Resources resources = super.getResources();
        if (disableSystemFontSizeAdjust()) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected boolean disableSystemFontSizeAdjust() {
        return true;
    }
}

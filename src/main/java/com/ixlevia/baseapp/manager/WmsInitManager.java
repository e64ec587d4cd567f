/*
 * Runs one-time, app-wide setup from static state. init(Context, Builder) stores the application
 * context and the builder, then calls build() on the shared builder, which runs the private init()
 * step by step in a fixed order. Builder is a fluent holder of flags and values that decide which
 * steps run, and getBuilder() creates a default one when none is stored. Optional libraries are
 * first probed through the context's class loader, and an absent one fails fast with
 * IllegalArgumentException naming the dependency to add. Every step reads the shared static
 * builder and mContext.
 */
package com.ixlevia.baseapp.manager;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.NetChangeBrocastReceiver;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.dialog.alert.IAlertDialog;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.dialog.progress.WmsProgressDialog;
import com.ixlevia.imageloader.ImageBuilder;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;

import org.litepal.LitePal;

public final class WmsInitManager {
    private static Builder builder;
    private static Context mContext;

    private WmsInitManager() {
    }

    /**
     * Only stores the context as given: no builder is set and nothing is initialized until
     * getBuilder().build() is called.
     */
    public static void init(Context context) {
        mContext = context;
    }

    public static void init(Context context, Builder builder) {
        // A null context makes the whole call a no-op, leaving any earlier state unchanged.
        if (context == null) {
            return;
        }
        // The application context is kept rather than the one passed in, which is also what the
        // cast to Application in initArouter relies on.
        mContext = context.getApplicationContext();
        // A null builder is allowed; getBuilder() below replaces it with a default Builder.
        WmsInitManager.builder = builder;

        getBuilder().build();
    }

    private static void init() {
        // Reached when build() runs before either public init has stored a context.
        if (mContext == null) {
            throw new IllegalStateException("You should initialize WmsInitManager before using," +
                    "You can initialize in your Application class");
        }
        WmsCommon.init(mContext);

        // Only the main process, whose name equals the package name, continues past this point;
        // other processes get WmsCommon and nothing else. A null process name is treated as the
        // main process.
        String processName = SystemUtils.getProcessName();
        if (processName != null) {
            boolean defaultProcess = processName.equals(mContext.getPackageName());
            if (!defaultProcess) {
                return;
            }
        }

        // The steps run in this order, and a step that throws IllegalArgumentException for an
        // absent library stops every step after it.
        initLogger();
        initDensity();
        initDatabase();
        initQRCode();

        initImageLoader();


        initRetrofit();

        initArouter();
        initDialog();

        initNetChangedReceiver();
        // OSSManager.init runs on every main-process start; the enableOSS flag and the endpoints
        // are applied only through initOSS().
        OSSManager.init(mContext);
    }

    private static void initNetChangedReceiver() {
        //监听换网广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        NetChangeBrocastReceiver netChangeBrocastReceiver = new NetChangeBrocastReceiver();
        // Registered on the stored application context rather than on an activity.
        mContext.registerReceiver(netChangeBrocastReceiver, intentFilter);
    }

    private static void initDialog() {
        // A null dialog type skips initialization of that dialog library here.
        if (builder.getAlertDialogType() != null) {
            WmsAlertDialog.init(builder.getAlertDialogType());
        }
        if (builder.getProgressDialogType() != null) {
            WmsProgressDialog.init(builder.getProgressDialogType());
        }
    }

    /**
     * Public and not called by init(). It does nothing unless enableOSS is true, and then requires
     * the OSS SDK class before setting endpoints from ossEndPoints.
     */
    public static void initOSS() {
        if (builder.isEnableOSS()) {
            try {
                getClassLoader().loadClass("com.alibaba.sdk.android.oss.OSSClient");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please add `implementation 'com.aliyun.dpa:oss-android-sdk:+'`");
            }
            OSSManager.init(mContext);
            OSSManager.getInstance().setEndPoints(builder.getOssEndPoints());
        }
    }

    private static void initArouter() {
        if (builder.isEnableArouter()) {
            try {
                getClassLoader().loadClass("com.alibaba.android.arouter.launcher.ARouter");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please search arouter library on github`");
            }
            // Debug mode and logging are switched on before ARouter.init; note that isDebug
            // defaults to true in Builder.
            if (builder.isDebug()) {
                ARouter.openDebug();
                ARouter.openLog();
            }
            ARouter.init((Application) mContext);
        }
    }

    private static void initRetrofit() {
        RetrofitManager.RetrofitBuilder retrofitBuilder = builder.getRetrofitBuilder();
        // Without a RetrofitBuilder, networking is not initialized here.
        if (retrofitBuilder == null) {
            return;
        }
        RetrofitManager.init(mContext, retrofitBuilder);
    }

    private static void initImageLoader() {

        ImageBuilder imageBuilder = builder.getImageBuilder();
        // The default Builder carries a new ImageBuilder, so this returns early only when
        // imageBuilder was set to null or the ImageBuilder reports that it is disabled.
        if (imageBuilder == null || !imageBuilder.isEnableImageLoader()) {
            return;
        }
        ImageLoader.init(mContext, imageBuilder);
    }

    private static void initDatabase() {
        if (builder.isEnableDatabase()) {
            try {
                getClassLoader().loadClass("org.litepal.LitePal");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please add `implementation 'org.litepal.android:core:2.0.0'`");
            }
            LitePal.initialize(mContext);
        }
    }

    private static void initQRCode() {
        if (builder.isEnableQRCode()) {
            try {
                getClassLoader().loadClass("com.uuzuche.lib_zxing.activity.ZXingLibrary");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please add `implementation 'com.ixlevia:zxing:1.0.1'`");
            }
            ZXingLibrary.initDisplayOpinion(mContext);
        }
    }

    /**
     * Public and not called by init(); a null or empty app id returns before any class checks.
     */
    public static void initBugly() {
        String appId = builder.getBuglyAppid();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        try {
            getClassLoader().loadClass("com.tencent.bugly.Bugly");
            getClassLoader().loadClass("com.tencent.bugly.beta.Beta");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("you should add library on your module," +
                    "please add `implementation 'com.tencent.bugly:crashreport_upgrade:latest.release' and " +
                    "`implementation 'com.tencent.bugly:nativecrashreport:latest.release'`");
        }
        // The Beta settings are assigned before Bugly.init: the upgrade dialog uses buglyUpdateUI,
        // the cancel button text is empty, automatic download on Wi-Fi is off and automatic
        // upgrade checks are on.
        Beta.upgradeDialogLayoutId = builder.getBuglyUpdateUI();
        Beta.strUpgradeDialogCancelBtn = "";
        Beta.autoDownloadOnWifi = false;
        Beta.autoCheckUpgrade = true;
        Bugly.init(mContext, appId, builder.isDebug());
        Beta.checkUpgrade(false, true);
    }

    private static void initDensity() {
        if (enableScreenAdaption()) {
            ScreenAdaptationUtils.setDensity(mContext, builder.getDesignWidth(), builder.getDesignHeight());
        }
    }

    /**
     * True only when a builder exists and both design dimensions are positive. For example,
     * designSize(375, 0) or an untouched Builder (0, 0) yields false, and initDensity then skips
     * ScreenAdaptationUtils.
     */
    public static boolean enableScreenAdaption() {
        if (builder == null) {
            return false;
        }
        return !(builder.getDesignWidth() <= 0 || builder.getDesignHeight() <= 0);
    }

    private static void initLogger() {
        if (builder.getLogBuilder() != null) {
            builder.getLogBuilder().build();
        }
    }

    private static void initBaiduStat() {
        // Returns for a null or empty key; otherwise it only checks that the StatService class is
        // present and throws if it is not.
        String appId = builder.getBaiduStatKey();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        try {
            getClassLoader().loadClass("com.baidu.mobstat.StatService");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("you should add library on your module," +
                    "please add `implementation 'com.baidu.mobstat:mtj-sdk:3.9.1.1'`");
        }
    }

    public static Builder getBuilder() {
        // The lazily created default is stored as the shared builder, so later calls and build()
        // use the same instance.
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    private static ClassLoader getClassLoader() {
        return mContext.getClassLoader();
    }

    public static class Builder {
        /**
         * Defaults: debug on, no design size, every enable flag off, the fragment_update layout
         * for the upgrade dialog and a fresh ImageBuilder; all other fields stay null until set.
         */
        private boolean isDebug = true;
        private float designWidth, designHeight;
        private Logger.Builder logBuilder;
        private String baiduStatKey;
        private String baiduStatChannel;
        private String buglyAppid;
        private String[] ossEndPoints;
        private boolean defaultEnableBaiduStatKey;
        private boolean enableQRCode;
        private boolean enableDatabase;
        private boolean enableArouter;
        private boolean enableDatabinding;
        private boolean enableBluetoothStateReceiver;
        private boolean enableOSS;
        private int buglyUpdateUI = R.layout.fragment_update;
        private ImageBuilder imageBuilder = new ImageBuilder();
        private Class<? extends IProgressDialog> progressDialogType;
        private Class<? extends IAlertDialog> alertDialogType;
        private RetrofitManager.RetrofitBuilder retrofitBuilder;

        public Builder logBuilder(Logger.Builder logBuilder) {
            this.logBuilder = logBuilder;
            return this;
        }

        public Builder imageBuilder(ImageBuilder builder) {
            this.imageBuilder = builder;
            return this;
        }

        public Builder isDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder designSize(float designWidth, float designHeight) {
            this.designWidth = designWidth;
            this.designHeight = designHeight;
            return this;
        }

        public Builder buglyAppid(String buglyAppid) {
            this.buglyAppid = buglyAppid;
            return this;
        }

        public Builder buglyUpdateUI(int buglyUpdateUI) {
            this.buglyUpdateUI = buglyUpdateUI;
            return this;
        }

        public Builder enableDatabase(boolean enableDatabase) {
            this.enableDatabase = enableDatabase;
            return this;
        }

        public Builder enableQRCode(boolean enableQRCode) {
            this.enableQRCode = enableQRCode;
            return this;
        }

        public Builder enableDatabinding(boolean enableDatabinding) {
            this.enableDatabinding = enableDatabinding;
            return this;
        }

        public Builder retrofitBuilder(RetrofitManager.RetrofitBuilder retrofitBuilder) {
            this.retrofitBuilder = retrofitBuilder;
            return this;
        }

        public Builder enableArouter(boolean enableArouter) {
            this.enableArouter = enableArouter;
            return this;
        }

        public Builder enableOSS(boolean enableOSS) {
            this.enableOSS = enableOSS;
            return this;
        }

        /**
         * Varargs, so calling ossEndPoints() with no arguments stores an empty array, not null.
         */
        public Builder ossEndPoints(String... endPoints) {
            this.ossEndPoints = endPoints;
            return this;
        }

        public Builder defaultEnableBaiduStatKey(boolean defaultEnableBaiduStatKey) {
            this.defaultEnableBaiduStatKey = defaultEnableBaiduStatKey;
            return this;
        }

        public Builder enableBluetoothStateReceiver(boolean enableBluetoothStateReceiver) {
            this.enableBluetoothStateReceiver = enableBluetoothStateReceiver;
            return this;
        }
        public boolean isEnableDatabinding() {
            return enableDatabinding;
        }

        public boolean isEnableBluetoothStateReceiver() {
            return enableBluetoothStateReceiver;
        }

        public ImageBuilder getImageBuilder() {
            return imageBuilder;
        }

        public RetrofitManager.RetrofitBuilder getRetrofitBuilder() {
            return retrofitBuilder;
        }

        public boolean isEnableArouter() {
            return enableArouter;
        }

        public boolean isEnableOSS() {
            return enableOSS;
        }

        public String[] getOssEndPoints() {
            return ossEndPoints;
        }

        public String getBaiduStatKey() {
            return baiduStatKey;
        }

        public String getBaiduStatChannel() {
            return baiduStatChannel;
        }

        public boolean isDebug() {
            return isDebug;
        }

        public float getDesignWidth() {
            return designWidth;
        }

        public float getDesignHeight() {
            return designHeight;
        }

        public String getBuglyAppid() {
            return buglyAppid;
        }

        public int getBuglyUpdateUI() {
            return buglyUpdateUI;
        }

        public boolean isEnableDatabase() {
            return enableDatabase;
        }

        public boolean isEnableQRCode() {
            return enableQRCode;
        }

        public Logger.Builder getLogBuilder() {
            return logBuilder;
        }

        public boolean isDefaultEnableBaiduStatKey() {
            return defaultEnableBaiduStatKey;
        }

        public Class<? extends IProgressDialog> getProgressDialogType() {
            return progressDialogType;
        }

        public Builder progressDialogType(Class<? extends IProgressDialog> progressDialogType) {
            this.progressDialogType = progressDialogType;
            return this;
        }

        public Class<? extends IAlertDialog> getAlertDialogType() {
            return alertDialogType;
        }

        public Builder alertDialogType(Class<? extends IAlertDialog> alertDialogType) {
            this.alertDialogType = alertDialogType;
            return this;
        }

        /**
         * Runs WmsInitManager's setup with the statically stored builder and context, not with
         * this instance's fields. A Builder therefore takes effect only after it is stored through
         * init(Context, Builder) or obtained from getBuilder().
         */
        public void build() {
            WmsInitManager.init();
        }
    }
}

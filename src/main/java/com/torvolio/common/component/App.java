/*
 * Application class that, in the package-named process only, injects the IM and user providers,
 * initialises the ECG card and patch managers, default refresh widgets and third-party SDKs, and
 * supplies the base app configuration with a global request header. Session and device state live
 * in PreferenceUtils keys: setUserInfo writes login tokens, bound device and wave settings, then
 * connects IM and refreshes the header, while clear and logout tear the session down. The header
 * map is built from those preferences, so initHeader must run again after apiuid or apitoken
 * change for requests to carry the new values. Background and foreground switches are forwarded to
 * the IM provider and may trigger an Aliyun token request.
 */
package com.torvolio.common.component;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.R;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IIMUIProvider;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.provider.IServiceProvider;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.PushHelper;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.NotificationUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.dialog.alert.SweetAlertDialog;
import com.ixlevia.dialog.progress.SweetProgressDialog;
import com.ixlevia.imageloader.ImageBuilder;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class App extends WmsBaseApp {

    IIMUIProvider imProvider;
    IUserProvider userProvider;
    private boolean isHiddenServiceModule;
    private boolean hasShowGpsWarm = false;
    private long lastGotoBackgroundTime;
    private String umengToken;
    private long lastShowTime;
    private String version;

    public static App get() {
        return (App) mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = SystemUtils.getProcessName();
        // Other processes of the app stop here, so injection and SDK setup run once, in the
        // process named after the package; a null process name falls through and is treated as
        // that process.
        if (processName != null && !processName.equals(getPackageName())) {
            return;
        }
        // Must come before initThirdSDK, because connectIM reads imProvider and skips IM entirely
        // while it is null.
        ARouter.getInstance().inject(this);
        EcgCardManager.init(this);
        EcgPatchManager.init(this);
        initRefresh();
        preInitSdk();
        initThirdSDK();
    }

    private void preInitSdk() {
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
    }

    public void initThirdSDK() {
        // Third-party SDKs start only once the privacy-dialog flag is stored as true; otherwise
        // this method does nothing and can be called again later.
        if (PreferenceUtils.getBoolean("sp_key_show_privacy_dialog", false)) {
            WmsInitManager.initOSS();
            WmsInitManager.initBugly();
            connectIM();
            // Push initialisation runs on its own thread instead of blocking onCreate on the main
            // thread.
            new Thread(() -> PushHelper.init(getApplicationContext())).start();
        }
    }

    public void connectIM() {
        // Needs both apitoken and apiuid stored; with either empty, IM is neither initialised nor
        // connected.
        if (!isLogined()) {
            return;
        }
        if (imProvider != null) {
            imProvider.initIM(App.this);
            String imToken = PreferenceUtils.getString("imtoken");
            // Connects only with a stored IM token and when not already connected, so the calls
            // from onCreate and setUserInfo do not reconnect a live session.
            if (!TextUtils.isEmpty(imToken) && !imProvider.isConnected()) {
                imProvider.connectIM(imToken);
            }
        }
    }

    private void initRefresh() {
        // These creators become the default header and footer for SmartRefreshLayout instances
        // built afterwards.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
    }

    /**
     * The header map is read from preferences when this builder is made, which is why initHeader
     * later replaces it after login and clear.
     */
    @Override
    public WmsInitManager.Builder getAppBuilder() {
        // 设置请求头
        return new WmsInitManager.Builder().
                enableDatabinding(true).
                retrofitBuilder(RetrofitManager.RetrofitBuilder.newBuilder().enableInterceptor(false)
                        .baseUrls("http://api.ecgapp.example/ecg-client-prod/").header(getHeader())) //全局的Header
                .isDebug(false).defaultEnableBaiduStatKey(true)
                .enableDatabase(true).enableArouter(true).enableOSS(true).ossEndPoints("http://oss-cn-hangzhou.aliyuncs.com", "http://oss-cn-shanghai.aliyuncs.com")
                .enableQRCode(true)
                .imageBuilder(ImageBuilder.newBuilder().enableImageLoader(true))
                .logBuilder(Logger.newBuilder().isDebug(false).tag("EcgApp").saveFile(false).saveLogCount(7))
                .progressDialogType(SweetProgressDialog.class)
                .alertDialogType(SweetAlertDialog.class)
                .buglyAppid("YOUR_BUGLY_APP_ID").enableBluetoothStateReceiver(true);
    }


    /**
     * Tears down the session, finishes all activities, then starts the package's launch activity
     * with CLEAR_TASK so the app reopens on a fresh task.
     */
    public void logout() {
        clear();
        NotificationUtils.clearAll();
        ActivityManager.appExit();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Each provider may be absent, in which case its step is skipped; the header is rebuilt last
     * so it reflects whatever apiuid and apitoken remain after the preference clear.
     */
    public void clear() {

        IIMUIProvider imuiProvider = RouterUtils.getProvider(IIMUIProvider.class);
        if (imuiProvider != null) {
            imuiProvider.logout();
        }
        IServiceProvider serviceProvider = RouterUtils.getProvider(IServiceProvider.class);
        if (serviceProvider != null) {
            serviceProvider.clearAllMsgCount();
        }
        deleteAllPDF();
        PreferenceUtils.clear("account",
                "has_show_consult_tip",
                "has_show_guide",
                "has_show_consult_patch_tip",
                "sp_key_show_privacy_dialog");
        ProfileDB.deleteAll();
        deleteAllThumbnail();
        initHeader();
    }

    public void deleteAllPDF() {
        IPDFProvider pdfProvider = RouterUtils.getProvider(IPDFProvider.class);
        if (pdfProvider != null) {
            pdfProvider.deleteAllPDF();
        }
    }

    public void deleteAllThumbnail() {
        // Looked up by route path rather than by interface class, unlike the other providers here.
        IReportProvider reportProvider = (IReportProvider) RouterUtils.getProvider("/report/service");
        if (reportProvider != null) {
            reportProvider.deleteAllReportThumbFromDB();
        }

    }

    /**
     * Both login values default to an empty string, so a logged-out header sends empty apiuid and
     * apitoken rather than omitting them.
     */
    private Map<String, String> getHeader() {

        Map<String, String> header = new HashMap<>();
        header.put("lang", "zh");
        header.put("apiuid", getApiUid());
        header.put("apitoken", getToken());
        header.put("system", "10");
        String verSion = getVersion();
        header.put("version", verSion);//"1.0.0&1"
        header.put("company", "examplecorp");//合作商

        return header;
    }

    public void initHeader() {
        // Swaps the header on the existing Retrofit builder so later requests carry the current
        // login values.
        WmsInitManager.getBuilder().getRetrofitBuilder().header(getHeader());
    }

    public boolean isLogined() {
        // A token without a uid, or the reverse, counts as logged out.
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getApiUid());
    }

    public String getApiUid() {
        return PreferenceUtils.getString("apiuid", "");
    }

    public String getToken() {
        return PreferenceUtils.getString("apitoken", "");
    }

    /**
     * Null data is ignored entirely, and each nested section is written only when present, so keys
     * from an earlier login survive when the response omits that section.
     */
    public void setUserInfo(UserBean data, String account) {
        if (data == null) {
            return;
        }
        PreferenceUtils.setString("imtoken", data.getImToken());
        if (data.getLoginInfo() != null) {
            PreferenceUtils.setString("apiuid", data.getLoginInfo().getUserId());
            PreferenceUtils.setString("apitoken", data.getLoginInfo().getToken());
            PreferenceUtils.setString("checktoken", data.getLoginInfo().getCheckToken());
        }
        PreferenceUtils.setString("account", account);
        if (data.getDeviceInfo() != null) {
            PreferenceUtils.setString("bind_device_mac", data.getDeviceInfo().getMacaddress());
            updateBindType(data.getDeviceInfo().getType());
            PreferenceUtils.setLong("device_id", data.getDeviceInfo().getDeviceId()); //设置deviceId
            // A non-empty dock id sets IS_SET_NET; this method only ever sets it true, never
            // false.
            if (data.getDeviceInfo().getDetail() != null && !TextUtils.isEmpty(data.getDeviceInfo().getDetail().getDockerId())) {
                PreferenceUtils.setBoolean("IS_SET_NET", true);
            }
        }
        if (!CommonUtils.listIsEmpty(data.getProfiles())) {
            ProfileDB.saveAll(data.getProfiles());
        }

        // A zero entry leaves the stored scale or speed unchanged instead of overwriting it.
        float[] scaleAndSpeed = Utils.parseWaveSetting(data.getWaveScale(), data.getWaveSpeed());
        if (scaleAndSpeed[0] != 0) {
            PreferenceUtils.setFloat("ecg_wave_yscale", scaleAndSpeed[0]);
        }
        if (scaleAndSpeed[1] != 0) {
            PreferenceUtils.setFloat("ecg_wave_speed", scaleAndSpeed[1]);
        }

        // Example: a server filter of 3 is stored as FILTER_TYPE 2, while a filter of 0 writes
        // nothing.
        if (data.getFilter() != 0) { //filter初始化需要减1，才是对应的枚举
            PreferenceUtils.setInt("FILTER_TYPE", data.getFilter() - 1);
        }
        Logger.w("userScale:", data.getWaveScale(), " ,userSpeed:", data.getWaveSpeed(), " ," +
                "userFilter:", data.getFilter());
        // IM connect and header refresh come last so they read the imtoken, apiuid and apitoken
        // written above.
        connectIM();
        initHeader();
    }

    public String getVersion() {
        // Built once and cached in the field; for example version name 2.3.0 with code 45 gives
        // "2.3.0&45".
        if (TextUtils.isEmpty(version)) {
            version = SystemUtils.getAppVersion() + "&" + SystemUtils.getAppVersionCode();
        }
        return version;
    }

    public String getAccount() {
        return PreferenceUtils.getString("account");
    }


    public void updateBindType(int type) {
        // Any server type not recognised as a card is treated as a patch, and only the matching
        // specific key is kept, so getCardType and getPatchType never both have a stored value
        // after this call.
        if (BindTypeInServer.isCard(type)) {
            PreferenceUtils.setInt("bind_type", BindType.ECG_CARD.getType());
            PreferenceUtils.setInt("bind_card_type", type);
            PreferenceUtils.remove("bind_patch_type");
        } else {
            PreferenceUtils.setInt("bind_type", BindType.ECG_PATCH.getType());
            PreferenceUtils.setInt("bind_patch_type", type);
            PreferenceUtils.remove("bind_card_type");
        }
    }

    public void removeBindType() {
        PreferenceUtils.remove("bind_type");
        PreferenceUtils.remove("bind_card_type");
        PreferenceUtils.remove("bind_patch_type");
    }


    /**
     * 绑定类型
     */
    public BindType getBindType() {
        return BindType.valueOf(PreferenceUtils.getInt("bind_type"));
    }

    public CardType getCardType() {
        return CardType.valueOf(PreferenceUtils.getInt("bind_card_type"));
    }

    public PatchType getPatchType() {
        return PatchType.valueOf(PreferenceUtils.getInt("bind_patch_type"));
    }

    /**
     * 用于升级的设备类型
     */
    public int getUpgradeDeviceType() {
        // Any bind type other than ECG_CARD, including one never stored, takes the patch branch.
        if (isCard()) {
            return getCardType().getType();
        } else {
            return getPatchType().getType();
        }
    }

    public boolean isCard() {
        return getBindType() == BindType.ECG_CARD;
    }

    public String getBindMac() {
        return PreferenceUtils.getString("bind_device_mac");
    }

    public long getDeviceId_2() {
        return PreferenceUtils.getLong("device_id");
    }

    /**
     * Held only in memory, so it is false again after every process restart.
     */
    public boolean hasShowGpsWarm() {
        return hasShowGpsWarm;
    }

    public void setHasShowGpsWarm(boolean hasShowGpsWarm) {
        this.hasShowGpsWarm = hasShowGpsWarm;
    }

    public void kickOff() {

        // Throttled to once per 5000 ms: kick-offs at t=0 and t=3000 give one toast and one
        // logout, and a third at t=6000 fires again; lastShowTime starts at 0, so the first call
        // always passes.
        if (System.currentTimeMillis() - lastShowTime > 5000) {
            lastShowTime = System.currentTimeMillis();
            BlackToast.show(R.string.common_please_login_again);
            logout();
        }
    }

    /**
     * In memory only; null until setUmengToken has been called in this process.
     */
    public String getUMengToken() {
        return umengToken;
    }

    public void setUmengToken(String umengToken) {
        this.umengToken = umengToken;
    }

    @Override
    public void doAppStatusSwith(boolean isBackground) {
        Logger.w("是否后台:" + isBackground);
        super.doAppStatusSwith(isBackground);
        if (imProvider != null) {
            imProvider.setAppbackground(isBackground);
        }
        if (isBackground) {
            // Stored so the foreground branch can measure how long the app was away.
            lastGotoBackgroundTime = System.currentTimeMillis();
        } else {
            // 10 * 60 * 1000 is 600000 ms; since lastGotoBackgroundTime starts at 0, a foreground
            // switch with no earlier background switch always passes the time check.
            if (System.currentTimeMillis() - lastGotoBackgroundTime > 10 * 60 * 1000 || OSSManager.getAliyunToken() == null) { //超过十分钟就刷新
                if (userProvider != null) {
                    userProvider.getAliyunToken();
                }
            }
            // Posted on every return to foreground, whether or not the token was requested.
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.IS_APP_FOREGROUND));
        }
    }


    public boolean isBindDevice() {
        return !TextUtils.isEmpty(getBindMac());
    }

    /**
     * The same in-memory flag drives both the international check and, inverted, whether sharing
     * is shown.
     */
    public boolean isInternationalModel() {
        return isHiddenServiceModule();
    }

    public boolean isShowShareFunc() {
        return !isInternationalModel();
    }

    public boolean isHiddenServiceModule() {
        return isHiddenServiceModule;
    }

    public void setHiddenServiceModule(boolean hiddenServiceModule) {
        isHiddenServiceModule = hiddenServiceModule;
    }

    public boolean isSetNet() {
        // Returns true regardless of the stored IS_SET_NET flag.
        return true;
    }

}

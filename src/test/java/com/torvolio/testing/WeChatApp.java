package com.torvolio.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvolio.user.activity.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the WeChat app (not installed here): its answer to a SendAuth request, sent to the
 * app's WXEntryActivity in the intent that the SDK's handleIntent reads; and, once a test installs
 * it, its answer to a PayReq, sent to the app's wxapi.WXPayEntryActivity.
 */
public final class WeChatApp {
    private static final String WECHAT = "com.tencent.mm";

    private WeChatApp() {
    }

    /** Answers the sign-in: a code, or (code null) the given error such as ERR_USER_CANCEL. */
    public static void answer(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        // The sign-in answer goes straight to WXEntryActivity.
        send(resp, WXEntryActivity.class);
    }

    /**
     * A test's own call: WeChat is installed for this test, with what the SDK checks (WeChat's
     * signing certificate, the open SDK version it supports and the entry that takes a payment).
     */
    public static void install() throws ReflectiveOperationException {
        // The SDK compares the installed package's signature with this constant. Reading it makes
        // the fake package match whatever the SDK expects.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        // Reports the app's own SDK version, so the SDK does not count WeChat as too old.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        // The SDK sends a PayReq to this class in WeChat's package.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".pay.PayEntry");
        // Must come before the app pays. Tests that skip it see WeChat as not installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Answers the payment that the app handed WeChat, as the person ended it there: ERR_OK paid,
     * ERR_USER_CANCEL cancelled; sent to the entry that the app's manifest names by the SDK's convention.
     */
    public static void answerPay(int errCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] req = new Intent[1];
        // The PayReq reached WeChat as an activity start, which is consumed here.
        Await.idleUntil(() -> (req[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WECHAT, req[0].getComponent().getPackageName());
        PayReq pay = new PayReq();
        pay.fromBundle(req[0].getExtras());
        PayResp resp = new PayResp();
        // The prepay id goes back so the answer refers to the same payment.
        resp.prepayId = pay.prepayId;
        resp.errCode = errCode;
        // The entry must be an alias in the manifest: its targetActivity names the class that gets
        // the answer, and is null otherwise.
        ComponentName entry = new ComponentName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity");
        String target = app.getPackageManager().getActivityInfo(entry, 0).targetActivity;
        send(resp, Class.forName(target).asSubclass(Activity.class));
    }

    private static void send(BaseResp resp, Class<? extends Activity> entry) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, SDK version and package also go into the checksum, so they must match the
        // extras.
        String content = "weixin://sendresp";
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", WECHAT)
                // the checksum that WeChat signs its messages with (the SDK's own function)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT));
        // Setup lets the entry handle the intent; destroy then ends it at once.
        Robolectric.buildActivity(entry, intent).setup().destroy();
    }
}

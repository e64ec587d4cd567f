package com.torvolio.testing;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torvolio.user.activity.WXEntryActivity;

import org.robolectric.Robolectric;

/**
 * Stand-in for the WeChat app (not installed here): its answer to a SendAuth request, sent to the
 * app's WXEntryActivity in the intent that the SDK's handleIntent reads.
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
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", WECHAT)
                // the checksum that WeChat signs its messages with (the SDK's own function)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup().destroy();
    }
}

/*
 * Forwards an incoming link to ARouter: builds a postcard from the data URI, adds each query
 * parameter as a string extra, navigates, then finishes whether or not a URI was present.
 */
package com.torvolio.common.activity.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 处理 ecg:// 链接（推送通知、切换设备后的跳转），转交给路由打开对应页面
 */
public class SchemeFilterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            Postcard postcard = ARouter.getInstance().build(uri);
            for (String name : uri.getQueryParameterNames()) { // as extras too: pages such as GlobalWebActivity read them so
                // Values stay strings, so id=5 arrives as "5"; a repeated name is copied once,
                // with its first value.
                postcard.withString(name, uri.getQueryParameter(name));
            }
            postcard.navigation(this);
        }
        finish();
    }
}

/*
 * Sets up Umeng push. preInit and init configure the SDK under the official channel, and init then
 * registers the device through PushAgent. The token delivered to the registration callback is kept
 * in a static field and copied to App. When a user is logged in, it is also passed to the user
 * provider found by route path. getDeviceToken returns that field, so it is null until
 * registration has succeeded at least once.
 */
package com.torvolio.common.utils;

import android.app.Notification;
import android.content.Context;

import com.torvolio.common.component.App;
import com.torvolio.common.component.PushService;
import com.torvolio.common.provider.IUserProvider;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.ixlevia.logger.Logger;

public class PushHelper {
    /**
     * The same channel string goes to both preInit and init.
     */
    public final static String umeng_channel = "official";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", umeng_channel);
    }

    public static void init(Context context) {
        //必须要调用的
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", umeng_channel, 1, "YOUR_UMENG_MESSAGE_SECRET");

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(App.get());
        // Sets the package name the push agent is given for resource lookup, since the push code
        // sits in this common package.
        mPushAgent.setResourcePackageName("com.torvolio.carepatchecg");
        // Incoming push messages are handed to PushService.
        mPushAgent.setPushIntentServiceClass(PushService.class);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                Logger.w("友盟token:" + token);
                // The token is stored before the login check, so getDeviceToken and App have it
                // even when nobody is logged in; in that case it is only kept locally here. A
                // repeated callback overwrites the previous token and is forwarded again.
                umengToken = token;
                App.get().setUmengToken(umengToken);
                if (App.get().isLogined()) {
                    // The provider is looked up by the literal path /user/service, which equals
                    // RouterPath.User.SERVICE_LOGIN. A null result skips the upload without any
                    // error.
                    IUserProvider provider = (IUserProvider) RouterUtils.getProvider("/user/service");
                    if (provider != null) {
                        provider.setUMengToken(umengToken);
                    }
                }
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * Written only by the registration callback and read by getDeviceToken; it stays null until
     * the first successful registration.
     */
    private static String umengToken;

    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);

        //==设置自定义消息处理
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            /**
             * 通知栏消息接收回调
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                Logger.w("====notification receiver:" + msg.getRaw().toString());
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }

            /**
             * 自定义通知消息回调处理方法
             */
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Logger.w("====custom receiver:" + msg.getRaw().toString());
            }
        });

        //==设置自定义点击行为
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Logger.w("====click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Logger.w("====click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Logger.w("====click dismissNotification: " + msg.getRaw().toString());
            }
        });
    }

    /**
     * Returns null when called before registration has succeeded.
     */
    public static String getDeviceToken() {
        return umengToken;
    }
}

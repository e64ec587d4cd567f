/*
 * Router-provided contract for the instant-messaging session. initIM sets it up, getRongIMToken
 * fetches a token, and connectIM uses that token. disConnect or logout end the session. Callers
 * also report foreground state and register message callbacks.
 */
package com.torvolio.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.IMMessageCallback;
import com.ixlevia.network.callback.NetCallback;

public interface IIMUIProvider extends IProvider {

    /**
     * 融云退出登陆
     */
    void disConnect();

    /**
     * 融云退出登陆(并清除本地账户信息)
     */
    void logout();

    /**
     * 融云连接（仅限融云Token有效时调用）
     *
     * @param token
     */
    void connectIM(String token);

    /**
     * 初始化融云
     *
     * @param context
     */
    void initIM(Context context);

    /**
     * 设置应用前后台状态
     * @param isAppBackground
     */
    void setAppbackground(boolean isAppBackground);

    /**
     * 获取融云Token
     *
     * @param callback
     */
    void getRongIMToken(NetCallback<String> callback);


    /**
     * Callbacks are added one at a time but can only be removed all together.
     */
    void addIMMessageCallback(IMMessageCallback callback);


    void removeAllIMMessageCallback();


    /**
     * 判断融云是否连接
     *
     * @return
     */
    boolean isConnected();
}

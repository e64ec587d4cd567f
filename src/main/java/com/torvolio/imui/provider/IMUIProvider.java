/*
 * Exposes the IM module to other modules through IIMUIProvider, registered at an ARouter path.
 * Connection calls hand off to IMManager: initIM calls IMManager.init, and connect, disconnect,
 * logout, state and callback calls go through IMManager.getInstance(). Each HTTP method builds a
 * parameter map, creates an IMUIService through RetrofitManager and passes the Observable and the
 * callback to HttpRequestExecutor.
 */
package com.torvolio.imui.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.IMMessageCallback;
import com.torvolio.common.provider.IIMUIProvider;
import com.torvolio.imui.bean.ChatInfoBean;
import com.torvolio.imui.im.IMManager;
import com.torvolio.imui.im.message.HistoryMessageBean;
import com.torvolio.imui.im.message.UIMesseage;
import com.torvolio.imui.net.IMUIService;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/imui/service")
public class IMUIProvider implements IIMUIProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void getRongIMToken(final NetCallback<String> callback) {
        HttpRequestExecutor.getInstance().execute(getIMService().getRongIMToken(), new NetCallbackAdapter<String>(callback) {
            @Override
            public void onSucceed(String s) {
                // The token is saved under "imtoken" before super.onSucceed forwards it, so the
                // caller's callback already sees the stored value.
                PreferenceUtils.setString("imtoken", s);
                super.onSucceed(s);
            }
        });
    }

    @Override
    public void initIM(Context context) {
        IMManager.init(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

    @Override
    public void connectIM(String token) {
        IMManager.getInstance().connect(token);
    }

    @Override
    public void disConnect() {
        IMManager.getInstance().disConnect();
    }

    @Override
    public void logout() {
        IMManager.getInstance().logout();
    }

    @Override
    public boolean isConnected() {
        return IMManager.getInstance().isConnected();
    }

    @Override
    public void setAppbackground(boolean background) {
        IMManager.getInstance().setAppbackground(background);
    }

    @Override
    public void addIMMessageCallback(final IMMessageCallback callback) {
        // Adapts the internal callback to the common IMMessageCallback: a received message passes
        // on only its session id, and a successful send passes on nothing. Because the null check
        // runs on each event, a null callback is still registered but never called.
        IMManager.getInstance().addIMMessageCallback(new com.torvolio.imui.im.IMMessageCallback() {
            @Override
            public void onReceive(UIMesseage message) {
                if (callback != null) {
                    callback.onReceive(message.getSessionId());
                }
            }

            @Override
            public void onSendSuccess(UIMesseage message) {
                if (callback != null) {
                    callback.onSend();
                }
            }
        });
    }

    @Override
    public void removeAllIMMessageCallback() {
        IMManager.getInstance().removeAllIMMessageCallback();
    }

    /**
     * Asks for one page of history with the page size fixed at 20, so page 2 with that size covers
     * entries 21 to 40 if the server counts pages from 1.
     */
    public void getHistoryMessage(long sessionId, int page, NetCallback<HistoryMessageBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("page", page);
        map.put("pageSize", 20);
        HttpRequestExecutor.getInstance().execute(getIMService().getHistoryMessage(map), callback);
    }

    public void getChatInfo(long sessionId, NetCallback<ChatInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        HttpRequestExecutor.getInstance().execute(getIMService().getChatInfo(map), callback);
    }

    public void updateSessionStatus(long sessionId, NetCallback<Long> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        HttpRequestExecutor.getInstance().execute(getIMService().updateSessionStatus(map), callback);
    }

    /**
     * Only the session id is sent as a form field; the map carries no report content.
     */
    public void editChatInfo(long sessionId, NetCallback<ChatInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        HttpRequestExecutor.getInstance().execute(getIMService().editChatInfo(map), callback);
    }

    /**
     * Builds a new service proxy on every call instead of keeping one.
     */
    private IMUIService getIMService() {
        return RetrofitManager.getInstance().create(IMUIService.class);
    }
}

/*
 * Calls home endpoints for the view models. Each method builds the Retrofit service through
 * RetrofitManager and passes the Observable with a callback to the shared HttpRequestExecutor.
 * Where the server's shape differs from what callers want, a NetCallbackAdapter unwraps it before
 * calling the caller's callback: the QR text comes from a map, and the messages come from a page.
 * It holds no state.
 */
package com.torvolio.main.provider;

import com.google.gson.internal.LinkedTreeMap;
import com.torvolio.common.bean.PageBean;
import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.bean.NewestMsgBean;
import com.torvolio.main.bean.PatchDeviceInfoBean;
import com.torvolio.main.net.HomeService;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//首页请求代理
public class HomeProvider {
    /**
     * 获取分享二维码
     */
    public void getShareQRCode(NetCallback<String> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getShareQRCode(), new NetCallbackAdapter<Object>(callback) {
            @Override
            public void onSucceed(Object url) {
                // Gson reads an untyped Object as a LinkedTreeMap, so the payload must be a JSON
                // object for this cast. String.valueOf turns a missing "url" into the text "null",
                // not null.
                callback.onSucceed(String.valueOf(((LinkedTreeMap)url).get("url")));
            }
        });
    }

    /**
     * 获取家庭成员
     */
    public void getFamilyList(NetCallback<List<FamilyBean>> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getFamilyList(), callback);
    }

    public void getNewestMsg(NetCallback<NewestMsgBean> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getNewestMsg(), callback);
    }

    /**
     * 获取消息列表
     */
    public void getMessageList(long profileId, int curPage, NetCallback<List<MessageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("profileId", profileId);
        map.put("page", curPage);
        // Page size is fixed at 10; the page number comes from the caller, which MessageViewModel
        // takes from its PageLoader.
        map.put("pageSize", 10);
        HttpRequestExecutor.getInstance().execute(getHomeService().getMessageList(map),
                new NetCallbackAdapter<PageBean<MessageBean>>(callback) {
                    @Override
                    public void onSucceed(PageBean<MessageBean> data) {
                        // Only the content list is passed on, so paging metadata is dropped; a
                        // null page becomes a null list.
                        callback.onSucceed(data != null ? data.getContent() : null);
                    }
                });
    }

    /**
     * 获取最新医生咨询id
     */
    public void getNewestConsult(NetCallback<Long> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getNewestConsult(), callback);
    }

    /**
     *获取patch设备信息
     */
    public void getPatchDeviceInfo(NetCallback<PatchDeviceInfoBean> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getPatchDeviceInfo(), callback);
    }

    /**
     * 修改测量设置
     */
    public void modifyMeasureSetting(int filterType, int scaleType, int speedType, NetCallback<Object> callback){
        Map<String, Object> map = new HashMap<>();
        // The values are server codes already mapped by MeasureSettingViewModel; the scale code is
        // sent under the key "lead".
        map.put("filter", filterType);
        map.put("lead", scaleType);
        map.put("speed", speedType);
        HttpRequestExecutor.getInstance().execute(getHomeService().modifyMeasureSetting(map), callback);
    }

    public void getQuickGuideUrl(NetCallback<String> callback) {
        HttpRequestExecutor.getInstance().execute(getHomeService().getQuickGuideUrl(), callback);
    }

    /**
     * Creates the service anew on each request; nothing is cached here.
     */
    private HomeService getHomeService() {
        return RetrofitManager.getInstance().create(HomeService.class);
    }
}

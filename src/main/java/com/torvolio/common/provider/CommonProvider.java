/*
 * Fetches the hide-service-module flag by building the Retrofit service and passing its
 * Observable, with the caller's callback, to the shared HttpRequestExecutor.
 */
package com.torvolio.common.provider;

import com.torvolio.common.bean.CommonBean;
import com.torvolio.common.net.CommonService;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;

public class CommonProvider {

    /**
     * Asks RetrofitManager for the service on each call; this class keeps no reference to it.
     */
    private static CommonService getCommonService() {
        return RetrofitManager.getInstance().create(CommonService.class);
    }

    public void isHiddenServiceModule(NetCallback<CommonBean> callback) {
        HttpRequestExecutor.getInstance().execute(getCommonService().isHideServiceModule(), callback);
    }
}

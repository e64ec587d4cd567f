/*
 * Requests an OSS STS token through the IUserProvider from RouterUtils and stops when the request
 * finishes, in both callbacks; without a logged-in user or a provider it stops at once. The token
 * value itself is ignored here.
 */
package com.torvolio.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

/**
 * 启动时获取阿里云OSS的STS Token（上传/下载报告文件需要），获取完成后结束服务
 */
public class AliyunService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IUserProvider userProvider = RouterUtils.getProvider(IUserProvider.class);
        if (!App.get().isLogined() || userProvider == null) {
            // stopSelf(startId) stops the service only if startId is the latest start request, so
            // a later overlapping start keeps it running until its own request finishes.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        userProvider.getAliyunToken(new NetCallback<AliyunToken>() {
            @Override
            public void onSucceed(AliyunToken token) {
                stopSelf(startId);
            }

            @Override
            public void onFailed(String errorMsg) {
                Logger.w("获取阿里云token失败:", errorMsg);
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY: if the process is killed before a callback arrives, the system does
        // not restart the service to retry.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

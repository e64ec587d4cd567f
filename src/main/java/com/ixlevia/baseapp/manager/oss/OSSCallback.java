/*
 * Empty callback base: callers override the methods they need to hear about the start, progress,
 * success or failure of uploads and downloads.
 */
package com.ixlevia.baseapp.manager.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.util.List;

public class OSSCallback {

    public void onSuccess(String url) {
    }

    public void onFail(Exception clientException, Exception serviceException) {
    }

    public void onStart(OSSAsyncTask task) {
    }

    public void onProgress(long currentSize, long totalSize) {
    }

    public void onDownloadSuccess(List<Byte> bytes) {
    }
}

/*
 * Request lifecycle callbacks with empty defaults, so subclasses override only the events they
 * need.
 */
package com.ixlevia.network.callback;

public class NetCallback<T> {

    // 请求开始前调用
    public void onStart() {

    }

    // 成功时调用
    public void onSucceed(T t) {

    }

    // 失败或异常时调用
    public void onFailed(String errorMsg) {

    }

    // 未检测到网络时回调
    public void onNoNet() {

    }

    // 请求完成时回调
    public void onComplete() {

    }
}

package com.ixlevia.ble.callback;

/**
 * Kept per characteristic UUID after subscribing; onNotify fires for every later change.
 */
public abstract class OnSubscribeListener {

    /**
     * 收到通知数据
     *
     * @param uuid  特征的UUID
     * @param value 数据
     */
    public void onNotify(String uuid, byte[] value) {
    }

    // 订阅成功
    public void onSuccess() {
    }

    // 订阅失败
    public void onFail() {
    }
}

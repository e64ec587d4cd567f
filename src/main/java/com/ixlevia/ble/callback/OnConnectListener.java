package com.ixlevia.ble.callback;

/**
 * 连接状态回调, 在主线程回调
 */
public abstract class OnConnectListener {

    /**
     * @param isNewUUID 设备的服务是否使用自定义128位UUID(新设备), 否则为标准16位UUID(旧设备)
     */
    public void onConnectSuccess(boolean isNewUUID) {
    }

    /**
     * Reported when no GATT could be opened, or on a non-manual close before services were
     * discovered.
     */
    public void onConnectFaild() {
    }

    /**
     * @param isManual 是否是主动断开
     */
    public void onDisconnect(boolean isManual) {
    }

    // 设备处于升级模式,需要先升级固件
    public void onDeviceNeedUpdate() {
    }
}

/*
 * Immutable event that carries whether the network is connected after a change.
 */
package com.ixlevia.baseapp.network;

/**
 * 网络变化事件
 */
public class NetChangeEvent {
    private final boolean isConnect;

    public NetChangeEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public boolean isConnect() {
        return isConnect;
    }
}

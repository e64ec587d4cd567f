/*
 * No-op hooks that IMManager calls for four reported connection statuses.
 */
package com.torvolio.imui.im;

public class IMConnectStatusCallback {
    public void onConnected() {

    }

    public void onDisconnected() {
    }

    public void onKickOffLine() {
    }

    public void onNetWorkUnAvailable() {
    }
}

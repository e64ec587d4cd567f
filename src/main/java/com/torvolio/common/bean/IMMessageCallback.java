/*
 * Callback with empty send and receive hooks. The receive hook is handed a send time.
 */
package com.torvolio.common.bean;

public class IMMessageCallback {
    public void onSend() {
    }

    public void onReceive(long sendTime) {
    }
}

/*
 * Base listener with empty methods; registered instances get receive, send-start, progress,
 * success and failure events on the main thread.
 */
package com.torvolio.imui.im;

import com.torvolio.imui.im.message.UIMesseage;

public class IMMessageCallback {
    public void onReceive(UIMesseage message) {
    }

    public void onSendStart(UIMesseage message) {

    }

    public void onSendSuccess(UIMesseage message) {
    }

    public void onSendFail(UIMesseage message) {
    }

    public void onProgress(UIMesseage message) {

    }
}

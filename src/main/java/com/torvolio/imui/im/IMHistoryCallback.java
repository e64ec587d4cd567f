/*
 * Receives getHistoryMessage results: a converted message list, or an error for failures and empty
 * results.
 */
package com.torvolio.imui.im;

import com.torvolio.imui.im.message.UIMesseage;

import java.util.List;

public class IMHistoryCallback {

    public void onSuccess(List<UIMesseage> messeages) {
    }

    public void onError() {
    }

}

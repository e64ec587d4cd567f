/*
 * Write callback reporting success or failure; both methods default to no-ops.
 */
package com.ixlevia.ble.callback;

public abstract class OnWriteCharacterListener {

    public void onSuccess() {
    }

    public void onFail() {
    }
}

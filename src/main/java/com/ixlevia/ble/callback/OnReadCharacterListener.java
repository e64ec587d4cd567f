/*
 * Read callback: bytes on success, onFail otherwise; both default to no-ops.
 */
package com.ixlevia.ble.callback;

public abstract class OnReadCharacterListener {

    public void onSuccess(byte[] data) {
    }

    public void onFail() {
    }
}

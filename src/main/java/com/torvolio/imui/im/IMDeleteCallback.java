/*
 * Empty success and failure hooks for a delete operation, meant for overriding.
 */
package com.torvolio.imui.im;

public class IMDeleteCallback {
    public void onSuccess() {
    }

    public void onFail() {
    }
}

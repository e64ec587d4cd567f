/*
 * Concrete callback with empty success and failure-message hooks that callers override as needed.
 */
package com.torvolio.ecgpatch.connector.callback;

public class P03ConfigCallback {

    public void onSuccess() {
    }

    public void onFail(String message) {
    }
}

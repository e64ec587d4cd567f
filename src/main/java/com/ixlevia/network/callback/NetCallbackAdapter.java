/*
 * Forwards each of the five request events to a wrapped callback, and does nothing when no
 * callback was given.
 */
package com.ixlevia.network.callback;

public class NetCallbackAdapter<T> extends NetCallback<T> {
    /**
     * Public and mutable, so the target can be swapped after construction and every later event
     * goes to the new one.
     */
    public NetCallback<T> delegate;

    /**
     * Accepts null, which turns every event into a no-op.
     */
    public NetCallbackAdapter(NetCallback callback) {
        delegate = callback;
    }

    @Override
    public void onStart() {
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onSucceed(T t) {
        if (delegate != null) {
            delegate.onSucceed(t);
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        if (delegate != null) {
            delegate.onFailed(errorMessage);
        }
    }

    @Override
    public void onNoNet() {
        if (delegate != null) {
            delegate.onNoNet();
        }
    }

    @Override
    public void onComplete() {
        if (delegate != null) {
            delegate.onComplete();
        }
    }
}

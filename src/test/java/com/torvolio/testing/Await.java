package com.torvolio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlevia.network.callback.NetCallback;

/** A callback that a test waits on: the app's calls answer on the main looper. */
public class Await<T> extends NetCallback<T> {
    /**
     * Written by callbacks on the main looper while the test thread idles that looper. These
     * fields have no locking.
     */
    private boolean done;
    private T value;
    private String failure;

    @Override
    public void onSucceed(T t) {
        value = t;
        done = true;
    }

    @Override
    public void onFailed(String errorMsg) {
        // A null message still counts as a failure; otherwise get would return null as though the
        // call had succeeded.
        failure = errorMsg == null ? "failed" : errorMsg;
        done = true;
    }

    @Override
    public void onNoNet() {
        failure = "no net";
        done = true;
    }

    /** The answer; throws the failure's message if the call failed. */
    public T get() {
        // Waits until one of the three callbacks has run.
        idleUntil(() -> done);
        if (failure != null) {
            throw new AssertionError(failure);
        }
        return value;
    }

    /** The failure's message (null if the call succeeded). */
    public String failure() {
        idleUntil(() -> done);
        return failure;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is 10 s from now. A condition that already holds returns at once, without
        // idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads time to answer before the looper is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

package com.torvolio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the services that the app starts, as Android would (Robolectric only records the start). */
public final class Services {
    private Services() {
    }

    /** Waits for the next service the app starts, creates it and runs its start command. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T follow() {
        Intent next = started();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            // Flags 0 and start id 1: the start command runs once for each follow.
            return Robolectric.buildService(type, next).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next service the app starts (not run). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        // getNextStartedService consumes the start, so each intent is returned only once.
        Await.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        return next[0];
    }
}

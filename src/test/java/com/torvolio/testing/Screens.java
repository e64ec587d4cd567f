package com.torvolio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the screens that the app starts, as Android would. */
public final class Screens {
    private Screens() {
    }

    /** Runs an action of the app, waits for the screen it starts and opens it. */
    public static Activity open(Runnable action) {
        action.run();
        return follow();
    }

    /** Waits for the next screen the app starts and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        Intent[] next = new Intent[1];
        Await.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, next[0]).setup().get();
            Await.idleUntil(() -> true);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

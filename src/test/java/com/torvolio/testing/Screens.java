package com.torvolio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlevia.baseapp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Opens the screens that the app starts, as Android would. */
public final class Screens {
    private Screens() {
    }

    /** Runs an action of the app, waits for the screen it starts and opens it. */
    public static <T extends Activity> T open(Runnable action) {
        // The action must start an activity; follow takes the next one started.
        action.run();
        return follow();
    }

    /** Waits for the next screen the app starts and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        Intent next = started();
        try {
            // The intent must name its component, since the class is loaded from it.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            // The intent is passed so the screen reads its extras. Setup runs create, start and
            // resume.
            T screen = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper a little (posted work and short delays). */
    public static void idle() {
        // Advances the clock 50 ms, so longer delays stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the next activity the app starts (not opened). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the start, so each intent is returned only once.
        Await.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The fragment of this type that the screen shows (also nested ones). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only an added fragment's child manager is searched.
            T nested = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** The texts that the shown views under root hold, joined by "|". */
    public static String text(View root) {
        // A hidden subtree gives no text, so hidden views fail contains checks.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each text is followed by "|"; for example, views showing A and B give "A|B|".
        StringBuilder sb = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "|" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            sb.append(text(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The text of the last toast (the app's toasts carry it in their own view). */
    public static String toast() {
        Await.idleUntil(() -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        // The app's toasts have their own layout, and its text view has this id.
        return ((TextView) view.findViewById(R.id.id_message)).getText().toString();
    }
}

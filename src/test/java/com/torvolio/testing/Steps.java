package com.torvolio.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.main.activity.SettingActivity;
import com.torvolio.stub.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A later start of the app, finding views as a person reads them, and the end of a test's screens. */
public final class Steps {
    private Steps() {
    }

    /**
     * Privacy agreed and guide seen before: what App.onCreate then sets up, the launcher intent, and
     * the screen that the splash opens (the login entry, or Home when a user is stored).
     */
    public static <T extends Activity> T startLater() {
        // With these set, the splash shows neither the privacy dialog nor the guide.
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        PreferenceUtils.setBoolean("has_show_guide", true);
        // Sets up what App.onCreate sets up once privacy is agreed.
        App.get().initThirdSDK();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent makes this a normal start. The splash then starts the next screen,
        // which follow opens.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return Screens.follow();
    }

    /** A logged-in start (Home), then the settings that "My" opens. */
    public static SettingActivity settingsOf(BackendStub server, String phone) {
        Accounts.logIn(server, phone);
        startLater();
        return Screens.open(IntentUtils::goToSetting);
    }

    /** The view that shows exactly this text. */
    public static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText also matches parts of texts, so only exact, shown texts count.
            // Every match is taken to be a TextView.
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Waits until the app has shown this toast. */
    public static void awaitToast(String text) {
        // Matches only the app's custom toasts, by their message view.
        Await.idleUntil(() -> ShadowToast.showedCustomToast(text, R.id.id_message));
    }

    /**
     * Ends the screens still open as Android would: the app's activity stack is static and outlives a
     * test. A screen left by an earlier test may fail to end (its receivers went with that test).
     */
    public static void closeAll() {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Stops when the stack is empty or its top screen is already destroyed, so a screen that
        // stays in the stack cannot loop forever.
        for (Activity a; ActivityManager.size() > 0 && !(a = ActivityManager.currentActivity()).isDestroyed(); ) {
            Activity screen = a;
            quietly(() -> in.callActivityOnPause(screen));
            quietly(() -> in.callActivityOnStop(screen));
            quietly(() -> in.callActivityOnDestroy(screen));
        }
        // Clears whatever the stack still holds.
        ActivityManager.appExit();
    }

    private static void quietly(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException leftByEarlierTest) {
            // Printed rather than thrown, so the rest of the closing goes on.
            System.out.println("closing a screen: " + leftByEarlierTest);
        }
    }
}

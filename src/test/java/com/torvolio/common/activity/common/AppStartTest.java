/*
 * Robolectric tests of the app's start from the manifest's launcher intent. A first start shows
 * the privacy dialog and the guide, then the login entry; a logged-in later start goes straight to
 * Home; refusing the privacy terms exits the process. Native graphics mode lets saveScreen draw
 * real pixels of the last screen into a PNG. launch and follow print each screen they reach, so a
 * run shows the path taken.
 */
package com.torvolio.common.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.R;
import com.torvolio.common.component.App;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

/**
 * The start: App from the manifest, the launcher intent, the privacy dialog, the guide, then the
 * login entry (not logged in) or Home (logged in). Also the README's start command: it prints each
 * screen it reaches and saves a picture of the last one under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTestBase {
    @Test
    public void firstStartAgreesPassesGuideAndReachesLoginEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Application Robolectric builds comes from the manifest, so this checks that the
        // manifest names App.
        assertTrue(app instanceof App);
        Activity splash = launch(app);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.id_agree).performClick();
        // Agreeing stores the privacy flag; the refusal test checks that refusing leaves it unset.
        assertTrue(PreferenceUtils.getBoolean("sp_key_show_privacy_dialog", false));

        Activity guide = follow();
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.id_viewpager);
        // The start button is tapped on the last page, so the pager is first moved there without
        // animation.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        guide.findViewById(R.id.id_start).performClick();
        // The guide records that it was shown; the logged-in test below sets this flag and sees no
        // guide.
        assertTrue(PreferenceUtils.getBoolean("has_show_guide", false));

        Activity entry = follow();
        assertEquals("com.torvolio.user.activity.LoginFirstActivity", entry.getClass().getName());
        // Writes the login entry's picture under target, as LoginFirstActivity.png.
        saveScreen(entry);
    }

    @Test
    public void laterStartOfLoggedInUserGoesHomeWithoutDialogOrGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both flags are set as after a first start, so neither the privacy dialog nor the guide
        // may appear.
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        PreferenceUtils.setBoolean("has_show_guide", true);
        Accounts.logIn(server, "13800000001");

        Activity splash = launch(app);
        // Null means no dialog was shown during this test at all, not merely that one was closed.
        assertNull(ShadowDialog.getLatestDialog());
        Activity next = follow();
        assertEquals("com.torvolio.main.activity.HomeActivity", next.getClass().getName());
    }

    @Test
    public void refusingPrivacyExitsAndStoresNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch(app);
        // System.exit would stop the test JVM, so a security manager turns the exit into a
        // SecurityException carrying its status. checkPermission is left empty so that installing
        // and later restoring the manager is not itself refused.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.id_refuse).performClick();
            // Reached only when the refuse tap returned without trying to exit.
            throw new AssertionError("refusing did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so later tests run
            // without this one.
            System.setSecurityManager(before);
        }
        // After refusal the privacy flag must still read as its false default.
        assertFalse(PreferenceUtils.getBoolean("sp_key_show_privacy_dialog", false));
    }

    /**
     * Fails if the manifest declares no launcher activity. setup takes the splash through create,
     * start and resume.
     */
    private static Activity launch(Application app) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("screen: " + splash.getClass().getName());
        return splash;
    }

    /** Waits for the screen that the current one opens (the splash waits 2 s), and opens it. */
    private static Activity follow() {
        Activity activity = Screens.follow();
        System.out.println("screen: " + activity.getClass().getName());
        return activity;
    }

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920, draws it into an ARGB bitmap
     * and saves it as a PNG named after the activity's simple class name. The target directory
     * must already exist, as FileOutputStream does not create it.
     */
    private static void saveScreen(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath());
    }
}

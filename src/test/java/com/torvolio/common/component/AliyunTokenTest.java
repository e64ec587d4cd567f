package com.torvolio.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Services;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The storage (STS) token: fetched by AliyunService from the app's start and kept for the uploads, and
 * fetched again when the app comes back after ten minutes in the background. App reads the time from
 * the device's clock here (Robolectric's, App instrumented), so that a test can let ten minutes pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.torvolio.common.component.App")
public class AliyunTokenTest extends BackendTestBase {
    /**
     * Static, because the server's list spans all tests. issued() counts only what comes after
     * this mark.
     */
    private static int issuedBefore;

    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
        OSSManager.setAliyunToken(null); // the token lives as long as the app's process
        // The mark is taken after the kept token is cleared, so tokens fetched during the test all
        // fall after it.
        issuedBefore = server.stsIssued().size();
    }

    /** The tokens that the server issued in this test. */
    private static List<String> issued() {
        List<String> all = server.stsIssued();
        return all.subList(issuedBefore, all.size());
    }

    @Test
    public void serviceFromTheStartKeepsAFreshTokenThatUploadsSignWith() throws Exception {
        startHome("13900000144");
        AliyunService service = Services.follow();
        Await.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        List<String> issued = issued();
        // Three tokens: two from startHome (the first screen, then Home) and one from the service.
        assertEquals(3, issued.size());
        // The service's token must become the kept one. The match is on its security token.
        Await.idleUntil(() -> issued.get(2).equals(OSSManager.getAliyunToken().getSecurityToken()));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.jpg");
        // Only the JPEG start and end markers, which is enough for a file to upload.
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        String url = OSSManager.getInstance().upLoadSync(picture.getPath(), "vdpics", "release/feedback.jpg");
        assertTrue(url, url.startsWith("https://vdpics.oss-cn-hangzhou.aliyuncs.com/release/feedback.jpg?"));
        // The signed URL must carry the newest token, which shows that uploads sign with the token
        // the service kept.
        assertTrue(url, url.contains("security-token=" + issued.get(2)));
    }

    @Test
    public void tokenIsFetchedAgainOnlyAfterTenMinutesInTheBackground() {
        HomeActivity home = startHome("13900000145");
        // Nine minutes is under the ten-minute limit, so no token is fetched and the count stays
        // at 2.
        awayFor(home, Duration.ofMinutes(9));
        Screens.idle();
        assertEquals(2, issued().size());
        // Eleven minutes is over the limit. The test waits for a third token to be issued and
        // kept.
        awayFor(home, Duration.ofMinutes(11));
        Await.idleUntil(() -> issued().size() >= 3 && issued().get(issued().size() - 1).equals(OSSManager.getAliyunToken().getSecurityToken()));
        assertEquals(3, issued().size());
    }

    /**
     * A logged-in start: the first screen fetches the token (none kept yet), then Home does; the splash
     * ends as Android ends a finished screen. The splash's AliyunService is started, not yet run.
     */
    private static HomeActivity startHome(String phone) {
        Accounts.logIn(server, phone);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        PreferenceUtils.setBoolean("has_show_guide", true);
        App.get().initThirdSDK();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        HomeActivity home = Screens.follow();
        // The splash is ended the way Android ends a finished screen.
        splash.pause().stop().destroy();
        Await.idleUntil(() -> issued().size() >= 2);
        Screens.idle();
        assertEquals(2, issued().size());
        Await.idleUntil(() -> OSSManager.getAliyunToken() != null && issued().contains(OSSManager.getAliyunToken().getSecurityToken()));
        return home;
    }

    /** Home pressed, the time passes, then the app is opened again at its screen. */
    private static void awayFor(HomeActivity home, Duration time) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(home);
        in.callActivityOnStop(home);
        // Moves the main looper's clock, which App reads, forward by the given time and runs
        // whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        in.callActivityOnRestart(home);
        in.callActivityOnStart(home);
        in.callActivityOnResume(home);
    }
}

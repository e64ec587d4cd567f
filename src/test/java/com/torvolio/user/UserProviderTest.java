/*
 * Tests signing out, both from the settings screen and through the user provider that other
 * modules fetch from RouterUtils. Settings logout needs the confirm dialog to be accepted. The
 * test then expects SplashActivity to clear the task, and the launcher to lead to the login
 * screen. The provider test uses Await to receive callback results, checks the STS token against
 * OSSManager's copy and waits for the server to hold the Umeng token. After logout, it expects a
 * no-argument getAliyunToken call to be followed by a start of SplashActivity.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.activity.SettingActivity;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.user.activity.LoginFirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings, and the user provider's calls that other modules make. */
@RunWith(RobolectricTestRunner.class)
public class UserProviderTest extends BackendTestBase {
    /**
     * Carries both annotations, so the cleanup runs before and after each test, whatever screens
     * an earlier test left.
     */
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void logoutFromSettingsDropsTheUserAndRestartsAtTheLauncher() {
        String phone = "13900000071";
        SettingActivity settings = Steps.settingsOf(server, phone);
        settings.binding.idLogout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        SplashActivity splash = Screens.follow();
        // The bitwise AND is non-zero only when the clear-task flag is among the intent's flags.
        assertTrue((splash.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertFalse(App.get().isLogined());
        // Logging out clears the logged-in state but keeps the phone number as the stored account.
        assertEquals(phone, App.get().getAccount());
        assertEquals(LoginFirstActivity.class, Screens.follow().getClass());
    }

    @Test
    public void stsTokenUmengTokenAndLogoutReachTheServer() {
        String phone = "13900000072";
        Accounts.logIn(server, phone);
        IUserProvider users = RouterUtils.getProvider(IUserProvider.class);
        Await<AliyunToken> sts = new Await<>();
        users.getAliyunToken(sts);
        // The token delivered to the callback must be the very object that OSSManager now holds.
        assertSame(sts.get(), OSSManager.getAliyunToken());
        assertTrue(sts.get().getSecurityToken().length() > 0);
        users.setUMengToken("umeng-device-72");
        // The token reaches the server asynchronously, so the test idles until the server reports
        // it for this phone.
        Await.idleUntil(() -> "umeng-device-72".equals(server.umToken(phone)));
        Await<Object> out = new Await<>();
        users.logout(out);
        // This returns only after the logout callback has fired, so the checks below see the
        // logged-out state.
        out.get();
        users.getAliyunToken();
        assertEquals(SplashActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertFalse(App.get().isLogined());
    }
}

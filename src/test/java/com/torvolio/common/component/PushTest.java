/*
 * Robolectric tests that follow push from app start to the screen a tapped notification opens,
 * against the test backend. A first start registers for push only after the privacy dialog is
 * agreed to, and logging in must make the app's device token match the server's record for the
 * phone. The helpers log in and wait for that match, build the JSON of a push message, deliver it
 * with PushAgent.deliver and find the notification it produces. They then send the notification's
 * intent and return the intent the linked screen starts.
 */
package com.torvolio.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.viewpager.widget.ViewPager;

import com.torvolio.common.R;
import com.torvolio.common.activity.common.GuideActivity;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Services;
import com.torvolio.testing.Steps;
import com.torvolio.user.activity.LoginActivity;
import com.torvolio.user.activity.LoginFirstActivity;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Umeng push from the app's start: registration after the privacy consent, the device token on the server, a pushed message's notification and the screen that its tap opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends BackendTestBase {
    /**
     * Runs both before and after each test, so a test neither inherits screens from the previous
     * one nor leaves any behind.
     */
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void firstStartRegistersAfterConsentAndLoginHandsTheDeviceTokenToTheServer() {
        String phone = "13900000141";
        Accounts.logIn(server, phone); // an account made before; this install starts fresh
        // Clearing the app's stored state after the server-side login makes this start behave like
        // a new install with no token.
        App.get().clear();
        Application app = RuntimeEnvironment.getApplication();
        // Starts the splash screen with the launcher intent, as a tap on the app icon would.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // No registration happens before consent: the token stays null until the privacy dialog's
        // agree button is clicked.
        assertNull(App.get().getUMengToken());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_agree).performClick();
        Await.idleUntil(() -> App.get().getUMengToken() != null);

        GuideActivity guide = Screens.follow();
        ViewPager pager = guide.findViewById(R.id.id_viewpager);
        // Jumps straight to the guide's last page before tapping its start button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        guide.findViewById(R.id.id_start).performClick();
        LoginFirstActivity entry = Screens.follow();
        LoginActivity login = Screens.open(entry.binding.btnLogin::performClick);
        // Switches to password login, enters the shared test password and ticks the privacy box
        // before tapping the login button.
        Steps.withText(login, "密码登录").performClick();
        login.binding.idPwd.setText(Accounts.PASSWORD);
        login.binding.ckPrivacy.performClick();
        Steps.withText(login, "登录").performClick();
        assertEquals(HomeActivity.class, Screens.follow().getClass());
        // After login, the token the app holds must equal the one the server has stored for this
        // phone.
        Await.idleUntil(() -> App.get().getUMengToken().equals(server.umToken(phone)));
    }

    @Test
    public void pushedConsultResultShowsANotificationWhoseTapOpensTheResult() throws Exception {
        String token = startLoggedIn("13900000142");
        // subType 20014 with subjectId 7; the notification's title is checked against the app
        // name.
        Notification shown = push(token, 20014, "subjectId", "7", "您的会诊结果已出");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent opened = tap(shown);
        assertEquals("com.torvolio.service.activity.ConsultResultActivity", opened.getComponent().getClassName());
        // The id travels as a string in the message extra but must reach the screen as a long
        // extra.
        assertEquals(7, opened.getLongExtra("consultId", 0));
    }

    @Test
    public void pushTargetsOrderAndWebPageAnUnknownTypeOpensHomeAndNoneShowsLoggedOut() throws Exception {
        String token = startLoggedIn("13900000143");
        // 20003 leads to order detail with the subjectId as orderId; 20002 carries a url key and
        // opens the web page with it; the unknown 99999 falls back to Home.
        Intent order = tap(push(token, 20003, "subjectId", "5", "订单待支付"));
        assertEquals("com.torvolio.service.activity.OrderDetailActivity", order.getComponent().getClassName());
        assertEquals(5, order.getLongExtra("orderId", 0));
        Intent web = tap(push(token, 20002, "url", "http://www.vendor.example/news.html?id=3", "新的健康资讯"));
        assertEquals("com.torvolio.common.activity.common.GlobalWebActivity", web.getComponent().getClassName());
        assertEquals("http://www.vendor.example/news.html?id=3", web.getStringExtra("url"));
        Intent unknown = tap(push(token, 99999, "subjectId", "1", "新版本的消息"));
        assertEquals(HomeActivity.class.getName(), unknown.getComponent().getClassName());

        // Clearing local state logs the user out; a push delivered afterwards must let the service
        // stop itself without adding a notification.
        App.get().clear();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(manager).size();
        assertTrue(PushAgent.deliver(token, message(20014, "subjectId", "8", "您的会诊结果已出")));
        Service service = Services.follow();
        Await.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(shown, shadowOf(manager).size());
    }

    /** A logged-in start (Home); returns the push device token once the server holds it. */
    private static String startLoggedIn(String phone) {
        Accounts.logIn(server, phone);
        Steps.startLater();
        // Waits for a token and for the server's matching record together, since registration and
        // upload happen asynchronously after the start.
        Await.idleUntil(() -> App.get().getUMengToken() != null && App.get().getUMengToken().equals(server.umToken(phone)));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // those that the start starts
        return server.umToken(phone);
    }

    private static String message(int subType, String key, String value, String text) throws Exception {
        // body carries title, text and an after_open of go_app; extra carries subType as a string
        // plus one caller-chosen key, subjectId or url.
        return new JSONObject().put("body", new JSONObject().put("title", "心电").put("text", text).put("after_open", "go_app"))
                .put("extra", new JSONObject().put("subType", String.valueOf(subType)).put(key, value)).toString();
    }

    /** The push server sends the message to the device token; the app's push service shows it. */
    private static Notification push(String token, int subType, String key, String value, String text) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(PushAgent.deliver(token, message(subType, key, value, text)));
        Services.follow();
        Notification[] shown = new Notification[1];
        Await.idleUntil(() -> {
            // Scans every posted notification for one whose text equals this message's text, so
            // earlier pushes in the same test do not match; if several match, the last one in the
            // list is kept.
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) shown[0] = n;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** A tap: Android sends the notification's intent to the screen that takes its link, which opens the screen it names. */
    private static Intent tap(Notification notification) throws Exception {
        // Sending the PendingIntent only records the intent it starts, so the test resolves which
        // activity declares that link.
        notification.contentIntent.send();
        Intent link = Screens.started();
        ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertFalse(taker.exported); // other apps and web links cannot open the app's screens through it
        // The resolved activity is built with the link made explicit, and the intent it starts in
        // turn is what tap returns.
        Robolectric.buildActivity(Class.forName(taker.name).asSubclass(android.app.Activity.class), link.setClassName(taker.packageName, taker.name)).setup();
        return Screens.started();
    }
}

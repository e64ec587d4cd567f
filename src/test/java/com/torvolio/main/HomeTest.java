/*
 * Drives the home screen through Robolectric against the shared test backend of BackendTestBase.
 * Each test logs an account in with Accounts, seeds that account's tables on the server, starts
 * the app, then clicks tabs and views and checks the pages, toasts, dialogs and intents that
 * result. Data has to be on the server before the screen that loads it starts or is re-entered,
 * which is why some tests log in, seed or bind a patch, and only then call startApp. startApp and
 * row are also used by MyPagesTest.
 */
package com.torvolio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.common.activity.common.GlobalWebActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Settings;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.imui.im.IMManager;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.fragment.HomeFragment;
import com.torvolio.main.fragment.HomeMessageFragment;
import com.torvolio.main.fragment.MeasureEntranceFragment;
import com.torvolio.main.fragment.MyFragment;
import com.torvolio.main.fragment.ReportEntranceFragment;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Home: the bottom tabs and the pages they show, opened from the app's start, data from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTestBase {
    /** Starts the app as its launcher icon does; a logged-in start leads to Home. */
    public static HomeActivity startApp() {
        // Only network and storage permissions are granted here. Location stays denied, which
        // startMeasureNeedsPermissionsAndBluetooth relies on to get the permission dialog on its
        // first click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The caller logs in beforehand, so a logged-in start leads to Home. startHome bundles
        // both steps for tests that need nothing prepared in between.
        return Steps.startLater();
    }

    /**
     * Runs after every test, passing or failing, so screens opened by one test are closed before
     * the next starts.
     */
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /**
     * For tests whose data the server already has, or that need none, before Home loads.
     */
    static HomeActivity startHome(String phone) {
        Accounts.logIn(server, phone);
        return startApp();
    }

    /** Binds an ECG patch (battery, memory as it last reported) to the account, then logs in again as the login screen does. */
    public static void bindPatch(String phone, int battery, int memory) {
        // The address ends in the phone's last two characters, so each test account gets its own
        // patch. For example, "13800000019".substring(9) is "19", giving C0:00:00:00:00:19.
        // Logging in again is what makes the new device available to App.get() below.
        Accounts.addDevice(phone, "C0:00:00:00:00:" + phone.substring(9), "P01", "1.0", 1);
        Accounts.logInAgain(phone);
        // Await serves as the callback, and get() waits for the server's answer, so battery and
        // memory are stored before any screen loads them.
        Await<Object> info = new Await<>();
        RouterUtils.getProvider(IDeviceProvider.class).updatePatchInfo(App.get().getDeviceId_2(), battery, memory, info);
        info.get();
    }

    /**
     * The fragment must already have a view; before that getView() returns null and this throws.
     */
    static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void tabsSwitchBetweenHomeServiceReportAndMy() {
        // The outer pager's pages are 0 Home, 1 Service, 2 Report and 3 My, as the tab clicks
        // below check.
        HomeActivity home = startHome("13800000011");
        ViewPager pager = home.binding.idViewpager;
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(home.binding.mainTab.idTabHome.isSelected());

        home.binding.mainTab.idTabService.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.binding.mainTab.idTabService.isSelected());
        assertFalse(home.binding.mainTab.idTabHome.isSelected());

        home.binding.mainTab.idTabReport.performClick();
        assertEquals(2, pager.getCurrentItem());
        ReportEntranceFragment report = Screens.fragment(home, ReportEntranceFragment.class);
        // The report page sets its inner pager's adapter only after its data arrives, so the wait
        // must come before the pages are counted.
        Await.idleUntil(() -> ((ViewPager) view(report, R.id.id_viewpager)).getAdapter() != null);
        // Without long-term reports this account gets a single list and the tab strip is hidden;
        // reportPageShowsDynamicListOnlyForAccountsWithLongTermReports covers the other case.
        assertEquals(1, ((ViewPager) view(report, R.id.id_viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, view(report, R.id.id_tab_layout).getVisibility());

        home.binding.mainTab.idTabMe.performClick();
        assertEquals(3, pager.getCurrentItem());
        // Idling lets My bind its profile first. Its joined text then holds the account number
        // followed by the current profile's ID.
        Screens.idle();
        assertTrue(Screens.text(Screens.fragment(home, MyFragment.class).getView()).contains("13800000011|ID:" + ProfileDB.getCurrentProfileId()));
    }

    @Test
    public void reportPageShowsDynamicListOnlyForAccountsWithLongTermReports() {
        Accounts.logIn(server, "13800000012");
        // Seeded after logging in, because the row needs the current profile's ID, and before
        // startApp, so the report page's first load finds it.
        server.data("13800000012", "longReports").add(row("reportId", 1, "profileId", ProfileDB.getCurrentProfileId(), "time", 1L));
        HomeActivity home = startApp();
        home.binding.mainTab.idTabReport.performClick();
        ReportEntranceFragment report = Screens.fragment(home, ReportEntranceFragment.class);
        Await.idleUntil(() -> ((ViewPager) view(report, R.id.id_viewpager)).getAdapter() != null);
        ViewPager lists = (ViewPager) view(report, R.id.id_viewpager);
        // With one long-term report a second page appears, titled with the dynamic ECG string, and
        // the tab strip shows.
        assertEquals(2, lists.getAdapter().getCount());
        assertEquals(home.getString(R.string.main_dynamic_ecg), lists.getAdapter().getPageTitle(1));
        assertEquals(View.VISIBLE, view(report, R.id.id_tab_layout).getVisibility());
    }

    @Test
    public void consultListFromExtrasArrivesAtRunningHome() {
        HomeActivity home = startHome("13800000013");
        // This starts an intent rather than switching tabs. The test takes that intent from
        // Screens.started() and hands it to the Home already running, as onNewIntent would receive
        // it.
        IntentUtils.goToConsultList();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Screens.started());
        // On that intent Home moves to the Service tab at index 1.
        assertEquals(1, home.binding.idViewpager.getCurrentItem());
        assertTrue(home.binding.mainTab.idTabService.isSelected());
    }

    @Test
    public void hiddenServiceModuleLeavesServiceTabOut() {
        // server is shared by all tests, so the flag is reset in finally even when an assertion
        // fails.
        server.setHidden(true);
        try {
            HomeActivity home = startHome("13800000016");
            assertEquals(View.GONE, home.binding.mainTab.idServerContainer.getVisibility());
            // With Service left out there are three pages, and My moves from index 3 to 2.
            assertEquals(3, home.binding.idViewpager.getAdapter().getCount());
            home.binding.mainTab.idTabMe.performClick();
            assertEquals(2, home.binding.idViewpager.getCurrentItem());
        } finally {
            server.setHidden(false);
        }
    }

    @Test
    public void startMeasureNeedsPermissionsAndBluetooth() {
        Accounts.logIn(server, "13800000019");
        bindPatch("13800000019", 80, 80);
        HomeActivity home = startApp();
        // The measure entrance is on Home because a patch was bound to the account before the
        // start.
        View start = view(Screens.fragment(home, MeasureEntranceFragment.class), R.id.id_start_measure);
        start.performClick();
        // The first click, with location still denied, shows a WarmDialog asking for it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarmDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // The second click has permissions but Bluetooth is off, so a toast asks for it to be
        // turned on.
        shadowOf(bluetooth).setEnabled(false);
        start.performClick();
        assertEquals(home.getString(R.string.connector_please_open_bluetooth), Screens.toast());
        Await.idleUntil(() -> {
            Screens.idle(); // the app turns Bluetooth on a moment later
            return bluetooth.isEnabled();
        });
        // The third click, with permissions and Bluetooth on, opens the measure module's first
        // screen, checked by class name only.
        start.performClick();
        assertEquals("com.torvolio.measure.activity.MeasureFirstActivity", Screens.started().getComponent().getClassName());
    }

    @Test
    public void homePageShowsPatchBatteryAndLowTips() {
        Accounts.logIn(server, "13800000014");
        // A battery of 15 and a memory of 5 are reported, low enough that both tips appear.
        bindPatch("13800000014", 15, 5);
        HomeActivity home = startApp();
        HomeFragment page = Screens.fragment(home, HomeFragment.class);
        // The battery text is filled from the server's reply, so the wait is on its contents.
        Await.idleUntil(() -> Screens.text(view(page, R.id.id_battery)).contains("15%"));
        StringBuilder tips = new StringBuilder();
        // The tips are dialog fragments added under the Home page, so the texts of all of them are
        // gathered before both tips are looked for.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) tips.append(Screens.text(f.getView()));
        }
        assertTrue(tips.toString().contains(home.getString(R.string.main_patch_low_power_tip2)));
        assertTrue(tips.toString().contains(home.getString(R.string.main_patch_out_of_memory)));
    }

    @Test
    public void homePageShowsLatestMessageElseQuickGuide() {
        Accounts.logIn(server, "13800000017");
        bindPatch("13800000017", 80, 80);
        HomeActivity home = startApp();
        HomeMessageFragment messages = Screens.fragment(home, HomeMessageFragment.class);
        ViewGroup shown = (ViewGroup) view(messages, R.id.id_container);
        // With no message for the profile, the container shows the quick-start entry, and clicking
        // it opens the web page at the quick guide URL.
        assertTrue(Screens.text(shown).contains("快速入门"));
        shown.getChildAt(0).performClick();
        Intent guide = Screens.started();
        assertEquals(GlobalWebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(Settings.getQuickGuideUrl(), guide.getStringExtra("url"));

        // A type 1, sub-type 10006 message whose extra holds reportId 88 gets a button that opens
        // report details for report 88.
        newMessage(home, "13800000017", 1, 10006, "心电报告已生成", "{\"reportId\":88,\"reportTime\":1700000000000}");
        Await.idleUntil(() -> Screens.text(shown).contains("心电报告已生成"));
        shown.findViewById(R.id.id_btn).performClick();
        Intent detail = Screens.started();
        assertEquals("com.torvolio.report.activity.NormalReportDetailsActivity", detail.getComponent().getClassName());
        assertEquals(88, detail.getLongExtra("reportId", 0));

        // A type 2, sub-type 20003 message shows its title followed by a pay button. Its paymentId
        // 5 arrives as the orderId extra of the order detail screen.
        newMessage(home, "13800000017", 2, 20003, "订单待支付", "{\"paymentId\":5}");
        Await.idleUntil(() -> Screens.text(shown).contains("订单待支付|去支付|"));
        shown.findViewById(R.id.id_btn).performClick();
        Intent order = Screens.started();
        assertEquals("com.torvolio.service.activity.OrderDetailActivity", order.getComponent().getClassName());
        assertEquals(5, order.getLongExtra("orderId", 0));
    }

    static Map<String, Object> row(Object... kv) {
        // Builds a row from alternating keys and values, so row("a", 1, "b", 2) gives {a=1, b=2}.
        // Keys must be Strings, an odd count fails on kv[i + 1], and a repeated key keeps its last
        // value.
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return row;
    }

    /** The server gets a newer message for the current profile; then the person comes back to the home tab. */
    private static void newMessage(HomeActivity home, String phone, int type, int subType, String title, String extra) {
        List<Map<String, Object>> messages = server.data(phone, "messages");
        // The id follows the list size, and the time adds the size to the current time, so each
        // added message is newer than all before it.
        messages.add(row("messageId", messages.size() + 1, "profileId", ProfileDB.getCurrentProfileId(), "type", type, "subType", subType,
                "title", title, "time", System.currentTimeMillis() + messages.size(), "extra", extra, "subject", "reportId"));
        // Leaving for My and coming back to Home makes the page load its message again.
        home.binding.mainTab.idTabMe.performClick();
        home.binding.mainTab.idTabHome.performClick();
    }

    @Test
    public void askDoctorOpensOngoingConsultElseServiceShop() {
        Accounts.logIn(server, "13800000018");
        bindPatch("13800000018", 80, 80);
        HomeActivity home = startApp();
        MeasureEntranceFragment entrance = Screens.fragment(home, MeasureEntranceFragment.class);
        // With no ongoing consult the button leads to the service shop.
        view(entrance, R.id.id_consult).performClick();
        assertEquals("com.torvolio.service.activity.ServiceShopActivity", Screens.started().getComponent().getClassName());
        // The session is added without restarting, so the second click shows that the button asks
        // the server again on each click. Status 1 sends the click to the chat for session 77.
        server.data("13800000018", "sessions").add(row("sessionId", 77, "status", 1));
        view(entrance, R.id.id_consult).performClick();
        Intent chat = Screens.started();
        assertEquals("com.torvolio.imui.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals(77, chat.getLongExtra("sessionId", 0));
    }

    @Test
    public void unreadImMessageShowsBadgeUntilServiceTabIsOpened() {
        HomeActivity home = startHome("13800000015");
        assertEquals(View.GONE, home.binding.mainTab.idBadgeView.getVisibility());
        // A message can only be sent once the IM client has connected and has a current user.
        Await.idleUntil(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The message is sent to the current user, so this account itself receives an unread
        // message.
        IMManager.getInstance().sendTextMsg(RongIMClient.getInstance().getCurrentUserId(), "医生回复了您");
        Await.idleUntil(() -> home.binding.mainTab.idBadgeView.getVisibility() == View.VISIBLE);
        // Opening the Service tab clears the badge.
        home.binding.mainTab.idTabService.performClick();
        assertEquals(View.GONE, home.binding.mainTab.idBadgeView.getVisibility());
    }
}

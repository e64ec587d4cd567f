/*
 * Drives Android's connectivity broadcast under Robolectric and checks how the open screens react.
 * One check is whether the offline report upload service starts; the other is whether the no-WiFi
 * tip closes. Each test logs in and opens Home, then sets the active network and broadcasts the
 * change. Started services are read from a queue that every check empties, so a check sees only
 * services started since the previous one.
 */
package com.torvolio.common.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvolio.common.utils.IntentUtils;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The phone's network changes (Android's connectivity broadcast) reach the screens that listen. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest extends BackendTestBase {
    private static final String UPLOAD = "com.torvolio.report.component.OfflineReportUploadService";

    /**
     * Running both before and after each test means a test neither inherits open screens nor
     * leaves any behind.
     */
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void networkBackAtHomeStartsTheOfflineReportUpload() {
        startHome("13900000146");
        network(null);
        network(ConnectivityManager.TYPE_WIFI);
        assertTrue(uploadStarted());
    }

    @Test
    public void noNetworkStartsNoUploadAndTheOfflineTipClosesOnlyOnWifi() {
        startHome("13900000147");
        Activity tip = Screens.open(IntentUtils::goToNotConnectWifiTips);
        network(null);
        assertFalse(uploadStarted());
        assertFalse(tip.isFinishing());
        // Mobile data is enough for the upload to start, but the tip stays open until the network
        // is WiFi.
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(uploadStarted());
        assertFalse(tip.isFinishing());
        network(ConnectivityManager.TYPE_WIFI);
        assertTrue(tip.isFinishing());
    }

    private static void startHome(String phone) {
        Accounts.logIn(server, phone);
        Steps.startLater();
        // Empties the start queue so the checks in each test see only starts caused by that test's
        // own network changes.
        uploadStarted(); // Home's own, on opening
    }

    /** Whether the offline report upload is among the services started since the last look. */
    private static boolean uploadStarted() {
        boolean started = false;
        // The loop keeps going after a match until the queue is empty, so the next call starts
        // from a drained queue.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started |= UPLOAD.equals(next.getComponent().getClassName());
        }
        return started;
    }

    /** The phone connects by this network type (null: none) and Android tells the apps. */
    private static void network(Integer type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection; otherwise the network is connected and
        // of the given type.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling lets the registered receivers handle the broadcast before the test looks at its
        // effects.
        Screens.idle();
    }
}

/*
 * Robolectric tests of the app's calls to the test back end and to object storage: the splash
 * reading the hidden service module flag, a token revoked by a password reset sending the user
 * back to the splash, and a report file going up to storage and back. Provider calls take an
 * Await, which serves as the callback and is then waited on with get. OssWait plays the same part
 * for the storage manager's upload and download callbacks.
 */
package com.torvolio.common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.R;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The app's own calls through the back end and object storage, and the app's answer to a revoked token. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest extends BackendTestBase {
    @Test
    public void splashTakesHiddenServiceModuleFromServer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each splash start reads the flag from the server into App, so flipping it and launching
        // again must flip App's value too.
        server.setHidden(true);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Await.idleUntil(() -> App.get().isHiddenServiceModule());
        server.setHidden(false);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Await.idleUntil(() -> !App.get().isHiddenServiceModule());
    }

    @Test
    public void tokenRevokedByPasswordResetElsewhereKicksOff() {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800000021";
        Accounts.logIn(server, phone);
        IUserProvider users = RouterUtils.getProvider(IUserProvider.class);
        Await<Object> code = new Await<>();
        // A reset code is requested first; the reset then uses the captcha the server recorded for
        // this phone.
        users.getForgotPwdCode(phone, code); // the same account resets its password on another phone
        code.get();
        Await<Object> reset = new Await<>();
        users.resetPwd(phone, "secret2", server.lastCaptcha(phone), reset);
        reset.get();

        // This authenticated call meets the revoked token. Its Await is never read, because the
        // app's reaction is what the test checks.
        users.getAccountInfo(new Await<>());
        Intent[] next = new Intent[1];
        // Assigns through a one-element array inside the lambda and stops at the first started
        // activity.
        Await.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(App.get().isLogined());
        // Logging out keeps the account's phone and clears only the logged-in state.
        assertEquals(phone, App.get().getAccount());
        Await.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from id_message inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.id_message);
        assertEquals(app.getString(R.string.common_please_login_again), toast.getText().toString());
    }

    @Test
    public void reportFileUploadsToHttpEndpointAndDownloadsBack() throws Exception {
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        App.get().initThirdSDK(); // as agreeing to the privacy terms: OSS endpoints from App's builder
        Accounts.logIn(server, "13800000031");
        Await<AliyunToken> sts = new Await<>();
        // A storage token is fetched through the provider before any upload.
        RouterUtils.getProvider(IUserProvider.class).getAliyunToken(sts);
        sts.get();
        File file = new File(App.get().getCacheDir(), "report.dat");
        byte[] content = "ecg wave bytes".getBytes("UTF-8");
        Files.write(file.toPath(), content);

        OssWait up = new OssWait();
        // The object key comes from ReportUtils for a fixed timestamp, so every run uses the same
        // key.
        String key = ReportUtils.getUploadReportName(1700000000000L);
        Await.idleUntil(() -> { // the endpoints' clients are made on a worker thread
            try {
                // Retried until the manager accepts the endpoint; an IllegalArgumentException
                // means the client for it is not ready yet.
                OSSManager.getInstance().upLoad(file.getPath(), "http://oss-cn-shanghai.aliyuncs.com", "ecg-patch-private", key, up);
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        });
        Await.idleUntil(() -> up.done);
        assertNull(up.failure);
        // The returned address is the bucket host, then the key, then a query string.
        assertTrue(up.url, up.url.startsWith("http://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/" + key + "?"));

        OssWait down = new OssWait();
        OSSManager.getInstance().download(up.url, down);
        Await.idleUntil(() -> down.done);
        assertNull(down.failure);
        // The download arrives as a list of boxed bytes, which is copied into an array for the
        // comparison.
        byte[] got = new byte[down.bytes.size()];
        for (int i = 0; i < got.length; i++) got[i] = down.bytes.get(i);
        assertArrayEquals(content, got);
    }

    /**
     * Records the outcome of one upload or download. The test polls done, which is volatile and
     * written after the other fields, so a poller that sees it true also sees them.
     */
    static class OssWait extends OSSCallback {
        volatile boolean done;
        String url;
        List<Byte> bytes;
        Exception failure;

        @Override
        public void onSuccess(String url) {
            this.url = url;
            done = true;
        }

        @Override
        public void onDownloadSuccess(List<Byte> bytes) {
            this.bytes = bytes;
            done = true;
        }

        @Override
        public void onFail(Exception client, Exception service) {
            // Prefers the service exception, then the client one, then a plain exception, so a
            // failure is never recorded as null.
            failure = service != null ? service : client != null ? client : new Exception("failed");
            done = true;
        }
    }
}

/*
 * Uploads a small file to the "vdpics" bucket through OSSManager and downloads it again, checking
 * that the bytes come back unchanged. It first turns on the third-party SDKs, logs in, fetches the
 * AliyunToken the upload needs and writes the file to the cache directory. The upload is retried
 * until the default endpoint's client exists. The download reports through a
 * BackendCallsTest.OssWait, which is polled until it is done.
 */
package com.torvolio.common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.user.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Object storage over the default https endpoint, as the feedback screen uploads its pictures. */
@RunWith(RobolectricTestRunner.class)
public class HttpsStorageTest extends BackendTestBase {
    @Test
    public void feedbackPictureUploadsOverHttpsAndDownloadsBack() throws Exception {
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        App.get().initThirdSDK(); // as agreeing to the privacy terms
        Accounts.logIn(server, "13800000041");
        Await<AliyunToken> sts = new Await<>();
        RouterUtils.getProvider(IUserProvider.class).getAliyunToken(sts);
        // get waits for the token callback to answer, so the token has been fetched before any
        // upload is tried.
        sts.get();
        File file = new File(App.get().getCacheDir(), "feedback.jpg");
        byte[] content = "feedback picture bytes".getBytes("UTF-8");
        Files.write(file.toPath(), content);

        String key = FeedbackActivity.getFeedbackBucketKey();
        String[] url = new String[1];
        Await.idleUntil(() -> { // the default endpoint's client is made on a worker thread
            try {
                // Until the client has been built, upLoadSync throws IllegalArgumentException,
                // which here only means "try again on the next poll".
                url[0] = OSSManager.getInstance().upLoadSync(file.getPath(), "vdpics", key);
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        });
        // The URL is the bucket's https host, then the key, then a query string; the URL itself is
        // the failure message so a mismatch shows what came back.
        assertTrue(url[0], url[0].startsWith("https://vdpics.oss-cn-hangzhou.aliyuncs.com/" + key + "?"));

        BackendCallsTest.OssWait down = new BackendCallsTest.OssWait();
        OSSManager.getInstance().download(url[0], down);
        Await.idleUntil(() -> down.done);
        assertNull(down.failure);
        // The download collects boxed bytes in a list, so they are copied one by one into an array
        // for assertArrayEquals.
        byte[] got = new byte[down.bytes.size()];
        for (int i = 0; i < got.length; i++) got[i] = down.bytes.get(i);
        assertArrayEquals(content, got);
    }
}

/*
 * Robolectric tests that open the common screens against the test backend through the same clicks
 * and IntentUtils calls the app uses, then check what each screen loads, shows or starts. Each
 * test first logs in with its own account, and closeScreens shuts every screen afterwards so none
 * carries into the next test. The two helpers reach into a page's WebFragment for its WebView and
 * call the page's JavaScript bridge by reflection, the way a page script would.
 */
package com.torvolio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.QRCodeUtils;
import com.torvolio.common.activity.common.ContactUsActivity;
import com.torvolio.common.activity.common.GlobalWebActivity;
import com.torvolio.common.activity.common.PreviewImgActivity;
import com.torvolio.common.activity.common.ScanQRCodeActivity;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.main.MyPagesTest;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

/** The common screens: web page, white web page, picture preview, QR scan, contact us. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest extends BackendTestBase {
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    private static WebView webView(androidx.fragment.app.FragmentActivity page) {
        WebFragment web = Screens.fragment(page, WebFragment.class);
        // Assumes the fragment adds its WebView as the first child of the id_rootview view; the
        // cast fails if anything else comes first.
        return (WebView) ((android.view.ViewGroup) web.getView().findViewById(R.id.id_rootview)).getChildAt(0);
    }

    /** Calls a method of the page's "proton" JS bridge, as the page's script does. */
    private static Object callJs(WebView view, String method) throws Exception {
        // Looks up the bridge by the name it was registered under on this WebView; only public
        // no-argument methods can be called this way, and an unknown name throws
        // NoSuchMethodException.
        Object bridge = shadowOf(view).getJavascriptInterface("proton");
        Method m = bridge.getClass().getMethod(method);
        // setAccessible lets the reflective call go through even when the bridge's own class is
        // not public.
        m.setAccessible(true);
        return m.invoke(bridge);
    }

    @Test
    public void webPageLoadsTheServersUrlWithTitleAndBridge() throws Exception {
        Accounts.logIn(server, "13800000031");
        GlobalWebActivity page = Screens.open(MyPagesTest.myPage().findViewById(com.torvolio.main.R.id.id_quick_guide)::performClick);
        WebView view = webView(page);
        // The quick-guide entry loads a fixed help page, and the title reported by the chrome
        // client replaces the top navigation title.
        assertEquals("http://www.vendor.example/ecg-help/quickGuide.html", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "快速入门");
        assertEquals("快速入门", page.binding.idTopNavigation.title.getText().toString());
        // While the page is on its own site, the bridge hands it the logged-in token.
        assertEquals(App.get().getToken(), callJs(view, "getToken"));
        // a link leads the page to another site: its script gets no login
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://www.other.example/quickGuide.html", null);
        // After that page start, both getToken and getUid must return null.
        assertNull(callJs(view, "getToken"));
        assertNull(callJs(view, "getUid"));
    }

    @Test
    public void whiteWebPageOfReportsTakesThePagesTitle() {
        Accounts.logIn(server, "13800000032");
        Steps.startLater();
        // goToWebWhite opens the page straight from a URL; the page is typed only as
        // FragmentActivity, so its title view is found by id.
        androidx.fragment.app.FragmentActivity page = Screens.open(() -> IntentUtils.goToWebWhite("http://www.cardio-help.example/ecg-help/symptom/tachycardia_ecg.html?symptom=1"));
        WebView view = webView(page);
        assertEquals("http://www.cardio-help.example/ecg-help/symptom/tachycardia_ecg.html?symptom=1", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "心动过速");
        assertEquals("心动过速", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void previewShowsTheSentPicturesAndSavesOne() throws Exception {
        Accounts.logIn(server, "13800000033");
        Steps.startLater();
        // Builds a 40×30 solid red PNG in memory and registers it on the backend under the URL, so
        // the preview downloads real image bytes.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = "http://ecg-im.oss-cn-hangzhou.aliyuncs.com/chat/1.png";
        server.putObject(url, png.toByteArray());
        // The tapped view is only the starting view passed to goToPreviewImages; it is created on
        // the current activity and never added to a layout.
        ImageView tapped = new ImageView(ActivityManager.currentActivity());
        PreviewImgActivity preview = Screens.open(() -> IntentUtils.goToPreviewImages(tapped, Arrays.asList(new ImageBean(url, url), new ImageBean(url, url))));
        // The pager must show one page per ImageBean, 2 here, even though both URLs are the same.
        assertEquals(2, preview.binding.idViewpager.getAdapter().getCount());
        preview.binding.idSave.performClick();
        assertEquals("保存成功", Screens.toast());
    }

    @Test
    public void scanFromWebPageReadsTheCodeInThePicture() throws Exception {
        Accounts.logIn(server, "13800000034");
        // Camera and storage are granted first, so the bridge call goes straight to the scanner
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        GlobalWebActivity page = Screens.open(MyPagesTest.myPage().findViewById(com.torvolio.main.R.id.id_help)::performClick);
        WebView view = webView(page);
        ScanQRCodeActivity scan = Screens.open(() -> {
            try {
                callJs(view, "scanQRCode");
            } catch (Exception e) {
                // Any failure of the bridge call becomes an AssertionError, so the test fails at
                // once.
                throw new AssertionError(e);
            }
        });
        CaptureFragment camera = Screens.fragment(scan, CaptureFragment.class);
        // Feeds a generated QR image of the code in as a preview frame; true means the fragment
        // decoded it, after which the scan screen must be finishing.
        assertTrue(camera.onPreviewFrame(QRCodeUtils.createQRCode("ECG-CARD-0001")));
        assertTrue(scan.isFinishing());
        // The result reaches the page asynchronously, so the test idles until the web view's last
        // evaluated script is scanSuccess with the decoded text in quotes.
        Await.idleUntil(() -> "javascript:scanSuccess(\"ECG-CARD-0001\")".equals(shadowOf(view).getLastEvaluatedJavascript()));
    }

    @Test
    public void scanFromWebPageWithoutCameraAsksForItOnTheScreensThread() throws Exception {
        Accounts.logIn(server, "13800000036");
        GlobalWebActivity page = Screens.open(MyPagesTest.myPage().findViewById(com.torvolio.main.R.id.id_help)::performClick);
        WebView view = webView(page);
        // A one-slot array lets the thread's lambda hand an error back to the test thread.
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> { // the page's script calls the bridge on a thread of its own
            try {
                callJs(view, "scanQRCode");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridge.start();
        // The call must return on its own thread without throwing; the WarmDialog appears only
        // after Screens.idle has run the main looper's queued work.
        bridge.join();
        assertNull(thrown[0]);
        Screens.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarmDialog);
    }

    @Test
    public void contactUsCopiesAccountsAndDialsWithPermission() {
        Accounts.logIn(server, "13800000035");
        ContactUsActivity contact = Screens.open(MyPagesTest.myPage().findViewById(com.torvolio.main.R.id.id_contact_us)::performClick);
        // Tapping idWechat copies the common_wechat_value string to the clipboard and shows the
        // copied toast.
        contact.binding.idWechat.performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(contact.getString(R.string.common_wechat_value), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", Screens.toast());
        contact.binding.idPhone.performClick();
        // Without call permissions the first tap only shows a WarmDialog; once both permissions
        // are granted, the same tap starts ACTION_DIAL with tel: followed by the phone string.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarmDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        contact.binding.idPhone.performClick();
        Intent dial = Screens.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + contact.getString(R.string.common_phone_value), dial.getDataString());
    }
}

/*
 * Walks the pages reached from the My tab against the shared test backend. Each test logs an
 * account in, seeds that account's server tables, and opens My via myPage, which starts the app
 * through HomeTest.startApp. It then opens the wanted page with Screens.open and checks what the
 * page loads. openFromMy chains myPage and a click. pullUp fakes a load-more drag. The share test
 * reads the drawn QR code back with ZXing.
 */
package com.torvolio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.torvolio.common.activity.common.GlobalWebActivity;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.activity.AboutProtonActivity;
import com.torvolio.main.activity.EcgWaveActivity;
import com.torvolio.main.activity.FamilyListActivity;
import com.torvolio.main.activity.FilterSettingActivity;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.activity.MessageCenterActivity;
import com.torvolio.main.activity.SettingActivity;
import com.torvolio.main.activity.ShareActivity;
import com.torvolio.main.fragment.MyFragment;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The pages that My opens: message center, share, family, settings; data from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest extends BackendTestBase {
    /** The app's QR code is the code alone with a narrow margin: read as such (else some codes are missed). */
    private static final Map<DecodeHintType, Object> PURE = Map.of(DecodeHintType.PURE_BARCODE, true);

    @After
    public void closeScreens() {
        // Runs after every test, passing or failing, so the next test starts without these screens
        // open.
        Steps.closeAll();
    }

    /** Starts the app logged in and shows My. */
    public static View myPage() {
        // The account must already be logged in; every caller here calls Accounts.logIn first.
        HomeActivity home = HomeTest.startApp();
        home.binding.mainTab.idTabMe.performClick();
        // Lets My finish loading before its view is handed back.
        Screens.idle();
        return Screens.fragment(home, MyFragment.class).getView();
    }

    /** Opens the page behind the item of My with this id. */
    private static <T extends Activity> T openFromMy(int item) {
        // T is inferred from the variable the result is assigned to, so a page of another type
        // fails with a cast error at that assignment.
        return Screens.open(myPage().findViewById(item)::performClick);
    }

    /** Pulls the list up at its end, as a person does to load more. */
    private static void pullUp(View layout) {
        // All events share the down time t. The DOWN is at y 700, MOVEs go to 680, 400 and 100 at
        // t+10, t+20 and t+30, and the UP is at y 100 at t+50. That makes an upward drag of 600 px
        // at x 100.
        long t = SystemClock.uptimeMillis();
        float[] ys = {700, 680, 400, 100};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void messageCenterPagesTheServersMessages() {
        Accounts.logIn(server, "13800000021");
        List<Map<String, Object>> messages = server.data("13800000021", "messages");
        // Twelve messages with times of 1000 to 12000 ms, more than one page holds.
        for (int i = 1; i <= 12; i++) {
            messages.add(HomeTest.row("messageId", i, "profileId", ProfileDB.getCurrentProfileId(), "title", "消息" + i, "content", "内容" + i, "time", i * 1000L));
        }
        MessageCenterActivity center = openFromMy(R.id.id_msg);
        RecyclerView list = center.binding.idRecyclerview;
        // The first page holds ten rows.
        Await.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The list has to be at its end for the pull to load the next page.
        list.scrollToPosition(9);
        Screens.idle();
        pullUp(center.binding.idRefreshLayout);
        Await.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // After the second page, the row at index 11 is the message with the oldest time (id 1),
        // so the list runs newest first.
        assertEquals("消息1", center.viewModel.getMessagePageLoader().getDatas().get(11).getTitle());
    }

    @Test
    public void emptyListsSayThereIsNothing() {
        Accounts.logIn(server, "13800000022");
        View my = myPage();
        // One My view serves both pages: the message center is opened from it first, then the
        // share page from the same view.
        MessageCenterActivity center = Screens.open(my.findViewById(R.id.id_msg)::performClick);
        Await.idleUntil(() -> Screens.text(center.getWindow().getDecorView()).contains("暂无消息"));
        ShareActivity share = Screens.open(my.findViewById(R.id.id_family_share)::performClick);
        // The family list is reached through the share page's right title button.
        FamilyListActivity family = Screens.open(() -> share.findViewById(R.id.id_right_btn).performClick());
        Await.idleUntil(() -> Screens.text(family.getWindow().getDecorView()).contains("当前还没有亲友关注您！"));
    }

    @Test
    public void shareShowsTheServersFollowLinkAsQrCode() throws Exception {
        Accounts.logIn(server, "13800000023");
        ShareActivity share = openFromMy(R.id.id_family_share);
        // The QR code is drawn only after the follow link arrives from the server, so the wait is
        // on the drawable.
        Await.idleUntil(() -> share.binding.idQrCode.getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) share.binding.idQrCode.getDrawable()).getBitmap();
        // getPixels with a stride equal to the width packs the ARGB pixels row by row, as
        // RGBLuminanceSource reads them.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // With PURE the reader takes the whole bitmap as the code instead of searching for it.
        String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), PURE).getText();
        // Only the link's fixed part is checked, because the code after it comes from the server.
        assertTrue(url.startsWith("http://api.ecgapp.example/ecg-client-prod/client/share/follow?code="));
        share.binding.idShare.performClick();
        // No messaging app is installed under Robolectric, so sharing stops at this toast.
        assertEquals("请先安装微信", Screens.toast());
    }

    @Test
    public void familyListShowsWhoFollowsMe() {
        Accounts.logIn(server, "13800000024");
        // Guardians appear in the order added, each shown as name then number.
        server.data("13800000024", "guardians").add(HomeTest.row("name", "妈妈", "mobile", "13900000001"));
        server.data("13800000024", "guardians").add(HomeTest.row("name", "爸爸", "mobile", "13900000002"));
        ShareActivity share = openFromMy(R.id.id_family_share);
        FamilyListActivity family = Screens.open(() -> share.findViewById(R.id.id_right_btn).performClick());
        Await.idleUntil(() -> family.binding.idRecyclerview.getAdapter().getItemCount() == 2);
        Screens.idle();
        // The joined text has a bar after each view's text.
        assertEquals("妈妈|13900000001|爸爸|13900000002|", Screens.text(family.binding.idRecyclerview));
    }

    @Test
    public void filterAndWaveSettingsAreKeptByTheServer() {
        Accounts.logIn(server, "13800000025");
        SettingActivity settings = openFromMy(R.id.id_setting);
        FilterSettingActivity filter = Screens.open(settings.binding.idFilterSetting::performClick);
        Screens.idle();
        // Each page takes the row at index 2 and finishes by itself once the choice is saved.
        filter.binding.idRecyclerview.getChildAt(2).performClick();
        Await.idleUntil(filter::isFinishing);
        EcgWaveActivity speed = Screens.open(settings.binding.idSpeed::performClick);
        Screens.idle();
        speed.binding.idRecyclerview.getChildAt(2).performClick();
        Await.idleUntil(speed::isFinishing);
        EcgWaveActivity scale = Screens.open(settings.binding.idYScale::performClick);
        Screens.idle();
        scale.binding.idRecyclerview.getChildAt(2).performClick();
        Await.idleUntil(scale::isFinishing);
        // Locally the filter keeps 2, the wave speed 50 and the Y scale 20.
        assertEquals(2, PreferenceUtils.getInt("FILTER_TYPE", 0));
        assertEquals(50f, PreferenceUtils.getFloat("ecg_wave_speed", 0f), 0);
        assertEquals(20f, PreferenceUtils.getFloat("ecg_wave_yscale", 0f), 0);

        // Logging in again by password reads back what the server stored. It holds 3 for each
        // choice, one more than the row index 2 that was picked.
        Await<UserBean> login = new Await<>();
        RouterUtils.getProvider(IUserProvider.class).loginByPwd("13800000025", Accounts.PASSWORD, login);
        UserBean user = login.get();
        assertEquals(3, user.getFilter());
        assertEquals(3, user.getWaveSpeed());
        assertEquals(3, user.getWaveScale());
    }

    @Test
    public void settingsOpenAccountSecurityAndAbout() {
        Accounts.logIn(server, "13800000026");
        SettingActivity settings = openFromMy(R.id.id_setting);
        settings.binding.idAccountSecurity.performClick();
        // Account security belongs to the user module, so it is checked by class name only.
        assertEquals("com.torvolio.user.activity.AccountSecurityActivity", Screens.started().getComponent().getClassName());
        AboutProtonActivity about = Screens.open(settings.binding.idAboutUs::performClick);
        // The version line is the label followed by SystemUtils.getAppVersion().
        assertEquals("当前版本：" + SystemUtils.getAppVersion(), about.binding.idVersion.getText().toString());
        // The privacy policy opens in the shared web page, with its title passed as an extra.
        about.binding.tvPrivacyPolicy.performClick();
        Intent web = Screens.started();
        assertEquals(GlobalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void logoutAsksThenLeavesForTheStart() {
        Accounts.logIn(server, "13800000027");
        SettingActivity settings = openFromMy(R.id.id_setting);
        settings.binding.idLogout.performClick();
        // Logout asks first, and only the SweetAlert dialog's confirm button carries it out.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent start = Screens.started();
        // After logging out the app goes back to the splash screen and App reports no login.
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertFalse(App.get().isLogined());
    }
}

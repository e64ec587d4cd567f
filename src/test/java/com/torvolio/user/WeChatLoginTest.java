/*
 * Tests WeChat sign-in from the login entry, using WeChatApp.answer to play WeChat's reply as a
 * code plus an error code. The first sign-in with a code asks the user to bind a phone with a
 * captcha the server issues. It then briefly shows Home, which finishes at once in favour of the
 * first-profile screen, and reaches Home after the profile is saved. After local state is cleared,
 * the same code goes straight to Home. Cancel and denial each show their own toast. A wrong
 * captcha keeps the user logged out, and backing out of binding leaves the checktoken preference
 * empty.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevia.common.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torvolio.common.component.App;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.profile.activity.FirstTimeAddProfileActivity;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.testing.WeChatApp;
import com.torvolio.user.activity.BindPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat sign-in from the login entry: WeChat's answer, the back end's login, binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends BackendTestBase {
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void firstSignInBindsAPhoneAndGoesHomeLaterOnesGoStraightHome() {
        String phone = "13900000031";
        Steps.startLater();
        WeChatApp.answer("wx-code-31", BaseResp.ErrCode.ERR_OK);
        BindPhoneActivity bind = Screens.follow();
        // A null third argument means the correct captcha the server sent is entered.
        enterPhoneAndCaptcha(bind, phone, null);
        Steps.withText(bind, "完成").performClick();
        assertTrue(Screens.<HomeActivity>follow().isFinishing()); // a new account: its first profile before Home
        FirstTimeAddProfileActivity first = Screens.follow();
        first.binding.idName.setText("王五");
        first.binding.idMale.performClick();
        Screens.idle();
        first.binding.idFinish.performClick();
        assertFalse(Screens.<HomeActivity>follow().isFinishing());
        assertTrue(App.get().isLogined());

        // Only local state is cleared, so the account bound above still exists on the server for
        // the next sign-in.
        App.get().clear();
        WeChatApp.answer("wx-code-31", BaseResp.ErrCode.ERR_OK);
        assertFalse(Screens.<HomeActivity>follow().isFinishing());
        assertTrue(App.get().isLogined());
    }

    @Test
    public void cancelledOrRefusedSignInAndAWrongCaptchaLeaveTheUserOut() {
        Steps.startLater();
        WeChatApp.answer(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        Steps.awaitToast("取消登录");
        WeChatApp.answer(null, BaseResp.ErrCode.ERR_AUTH_DENIED);
        Steps.awaitToast("您拒绝了微信登录授权");

        WeChatApp.answer("wx-code-32", BaseResp.ErrCode.ERR_OK);
        BindPhoneActivity bind = Screens.follow();
        // Asks for the wrong captcha "000000" so the back end refuses the binding.
        enterPhoneAndCaptcha(bind, "13900000032", "000000");
        Steps.withText(bind, "完成").performClick();
        Steps.awaitToast("验证码错误或已过期");
        assertFalse(App.get().isLogined());
        bind.findViewById(R.id.id_login_back).performClick();
        assertEquals("", PreferenceUtils.getString("checktoken", ""));
    }

    /** The phone, then the captcha that the server sends to it (or a wrong one). */
    private static void enterPhoneAndCaptcha(BindPhoneActivity bind, String phone, String wrong) {
        bind.binding.idPhone.setText(phone);
        Screens.idle();
        Steps.withText(bind, "获取验证码").performClick();
        // The captcha is read from the server only after the sent toast, once the request has been
        // answered.
        Steps.awaitToast("验证码已发送");
        String code = server.lastCaptcha(phone);
        // Null takes the server's code. A wrong value that happens to equal the real code becomes
        // "111111" instead, so the captcha stays wrong. For example, server code "000000" with
        // wrong "000000" enters "111111".
        bind.binding.idCode.setText(wrong == null ? code : wrong.equals(code) ? "111111" : wrong);
        Screens.idle();
    }
}

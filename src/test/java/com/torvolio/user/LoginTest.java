/*
 * Checks the login entry and the login screen for a user who is not logged in. loginScreenOf
 * starts the app at the entry, optionally after a phone has logged in and been cleared, and opens
 * the login screen from the entry's button. The tests cover where the entry's links lead, login by
 * captcha and by password, the rules that enable the button and show the clear and send controls,
 * the send countdown, and server refusals shown as toasts. The send button is the second child of
 * the code field's parent.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvolio.common.activity.common.GlobalWebActivity;
import com.torvolio.common.component.App;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.user.activity.LoginActivity;
import com.torvolio.user.activity.LoginFirstActivity;
import com.torvolio.user.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The login entry and the login screen, from the start of a user who is not logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTestBase {
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void entryLeadsToLoginRegisterAgreementsAndWechat() {
        // With no stored user the splash opens the entry, LoginFirstActivity.
        LoginFirstActivity entry = Steps.startLater();
        entry.binding.btnLogin.performClick();
        // Screens.started only reads the started intent and creates no screen, so the entry stays
        // in front for the next clicks.
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        entry.binding.btnRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), Screens.started().getComponent().getClassName());
        // Each agreement link starts GlobalWebActivity with the page address in the url extra.
        Steps.withText(entry, "《隐私政策》").performClick();
        Intent web = Screens.started();
        assertEquals(GlobalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.vendor.example/policy/ecg/app/privacyAgreement.html", web.getStringExtra("url"));
        Steps.withText(entry, "《用户协议》").performClick();
        assertEquals("http://www.vendor.example/policy/ecg/app/userAgreement.html", Screens.started().getStringExtra("url"));
        // WeChat is not installed here, so the WeChat login only shows the install prompt.
        entry.binding.idWechatLogin.performClick();
        Steps.awaitToast("请先安装微信");
    }

    @Test
    public void loginByCaptchaStoresUserAndGoesHome() {
        String phone = "13900000011";
        LoginActivity login = loginScreenOf(phone);
        // The phone of the earlier login is filled in on the login screen.
        assertEquals(phone, login.binding.idPhone.getText().toString());
        sendButton(login).performClick();
        Steps.awaitToast("验证码已发送");
        // The captcha is the one the stub server last sent to this phone.
        login.binding.idCode.setText(server.lastCaptcha(phone));
        // The privacy tick is needed; without it the login button only shows a prompt.
        login.binding.ckPrivacy.performClick();
        Steps.withText(login, "登录").performClick();
        assertEquals(HomeActivity.class, Screens.follow().getClass());
        assertTrue(App.get().isLogined());
        assertEquals(phone, App.get().getAccount());
    }

    @Test
    public void loginByPasswordGoesHome() {
        String phone = "13900000012";
        LoginActivity login = loginScreenOf(phone);
        Steps.withText(login, "密码登录").performClick();
        login.binding.idPwd.setText(Accounts.PASSWORD);
        login.binding.ckPrivacy.performClick();
        Steps.withText(login, "登录").performClick();
        assertEquals(HomeActivity.class, Screens.follow().getClass());
        assertTrue(App.get().isLogined());
    }

    @Test
    public void loginIsEnabledOnlyForValidFieldsAndNeedsThePrivacyTick() {
        String phone = "13900000015";
        // No earlier login, so the phone field starts empty.
        LoginActivity login = loginScreenOf(null);
        View button = Steps.withText(login, "登录");
        // The clear control is the second child of the phone field's parent.
        View clear = ((ViewGroup) login.binding.idPhone.getParent()).getChildAt(1);
        // A 7-digit phone keeps both login and send off, even with a 6-digit code.
        login.binding.idPhone.setText("1390000");
        login.binding.idCode.setText("123456");
        Screens.idle();
        assertFalse(button.isEnabled());
        assertFalse(sendButton(login).isEnabled());
        assertTrue(clear.isShown());
        // Clearing empties the phone and hides the clear control itself.
        clear.performClick();
        Screens.idle();
        assertEquals("", login.binding.idPhone.getText().toString());
        assertFalse(clear.isShown());
        // An 11-digit phone with the 6-digit code enables both buttons.
        login.binding.idPhone.setText(phone);
        Screens.idle();
        assertTrue(button.isEnabled());
        assertTrue(sendButton(login).isEnabled());
        // No privacy tick: a prompt toast and no login.
        button.performClick();
        Steps.awaitToast("请先阅读并同意《隐私政策》和《用户协议》");
        assertFalse(App.get().isLogined());

        // Switching to password login clears and hides the code, so the button is off until a
        // password is entered.
        Steps.withText(login, "密码登录").performClick();
        Screens.idle();
        assertEquals("", login.binding.idCode.getText().toString());
        assertFalse(login.binding.idCode.isShown());
        assertFalse(button.isEnabled());
        // Five characters keep the button off; six turn it on.
        login.binding.idPwd.setText("12345");
        Screens.idle();
        assertFalse(button.isEnabled());
        login.binding.idPwd.setText("123456");
        Screens.idle();
        assertTrue(button.isEnabled());
        // Switching back hides the password and shows the code field again.
        Steps.withText(login, "验证码登录").performClick();
        Screens.idle();
        assertFalse(login.binding.idPwd.isShown());
        assertTrue(login.binding.idCode.isShown());
    }

    @Test
    public void sendingTheCodeLocksPhoneAndCountsDownToResend() {
        String phone = "13900000013";
        LoginActivity login = loginScreenOf(phone);
        TextView send = sendButton(login);
        send.performClick();
        Steps.awaitToast("验证码已发送");
        Screens.idle();
        // Sending starts a 60-second countdown; after idle the text is 60s, or 59s if a tick
        // already passed.
        assertTrue(send.getText().toString().matches("(59|60)s"));
        assertFalse(send.isEnabled());
        assertFalse(login.binding.idPhone.isEnabled());
        // After 57 more seconds about 3 are left, so send is still off; 3 more end the countdown,
        // reset the text and enable phone and send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
        assertTrue(login.binding.idPhone.isEnabled());
    }

    @Test
    public void wrongCaptchaOrPasswordShowsTheServersMessage() {
        String phone = "13900000014";
        LoginActivity login = loginScreenOf(phone);
        sendButton(login).performClick();
        Steps.awaitToast("验证码已发送");
        // Picks a code that differs from the real one: 111111 when the server sent 000000, else
        // 000000.
        login.binding.idCode.setText("000000".equals(server.lastCaptcha(phone)) ? "111111" : "000000");
        login.binding.ckPrivacy.performClick();
        Steps.withText(login, "登录").performClick();
        Steps.awaitToast("验证码错误或已过期");
        Steps.withText(login, "密码登录").performClick();
        // The privacy tick from the captcha attempt still holds, so the wrong password reaches the
        // server.
        login.binding.idPwd.setText("wrong12");
        Steps.withText(login, "登录").performClick();
        Steps.awaitToast("密码错误");
        assertFalse(App.get().isLogined());
    }

    /** The login screen as the entry opens it; with a phone: an account that logged out before. */
    private static LoginActivity loginScreenOf(String phone) {
        // Logs the phone in so the server has the account with Accounts.PASSWORD, then clears the
        // stored user so startLater lands on the entry.
        if (phone != null) {
            Accounts.logIn(server, phone);
            App.get().clear();
        }
        LoginFirstActivity entry = Steps.startLater();
        return Screens.open(entry.binding.btnLogin::performClick);
    }

    private static TextView sendButton(LoginActivity login) {
        return (TextView) ((ViewGroup) login.binding.idCode.getParent()).getChildAt(1);
    }
}

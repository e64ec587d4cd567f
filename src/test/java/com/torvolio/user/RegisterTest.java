/*
 * Checks registering and resetting a forgotten password, both started from the login entry. fill
 * enters a phone, requests the captcha, copies the one the stub server sent, and enters a
 * password; it also serves ForgotPwdActivity. A new registration leads through Home to the
 * first-time profile screen, and the saved profile is read back from the server and the local
 * database. The last test walks the refusals in order: a phone already registered, a missing
 * privacy tick, a weak password and a short captcha.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.profile.ProfileTest;
import com.torvolio.profile.activity.FirstTimeAddProfileActivity;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.user.activity.ForgotPwdActivity;
import com.torvolio.user.activity.LoginActivity;
import com.torvolio.user.activity.LoginFirstActivity;
import com.torvolio.user.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** Registering and resetting a forgotten password, from the login entry. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends BackendTestBase {
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void registerWithCaptchaFillsTheFirstProfileAndGoesHome() {
        // With no stored user, startLater returns the entry, whose register button opens
        // RegisterActivity.
        RegisterActivity register = Screens.open(Steps.<LoginFirstActivity>startLater().binding.btnRegister::performClick);
        fill(register, "13900000021", "abc123");
        register.binding.ckPrivacy.performClick();
        Steps.withText(register, "注册").performClick();
        // A new account has no profile yet, so Home finishes itself and starts the first-time
        // profile screen.
        assertTrue(Screens.<HomeActivity>follow().isFinishing()); // no profile yet: on to the first-time profile
        assertTrue(App.get().isLogined());
        assertEquals("13900000021", App.get().getAccount());
        FirstTimeAddProfileActivity first = Screens.follow();
        // Finish stays off until a name is entered.
        assertFalse(first.binding.idFinish.isEnabled());
        first.binding.idName.setText("李四");
        Screens.idle();
        assertTrue(first.binding.idFinish.isEnabled());
        first.binding.idFemale.performClick();
        // Turns the year wheel by 1970 - 1900 = 70, the position the birthday check below reads
        // back as 1970.
        ProfileTest.turn(first.binding.idDatePicker.findViewById(R.id.id_wheel_year), 1970 - 1900);
        first.binding.idFinish.performClick();

        HomeActivity home = Screens.follow();
        assertEquals(4, home.binding.idViewpager.getAdapter().getCount());
        List<Map<String, Object>> onServer = server.data("13900000021", "profiles");
        assertEquals(1, onServer.size());
        assertEquals("李四", onServer.get(0).get("name"));
        // After the female button the server holds gender 2, read back as a Long.
        assertEquals(2L, onServer.get(0).get("gender"));
        assertEquals(true, onServer.get(0).get("isMain"));
        assertEquals(true, onServer.get(0).get("isCurrent"));
        // Date.getYear counts from 1900, so 1900 + 70 gives 1970.
        assertEquals(1970, 1900 + new Date(ProfileDB.getCurrent().getBirthday()).getYear());
        assertTrue(Screens.text(ProfileTest.my(home).getView()).contains("李四"));
    }

    @Test
    public void forgottenPasswordIsResetAndTheUserLoggedIn() {
        String phone = "13900000022";
        // The account is created on the server and then cleared locally, so the start lands on the
        // entry.
        Accounts.logIn(server, phone);
        App.get().clear();
        LoginActivity login = Screens.open(Steps.<LoginFirstActivity>startLater().binding.btnLogin::performClick);
        Steps.withText(login, "密码登录").performClick();
        // The forgot-password link is in the password mode, so the test switches and idles first.
        Screens.idle();
        ForgotPwdActivity forgot = Screens.open(login.binding.idForgetPwd::performClick);
        assertFalse(forgot.binding.ckPrivacy.isShown());
        // fill takes a RegisterActivity, so ForgotPwdActivity is a subclass of it, here with the
        // privacy tick hidden.
        fill(forgot, phone, "new-pwd");
        Steps.withText(forgot, "完成").performClick();
        assertEquals(HomeActivity.class, Screens.follow().getClass());
        assertTrue(App.get().isLogined());
        Await<UserBean> old = new Await<>();
        RouterUtils.getProvider(IUserProvider.class).loginByPwd(phone, Accounts.PASSWORD, old);
        // After the reset the old password is refused.
        assertEquals("密码错误", old.failure());
    }

    @Test
    public void registerChecksFieldsPasswordPrivacyAndTheServersAnswer() {
        String phone = "13900000023";
        Accounts.logIn(server, phone);
        App.get().clear();
        RegisterActivity register = Screens.open(Steps.<LoginFirstActivity>startLater().binding.btnRegister::performClick);
        View submit = Steps.withText(register, "注册");
        register.binding.idPhone.setText(phone);
        // This phone is registered already, so the server refuses to send a captcha.
        sendButton(register).performClick();
        Steps.awaitToast("该手机号已注册");

        // A new number and a digits-only password: the fields are valid, so submit is on.
        fill(register, "13900000024", "123456");
        assertTrue(submit.isEnabled());
        // The privacy tick is checked before the strength rule, so the first click gives the
        // privacy prompt.
        submit.performClick();
        Steps.awaitToast("请先阅读并同意《隐私政策》和《用户协议》");
        register.binding.ckPrivacy.performClick();
        submit.performClick();
        Steps.awaitToast("密码需包含字母、数字、符号中的至少两种");
        // A 5-digit captcha turns submit off again.
        register.binding.idCode.setText("12345");
        Screens.idle();
        assertFalse(submit.isEnabled());
        assertFalse(App.get().isLogined());
        // The back control finishes the register screen.
        register.findViewById(R.id.id_login_back).performClick();
        assertTrue(register.isFinishing());
    }

    /** The phone, the captcha that the server sends to it, and a password. */
    private static void fill(RegisterActivity screen, String phone, String password) {
        screen.binding.idPhone.setText(phone);
        // Idles after the phone so the send button is enabled before it is clicked.
        Screens.idle();
        sendButton(screen).performClick();
        Steps.awaitToast("验证码已发送");
        screen.binding.idCode.setText(server.lastCaptcha(phone));
        screen.binding.idPwd.setText(password);
        Screens.idle();
    }

    /**
     * The send button is the second child of the captcha field's parent.
     */
    private static View sendButton(RegisterActivity screen) {
        return ((ViewGroup) screen.binding.idCode.getParent()).getChildAt(1);
    }
}

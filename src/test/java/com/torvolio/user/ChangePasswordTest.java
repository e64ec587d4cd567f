/*
 * Checks the change-password screen reached from the settings of a logged-in user. A successful
 * change sends the user to LoginActivity, and the server then refuses the old password. The second
 * test walks the checks in order: too-short fields keep the button off, then a weak password, a
 * mismatch and a wrong old password each show their toast. enter fills all three fields and idles
 * so the button state is current.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.user.activity.ChangePasswordActivity;
import com.torvolio.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the password, opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends BackendTestBase {
    /**
     * The confirm button is found by this shown text.
     */
    private static final String CONFIRM = "确认修改";

    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void changedPasswordReplacesTheOldOneAndLeadsToLogin() {
        String phone = "13900000051";
        ChangePasswordActivity change = open(phone);
        enter(change, Accounts.PASSWORD, "new-pwd1", "new-pwd1");
        Steps.withText(change, CONFIRM).performClick();
        Steps.awaitToast("修改密码成功");
        // Success opens LoginActivity and finishes the change screen.
        assertEquals(LoginActivity.class, Screens.follow().getClass());
        assertTrue(change.isFinishing());
        IUserProvider users = RouterUtils.getProvider(IUserProvider.class);
        // The provider's token call must still succeed after the change, while a login with the
        // old password is refused.
        Await<AliyunToken> withNewToken = new Await<>();
        users.getAliyunToken(withNewToken);
        withNewToken.get();
        Await<UserBean> old = new Await<>();
        users.loginByPwd(phone, Accounts.PASSWORD, old);
        assertEquals("密码错误", old.failure());
    }

    @Test
    public void changeNeedsThreeLongEnoughFieldsAStrongMatchingPasswordAndTheRightOldOne() {
        ChangePasswordActivity change = open("13900000052");
        View confirm = Steps.withText(change, CONFIRM);
        // The confirmation has only 5 characters, so the button stays off; with 6 in each field it
        // turns on.
        enter(change, Accounts.PASSWORD, "abc123", "abc12");
        assertFalse(confirm.isEnabled());
        // Six digits pass the length rule but use only one kind of character, so clicking shows
        // the strength toast.
        enter(change, Accounts.PASSWORD, "123456", "123456");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Steps.awaitToast("密码需包含字母、数字、符号中的至少两种");
        // abc123 and abc124 differ in their last character, giving the mismatch toast.
        enter(change, Accounts.PASSWORD, "abc123", "abc124");
        confirm.performClick();
        Steps.awaitToast("两次密码不一致");
        // Valid new passwords with a wrong old one reach the server, whose refusal shows as a
        // toast and keeps the screen open.
        enter(change, "wrong-old", "abc123", "abc123");
        confirm.performClick();
        Steps.awaitToast("原密码错误");
        assertFalse(change.isFinishing());
    }

    private static ChangePasswordActivity open(String phone) {
        return Screens.open(Steps.settingsOf(server, phone).binding.idChangePwd::performClick);
    }

    /**
     * Sets old, new and repeated password, then Screens.idle so the confirm button reflects the
     * new text before the caller checks it.
     */
    private static void enter(ChangePasswordActivity change, String old, String password, String again) {
        change.binding.idOriginPwd.setText(old);
        change.binding.idNewPwd.setText(password);
        change.binding.idNewPwdConfirm.setText(again);
        Screens.idle();
    }
}

/*
 * Drives the account-and-security screen of a logged-in user and checks both what the screen shows
 * and what the stub server ends up holding. Each test reaches the screen through open, which logs
 * the phone in, starts the app, opens the settings and clicks the account-security entry. WeChat
 * answers are delivered with WeChatApp straight to the app's entry activity. Cancelling the
 * account is checked end to end: both dialog buttons, the tip screen, the logout, and a later
 * password login that the server refuses.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torvolio.common.activity.common.AccountCancelTipActivity;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.testing.WeChatApp;
import com.torvolio.user.activity.AccountSecurityActivity;
import com.torvolio.user.viewmodel.AccountSecurityViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account and security, opened from the settings: WeChat binding and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends BackendTestBase {
    /**
     * Runs both before and after each test: the app's activity stack is static, so screens from an
     * earlier test would otherwise still be on top.
     */
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void showsTheBoundAccountsAndBindsAndUnbindsWechat() {
        // Each test uses its own phone number, so the accounts it works with are its own.
        String phone = "13900000041";
        AccountSecurityActivity security = open(phone);
        AccountSecurityViewModel model = security.binding.getViewModel();
        // The view model fills account later, so the test waits for a non-null value before
        // reading the binding flags.
        Await.idleUntil(() -> model.account.get() != null);
        assertFalse(model.account.get().isBindWechat());
        assertFalse(model.account.get().isBindQQ());
        Steps.withText(security, phone);

        // WeChat is not installed here, so the toggle only shows the install prompt; the answer
        // below is then delivered directly to WXEntryActivity, and the app binds with its code.
        security.binding.idWechatToggle.performClick();
        Steps.awaitToast("请先安装微信");
        WeChatApp.answer("wx-code-41", BaseResp.ErrCode.ERR_OK);
        Await.idleUntil(() -> model.account.get().isBindWechat());
        // A second click on the bound toggle unbinds, with no WeChat answer needed.
        security.binding.idWechatToggle.performClick();
        Await.idleUntil(() -> !model.account.get().isBindWechat());
    }

    @Test
    public void wechatOfAnotherAccountIsRefusedWithTheServersMessage() {
        // The code is first bound to another account (…42) through the provider, and only then
        // does open log in the account under test (…43).
        Accounts.logIn(server, "13900000042");
        Await<Object> bound = new Await<>();
        RouterUtils.getProvider(IUserProvider.class).bindThirdAccount("wx-code-42", 1, bound);
        bound.get();
        AccountSecurityActivity security = open("13900000043");
        AccountSecurityViewModel model = security.binding.getViewModel();
        Await.idleUntil(() -> model.account.get() != null);
        security.binding.idWechatToggle.performClick();
        // The same code now comes back for …43, so the server refuses it; its message shows as a
        // toast and the flag stays off.
        WeChatApp.answer("wx-code-42", BaseResp.ErrCode.ERR_OK);
        Steps.awaitToast("该账号已绑定其他手机号");
        assertFalse(model.account.get().isBindWechat());
    }

    @Test
    public void cancellingTheAccountEndsInLogout() {
        String phone = "13900000044";
        AccountSecurityActivity security = open(phone);
        // The first click opens a dialog; its cancel button must leave the user logged in.
        security.binding.idCancelAccount.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_cancel).performClick();
        assertTrue(App.get().isLogined());
        security.binding.idCancelAccount.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog and leads to the tip screen, whose confirm logs out and
        // starts the splash.
        dialog.findViewById(R.id.id_confirm).performClick();
        assertFalse(dialog.isShowing());
        AccountCancelTipActivity tip = Screens.follow();
        tip.binding.idConfirm.performClick();
        assertFalse(App.get().isLogined());
        assertEquals(SplashActivity.class.getName(), Screens.started().getComponent().getClassName());
        Await<UserBean> again = new Await<>();
        // The cancelled account can no longer log in with its old password; failure() returns the
        // server's message.
        RouterUtils.getProvider(IUserProvider.class).loginByPwd(phone, Accounts.PASSWORD, again);
        assertEquals("该账号已注销", again.failure());
    }

    private static AccountSecurityActivity open(String phone) {
        return Screens.open(Steps.settingsOf(server, phone).binding.idAccountSecurity::performClick);
    }
}

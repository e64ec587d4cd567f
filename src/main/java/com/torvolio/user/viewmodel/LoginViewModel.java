/*
 * Holds the bindable state and actions behind the phone login, registration, password reset, phone
 * binding and password change screens. Text-change handlers cache validity flags and re-run the
 * check methods that enable the login, register, finish and change-password buttons. Each action
 * first applies local gates (privacy consent, a locally stored cancelled-account record, password
 * rules), then hands the phone, code or password to the injected loginProvider with a NetCallback
 * that drives the inherited dialog and toast fields. A successful code request starts a 60-second
 * countdown that locks the phone field and the send button. A successful login either routes to
 * phone binding or requests a further token before opening the main screen.
 */
package com.torvolio.user.viewmodel;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvolio.common.bean.CancelAccountBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.user.R;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.Objects;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * The showDialog, showToast, dialogMsg and dialogCancelable fields set by every callback here come
 * from BaseViewModel.
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * False selects code login and true selects password login; checkCanLogin reads it to decide
     * which second field must be valid.
     */
    public ObservableBoolean isPwdLogin = new ObservableBoolean(false);
    public ObservableBoolean isCanLogin = new ObservableBoolean(false);
    public ObservableBoolean isCanRegist = new ObservableBoolean(false);
    public ObservableBoolean isCanFinish = new ObservableBoolean(false);
    public ObservableBoolean isCanSendCode = new ObservableBoolean(false);
    public ObservableField<String> phoneNum = new ObservableField<>("");
    public ObservableField<String> codeNum = new ObservableField<>("");
    public ObservableField<String> pwdNum = new ObservableField<>("");
    /**
     * Label of the send-code button. The countdown overwrites it with the remaining seconds and,
     * when the countdown ends, with the resend text.
     */
    public ObservableField<String> sendCodeStr = new ObservableField<>(App.get().getResources().getString(R.string.user_send));
    //修改密码
    public ObservableField<String> originPwd = new ObservableField<>("");
    public ObservableField<String> newPwd = new ObservableField<>("");
    public ObservableField<String> newPwdConfirm = new ObservableField<>("");
    public ObservableBoolean isCanChangePwd = new ObservableBoolean();
    /**
     * Cleared while a code countdown runs and set again in onFinish, so the phone number cannot be
     * edited during the countdown.
     */
    public ObservableBoolean isCanEditPhone = new ObservableBoolean(true);
    /**
     * Set true only after the server accepts changePwd.
     */
    public ObservableBoolean changePwdSuccess = new ObservableBoolean();
    public ObservableBoolean isAgreePrivacy = new ObservableBoolean();


    /**
     * Kept in a field so onCleared can cancel a countdown that is still running.
     */
    private CountDownTimer mCodeCountDownTimer;
    /**
     * These three flags are cached from the last code and password edits, so each check method can
     * run from any handler without the other field's text.
     */
    private boolean isCodeValidate = false;
    private boolean isPwdNull = true;
    private int pwdLength;
    /**
     * Filled by the generated ARouter injector and null until that runs; every action below
     * dereferences it.
     */
    @Autowired
    IUserProvider loginProvider;
    /**
     * Shared by code, password, phone-binding and code-based third-party login, so all of them end
     * in loginSuccess.
     */
    private final NetCallback<UserBean> mLoginCallback = new LoginCallback();

    /**
     * Prefills the phone field with the account App currently holds.
     */
    public LoginViewModel() {
        phoneNum.set(App.get().getAccount());
    }

    /**
     * Stores the user info with the current phone number and forwards App's stored token to the
     * provider. An unbound account closes the dialog and goes to phone binding. A bound one keeps
     * the dialog open through a second token request. Only that request's success opens the main
     * screen, and its failure runs loginFailed.
     */
    private void loginSuccess(UserBean userBean) {
        Logger.w("是否绑定手机:", userBean.getLoginInfo().isBindPhone());
        App.get().setUserInfo(userBean, phoneNum.get());
        loginProvider.setUMengToken(App.get().getUMengToken());
        if (!userBean.getLoginInfo().isBindPhone()) {
            showDialog.set(false);
            IntentUtils.goToBindPhone();
        } else {
            loginProvider.getAliyunToken(new NetCallback<AliyunToken>() {
                @Override
                public void onSucceed(AliyunToken aliyunToken) {
                    super.onSucceed(aliyunToken);
                    showDialog.set(false);
                    IntentUtils.goToMain();
                }

                @Override
                public void onFailed(String msg) {
                    loginFailed(msg);
                }
            });

        }

    }

    /**
     * Closes the dialog, shows the message and drops the user info that loginSuccess had already
     * stored in App.
     */
    private void loginFailed(String msg) {
        showDialog.set(false);
        showToast.set(msg);
        //登录失败，清除用户信息
        App.get().clear();
    }

    /**
     * Style 0 selects code login and any other value selects password login. Both inputs are
     * emptied and login is disabled, so text left from the other mode cannot enable the button.
     */
    public void changeLoginStyle(int style) {
        Logger.w("style = " + style);
        codeNum.set("");
        pwdNum.set("");
        isCanLogin.set(false);
        if (style == 0) {
            isPwdLogin.set(false);
        } else {
            isPwdLogin.set(true);
        }
    }

    /**
     * Stops with a toast when consent is missing, then checks the local cancelled-account table
     * before any network call.
     */
    public void loginByCode() {
        if (!isAgreePrivacy.get()) {
            showToast.set(UIUtils.getString(R.string.string_privacy_agree_tip));
            return;
        }
        // Looks up the LitePal row whose account equals the phone number. Only a row marked
        // cancelled blocks the request; a missing row lets it proceed.
        CancelAccountBean cancelAccountBean = LitePal.where("account = ?", phoneNum.get()).findFirst(CancelAccountBean.class);
        if (cancelAccountBean != null && cancelAccountBean.isCanceled()) {
            showToast.set("该账号已注销，请联系客服.");
            return;
        }
        loginProvider.loginByCode(phoneNum.get(), codeNum.get(), mLoginCallback);
    }

    /**
     * goToMain only gates the consent check. regist passes true, and resetPwd passes false so a
     * user who just reset the password logs in without the consent check.
     */
    public void loginByPwd(boolean goToMain) {
        if (!isAgreePrivacy.get() && goToMain) {
            showToast.set(UIUtils.getString(R.string.string_privacy_agree_tip));
            return;
        }
        CancelAccountBean cancelAccountBean = LitePal.where("account = ?", phoneNum.get()).findFirst(CancelAccountBean.class);
        if (cancelAccountBean != null && cancelAccountBean.isCanceled()) {
            showToast.set("该账号已注销，请联系客服.");
            return;
        }
        Logger.w("loginByAccount:phone = " + phoneNum.get());
        loginProvider.loginByPwd(phoneNum.get(), pwdNum.get(), mLoginCallback);
    }

    /**
     * Shared by all four code senders. Success shows a toast and starts the 60-second countdown,
     * while failure shows the server's message. Both paths close the dialog.
     */
    private final NetCallback<Object> mSendCodeCallback = new NetCallback<Object>() {
        @Override
        public void onStart() {
            super.onStart();
            showDialog.set(true);
        }

        @Override
        public void onNoNet() {
            super.onNoNet();
            showToast.set(UIUtils.getString(R.string.common_please_check_your_network));
        }

        @Override
        public void onSucceed(Object o) {
            showDialog.set(false);
            showToast.set(UIUtils.getString(R.string.user_get_code_success));
            // 60 seconds becomes a 60000 ms countdown with 1000 ms ticks.
            doCodeCountDown(60);
        }

        @Override
        public void onFailed(String msg) {
            showDialog.set(false);
            Logger.w("服务器提示:msg", msg);
            showToast.set(msg);
        }
    };

    /**
     * Writes the text back into phoneNum before the checks, because they read phoneNum rather than
     * the argument.
     */
    public void onPhoneNumChanged(String text) {
        phoneNum.set(text);
        Logger.w("onPhoneNumChanged: text = " + text);
        isCanSendCode.set(CommonUtils.isMobileNO(text));
        checkCanLogin();
        checkCanRegist();
        checkCanFinish();
    }

    public void onCodeNumChanged(String text) {
        Logger.w("onCodeNumChanged: text = " + text);
        // Only length counts: "12345" gives false and "123456" gives true, whether or not the
        // characters are digits. The isEmpty test is already implied by the length test.
        isCodeValidate = !text.isEmpty() && text.length() == 6;
        checkCanLogin();
        checkCanRegist();
        checkCanFinish();
    }

    /**
     * Only the length is logged. checkCanFinish is not re-run because it depends only on the phone
     * and the code.
     */
    public void onPwdNumChanged(String text) {
        Logger.w("onPwdNumChanged: length = " + text.length());
        isPwdNull = text.isEmpty();
        pwdLength = text.length();
        checkCanLogin();
        checkCanRegist();
    }

    /**
     * Sends with no local format check; sendRegistCode is the only sender that validates the
     * number first.
     */
    public void sendLoginCode() {
        loginProvider.getLoginCode(phoneNum.get(), mSendCodeCallback);
    }

    public void sendRegistCode() {
        if (!CommonUtils.isMobileNO(phoneNum.get())) {
            showToast.set(UIUtils.getString(R.string.user_phone_not_correct));
            return;
        }
        loginProvider.getRegistCode(phoneNum.get(), mSendCodeCallback);
    }

    public void sendBindCode() {
        Logger.w("sendBindCode...");
        loginProvider.getBindCode(phoneNum.get(), mSendCodeCallback);
    }

    public void sendForgotPwdCode() {
        Logger.w("sendForgotPwdCode...");
        loginProvider.getForgotPwdCode(phoneNum.get(), mSendCodeCallback);
    }

    /**
     * Locks the phone field before starting. Each tick disables sending and shows the whole
     * seconds left. onFinish re-enables both and switches the label to the resend text.
     */
    private void doCodeCountDown(int second) {
        mCodeCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCanSendCode.set(false);
                // Integer division truncates, so 59999 ms remaining shows "59s".
                sendCodeStr.set((int) (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                isCanEditPhone.set(true);
                isCanSendCode.set(true);
                sendCodeStr.set(App.get().getResources().getString(R.string.user_resend));
            }
        };
        isCanEditPhone.set(false);
        mCodeCountDownTimer.start();
    }

    /**
     * Each of the three handlers passes its own edited text and reads the other two fields from
     * their observables.
     */
    public void onOriginPwdChanged(String text) {

        checkCanChangePwd(text, newPwd.get(), newPwdConfirm.get());
    }

    public void onNewPwdChanged(String text) {
        checkCanChangePwd(originPwd.get(), text, newPwdConfirm.get());
    }

    public void onNewPwdConfirmChanged(String text) {
        checkCanChangePwd(originPwd.get(), newPwd.get(), text);
    }

    /**
     * All three texts must be non-empty and at least six characters long. For example, "abc123",
     * "abcd12", "abcd1" gives false because the third text has only five characters.
     */
    private void checkCanChangePwd(String text1, String text2, String text3) {
        if (!TextUtils.isEmpty(text1) && text1.length() >= 6
                && !TextUtils.isEmpty(text2) && text2.length() >= 6
                && !TextUtils.isEmpty(text3) && text3.length() >= 6) {
            isCanChangePwd.set(true);
        } else {
            isCanChangePwd.set(false);
        }
    }

    /**
     * The new password must pass isValidPwd and equal the confirmation before the request is sent.
     * The old password is checked only by the server.
     */
    public void changePwd() {
        if (!isValidPwd(newPwd.get())) {
            showToast.set(UIUtils.getString(R.string.user_pwd_invalidate));
            return;
        }
        if (!Objects.equals(newPwd.get(), newPwdConfirm.get())) {
            showToast.set("两次密码不一致");
            return;
        }
        loginProvider.changePwd(originPwd.get(), newPwd.get(), new NetCallback<Object>() {
            @Override
            public void onNoNet() {
                showToast.set(UIUtils.getString(R.string.common_please_check_your_network));
            }

            @Override
            public void onStart() {
                super.onStart();
                dialogMsg.set(UIUtils.getString(R.string.common_please_wait));
                showDialog.set(true);
            }

            @Override
            public void onSucceed(Object o) {
                super.onSucceed(o);
                // Reads the "token" field of the response (an empty string if it is absent),
                // stores it under "apitoken", and rebuilds App's request header so later calls use
                // it.
                PreferenceUtils.setString("apitoken", JSONUtils.getString(o.toString(), "token", ""));
                App.get().initHeader();
                changePwdSuccess.set(true);
                showDialog.set(false);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                showToast.set(msg);
                showDialog.set(false);
            }
        });
    }

    public void showPrivicy() {
        IntentUtils.goToWeb("http://www.vendor.example/policy/ecg/app/privacyAgreement.html", UIUtils.getString(R.string.common_privacy_policy));
    }

    public void showUserAgreement() {
        IntentUtils.goToWeb("http://www.vendor.example/policy/ecg/app/userAgreement.html", UIUtils.getString(R.string.common_user_agreement));
    }

    /**
     * Consent is checked first, then password strength. The phone, password and code go to the
     * server together.
     */
    public void regist() {
        if (!isAgreePrivacy.get()) {
            showToast.set(UIUtils.getString(R.string.string_privacy_agree_tip));
            return;
        }
        if (!isValidPwd(pwdNum.get())) {
            showToast.set(UIUtils.getString(R.string.user_pwd_invalidate));
            return;
        }
        loginProvider.regist(phoneNum.get(), pwdNum.get(), codeNum.get(), new NetCallback<Object>() {

            @Override
            public void onNoNet() {
                showToast.set(UIUtils.getString(R.string.common_please_check_your_network));
            }

            @Override
            public void onStart() {
                showDialog.set(true);
            }

            @Override
            public void onSucceed(Object o) {
                // Logs in with the phone and password just registered through the shared login
                // flow. Passing true repeats the consent check, which already passed above.
                loginByPwd(true);
            }

            @Override
            public void onFailed(String msg) {
                showToast.set(msg);
                showDialog.set(false);
            }

        });
    }

    /**
     * Unlike regist, this performs no consent check, and success logs in with loginByPwd(false),
     * which also skips it.
     */
    public void resetPwd() {
        if (!isValidPwd(pwdNum.get())) {
            showToast.set(UIUtils.getString(R.string.user_pwd_invalidate));
            return;
        }

        loginProvider.resetPwd(phoneNum.get(), pwdNum.get(), codeNum.get(), new NetCallback<Object>() {
            @Override
            public void onNoNet() {
                showToast.set(UIUtils.getString(R.string.common_please_check_your_network));
            }

            @Override
            public void onStart() {
                dialogMsg.set(UIUtils.getString(R.string.common_please_wait));
                showDialog.set(true);
            }

            @Override
            public void onSucceed(Object o) {
                loginByPwd(false);
            }

            @Override
            public void onFailed(String msg) {
                showDialog.set(false);
                showToast.set(msg);
            }
        });


    }

    /**
     * Routes the bind result through mLoginCallback, so a successful bind goes through
     * loginSuccess like a login does.
     */
    public void bindPhone() {
        loginProvider.bindPhone(phoneNum.get(), codeNum.get(), mLoginCallback);
    }

    /**
     * Passes the given code unchanged to the provider; the result follows the same loginSuccess
     * path.
     */
    public void loginByWechat(String code) {
        loginProvider.loginByWechat(code, mLoginCallback);
    }

    public void clearPhoneNum(){
        phoneNum.set("");
    }

    /**
     * onStart makes the dialog non-cancelable with a wait message. On success the dialog stays
     * open, because loginSuccess or its token request closes it. onNoNet only shows a toast.
     */
    class LoginCallback extends NetCallback<UserBean> {

        @Override
        public void onNoNet() {
            showToast.set(UIUtils.getString(R.string.common_please_check_your_network));
        }

        @Override
        public void onStart() {
            dialogCancelable.set(false);
            dialogMsg.set(UIUtils.getString(R.string.common_please_wait));
            showDialog.set(true);
        }

        @Override
        public void onSucceed(UserBean userBean) {
            loginSuccess(userBean);
        }

        @Override
        public void onFailed(String msg) {
            showDialog.set(false);
            showToast.set(msg);
        }
    }

    /**
     * In password mode this needs a valid mobile number and a password of at least six characters
     * ("abc12" fails). In code mode it needs a valid number and a six-character code.
     */
    private void checkCanLogin() {
        if (isPwdLogin.get()) {
            if (CommonUtils.isMobileNO(phoneNum.get()) && !isPwdNull && pwdLength >= 6) {
                isCanLogin.set(true);
            } else {
                isCanLogin.set(false);
            }
        } else {
            if (CommonUtils.isMobileNO(phoneNum.get()) && isCodeValidate) {
                isCanLogin.set(true);
            } else {
                isCanLogin.set(false);
            }
        }
    }

    /**
     * Registration needs all three: a valid mobile number, a six-character code and a password of
     * at least six characters.
     */
    private void checkCanRegist() {
        if (CommonUtils.isMobileNO(phoneNum.get()) && isCodeValidate && !isPwdNull && pwdLength >= 6) {
            isCanRegist.set(true);
        } else {
            isCanRegist.set(false);
        }
    }

    /**
     * Needs only a valid mobile number and a six-character code.
     */
    private void checkCanFinish() {
        if (CommonUtils.isMobileNO(phoneNum.get()) && isCodeValidate) {
            isCanFinish.set(true);
        } else {
            isCanFinish.set(false);
        }
    }

    /**
     * Accepts a password that has at least two of three classes: letter, digit, symbol. "abcdef"
     * fails, while "abc123" and "123!@#" pass. Length is not checked here; the check methods
     * enforce six characters.
     */
    private boolean isValidPwd(String pwd) {
        boolean containLetter = Pattern.compile(".*[a-zA-Z]+.*").matcher(pwd).matches();
        boolean containNumber = Pattern.compile(".*[0-9]+.*").matcher(pwd).matches();
        // Any character left after removing ASCII letters and digits counts as a symbol, so a
        // space or a non-ASCII character also counts.
        boolean containSymbol = pwd.replaceAll("[a-zA-Z0-9]", "").length() != 0;
        Logger.w("containLetter:", containLetter, ",containNumber:", containNumber, ",containSymbol:", containSymbol);
        if (containLetter && containNumber || containLetter && containSymbol || containNumber && containSymbol)
            return true;
        else return false;
    }

    /**
     * Cancels a running countdown so its tick and finish callbacks stop writing to the fields
     * after the ViewModel is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (mCodeCountDownTimer != null) {
            mCodeCountDownTimer.cancel();
        }
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}

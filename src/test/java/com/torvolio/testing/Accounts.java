package com.torvolio.testing;

import static org.junit.Assert.assertTrue;

import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.stub.BackendStub;

/** An account on the back-end stand-in, made through the app's own user provider. */
public final class Accounts {
    public static final String PASSWORD = "secret1";

    private Accounts() {
    }

    /** Registers with the captcha that the server sends, then logs in, as the login screen does. */
    public static void logIn(BackendStub server, String phone) {
        IUserProvider users = RouterUtils.getProvider(IUserProvider.class);
        Await<Object> code = new Await<>();
        users.getRegistCode(phone, code);
        code.get();
        Await<Object> registered = new Await<>();
        users.regist(phone, PASSWORD, server.lastCaptcha(phone), registered);
        registered.get();
        Await<UserBean> login = new Await<>();
        users.loginByPwd(phone, PASSWORD, login);
        App.get().setUserInfo(login.get(), phone);
        assertTrue(App.get().isLogined());
    }
}

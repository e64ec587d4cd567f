package com.torvolio.testing;

import static org.junit.Assert.assertTrue;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.stub.BackendStub;

import java.util.List;

/** An account on the back-end stand-in, made through the app's own user provider. */
public final class Accounts {
    /**
     * Every account shares this password, so logInAgain needs only the phone.
     */
    public static final String PASSWORD = "secret1";

    private Accounts() {
    }

    /** A new account that has filled in its first profile (named by the phone), as a new user does. */
    public static void logIn(BackendStub server, String phone) {
        register(server, phone);
        // The profile is named by the phone, so tests can tell accounts' profiles apart.
        addProfile(phone, 1);
    }

    /** Registers with the captcha that the server sends, then logs in, as the login screen does: no profile yet. */
    public static void register(BackendStub server, String phone) {
        IUserProvider users = RouterUtils.getProvider(IUserProvider.class);
        Await<Object> code = new Await<>();
        users.getRegistCode(phone, code);
        // The captcha has to be sent before lastCaptcha can return it.
        code.get();
        Await<Object> registered = new Await<>();
        users.regist(phone, PASSWORD, server.lastCaptcha(phone), registered);
        registered.get();
        logInAgain(phone);
        // Fails the test if the login after registering did not take.
        assertTrue(App.get().isLogined());
    }

    /** Logs in with the password, as the login screen does (the app then stores what the server holds). */
    public static void logInAgain(String phone) {
        Await<UserBean> login = new Await<>();
        RouterUtils.getProvider(IUserProvider.class).loginByPwd(phone, PASSWORD, login);
        // Stores the user together with the phone it logged in with.
        App.get().setUserInfo(login.get(), phone);
    }

    /** Adds a profile (born 1990-01-01) through the app's provider and reads the list back, as the profile screens do. */
    public static void addProfile(String name, int sex) {
        ProfileBean bean = new ProfileBean();
        bean.setName(name);
        bean.setSex(sex);
        // Month 0 is January in GregorianCalendar. The time is midnight in the default time zone.
        bean.setBirthday(new java.util.GregorianCalendar(1990, 0, 1).getTimeInMillis());
        IProfileProvider profiles = RouterUtils.getProvider(IProfileProvider.class);
        Await<Object> added = new Await<>();
        profiles.addOrEdit(bean, false, added);
        added.get();
        Await<List<ProfileBean>> list = new Await<>();
        // Waits until the list call has finished before the test goes on.
        profiles.getProfileList(true, list);
        list.get();
    }

    /** Registers a device (serial "SN" + phone) with the server, as the bind screens do. */
    public static void addDevice(String phone, String mac, String name, String version, int type) {
        Await<Object> added = new Await<>();
        // The serial comes from the phone, so each account's device differs.
        RouterUtils.getProvider(IDeviceProvider.class).addDevice(mac, name, "SN" + phone, version, type, added);
        added.get();
    }
}

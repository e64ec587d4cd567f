package com.torvolio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.PushService;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkConnectingActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkFirstStepActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkInputWifiPwdActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkResetActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworktFailActivity;
import com.torvolio.device.activity.setnet.NotConnectWifiTipActivity;
import com.torvolio.device.activity.upload.ECGPasteUploadDataTipActivity;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.fragment.MeasureEntranceFragment;
import com.torvolio.main.fragment.MyFragment;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/**
 * The base station (docker): its network set-up from My device, with the phone's Wi-Fi from Android's Wi-Fi
 * service, and the upload of the patch's data that Home asks it for.
 */
@RunWith(RobolectricTestRunner.class)
public class DockerSetNetworkTest extends BackendTestBase {
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /** The phone on this Wi-Fi (frequency in MHz; ssid "" when Android does not tell its name), or (ssid null) on mobile data only. */
    static void phoneOn(String ssid, int frequency) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ssid == null ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null && !ssid.isEmpty()) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setFrequency(frequency);
        }
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
    }

    /** The base station that goes with the patch of this account. */
    static String docker(String phone) {
        return "D0:00:00:00:00:" + phone.substring(9);
    }

    /** A patch bound to the account (and its base station, if it was set up before), logged in again as the login screen does. */
    static void bindPatch(String phone, boolean dockerSetUp) {
        Accounts.logIn(server, phone);
        Accounts.addDevice(phone, "C0:00:00:00:00:" + phone.substring(9), "P01", "1.0", 1);
        if (dockerSetUp) {
            Await<Object> docker = new Await<>();
            RouterUtils.getProvider(IDeviceProvider.class).addDocker("OldWifi", docker(phone), docker);
            docker.get();
        }
        Accounts.logInAgain(phone);
    }

    /** Home, then My, then My device with the patch's details. */
    static MyDeviceActivity myDevice() {
        return myDevice(Steps.startLater());
    }

    static MyDeviceActivity myDevice(HomeActivity home) {
        home.binding.mainTab.idTabMe.performClick();
        Screens.idle();
        MyDeviceActivity device = Screens.open(Screens.fragment(home, MyFragment.class).getView().findViewById(R.id.id_my_device)::performClick);
        Await.idleUntil(() -> device.getSupportFragmentManager().findFragmentById(R.id.id_container) != null);
        Screens.idle();
        return device;
    }

    /** The screen that asks for the Wi-Fi password, reached from My device's "set network". */
    static DockerSetNetworkInputWifiPwdActivity passwordScreen() {
        DockerSetNetworkFirstStepActivity first = Screens.open(Steps.withText(myDevice(), "去联网")::performClick);
        return Screens.open(first.binding.idBtnConnectWifi::performClick);
    }

    static String wifiNameOnServer(String phone) {
        Await<UserBean> login = new Await<>();
        RouterUtils.getProvider(IUserProvider.class).loginByPwd(phone, Accounts.PASSWORD, login);
        return login.get().getDeviceInfo().getWifiName();
    }

    @Test
    public void setUpBaseStationOnThePhonesWifi() {
        bindPatch("13800000031", true);
        phoneOn("HomeWifi", 2437);
        MyDeviceActivity device = myDevice();
        DockerSetNetworkFirstStepActivity first = Screens.open(Steps.withText(device, "去联网")::performClick);
        // set up before: the base station is reset first
        DockerSetNetworkResetActivity reset = Screens.open(first.binding.idBtnConnectWifi::performClick);
        DockerSetNetworkInputWifiPwdActivity input = Screens.open(reset.binding.idBtnConnectWifi::performClick);
        assertEquals("HomeWifi", input.binding.idWifiName.getText().toString());
        input.binding.idPwd.setText("wifi-secret");
        DockerSetNetworkConnectingActivity connecting = Screens.open(input.binding.idBtnConnect::performClick);
        Await.idleUntil(() -> connecting.binding.idNextStep.isShown());
        assertEquals(connecting.getString(R.string.device_docker_connect_success), connecting.binding.idConnectingText.getText().toString());
        assertEquals("HomeWifi", wifiNameOnServer("13800000031"));
        connecting.binding.idNextStep.performClick();
        assertTrue(connecting.isFinishing() && input.isFinishing() && reset.isFinishing() && first.isFinishing());
        assertFalse(device.isFinishing());
    }

    @Test
    public void baseStationTheAppDoesNotKnowEndsOnTheFailScreen() {
        bindPatch("13800000032", false);
        phoneOn("HomeWifi", 2437);
        DockerSetNetworkInputWifiPwdActivity input = passwordScreen();
        input.binding.idPwd.setText("wifi-secret");
        DockerSetNetworkConnectingActivity connecting = Screens.open(input.binding.idBtnConnect::performClick);
        DockerSetNetworktFailActivity fail = Screens.follow();
        assertTrue(connecting.isFinishing());
        assertNull(wifiNameOnServer("13800000032"));
        fail.binding.idRetry.performClick();
        assertTrue(fail.isFinishing());
    }

    @Test
    public void wifiChecksBeforeConnecting() {
        bindPatch("13800000033", false);
        // not on Wi-Fi: the tip, which closes itself once the phone joins a Wi-Fi
        phoneOn(null, 0);
        DockerSetNetworkFirstStepActivity first = Screens.open(Steps.withText(myDevice(), "去联网")::performClick);
        NotConnectWifiTipActivity tip = Screens.open(first.binding.idBtnConnectWifi::performClick);
        tip.binding.idSetWifi.performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, Screens.started().getAction());
        phoneOn("HomeWifi", 5180);
        assertTrue(tip.isFinishing());

        // a 5 GHz Wi-Fi is refused
        DockerSetNetworkInputWifiPwdActivity input = Screens.open(first.binding.idBtnConnectWifi::performClick);
        input.binding.idPwd.setText("wifi-secret");
        input.binding.idBtnConnect.performClick();
        Steps.awaitToast(input.getString(R.string.device_can_not_use_5g_wifi));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a Wi-Fi whose name Android does not tell
        phoneOn("", 2437);
        assertEquals("", input.binding.idWifiName.getText().toString());
        input.binding.idBtnConnect.performClick();
        Steps.awaitToast(input.getString(R.string.device_please_connect_wifi));

        // no password: asked first, then connects without one
        phoneOn("HomeWifi", 2437);
        input.binding.idPwd.setText("");
        input.binding.idBtnConnect.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent connecting = Screens.started();
        assertEquals(DockerSetNetworkConnectingActivity.class.getName(), connecting.getComponent().getClassName());
        assertEquals("HomeWifi", connecting.getStringExtra("wifiName"));
    }

    /** The push server's message to the app: the base station is uploading (subType 10009). */
    static void pushBaseStationUploading() {
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"心电贴\",\"text\":\"底座正在上传数据\"},\"extra\":{\"subType\":10009}}");
        Robolectric.setupService(PushService.class).onMessage(RuntimeEnvironment.getApplication(), push);
    }

    /** Home's "upload data" of the patch: the tip screen, its start, and the upload service's answer. */
    static ECGPasteUploadDataTipActivity startUpload(HomeActivity home, String phone) {
        home.binding.mainTab.idTabHome.performClick();
        View upload = Screens.fragment(home, MeasureEntranceFragment.class).getView().findViewById(R.id.id_upload_data);
        ECGPasteUploadDataTipActivity tip = Screens.open(upload::performClick);
        tip.binding.idStartUpload.performClick();
        Await.idleUntil(() -> server.data(phone, "uploadCommands").size() == 1);
        long answered = System.currentTimeMillis() + 500;
        Await.idleUntil(() -> System.currentTimeMillis() > answered);
        return tip;
    }

    @Test
    public void patchDataUploadAsksTheBaseStationAndEndsOnItsPush() {
        bindPatch("13800000034", true);
        HomeActivity home = Steps.startLater();
        myDevice(home).finish(); // My device reads the base station from the server
        ECGPasteUploadDataTipActivity tip = startUpload(home, "13800000034");
        assertEquals(docker("13800000034"), server.data("13800000034", "uploadCommands").get(0).get("baseMac"));
        Dialog waiting = ShadowDialog.getLatestDialog();
        waiting.onBackPressed(); // the wait for the base station's push is not cancelled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waiting.isShowing());
        pushBaseStationUploading();
        Steps.awaitToast("指令发送成功，请关注首页提示");
        assertTrue(tip.isFinishing());
    }

    @Test
    public void patchDataUploadNeedsABaseStationAndItsPush() {
        bindPatch("13800000035", false);
        HomeActivity home = Steps.startLater();
        Screens.fragment(home, MeasureEntranceFragment.class).getView().findViewById(R.id.id_upload_data).performClick();
        Steps.awaitToast("你暂未绑定充电器");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the base station was set up: the command goes out, but no push comes within 8 s
        Await<Object> docker = new Await<>();
        RouterUtils.getProvider(IDeviceProvider.class).addDocker("HomeWifi", docker("13800000035"), docker);
        docker.get();
        myDevice(home).finish();
        ECGPasteUploadDataTipActivity tip = startUpload(home, "13800000035");
        Steps.awaitToast("上传失败，请重试");
        assertFalse(tip.isFinishing());
    }
}

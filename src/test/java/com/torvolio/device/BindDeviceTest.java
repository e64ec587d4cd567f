/*
 * Runs the device binding flow from Home end to end under Robolectric, using EcgCardDevice and
 * EcgPatchDevice objects and the backend stub. Shared helpers ready the phone, log in and tap the
 * card choice, and read back what the server registered. One helper advances the main looper in
 * 200 ms steps while polling a condition. Tests power devices on before choosing, then wait on
 * App's bound state, on screens or on toasts. DeviceConnectorTest reuses passUntil.
 */
package com.torvolio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.fragment.BindCardFragment;
import com.torvolio.device.fragment.PatchDetailFragment;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.torvolio.main.fragment.HomeFragment;
import com.torvolio.main.fragment.HomeMessageFragment;
import com.torvolio.stub.device.EcgPatchDevice;
import com.torvolio.device.fragment.ChooseDeviceFragment;
import com.torvolio.device.fragment.DeviceListDialogFragment;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.fragment.MeasureEntranceFragment;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.torvolio.stub.BackendStub;
import com.torvolio.stub.device.EcgCardDevice;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Binding a device from Home: choose, scan, pick, connect, read its data, register it with the server. */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest extends BackendTestBase {
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /** The phone as the person readies it: location on, Bluetooth on, location and storage allowed. */
    static void phoneReady() {
        // choosingNeedsBluetoothAndPermissions sets only the location provider instead, to see the
        // app ask for the rest.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets the looper's clock run (scans, connections, device ticks) until the condition holds. */
    static void passUntil(java.util.function.BooleanSupplier condition) {
        Await.idleUntil(() -> {
            // Each poll moves the looper's clock on by 200 ms so delayed work such as scans,
            // connections and device ticks actually runs; without this the condition could never
            // change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    static HomeActivity chooseCard(BackendStub server, String phone) {
        Accounts.logIn(server, phone);
        HomeActivity home = HomeTest.startApp();
        // Tapping the card choice on Home's ChooseDeviceFragment starts the bind flow; callers
        // then wait for its outcome.
        Screens.fragment(home, ChooseDeviceFragment.class).getView().findViewById(R.id.id_choose_card).performClick();
        return home;
    }

    static DeviceInfoBean.Device serverDevice() {
        Await<DeviceInfoBean> info = new Await<>();
        RouterUtils.getProvider(IDeviceProvider.class).getDeviceInfo(info);
        // get waits for the callback; when the server answers with no device info, null is
        // returned rather than a device.
        DeviceInfoBean bean = info.get();
        return bean == null ? null : bean.getDevice();
    }

    /** The app is scanning for devices. */
    static boolean scanning() {
        // A registered LE scan callback is taken to mean a scan is running.
        return !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty();
    }

    static boolean shown(Fragment f) {
        // A fragment counts as shown only if it is added, not hidden and has a view; isShown also
        // requires every parent of that view to be visible.
        return f != null && f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown();
    }

    @Test
    public void cardIsFoundConnectedAndBoundThenHomeOffersMeasuring() {
        phoneReady();
        EcgCardDevice card = new EcgCardDevice("C0:00:00:00:09:01", CardType.ECG_CARD_NEW);
        // This version is what the server must record as the hardware version after binding.
        card.setVersion("V1.2.3");
        card.powerOn();
        HomeActivity home = chooseCard(server, "13800000901");
        passUntil(() -> App.get().isBindDevice());
        assertEquals("C0:00:00:00:09:01", App.get().getBindMac());
        assertTrue(App.get().isCard());
        assertEquals(CardType.ECG_CARD_NEW, App.get().getCardType());
        DeviceInfoBean.Device registered = serverDevice();
        // The serial follows the same pattern as in the connector tests: EC followed by the last
        // ten hex digits of the mac, as C0:11:22:33:44:55 gives EC1122334455 there.
        assertEquals("EC0000000901", registered.getSn());
        assertEquals("V1.2.3", registered.getHardVersion());
        passUntil(() -> shown(Screens.fragment(home, MeasureEntranceFragment.class)));
        // After binding, with the measure entrance on Home, the card is left disconnected.
        assertFalse(card.isConnected());
    }

    @Test
    public void severalCardsAreListedAndThePickedOneIsBound() {
        phoneReady();
        new EcgCardDevice("C0:00:00:00:09:11", CardType.ECG_CARD_NEW).powerOn();
        EcgCardDevice near = new EcgCardDevice("C0:00:00:00:09:12", CardType.ECG_CARD_HEAR_SHAPED);
        // With the stronger signal of -40, this card is expected first in the list, as checked
        // below.
        near.setRssi(-40);
        near.powerOn();
        HomeActivity home = chooseCard(server, "13800000902");
        passUntil(() -> Screens.fragment(home, DeviceListDialogFragment.class) != null);
        View list = Screens.fragment(home, DeviceListDialogFragment.class).getView();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        // RecyclerView creates its row views only during layout, so it is measured and laid out by
        // hand before the rows are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0); // nearest first
        assertTrue(Screens.text(first).contains("mac: C0:00:00:00:09:12"));
        first.findViewById(R.id.id_connect).performClick();
        passUntil(() -> App.get().isBindDevice());
        assertEquals("C0:00:00:00:09:12", App.get().getBindMac());
        assertEquals(CardType.ECG_CARD_HEAR_SHAPED, App.get().getCardType());
    }

    @Test
    public void bindingFailsWithoutCardAndForACardOfAnotherAccount() {
        phoneReady();
        HomeActivity home = chooseCard(server, "13800000903");
        // With no card powered on, the flow ends in the measure tips dialog, with nothing bound
        // and the connect button enabled for another try.
        passUntil(() -> Screens.fragment(home, MeasureTipsDialogFragment.class) != null);
        assertFalse(App.get().isBindDevice());
        BindCardFragment bind = Screens.fragment(home, BindCardFragment.class);
        assertTrue(bind.getView().findViewById(R.id.id_connect).isEnabled());

        // A second account registers card 09:04 directly through the provider, so the card already
        // belongs to someone else when a third account finds it.
        new EcgCardDevice("C0:00:00:00:09:04", CardType.ECG_CARD_NEW).powerOn();
        Accounts.logIn(server, "13800000904");
        Await<Object> other = new Await<>();
        RouterUtils.getProvider(IDeviceProvider.class).addDevice("C0:00:00:00:09:04", "BLE_ECG", "EC0000000904", "V1.0.0", 4, other);
        other.get();
        // Screens are closed before the third account starts Home, so chooseCard opens Home
        // afresh.
        Steps.closeAll();
        HomeActivity again = chooseCard(server, "13800000905");
        // The toast says the device is already bound to another account.
        passUntil(() -> ShadowToast.showedCustomToast("该设备已被其他账号绑定", com.ixlevia.baseapp.R.id.id_message));
        assertFalse(App.get().isBindDevice());
    }

    @Test
    public void cardThatDoesNotAnswerIsBoundWithoutItsData() {
        phoneReady();
        EcgCardDevice card = new EcgCardDevice("C0:00:00:00:09:06", CardType.ECG_CARD_NEW);
        card.powerOn();
        HomeActivity home = chooseCard(server, "13800000906");
        // heard by the app's scan, then out of reach before the app connects
        passUntil(BindDeviceTest::scanning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        card.setInRange(false);
        passUntil(() -> App.get().isBindDevice());
        DeviceInfoBean.Device registered = serverDevice();
        assertEquals("C0:00:00:00:09:06", registered.getMacaddress());
        // Binding still completes with the mac, but the serial is empty because the card was never
        // read.
        assertEquals("", registered.getSn());
    }

    @Test
    public void choosingNeedsBluetoothAndPermissions() {
        // Unlike phoneReady, only the location provider is on: Bluetooth is off and no permissions
        // are granted.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = chooseCard(server, "13800000907");
        // Bluetooth is off: the app asks to switch it on
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        passUntil(() -> BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Switching Bluetooth on does not continue into binding by itself; the card has to be
        // chosen again below.
        assertNull(Screens.fragment(home, BindCardFragment.class));
        // location refused for good: the app offers the system's app settings
        View choose = Screens.fragment(home, ChooseDeviceFragment.class).getView().findViewById(R.id.id_choose_card);
        choose.performClick();
        // Confirming this dialog leads to the permission request that is refused next.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        Screens.idle();
        refuseLastPermissionRequest(home);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Screens.started().getAction());
        // The refusal path does not reach the bind screen either.
        assertNull(Screens.fragment(home, BindCardFragment.class));
    }

    private static void refuseLastPermissionRequest(HomeActivity home) {
        // Robolectric records permission requests without answering them, so the request is
        // answered here by calling the activity's callback with a denial for each requested
        // permission.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull(request);
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        Screens.idle();
    }

    @Test
    public void bluetoothSwitchedOffWhileScanningStopsTheBinding() {
        phoneReady();
        HomeActivity home = chooseCard(server, "13800000908");
        passUntil(BindDeviceTest::scanning);
        BindCardFragment bind = Screens.fragment(home, BindCardFragment.class);
        // The connect button stays disabled while the scan runs; once Bluetooth goes off and
        // binding stops, it is enabled again.
        assertFalse(bind.getView().findViewById(R.id.id_connect).isEnabled());
        BluetoothAdapter.getDefaultAdapter().disable();
        // Waits for the toast saying Bluetooth was disconnected.
        Steps.awaitToast("蓝牙已断开");
        assertTrue(bind.getView().findViewById(R.id.id_connect).isEnabled());
    }

    @Test
    public void switchingFromTheCardBindsAPatchInItsPlace() {
        phoneReady();
        EcgPatchDevice patch = new EcgPatchDevice("C0:00:00:00:09:09", PatchType.ECG_PATCH_P01);
        patch.setBattery(66).setMemory(70);
        patch.powerOn();
        String phone = "13800000909";
        Accounts.logIn(server, phone);
        Await<Object> card = new Await<>();
        // A card is registered for this account first, so the flow switches away from a card
        // rather than binding from nothing.
        RouterUtils.getProvider(IDeviceProvider.class).addDevice("C0:00:00:00:09:19", "BLE_ECG", "EC0000000919", "V1.0.0", 4, card);
        card.get();
        Accounts.logInAgain(phone); // the answer carries the bound card
        assertTrue(App.get().isCard());
        // A service message of type 1 and subtype 100000 is put into the stub's data for Home to
        // list; Map.of returns an immutable map, so it is copied into a HashMap.
        server.data(phone, "messages").add(new java.util.HashMap<>(java.util.Map.of("messageId", 1, "profileId", ProfileDB.getCurrentProfileId(),
                "type", 1, "subType", 100000, "title", "心电贴服务", "time", System.currentTimeMillis(), "extra", "", "subject", "")));
        HomeActivity home = HomeTest.startApp();
        View message = Screens.fragment(home, HomeMessageFragment.class).getView().findViewById(R.id.id_container);
        // The message shows a buy-now button, and tapping it opens MyDeviceActivity.
        Await.idleUntil(() -> Screens.text(message).contains("马上购买"));
        MyDeviceActivity mine = Screens.open(message.findViewById(R.id.id_btn)::performClick);
        Await.idleUntil(() -> shown(Screens.fragment(mine, ChooseDeviceFragment.class)));
        Screens.fragment(mine, ChooseDeviceFragment.class).getView().findViewById(R.id.id_switch_device).performClick();
        // The switch is done once a device is bound and it is no longer the card.
        passUntil(() -> App.get().isBindDevice() && !App.get().isCard());
        assertEquals("C0:00:00:00:09:09", App.get().getBindMac());
        assertEquals(PatchType.ECG_PATCH_P01, App.get().getPatchType());
        // The toast says the switch succeeded and that the service shop opens next.
        Steps.awaitToast("切换设备成功，即将跳转到服务商城");
        assertEquals("C0:00:00:00:09:09", serverDevice().getMacaddress());
        assertTrue(shown(Screens.fragment(mine, PatchDetailFragment.class)));
        // Home shows the patch and the battery it reported while binding
        View battery = Screens.fragment(home, HomeFragment.class).getView().findViewById(R.id.id_battery);
        Await.idleUntil(() -> Screens.text(battery).contains("66%"));
    }
}

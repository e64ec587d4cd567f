/*
 * Tests firmware updates of the patch, three kinds of card and the base station, end to end. Each
 * test powers on a device object, binds it to an account with bind, offers a firmware row and its
 * image on the server with offer, then follows DeviceUpdateActivity to the updating screen and on
 * to the success or fail screen. The devices run on the main looper's clock, so waits use
 * passUntil and next, which move that clock on in 100 ms steps, where plain idling would not be
 * enough. Checks compare the image the device received with the offered bytes, and the version it
 * reports after restarting.
 */
package com.torvolio.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.baseapp.manager.ActivityManager;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.activity.update.DeviceUpdateActivity;
import com.torvolio.device.activity.update.DeviceUpdateFailActivity;
import com.torvolio.device.activity.update.DeviceUpdateSuccessActivity;
import com.torvolio.device.activity.update.DeviceUpdatingActivity;
import com.torvolio.device.activity.update.docker.DockerUpdateTipActivity;
import com.torvolio.device.fragment.DeviceListDialogFragment;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.torvolio.stub.device.BaseStationDevice;
import com.torvolio.stub.device.BleDevice;
import com.torvolio.stub.device.CardOad;
import com.torvolio.stub.device.EcgCardDevice;
import com.torvolio.stub.device.EcgPatchDevice;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Firmware update of the bound device from My device: the server's firmware, its image, and the device taking it. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest extends BackendTestBase {
    @Before
    public void bluetoothOn() {
        // Runs before every test because the update refuses to start without Bluetooth.
        // newerServerVersionIsOfferedElseAlreadyNewest turns it off to check that refusal.
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /** A device (server type, as read at binding) bound to a new account, logged in again as the login screen does. */
    static void bind(String phone, String mac, int type, String version) {
        Accounts.logIn(server, phone);
        // Binds with the name "device" and whatever type and version the test gives. The update
        // screen compares that version with the server's offer.
        Accounts.addDevice(phone, mac, "device", version, type);
        Accounts.logInAgain(phone);
    }

    /** An image of this size, bytes made from a formula. */
    static byte[] image(int size) {
        byte[] image = new byte[size];
        // Bytes depend on both index and size, so images of different sizes differ. For size 3200,
        // byte 0 is (byte) 3200 = 128 (shown as -128) and byte 1 is (byte) 3207 = 135 (shown as
        // -121).
        for (int i = 0; i < size; i++) image[i] = (byte) (i * 7 + size);
        return image;
    }

    /** The server offers this firmware for a device type; its image is kept in the object storage. */
    static byte[] offer(int deviceType, String version, byte[] image) {
        // One object path for each type and version, so each test's offer is stored apart from the
        // others.
        String url = "http://ecg-firmware.oss-cn-hangzhou.aliyuncs.com/firmware/" + deviceType + "/" + version + ".bin";
        server.putObject(url, image);
        Map<String, Object> row = new HashMap<>();
        row.put("deviceType", deviceType);
        row.put("version", version);
        row.put("url", url);
        row.put("updateLog", "修复已知问题");
        // The firmware table is keyed with null rather than an account, since an offer is for a
        // device type and not for a user.
        server.data(null, "firmware").add(row);
        return image;
    }

    /** Lets time pass on the looper's clock (the devices live on it) until the condition holds (at most 60 s). */
    static void passUntil(BooleanSupplier condition) {
        // The 60 s limit is on real time, while each round moves the looper's clock on by 100 ms.
        // The short sleep gives other threads real time to run.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass until the app starts a screen, and opens it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        // A one-element array lets the lambda pass the started Intent out to the code after the
        // wait.
        Intent[] next = new Intent[1];
        passUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            // The unchecked cast means the type the caller assigns to decides T. A different
            // screen fails with a ClassCastException at the call site.
            Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            // Builds the screen with the very Intent the app sent and takes it through setup, so
            // it reads the same extras it would on a device.
            T screen = Robolectric.buildActivity(type, next[0]).setup().get();
            Screens.idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** My device, then its "firmware update" item. */
    static DeviceUpdateActivity updateScreen() {
        return updateScreen(DockerSetNetworkTest.myDevice());
    }

    static DeviceUpdateActivity updateScreen(MyDeviceActivity device) {
        DeviceUpdateActivity update = Screens.open(device.findViewById(R.id.id_update_hardversion)::performClick);
        // needUpdate stays null until the screen has compared the bound version with the server's
        // offer. Waiting for it makes the first assertion meaningful.
        Await.idleUntil(() -> update.binding.idLoadingView.isShown() && update.binding.getNeedUpdate() != null);
        return update;
    }

    @Test
    public void patchTakesNewFirmwareAndRestartsWithIt() {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:33:44:55:41", PatchType.ECG_PATCH_P01);
        patch.setVersion("V1.0.0");
        // The patch reports V1.0.0 now and V1.2.0 once it restarts after taking an image.
        patch.setUpdateVersion("V1.2.0");
        patch.powerOn();
        bind("13800000041", patch.getAddress(), PatchType.ECG_PATCH_P01.getType(), "V1.0.0");
        byte[] image = offer(PatchType.ECG_PATCH_P01.getType(), "V1.2.0", image(3200));

        MyDeviceActivity device = DockerSetNetworkTest.myDevice();
        DeviceUpdateActivity update = updateScreen(device);
        assertTrue(update.binding.getNeedUpdate());
        assertTrue(Screens.text(update.binding.getRoot()).contains("V1.2.0"));
        update.binding.idUpdate.performClick();
        DeviceUpdatingActivity updating = next();
        DeviceUpdateSuccessActivity success = next();
        // The updating screen stays reachable after success opens, so its last progress text can
        // still be read.
        assertEquals("100%", updating.binding.idProgressText.getText().toString());
        assertArrayEquals(image, patch.firmware());
        // The image arrives before the restart, so the new version is awaited separately.
        passUntil(() -> "V1.2.0".equals(patch.getVersion()));
        assertFalse(success.isFinishing());
        // My device below shows the new version
        passUntil(() -> Screens.text(device.getWindow().getDecorView()).contains("V1.2.0"));
    }

    @Test
    public void newerServerVersionIsOfferedElseAlreadyNewest() {
        bind("13800000042", "C0:22:33:44:55:42", PatchType.ECG_PATCH_P01.getType(), "V1.9.0");
        offer(PatchType.ECG_PATCH_P01.getType(), "V1.10.0", image(3200));
        // the bound patch has 1.9.0: 1.10.0 is newer (numbers, not text)
        DeviceUpdateActivity update = updateScreen();
        // Compared by numbers, 1.9.0 < 1.10.0 because 9 < 10, though as text "1.9" sorts after
        // "1.1".
        assertTrue(update.binding.getNeedUpdate());
        assertTrue(update.binding.idUpdate.isEnabled());
        assertTrue(Screens.text(update.binding.getRoot()).contains("V1.9.0"));
        String newest = update.getString(R.string.device_is_newest);
        assertFalse(Screens.text(update.binding.getRoot()).contains(newest));

        // Bluetooth off: the update does not start, the app asks for Bluetooth and turns it on
        BluetoothAdapter.getDefaultAdapter().disable();
        update.binding.idUpdate.performClick();
        Steps.awaitToast(update.getString(R.string.connector_please_open_bluetooth));
        Await.idleUntil(() -> {
            Screens.idle();
            return BluetoothAdapter.getDefaultAdapter().isEnabled();
        });
        // No updating screen is started while Bluetooth is off, even after the app turns it back
        // on.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the same version, written without "V", and an older one are the newest already
        for (String current : new String[]{"1.10.0", "V1.10", "V2.0.0"}) {
            DeviceUpdateActivity same = Screens.open(() -> IntentUtils.goToDeviceUpdate(current));
            Await.idleUntil(() -> same.binding.getNeedUpdate() != null);
            assertFalse(current, same.binding.getNeedUpdate());
            assertFalse(same.binding.idUpdate.isEnabled());
            assertTrue(Screens.text(same.binding.getRoot()).contains(newest));
            // The shown version always starts with "V": "1.10.0" is shown as "V1.10.0".
            assertTrue(Screens.text(same.binding.getRoot()).contains(current.startsWith("V") ? current : "V" + current));
        }
    }

    @Test
    public void patchDroppedMidUpdateEndsOnFailScreenAndRetryFinishesIt() {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:33:44:55:43", PatchType.ECG_PATCH_P01);
        patch.setUpdateVersion("V1.2.0");
        patch.powerOn();
        bind("13800000043", patch.getAddress(), PatchType.ECG_PATCH_P01.getType(), "V1.0.0");
        byte[] image = offer(PatchType.ECG_PATCH_P01.getType(), "V1.2.0", image(3200));
        int[] packets = new int[1];
        // Counts OTA packets and drops the link at the 100th. The count does not reset, so the
        // retry's packets are numbered 101 and up and are never dropped.
        patch.onWrite(BleDevice.TELINK_OTA, (device, packet) -> {
            if (++packets[0] == 100) device.dropConnection();
        });

        DeviceUpdateActivity update = updateScreen();
        update.binding.idUpdate.performClick();
        DeviceUpdatingActivity updating = next();
        DeviceUpdateFailActivity fail = next();
        assertTrue(updating.isFinishing());
        // A dropped update leaves no firmware on the patch and keeps its old version.
        assertEquals(null, patch.firmware());
        assertEquals("V1.0.0", patch.getVersion());

        fail.binding.idRetry.performClick();
        DeviceUpdatingActivity again = next();
        // Retry closes the fail screen and starts a new updating screen.
        assertTrue(fail.isFinishing());
        DeviceUpdateSuccessActivity success = next();
        assertArrayEquals(image, patch.firmware());
        assertEquals("100%", again.binding.idProgressText.getText().toString());
        assertFalse(success.isFinishing());
    }

    @Test
    public void newCardGoesToUpdateModeTakesTheBlocksAndRestartsWithNewFirmware() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:51", CardType.ECG_CARD_NEW);
        CardOad oad = new CardOad(card, true, "V1.2.0");
        card.powerOn();
        bind("13800000051", card.getAddress(), CardType.ECG_CARD_NEW.getType(), "V1.0.0");
        byte[] image = offer(CardType.ECG_CARD_NEW.getType(), "V1.2.0", image(4800));

        DeviceUpdateActivity update = updateScreen();
        update.binding.idUpdate.performClick();
        DeviceUpdatingActivity updating = next();
        DeviceUpdateSuccessActivity success = next();
        assertEquals("100%", updating.binding.idProgressText.getText().toString());
        assertArrayEquals(image, oad.firmware());
        assertEquals(20, oad.blocks().size()); // 240 bytes a block
        // The card must both leave update mode and report the new version before the update counts
        // as finished.
        passUntil(() -> !card.isInUpdateMode() && "V1.2.0".equals(card.getVersion()));
        assertFalse(success.isFinishing());
    }

    @Test
    public void newCardTakesAnImageUnder4KiB() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:56", CardType.ECG_CARD_NEW);
        CardOad oad = new CardOad(card, true, "V1.2.0");
        card.powerOn();
        bind("13800000056", card.getAddress(), CardType.ECG_CARD_NEW.getType(), "V1.0.0");
        // 2400 bytes is under 4 KiB (4096 bytes); the check is that even such a small image
        // arrives whole.
        byte[] image = offer(CardType.ECG_CARD_NEW.getType(), "V1.2.0", image(2400));

        updateScreen().binding.idUpdate.performClick();
        next(); // updating
        DeviceUpdateSuccessActivity success = next();
        assertArrayEquals(image, oad.firmware());
        assertFalse(success.isFinishing());
    }

    @Test
    public void newCardDroppedMidUpdateFailsOnceAndRetryEndsOnSuccess() throws Exception {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:54", CardType.ECG_CARD_NEW);
        CardOad oad = new CardOad(card, true, "V1.2.0");
        card.powerOn();
        bind("13800000054", card.getAddress(), CardType.ECG_CARD_NEW.getType(), "V1.0.0");
        byte[] image = offer(CardType.ECG_CARD_NEW.getType(), "V1.2.0", image(6000));
        int[] blocks = new int[1];
        // Drops at the 6th block. The counter keeps going on retry (7, 8, …), so only the first
        // attempt fails.
        card.onWrite(EcgCardDevice.OAD_BLOCK, (device, block) -> {
            if (++blocks[0] == 6) device.dropConnection();
        });

        updateScreen().binding.idUpdate.performClick();
        next(); // updating
        DeviceUpdateFailActivity fail = next();
        fail.binding.idRetry.performClick();
        next(); // updating again
        DeviceUpdateSuccessActivity success = next();
        assertArrayEquals(image, oad.firmware());
        // the first attempt's write check has ended with it: no late fail screen over the success
        long end = System.currentTimeMillis() + 8_000;
        // Idles and sleeps for 8 s of real time, checking on every round that no screen has been
        // started.
        while (System.currentTimeMillis() < end) {
            Screens.idle();
            Thread.sleep(20);
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        assertFalse(success.isFinishing());
    }

    @Test
    public void oldCardLeftInUpdateModeIsFoundWhileBindingAndSentEachBlockItAsksFor() {
        // Prepares the phone for BindDeviceTest's binding flow, which this test uses to find the
        // card.
        BindDeviceTest.phoneReady();
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:52", CardType.ECG_CARD);
        CardOad oad = new CardOad(card, false, "V1.2.0");
        card.powerOn();
        card.enterUpdateMode(); // an update that did not finish left it waiting as "OAD ECG"
        byte[] image = image(1000);
        image[6] = (byte) (1000 / 4); // image header: length in 4-byte words
        image[7] = 0;
        offer(CardType.ECG_CARD.getType(), "V1.2.0", image);
        // The assertions below expect block 3 to be asked for and sent again.
        oad.garble(3);
        List<Integer> progress = new ArrayList<>();
        card.onWrite(EcgCardDevice.OAD_BLOCK, (device, block) ->
                progress.add(((DeviceUpdatingActivity) ActivityManager.currentActivity()).binding.idProgress.getProgress()));

        HomeActivity home = BindDeviceTest.chooseCard(server, "13800000052");
        passUntil(() -> Screens.fragment(home, DeviceListDialogFragment.class) != null);
        RecyclerView rows = Screens.fragment(home, DeviceListDialogFragment.class).getView().findViewById(R.id.id_recyclerview);
        // RecyclerView only creates its rows after a measure and layout, which Robolectric does
        // not run unasked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // A card waiting in update mode is offered for upgrading in the binding list instead of
        // binding.
        assertTrue(Screens.text(rows.getChildAt(0)).contains("去升级"));
        rows.getChildAt(0).findViewById(R.id.id_connect).performClick();
        DeviceUpdatingActivity updating = next();
        DeviceUpdateSuccessActivity success = next();
        assertEquals("100%", updating.binding.idProgressText.getText().toString());
        // 63 blocks of 16 bytes, the last filled up with ff; block 3 asked for again and sent again
        List<byte[]> written = card.written(EcgCardDevice.OAD_BLOCK);
        // 1000 bytes make 63 blocks (62 × 16 = 992, so the last block holds 8 bytes). One resend
        // brings the writes to 64.
        assertEquals(64, written.size());
        // The 5th write has 3 as its first byte, which is where the resend of block 3 falls.
        assertEquals(3, written.get(4)[0]);
        // Each write is 18 bytes, and bytes 10 to 17 of the last one are the padding after its 8
        // image bytes.
        assertEquals((byte) 0xff, written.get(63)[17]);
        // The card records each block once, resend included, so it keeps 63.
        assertEquals(63, oad.blocks().size());
        assertArrayEquals(image, oad.firmware());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), oad.blocks().subList(0, 5));
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) >= progress.get(i - 1));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        passUntil(() -> !card.isInUpdateMode() && "V1.2.0".equals(card.getVersion()));
        assertFalse(success.isFinishing());
    }

    @Test
    public void protonCardTakesFirmwareOverTelinkOta() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:53", CardType.ECG_CARD_PROTON);
        card.setUpdateVersion("V1.2.0");
        card.powerOn();
        bind("13800000053", card.getAddress(), CardType.ECG_CARD_PROTON.getType(), "V1.0.0");
        byte[] image = offer(CardType.ECG_CARD_PROTON.getType(), "V1.2.0", image(2400));

        updateScreen().binding.idUpdate.performClick();
        DeviceUpdatingActivity updating = next();
        DeviceUpdateSuccessActivity success = next();
        assertEquals("100%", updating.binding.idProgressText.getText().toString());
        assertArrayEquals(image, card.firmware());
        passUntil(() -> "V1.2.0".equals(card.getVersion()));
        Screens.idle();
        // No screen follows the success screen once the card has restarted.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(success.isFinishing());
    }

    @Test
    public void baseStationUpdateStartsFromItsTipAndReportsTheNewVersion() {
        BaseStationDevice base = new BaseStationDevice("D0:00:00:00:00:44");
        base.setUpdateVersion("V2.0.0");
        base.powerOn();
        bind("13800000044", "C0:22:33:44:55:44", PatchType.ECG_PATCH_P01.getType(), "V1.0.0");
        IDeviceProvider devices = RouterUtils.getProvider(IDeviceProvider.class);
        Await<Object> setUp = new Await<>();
        devices.addDocker("HomeWifi", base.getAddress(), setUp);
        setUp.get();
        Await<Object> version = new Await<>();
        // Reports the base station's current V1.0.0 so the update screen has a version to compare
        // with V2.0.0.
        devices.updateDockerInfo(base.getAddress(), "V1.0.0", version);
        version.get();
        // The base station's firmware is offered under the DOCKER bind type, not a patch or card
        // type.
        byte[] image = offer(BindType.DOCKER.getType(), "V2.0.0", image(1600));

        MyDeviceActivity device = DockerSetNetworkTest.myDevice();
        DeviceUpdateActivity update = Screens.open(device.findViewById(R.id.id_docker_upgrade)::performClick);
        Await.idleUntil(() -> update.binding.getNeedUpdate() != null);
        assertTrue(update.binding.getIsDocker() && update.binding.getNeedUpdate());
        DockerUpdateTipActivity tip = Screens.open(update.binding.idUpdate::performClick);
        tip.binding.idStartUpdate.performClick();
        // Starting the update from the tip closes the tip before the updating screen opens.
        assertTrue(tip.isFinishing());
        next(); // updating
        DeviceUpdateSuccessActivity success = next();
        // The success screen gets the docker flag too, like the update screen above.
        assertTrue(success.binding.getIsDocker());
        assertArrayEquals(image, base.firmware());
        passUntil(() -> "V2.0.0".equals(base.getVersion()));
        // the app reports the base station's new version, and My device shows it
        passUntil(() -> Screens.text(device.getWindow().getDecorView()).contains("V2.0.0"));
    }
}

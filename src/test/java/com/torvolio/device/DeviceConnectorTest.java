/*
 * Robolectric tests that run EcgCardManager and EcgPatchManager against EcgCardDevice and
 * EcgPatchDevice objects, which power on, advertise and stream data. The tests check scan results,
 * connection events, status callbacks and streamed samples. Time moves only when the main looper
 * is idled, by pass for a fixed span or by BindDeviceTest.passUntil until a condition holds. scan,
 * CardLog and Link collect what the connectors report as strings and lists, so each test can
 * compare them with the device's settings.
 */
package com.torvolio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.torvolio.stub.device.BleDevice;
import com.torvolio.stub.device.EcgCardDevice;
import com.torvolio.stub.device.EcgPatchDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The card and patch connectors (EcgCardManager, EcgPatchManager over com.ixlevia.ble) with the device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectorTest {

    @Before
    public void bluetoothOn() {
        // The adapter is enabled before every test because the last test switches it off.
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    static void pass(Duration time) {
        // Advances the main looper's clock by the given span and runs every task that falls due in
        // it, which is how device packets and timeouts happen here.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }


    /** What a scan of the card or patch connector finds in 5 s ("name mac"). */
    static List<String> scan(boolean cards) {
        List<String> found = new ArrayList<>();
        // A one-element array lets the anonymous listener flip the flag; scan start is not
        // recorded.
        boolean[] stopped = new boolean[1];
        OnScanListener listener = new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult result) {
                found.add(result.getName() + " " + result.getMacaddress());
            }

            @Override
            public void onScanStopped() {
                stopped[0] = true;
            }

            @Override
            public void onScanCanceled() {
                // A cancel leaves a "canceled" entry, so a caller can tell it from a normal stop;
                // both end the wait below.
                found.add("canceled");
                stopped[0] = true;
            }
        };
        // Scans for 5000 ms; passUntil returns once the scan stops or is canceled.
        if (cards) EcgCardManager.scanDevice(5000, listener);
        else EcgPatchManager.scanDevice(5000, listener);
        BindDeviceTest.passUntil(() -> stopped[0]);
        return found;
    }

    /** A card listener that writes down what the card manager hands on. */
    static class CardLog extends DataListener {
        /**
         * got keeps the status lines in arrival order, while package numbers and filtered samples
         * go to lists of their own.
         */
        final List<String> got = new ArrayList<>();
        final List<Integer> packages = new ArrayList<>();
        final List<Float> filtered = new ArrayList<>();

        @Override
        public void receiveHardVersion(String v) {
            got.add("version " + v);
        }

        @Override
        public void receiveSerial(String s) {
            got.add("serial " + s);
        }

        @Override
        public void receiveBattery(Integer power) {
            got.add("battery " + power);
        }

        @Override
        public void receiveTouchMode(int touchMode) {
            got.add("touch " + touchMode);
        }

        @Override
        public void receivePackageNum(int n) {
            packages.add(n);
        }

        @Override
        public void receiveEcgFilterData(List<Float> data) {
            filtered.addAll(data);
        }
    }

    /** Connection events of a connector ("connected new/old", "failed", "disconnected manual/lost"). */
    static class Link extends OnConnectListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onConnectSuccess(boolean isNewUUID) {
            events.add(isNewUUID ? "connected new" : "connected old");
        }

        @Override
        public void onConnectFaild() {
            events.add("failed");
        }

        @Override
        public void onDisconnect(boolean isManual) {
            events.add(isManual ? "disconnected manual" : "disconnected lost");
        }
    }

    static EcgCardManager connectCard(String mac, CardLog log, Link link) {
        EcgCardManager manager = EcgCardManager.getInstance(mac);
        // The data listener is set before connecting, so nothing the connection reports is missed.
        manager.setDataListener(log);
        manager.connectEcgCard(link);
        return manager;
    }

    @Test
    public void scansFindOnlyTheirOwnDevicesAndCardsInUpdateModeByTheirMac() {
        // Three devices: a normal new card, a second card put into update mode, and a patch.
        new EcgCardDevice("C0:11:22:33:44:01", CardType.ECG_CARD_NEW).powerOn();
        EcgCardDevice updating = new EcgCardDevice("C0:11:22:33:44:02", CardType.ECG_CARD_NEW);
        updating.powerOn();
        updating.enterUpdateMode();
        new EcgPatchDevice("C0:11:22:33:44:03", PatchType.ECG_PATCH_P02).powerOn();
        List<String> cards = scan(true);
        // Sorted because the two cards may be found in either order.
        cards.sort(null);
        // The update-mode card shows up under another name with the same MAC; the card scan leaves
        // out the patch, and the patch scan leaves out both cards.
        assertEquals(List.of("ECG Card C0:11:22:33:44:01", "OAD ECG C0:11:22:33:44:02"), cards);
        assertEquals(List.of("ECG Patch C0:11:22:33:44:03"), scan(false));
    }

    @Test
    public void newCardIsReadAndStreamsItsHeartbeatInPackages() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:55", CardType.ECG_CARD_NEW);
        card.setHeartRate(60).setBattery(77);
        card.powerOn();
        CardLog log = new CardLog();
        Link link = new Link();
        EcgCardManager manager = connectCard("C0:11:22:33:44:55", log, link);
        // Streams until at least 1000 filtered samples have arrived.
        BindDeviceTest.passUntil(() -> log.filtered.size() >= 1000);
        assertEquals(List.of("connected new"), link.events);
        assertEquals(List.of("version V1.0.0", "serial EC1122334455", "battery 77"), log.got.subList(0, 3));
        // Package numbers start at 0 and rise by one with no gaps.
        for (int i = 0; i < log.packages.size(); i++) assertEquals(i, (int) log.packages.get(i));
        List<Float> mv = manager.getSourceData();
        // Each package carries 12 samples, so the source data holds exactly packages × 12 values;
        // for example, 100 packages give 1200 samples.
        assertEquals(log.packages.size() * 12, mv.size());
        // Sample i is compared with the device waveform at i / 500 s for 60 bpm, so the new card
        // streams at 500 Hz; the tolerance is 0.003 mV.
        for (int i = 0; i < mv.size(); i++) assertEquals(BleDevice.millivolts(i / 500.0, 60), mv.get(i), 0.003);

        card.setBattery(55);
        card.setTouched(false);
        pass(Duration.ofMillis(100));
        // A change of battery and touch is reported within 100 ms, battery first, with touch 0 for
        // not touched.
        assertEquals(List.of("battery 55", "touch 0"), log.got.subList(log.got.size() - 2, log.got.size()));
        int packages = log.packages.size();
        pass(Duration.ofSeconds(1));
        // While untouched the card sends no packages, so the count stays the same over a full
        // second.
        assertEquals(packages, log.packages.size());
        manager.disConnect();
        pass(Duration.ofMillis(100));
        // After disConnect and 100 ms, the device itself no longer sees a link.
        assertFalse(card.isConnected());
    }

    @Test
    public void oldCardAnswersOnSixteenBitUuids() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:66", CardType.ECG_CARD);
        card.setBattery(40);
        card.setSerial("SN0000000066");
        card.powerOn();
        CardLog log = new CardLog();
        Link link = new Link();
        // An ECG_CARD connects with isNewUUID false, logged as "connected old", and still gives
        // version, serial and battery in that order.
        connectCard("C0:11:22:33:44:66", log, link);
        BindDeviceTest.passUntil(() -> log.packages.size() >= 10);
        assertEquals(List.of("connected old"), link.events);
        assertEquals(List.of("version V1.0.0", "serial SN0000000066", "battery 40"), log.got.subList(0, 3));
    }

    @Test
    public void patchReportsStatusAndStreamsMicrovolts() {
        EcgPatchDevice patch = new EcgPatchDevice("C0:11:22:33:44:77", PatchType.ECG_PATCH_P01);
        patch.setHeartRate(90).setBattery(35).setMemory(8);
        patch.powerOn();
        List<String> got = new ArrayList<>();
        List<Integer> packages = new ArrayList<>();
        EcgPatchManager manager = EcgPatchManager.getInstance("C0:11:22:33:44:77");
        manager.setDataListener(new com.torvolio.ecgpatch.connector.callback.DataListener() {
            @Override
            public void receiveHardVersion(String v) {
                got.add("version " + v);
            }

            @Override
            public void receiveSerial(String s) {
                got.add("serial " + s);
            }

            @Override
            public void receiveBattery(Integer power) {
                got.add("battery " + power);
            }

            @Override
            public void receiveMemory(Integer surplus) {
                got.add("memory " + surplus);
            }

            @Override
            public void receiveFallOff(boolean fallOff) {
                got.add("falloff " + fallOff);
            }

            @Override
            public void receivePackageNum(int n) {
                packages.add(n);
            }
        });
        Link link = new Link();
        // connectEcgPatch would throw if the data listener above had not been set.
        manager.connectEcgPatch(link);
        BindDeviceTest.passUntil(() -> packages.size() >= 60);
        // Battery, memory and fall-off come first because the manager issues its status read
        // before the version and serial reads.
        assertEquals(List.of("battery 35", "memory 8", "falloff false", "version V1.0.0", "serial EP1122334477"), got.subList(0, 5));
        List<Float> mv = manager.getSourceData();
        // Patch samples follow the waveform at i / 256 s, matching the manager's 256 Hz rate,
        // within 0.001.
        for (int i = 0; i < mv.size(); i++) assertEquals(BleDevice.millivolts(i / 256.0, 90), mv.get(i), 0.001);

        patch.skipPackets(2);
        patch.setFallOff(true);
        int before = packages.size();
        BindDeviceTest.passUntil(() -> packages.size() > before + 5);
        // Fall-off reaches the manager by status notification, so the last recorded line becomes
        // "falloff true".
        assertEquals("falloff true", got.get(got.size() - 1));
        // Two dropped packets make the next package number jump by three: if the last one before
        // was 59, the next one received is 62.
        assertEquals(packages.get(before - 1) + 3, (int) packages.get(before));
        manager.disConnect();
    }

    @Test
    public void twoPatchesStreamEachToItsOwnConnector() {
        List<List<Integer>> packages = new ArrayList<>();
        List<EcgPatchManager> managers = new ArrayList<>();
        for (String mac : new String[]{"C0:11:22:33:44:78", "C0:11:22:33:44:79"}) {
            new EcgPatchDevice(mac, PatchType.ECG_PATCH_P01).setHeartRate(70).powerOn();
            List<Integer> got = new ArrayList<>();
            // Each MAC gets its own device and its own manager from getInstance, each with a
            // separate BLE operator.
            EcgPatchManager manager = EcgPatchManager.getInstance(mac);
            manager.setDataListener(new com.torvolio.ecgpatch.connector.callback.DataListener() {
                @Override
                public void receivePackageNum(int n) {
                    got.add(n);
                }
            });
            manager.connectEcgPatch(new Link());
            packages.add(got);
            managers.add(manager);
        }
        // Both managers must receive at least 10 packages each while both patches are connected at
        // the same time.
        BindDeviceTest.passUntil(() -> packages.get(0).size() >= 10 && packages.get(1).size() >= 10);
        for (EcgPatchManager manager : managers) manager.disConnect();
    }

    @Test
    public void cardOutOfReachFailsAndALostLinkOrBluetoothOffEndsTheConnection() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:88", CardType.ECG_CARD_NEW);
        card.powerOn();
        // Out of range, the connect attempt ends with a single "failed" event.
        card.setInRange(false);
        CardLog log = new CardLog();
        Link link = new Link();
        connectCard("C0:11:22:33:44:88", log, link);
        BindDeviceTest.passUntil(() -> !link.events.isEmpty());
        assertEquals(List.of("failed"), link.events);

        card.setInRange(true);
        link.events.clear();
        // The same MAC is used again after the failure; a drop by the device is reported as a lost
        // link, not a manual one.
        EcgCardManager manager = connectCard("C0:11:22:33:44:88", log, link);
        BindDeviceTest.passUntil(() -> !link.events.isEmpty());
        card.dropConnection();
        pass(Duration.ofMillis(100));
        assertEquals(List.of("connected new", "disconnected lost"), link.events);

        link.events.clear();
        // Reconnects on the same manager; switching Bluetooth off also ends the link as
        // "disconnected lost".
        manager.connectEcgCard(link);
        BindDeviceTest.passUntil(() -> card.isConnected());
        BluetoothAdapter.getDefaultAdapter().disable();
        BindDeviceTest.passUntil(() -> link.events.size() == 2);
        assertEquals(List.of("connected new", "disconnected lost"), link.events);
        // A scan started with the adapter off is canceled rather than run, and finds nothing.
        assertEquals(List.of("canceled"), scan(true));
    }
}

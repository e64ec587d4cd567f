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
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.torvolio.stub.device.EcgCardDevice;
import com.torvolio.stub.device.EcgPatchDevice;
import com.torvolio.testing.Await;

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
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void cardScanFindsOnlyCardsThenConnectsReadsAndStreams() {
        EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:55", CardType.ECG_CARD_NEW);
        card.setBattery(77);
        card.powerOn();
        new EcgPatchDevice("C0:22:33:44:55:66", PatchType.ECG_PATCH_P01).powerOn();
        List<String> found = new ArrayList<>();
        boolean[] stopped = new boolean[1];
        EcgCardManager.scanDevice(5000, new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult result) {
                found.add(result.getMacaddress());
            }

            @Override
            public void onScanStopped() {
                stopped[0] = true;
            }
        });
        pass(Duration.ofSeconds(6));
        assertTrue(stopped[0]);
        assertEquals(List.of("C0:11:22:33:44:55"), found);

        List<String> got = new ArrayList<>();
        List<Integer> packages = new ArrayList<>();
        List<Float> filtered = new ArrayList<>();
        EcgCardManager manager = EcgCardManager.getInstance("C0:11:22:33:44:55");
        manager.setDataListener(new DataListener() {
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
            public void receivePackageNum(int n) {
                packages.add(n);
            }

            @Override
            public void receiveEcgFilterData(List<Float> data) {
                filtered.addAll(data);
            }
        });
        boolean[] connected = new boolean[1];
        manager.connectEcgCard(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isNewUUID) {
                connected[0] = isNewUUID;
            }
        });
        Await.idleUntil(() -> {
            pass(Duration.ofMillis(100));
            return filtered.size() >= 1000;
        });
        assertTrue(connected[0]);
        assertEquals(List.of("version V1.0.0", "serial EC1122334455", "battery 77"), got.subList(0, 3));
        for (int i = 0; i < packages.size(); i++) assertEquals(i, (int) packages.get(i));
        card.setBattery(55);
        pass(Duration.ofMillis(100));
        assertTrue(got.contains("battery 55"));
        manager.disConnect();
        pass(Duration.ofMillis(100));
        assertFalse(card.isConnected());
    }
}

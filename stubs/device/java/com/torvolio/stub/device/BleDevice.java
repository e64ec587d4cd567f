/* Device stand-in: a Bluetooth LE peripheral near the phone, over Robolectric's Bluetooth shadows
 * (ShadowBluetoothAdapter, ShadowBluetoothLeScanner, ShadowBluetoothDevice, ShadowBluetoothGatt).
 * The ECG card (EcgCardDevice) and the ECG patch (EcgPatchDevice) are made of it.
 *
 * How a test uses a device (all on the test's thread, which is Robolectric's main looper):
 *   - Bluetooth of the phone: Robolectric starts with it off; the person switches it on or off with
 *     BluetoothAdapter.getDefaultAdapter().enable() / disable() (the host stand-in
 *     com.torvolio.host.ShadowBluetoothSwitch sends the system's ACTION_STATE_CHANGED broadcasts).
 *   - new EcgCardDevice(...) / new EcgPatchDevice(...), then powerOn(): from then on it advertises every
 *     ADVERTISING_MS of looper time to the scans that the app runs, accepts GATT connections, answers
 *     reads, takes writes and sends notifications. powerOff() ends its links and its advertising.
 *   - setInRange(false): the phone no longer hears it (no scan results; a connection attempt gets no
 *     answer, so the app's own timeout fails it; a live link drops with status 8, link timeout).
 *   - dropConnection(): the link ends from the device's side (status 8), as when it is pulled away.
 *   - Time: the device lives on the main looper's clock. Robolectric's looper is paused, so a test moves
 *     time with ShadowLooper.idleFor(...) (e.g. shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6))
 *     lets a 5 s scan of the app end); each tick sends what the device would have sent in that time.
 *   - setHeartRate(bpm): the ECG it measures (see millivolts(t)), a synthetic heartbeat: P, QRS and T
 *     waves as Gaussians around each R peak, 60/bpm seconds apart. setSignal(false) sends a flat line.
 *   - Writes: written(uuid) lists every value the app wrote to a characteristic (firmware blocks
 *     included); onWrite(uuid, handler) adds what the device does on such a write (e.g. answer a
 *     firmware block with a notification by notify(uuid, bytes)). restart(version) reboots it with a
 *     new firmware version (links drop, version characteristic changes). Devices that offer the Telink
 *     OTA service (offerTelinkOta) take the firmware packets themselves: firmware() is the image taken
 *     and setUpdateVersion(v) the version they restart with when it is complete.
 *   - Faults of the phone's side stay with Robolectric's shadows, e.g. shadowOf(gatt).setWriteCharacteristicResult.
 *   - isConnected() tells whether the app holds a link; subscribed(uuid) whether the app turned on
 *     notifications of a characteristic.
 */
package com.torvolio.stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

public abstract class BleDevice {
    public static final int ADVERTISING_MS = 100;
    public static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int STATUS_LINK_TIMEOUT = 8; // GATT_CONN_TIMEOUT
    private static final int CONNECT_MS = 50;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
    private final Map<UUID, List<byte[]>> writes = new HashMap<>();
    private final Map<UUID, List<BiConsumer<BleDevice, byte[]>>> writeHandlers = new HashMap<>();
    private final List<Link> links = new ArrayList<>();
    private final List<BluetoothGattService> services = new ArrayList<>();
    private String address;
    private String name;
    private int rssi = -60;
    private boolean powered;
    private boolean inRange = true;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!powered) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            if (!bluetoothOn() || !inRange) {
                drop(STATUS_LINK_TIMEOUT);
            } else {
                advertise();
                if (isConnected()) {
                    onTime(lastTick, now);
                }
            }
            lastTick = now;
            handler.postDelayed(this, ADVERTISING_MS);
        }
    };

    protected BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** The GATT table that the device offers now (called at power-on and restart). */
    protected abstract void buildServices();

    /** The advertising data of the device (AD structures, as the radio sends them). */
    protected abstract byte[] scanRecord();

    /** Time passed while the app holds a link: send what the device sends in that time. */
    protected void onTime(long fromMillis, long toMillis) {
    }

    /** The app subscribed to notifications of a characteristic. */
    protected void onSubscribed(UUID uuid) {
    }

    /** The link to the app ended (any side). */
    protected void onDisconnected() {
    }

    // ---------------- what a test does with the device ----------------

    public BleDevice powerOn() {
        if (!powered) {
            powered = true;
            buildServices();
            listen();
            lastTick = SystemClock.uptimeMillis();
            handler.post(tick);
        }
        return this;
    }

    public void powerOff() {
        drop(STATUS_LINK_TIMEOUT);
        powered = false;
        handler.removeCallbacks(tick);
    }

    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange) {
            drop(STATUS_LINK_TIMEOUT);
        }
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** The device ends the link (as when it is taken out of reach): the app sees a disconnect. */
    public void dropConnection() {
        drop(STATUS_LINK_TIMEOUT);
    }

    /** Reboots: links drop, the GATT table is built again (with this firmware version), advertising goes on. */
    public void restart(String firmwareVersion) {
        drop(STATUS_LINK_TIMEOUT);
        if (firmwareVersion != null) setVersion(firmwareVersion);
        services.clear();
        characteristics.clear();
        buildServices();
        listen();
    }

    /** Sets the firmware version that the device reports. */
    public abstract void setVersion(String version);

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isConnected() {
        for (Link link : links) {
            if (link.connected) return true;
        }
        return false;
    }

    public boolean subscribed(UUID uuid) {
        for (Link link : links) {
            if (link.connected && link.subscribed.contains(uuid)) return true;
        }
        return false;
    }

    /** Every value the app wrote to this characteristic, oldest first. */
    public List<byte[]> written(UUID uuid) {
        List<byte[]> list = writes.get(uuid);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** What the device does when the app writes this characteristic (after it stored the value). */
    public void onWrite(UUID uuid, BiConsumer<BleDevice, byte[]> handler) {
        writeHandlers.computeIfAbsent(uuid, k -> new ArrayList<>()).add(handler);
    }

    /** Sends a notification of this characteristic to each app link that subscribed to it. */
    public void notify(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic ch = characteristics.get(uuid);
        if (ch == null) {
            return;
        }
        for (Link link : new ArrayList<>(links)) {
            if (link.connected && link.subscribed.contains(uuid) && !shadowOf(link.gatt).isClosed()) {
                link.app.onCharacteristicChanged(link.gatt, ch, value.clone());
            }
        }
    }

    // ---------------- for the device types ----------------

    /** Moves the device to another address and name (as a firmware update mode does). */
    protected void changeIdentity(String address, String name) {
        drop(STATUS_LINK_TIMEOUT);
        shadowOf(remote()).setGattConnectionInterceptor(null);
        this.address = address;
        this.name = name;
        listen();
    }

    protected BluetoothGattService service(String uuid) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    protected BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            ch.addDescriptor(new BluetoothGattDescriptor(CCC_DESCRIPTOR,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        ch.setValue(value);
        service.addCharacteristic(ch);
        characteristics.put(ch.getUuid(), ch);
        return ch;
    }

    public static final UUID TELINK_OTA = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
    private java.io.ByteArrayOutputStream otaImage;
    private byte[] firmware;
    private String updateVersion;

    /**
     * The Telink OTA service (00010203-...-1912, characteristic ...-2b12) that the patch and the Proton
     * cards take firmware by: start packet 01 ff, data packets index (2 bytes, little-endian) + 16 bytes +
     * crc16 (2 bytes), end packet 02 ff + last index + its complement. A complete image with good
     * packets is kept (firmware()) and the device restarts with setUpdateVersion's version.
     */
    protected void offerTelinkOta() {
        characteristic(service("00010203-0405-0607-0809-0a0b0c0d1912"), TELINK_OTA.toString(),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, new byte[0]);
        if (!writeHandlers.containsKey(TELINK_OTA)) {
            onWrite(TELINK_OTA, (device, packet) -> takeOtaPacket(packet));
        }
    }

    /** The version that a complete firmware image brings (the version inside the image). */
    public void setUpdateVersion(String version) {
        updateVersion = version;
    }

    /** The last complete firmware image that the device took (null if none). */
    public byte[] firmware() {
        return firmware;
    }

    private void takeOtaPacket(byte[] packet) {
        if (packet.length == 2 && packet[0] == 0x01 && (packet[1] & 0xff) == 0xff) {
            otaImage = new java.io.ByteArrayOutputStream();
        } else if (packet.length == 20 && otaImage != null) {
            int index = (packet[0] & 0xff) | ((packet[1] & 0xff) << 8);
            int crc = (packet[18] & 0xff) | ((packet[19] & 0xff) << 8);
            if (index * 16 != otaImage.size() || crc != crc16(packet, 18)) {
                otaImage = null; // a lost or broken packet spoils the image
            } else {
                otaImage.write(packet, 2, 16);
            }
        } else if (packet.length == 6 && packet[0] == 0x02 && (packet[1] & 0xff) == 0xff && otaImage != null) {
            int last = (packet[2] & 0xff) | ((packet[3] & 0xff) << 8);
            if ((last + 1) * 16 == otaImage.size()) {
                firmware = otaImage.toByteArray();
                otaImage = null;
                String version = updateVersion;
                handler.postDelayed(() -> restart(version), 200);
            }
        }
    }

    static int crc16(byte[] data, int length) {
        int crc = 0xffff;
        for (int i = 0; i < length; i++) {
            int ds = data[i];
            for (int j = 0; j < 8; j++) {
                crc = (crc >> 1) ^ (((crc ^ ds) & 1) != 0 ? 0xa001 : 0);
                ds >>= 1;
            }
        }
        return crc & 0xffff;
    }

    /** Sets the value that a read of this characteristic answers. */
    protected void setValue(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic ch = characteristics.get(uuid);
        if (ch != null) ch.setValue(value);
    }

    protected static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** An AD structure: length, type, data. */
    protected static byte[] ad(int type, byte[] data) {
        byte[] ad = new byte[data.length + 2];
        ad[0] = (byte) (data.length + 1);
        ad[1] = (byte) type;
        System.arraycopy(data, 0, ad, 2, data.length);
        return ad;
    }

    protected static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    protected static byte[] macBytes(String mac) {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        return bytes;
    }

    /**
     * A synthetic heartbeat in mV at time t (seconds): each beat is a P wave, a QRS complex and a T wave,
     * Gaussians around the R peaks, which come every 60/bpm seconds (0 bpm: flat line).
     */
    public static double millivolts(double t, int bpm) {
        if (bpm <= 0) {
            return 0;
        }
        double rr = 60.0 / bpm;
        long beat = (long) Math.floor(t / rr);
        double v = 0;
        for (long k = beat - 1; k <= beat + 1; k++) {
            double d = t - (k * rr + rr / 2); // R peak in the middle of each interval
            v += wave(d, -0.20 * Math.sqrt(rr), 0.15, 0.025)  // P
                    + wave(d, -0.03, -0.10, 0.010)           // Q
                    + wave(d, 0, 1.20, 0.012)                // R
                    + wave(d, 0.03, -0.25, 0.010)            // S
                    + wave(d, 0.28 * Math.sqrt(rr), 0.30, 0.045); // T
        }
        return v;
    }

    private static double wave(double d, double at, double amplitude, double width) {
        double x = (d - at) / width;
        return amplitude * Math.exp(-x * x / 2);
    }

    // ---------------- radio ----------------

    private static boolean bluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private BluetoothDevice remote() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    // the phone's Bluetooth stack hands each GATT connection to this address to the device
    private void listen() {
        shadowOf(remote()).setGattConnectionInterceptor(this::onGattConnection);
    }

    private void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Every result carries the RSSI set by setRssi, unchanged from one advertisement to the
        // next, while a real radio's readings vary between advertisements.
        ScanResult result = new ScanResult(remote(), ScanRecord.parseFromBytes(scanRecord()), rssi, SystemClock.elapsedRealtimeNanos());
        // Every registered scan callback gets this result, whatever ScanFilter or ScanSettings the
        // scan was started with. A real Android scan passes on only results that match its
        // filters.
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private void onGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Link link = new Link(gatt, shadow.getGattCallback());
        shadow.setGattCallback(link);
        links.add(link);
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(ch);
            }
        }
        // a device that is on and in reach answers the connection request a moment later
        handler.postDelayed(() -> {
            if (powered && inRange && bluetoothOn() && links.contains(link) && !shadow.isClosed()) {
                link.connected = true;
                shadow.notifyConnection(address);
            }
        }, CONNECT_MS);
    }

    private void drop(int status) {
        for (Link link : new ArrayList<>(links)) {
            links.remove(link);
            if (link.connected) {
                link.connected = false;
                link.app.onConnectionStateChange(link.gatt, status, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
        onDisconnected();
    }

    private void ended(Link link) {
        if (links.remove(link)) {
            link.connected = false;
            if (!isConnected()) onDisconnected();
        }
    }

    /** One GATT link of the app to this device: the app's callback, seen by the device in between. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final Set<UUID> subscribed = new HashSet<>();
        boolean connected;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) { // the app disconnected
                ended(this);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            app.onCharacteristicRead(g, ch, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicRead(g, ch, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] value = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            writes.computeIfAbsent(ch.getUuid(), k -> new ArrayList<>()).add(value);
            app.onCharacteristicWrite(g, ch, status);
            List<BiConsumer<BleDevice, byte[]>> list = writeHandlers.get(ch.getUuid());
            if (list != null) {
                // the device acts on the write after it has acknowledged it
                handler.post(() -> {
                    for (BiConsumer<BleDevice, byte[]> h : new ArrayList<>(list)) h.accept(BleDevice.this, value);
                });
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getCharacteristic().getUuid();
            boolean on = CCC_DESCRIPTOR.equals(descriptor.getUuid()) && descriptor.getValue() != null
                    && !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(g, descriptor, status);
            if (on && subscribed.add(uuid)) {
                handler.post(() -> onSubscribed(uuid));
            } else if (!on) {
                subscribed.remove(uuid);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            app.onCharacteristicChanged(g, ch, value);
        }
    }

}

/* Device stand-in: the ECG patch (a single-lead ECG recorder worn on the chest, Bluetooth LE), as the
 * app's EcgPatchManager, EcgPatchBleDataParse, ecgpatch BleUtils and PatchFirmwareUpdateManager talk
 * to it. Works over Robolectric's Bluetooth shadows (see BleDevice for power, range, drops, time,
 * write hooks and restart).
 *
 * How a test uses it:
 *   EcgPatchDevice patch = new EcgPatchDevice("C0:22:33:44:55:66", PatchType.ECG_PATCH_P01);
 *   patch.setHeartRate(80).setBattery(60).setMemory(70); patch.powerOn();
 *   - Advertising: name "ECG Patch", manufacturer data (AD type 0xFF) = patch type (PatchType.getTypeAdv,
 *     2 bytes), as BleUtils.getPatchType reads it.
 *   - GATT: device information 180a (2a26 version, 2a25 serial: ASCII reads), ECG service ffe0 with
 *     data ffe1 (notify) and status ffe2 (read/notify: battery %, free memory %, fall-off 1/0), and the
 *     Telink OTA service (BleDevice.offerTelinkOta: firmware packets are taken, a complete image is
 *     kept in firmware() and the patch restarts with setUpdateVersion's version).
 *   - ECG: while the app is subscribed to ffe1 the patch sends packets of package number (2 bytes,
 *     big-endian, from 0 at each subscription) + 9 samples as signed 16-bit little-endian microvolts at
 *     256 samples/s of BleDevice.millivolts (a heartbeat at setHeartRate bpm); with the electrodes off
 *     (setFallOff(true)) the line is flat. skipPackets(n) loses the next n packets on the air.
 *   - setBattery / setMemory / setFallOff answer reads and notify the status.
 */
package com.torvolio.stub.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import com.torvolio.ecgpatch.connector.utils.PatchType;

import java.util.UUID;

public class EcgPatchDevice extends BleDevice {
    public static final int SAMPLE_RATE = 256;
    public static final int SAMPLES_PER_PACKET = 9;
    public static final String NAME = "ECG Patch";
    public static final UUID DATA = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID STATUS = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID VERSION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");

    private final PatchType type;
    private String version = "V1.0.0";
    private String serial;
    private int battery = 90;
    private int memory = 100;
    private boolean fallOff;
    private int heartRate = 72;
    private int skip;
    private int packageNum;
    private long streamStart;
    private long samplesSent;

    public EcgPatchDevice(String mac, PatchType type) {
        super(mac, NAME);
        this.type = type;
        this.serial = "EP" + mac.replace(":", "").substring(2);
    }

    public EcgPatchDevice setHeartRate(int bpm) {
        heartRate = bpm;
        return this;
    }

    public EcgPatchDevice setBattery(int percent) {
        battery = percent;
        status();
        return this;
    }

    public EcgPatchDevice setMemory(int percent) {
        memory = percent;
        status();
        return this;
    }

    public EcgPatchDevice setFallOff(boolean fallOff) {
        this.fallOff = fallOff;
        status();
        return this;
    }

    public EcgPatchDevice setSerial(String serial) {
        this.serial = serial;
        setValue(SERIAL, ascii(serial));
        return this;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
        setValue(VERSION, ascii(version));
    }

    public String getVersion() {
        return version;
    }

    public String getSerial() {
        return serial;
    }

    /** The next n ECG packets are lost on the air. */
    public void skipPackets(int n) {
        skip += n;
    }

    private byte[] statusBytes() {
        return new byte[]{(byte) battery, (byte) memory, (byte) (fallOff ? 1 : 0)};
    }

    private void status() {
        setValue(STATUS, statusBytes());
        notify(STATUS, statusBytes());
    }

    @Override
    protected void buildServices() {
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        BluetoothGattService info = service("0000180a-0000-1000-8000-00805f9b34fb");
        characteristic(info, VERSION.toString(), read, ascii(version));
        characteristic(info, SERIAL.toString(), read, ascii(serial));
        BluetoothGattService ecg = service("0000ffe0-0000-1000-8000-00805f9b34fb");
        characteristic(ecg, DATA.toString(), notify, new byte[0]);
        characteristic(ecg, STATUS.toString(), read | notify, statusBytes());
        offerTelinkOta();
    }

    @Override
    protected byte[] scanRecord() {
        String adv = type.getTypeAdv();
        byte[] typeBytes = {(byte) Integer.parseInt(adv.substring(0, 2), 16), (byte) Integer.parseInt(adv.substring(2, 4), 16)};
        return concat(ad(0x01, new byte[]{0x06}), ad(0x09, ascii(getName())), ad(0xff, typeBytes));
    }

    @Override
    protected void onSubscribed(UUID uuid) {
        if (uuid.equals(DATA)) {
            packageNum = 0;
            streamStart = SystemClock.uptimeMillis();
            samplesSent = 0;
        }
    }

    @Override
    protected void onTime(long fromMillis, long toMillis) {
        if (!subscribed(DATA)) {
            return;
        }
        long due = (toMillis - streamStart) * SAMPLE_RATE / 1000;
        while (samplesSent + SAMPLES_PER_PACKET <= due) {
            byte[] packet = new byte[2 + SAMPLES_PER_PACKET * 2];
            packet[0] = (byte) (packageNum >> 8);
            packet[1] = (byte) packageNum;
            for (int i = 0; i < SAMPLES_PER_PACKET; i++) {
                double mv = fallOff ? 0 : millivolts((double) (samplesSent + i) / SAMPLE_RATE, heartRate);
                int uv = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(mv * 1000)));
                packet[2 + i * 2] = (byte) uv;
                packet[3 + i * 2] = (byte) (uv >> 8);
            }
            samplesSent += SAMPLES_PER_PACKET;
            packageNum = (packageNum + 1) & 0xffff;
            if (skip > 0) {
                skip--;
            } else {
                notify(DATA, packet);
            }
        }
    }
}

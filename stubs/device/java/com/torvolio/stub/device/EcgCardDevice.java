/* Device stand-in: the ECG card (a hand-held single-lead ECG recorder with Bluetooth LE), as the app's
 * EcgCardManager, CardBleDataParse, BleUtils, CardUUID/CardUUIDOld and the card firmware updaters
 * talk to it. Works over Robolectric's Bluetooth shadows (see BleDevice for power, range, drops,
 * time, write hooks and restart).
 *
 * How a test uses it:
 *   EcgCardDevice card = new EcgCardDevice("C0:11:22:33:44:55", CardType.ECG_CARD_NEW);
 *   card.setHeartRate(75).setBattery(80).setVersion("V1.0.2"); card.powerOn();
 *   - Advertising: name "ECG Card", manufacturer data (AD type 0xFF) = card type (CardType.getTypeAdv,
 *     2 bytes) + its MAC (6 bytes), as BleUtils.getCardType / getMacaddressByBroadcast read it.
 *   - GATT: device information 180a (2a26 version, 2a29 manufacturer, 2a25 serial: ASCII reads) and the
 *     ECG service of CardUUID (128-bit, new cards) or, for CardType.ECG_CARD, of CardUUIDOld (16-bit):
 *     data FFF7 (notify), touch FFF8 (read/write/notify), battery FFF9 (read/notify), BFR FFFA.
 *     New cards also offer the reset service f000ffd0 (ffd1, write) of NewCardFirmwareUpdateManager;
 *     Proton cards (ECG_CARD_PROTON, ECG_CARD_HEAR_SHAPED_PROTON) the Telink OTA service (see BleDevice.
 *     offerTelinkOta: firmware packets are taken, and a complete image restarts the card with
 *     setUpdateVersion's version).
 *   - ECG: while the app is subscribed to the data characteristic and fingers touch the electrodes
 *     (setTouched, default true), the card sends packets of package number (2 bytes, big-endian,
 *     counting from 0 at each subscription) + 12 samples of 12 bits (two samples in 3 bytes, 0x800 is
 *     0 mV, 0.005 mV a step) at 500 samples/s of BleDevice.millivolts (a heartbeat at setHeartRate bpm);
 *     heart-shaped cards send it inverted (their electrodes are the other way round).
 *     skipPackets(n) loses the next n packets on the air (their package numbers are skipped).
 *   - setBattery(%) answers reads and notifies; setTouched(b) answers reads and notifies touch mode 1/0.
 *   - Firmware update mode: enterUpdateMode() moves the card to Constants.OAD_NEW_MAC (new cards) or
 *     Constants.OAD_MAC (old), named "OAD ECG", advertising its own MAC, offering the OAD service
 *     f000ffc0 (ffc1 identify, ffc2 block, ffc5 config: write and notify); written(uuid) gives the
 *     blocks written and onWrite(uuid, handler) the card's answers; restart(version) leaves update
 *     mode with the new version on its own MAC.
 */
package com.torvolio.stub.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgcard.connector.utils.Constants;

import java.util.UUID;

public class EcgCardDevice extends BleDevice {
    public static final int SAMPLE_RATE = 500;
    public static final int SAMPLES_PER_PACKET = 12;
    public static final float MV_PER_STEP = 0.005f;
    public static final String NAME = "ECG Card";
    public static final String OAD_NAME = "OAD ECG";
    public static final UUID OAD_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    public static final UUID OAD_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    public static final UUID OAD_CONFIG = UUID.fromString("f000ffc5-0451-4000-b000-000000000000");
    public static final UUID RESET = UUID.fromString("f000ffd1-0451-4000-b000-000000000000");

    private final CardType type;
    private final String mac;
    private final boolean oldUuids;
    private String version = "V1.0.0";
    private String serial;
    private String manufacturer = "TORVOLIO";
    private int battery = 90;
    private int heartRate = 72;
    private boolean touched = true;
    private boolean updateMode;
    private int skip;
    private int packageNum;
    private long streamStart;
    private long samplesSent;

    public EcgCardDevice(String mac, CardType type) {
        super(mac, NAME);
        this.mac = mac;
        this.type = type;
        this.oldUuids = type == CardType.ECG_CARD;
        this.serial = "EC" + mac.replace(":", "").substring(2);
    }

    public UUID dataUuid() {
        return UUID.fromString(oldUuids ? "0000fff7-0000-1000-8000-00805f9b34fb" : "5052FFF7-4F4E-5F45-4347-5F3030303030");
    }

    public UUID batteryUuid() {
        return UUID.fromString(oldUuids ? "0000fff9-0000-1000-8000-00805f9b34fb" : "5052FFF9-4F4E-5F45-4347-5F3030303030");
    }

    public UUID touchUuid() {
        return UUID.fromString(oldUuids ? "0000fff8-0000-1000-8000-00805f9b34fb" : "5052FFF8-4F4E-5F45-4347-5F3030303030");
    }

    public EcgCardDevice setHeartRate(int bpm) {
        heartRate = bpm;
        return this;
    }

    public EcgCardDevice setBattery(int percent) {
        battery = percent;
        setValue(batteryUuid(), new byte[]{(byte) percent});
        notify(batteryUuid(), new byte[]{(byte) percent});
        return this;
    }

    public EcgCardDevice setSerial(String serial) {
        this.serial = serial;
        setValue(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"), ascii(serial));
        return this;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
        setValue(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"), ascii(version));
    }

    public String getVersion() {
        return version;
    }

    public String getSerial() {
        return serial;
    }

    /** Fingers on (true) or off the electrodes: the card notifies touch mode and sends ECG only while touched. */
    public EcgCardDevice setTouched(boolean touched) {
        if (touched && !this.touched) {
            restartStream();
        }
        this.touched = touched;
        setValue(touchUuid(), new byte[]{(byte) (touched ? 1 : 0)});
        notify(touchUuid(), new byte[]{(byte) (touched ? 1 : 0)});
        return this;
    }

    /** The next n ECG packets are lost on the air. */
    public void skipPackets(int n) {
        skip += n;
    }

    public boolean isInUpdateMode() {
        return updateMode;
    }

    public void enterUpdateMode() {
        updateMode = true;
        rebuild();
        changeIdentity(isNewCard() ? Constants.OAD_NEW_MAC : Constants.OAD_MAC, OAD_NAME);
    }

    @Override
    public void restart(String firmwareVersion) {
        if (updateMode) {
            updateMode = false;
            changeIdentity(mac, NAME);
        }
        super.restart(firmwareVersion);
    }

    private void rebuild() {
        super.restart(version);
    }

    private boolean isNewCard() {
        return type == CardType.ECG_CARD_NEW || type == CardType.ECG_CARD_HEAR_SHAPED || type == CardType.ECG_CARD_HAND_HELD;
    }

    private boolean isProton() {
        return type == CardType.ECG_CARD_PROTON || type == CardType.ECG_CARD_HEAR_SHAPED_PROTON;
    }

    private boolean isInverted() {
        return type == CardType.ECG_CARD_HEAR_SHAPED || type == CardType.ECG_CARD_HEAR_SHAPED_PROTON;
    }

    @Override
    protected void buildServices() {
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE;
        int writeNoRsp = BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (updateMode) {
            BluetoothGattService oad = service("f000ffc0-0451-4000-b000-000000000000");
            characteristic(oad, OAD_IDENTIFY.toString(), write | writeNoRsp | notify, new byte[0]);
            characteristic(oad, OAD_BLOCK.toString(), write | writeNoRsp | notify, new byte[0]);
            characteristic(oad, OAD_CONFIG.toString(), write | writeNoRsp | notify, new byte[0]);
            return;
        }
        BluetoothGattService info = service("0000180a-0000-1000-8000-00805f9b34fb");
        characteristic(info, "00002a26-0000-1000-8000-00805f9b34fb", read, ascii(version));
        characteristic(info, "00002a29-0000-1000-8000-00805f9b34fb", read, ascii(manufacturer));
        characteristic(info, "00002a25-0000-1000-8000-00805f9b34fb", read, ascii(serial));
        BluetoothGattService ecg = service(oldUuids ? "0000fff6-0000-1000-8000-00805f9b34fb" : "5052FFF6-4F4E-5F45-4347-5F3030303030");
        characteristic(ecg, dataUuid().toString(), notify, new byte[0]);
        characteristic(ecg, touchUuid().toString(), read | write | notify, new byte[]{(byte) (touched ? 1 : 0)});
        characteristic(ecg, batteryUuid().toString(), read | notify, new byte[]{(byte) battery});
        characteristic(ecg, oldUuids ? "0000fffa-0000-1000-8000-00805f9b34fb" : "5052FFFA-4F4E-5F45-4347-5F3030303030", read | notify, new byte[]{0});
        if (isNewCard()) {
            characteristic(service("f000ffd0-0451-4000-b000-000000000000"), RESET.toString(), write | writeNoRsp, new byte[0]);
        }
        if (isProton()) {
            offerTelinkOta();
        }
    }

    @Override
    protected byte[] scanRecord() {
        String adv = type.getTypeAdv();
        byte[] typeBytes = {(byte) Integer.parseInt(adv.substring(0, 2), 16), (byte) Integer.parseInt(adv.substring(2, 4), 16)};
        return concat(ad(0x01, new byte[]{0x06}), ad(0x09, ascii(getName())), ad(0xff, concat(typeBytes, macBytes(mac))));
    }

    @Override
    protected void onSubscribed(UUID uuid) {
        if (uuid.equals(dataUuid())) {
            packageNum = 0;
            restartStream();
        }
    }

    private void restartStream() {
        streamStart = SystemClock.uptimeMillis();
        samplesSent = 0;
    }

    @Override
    protected void onTime(long fromMillis, long toMillis) {
        if (updateMode || !touched || !subscribed(dataUuid())) {
            return;
        }
        // Time moves in 100 ms ticks, so each tick makes 50 more samples due. They go out as four
        // packets (five when the 2 carried samples add up to 12) at one instant, not spread out
        // over time as a real card's notifications are.
        long due = (toMillis - streamStart) * SAMPLE_RATE / 1000;
        while (samplesSent + SAMPLES_PER_PACKET <= due) {
            byte[] packet = new byte[2 + SAMPLES_PER_PACKET / 2 * 3];
            packet[0] = (byte) (packageNum >> 8);
            packet[1] = (byte) packageNum;
            for (int i = 0; i < SAMPLES_PER_PACKET; i += 2) {
                int first = step(samplesSent + i), second = step(samplesSent + i + 1);
                int at = 2 + i / 2 * 3;
                packet[at] = (byte) (first >> 4);
                packet[at + 1] = (byte) (((first & 0x0f) << 4) | (second >> 8));
                packet[at + 2] = (byte) second;
            }
            samplesSent += SAMPLES_PER_PACKET;
            packageNum = (packageNum + 1) & 0xffff;
            if (skip > 0) {
                skip--;
            } else {
                notify(dataUuid(), packet);
            }
        }
    }

    // one sample as the card's 12-bit converter gives it
    private int step(long sample) {
        // The samples are a noiseless synthetic beat from millivolts(). A real card digitizes the
        // electrode signal, with its noise and baseline drift.
        double mv = millivolts((double) sample / SAMPLE_RATE, heartRate) * (isInverted() ? -1 : 1);
        return Math.max(0, Math.min(0xfff, 0x800 + (int) Math.round(mv / MV_PER_STEP)));
    }
}

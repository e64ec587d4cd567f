/* Stand-in for the Telink BLE OTA SDK (com.telink.ota, not served by any registry): connects over
 * android.bluetooth and sends the firmware with the Telink OTA packets (start 0xFF01, data packets of
 * index(2) + 16 bytes + crc16(2), end 0xFF02 + last index and its complement). */
package com.telink.ota.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telink.ota.fundation.OtaSetting;
import com.telink.ota.fundation.StatusCode;

public class Device {
    public static final int STATE_DISCONNECTED = 0, STATE_CONNECTING = 1, STATE_CONNECTED = 2;

    public interface DeviceStateCallback {
        void onConnectionStateChange(Device device, int state);

        void onOtaStateChanged(Device device, StatusCode statusCode);

        void onOtaProgressUpdate(int progress);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceStateCallback callback;
    private BluetoothGatt gatt;
    private String macAddress = "";
    private BluetoothGattCharacteristic otaCharacteristic;
    private byte[] firmware;
    private int index; // -1: 开始包, 0..total-1: 数据包, total: 结束包
    private int total;
    private int readInterval;
    private int lastProgress;
    private boolean otaRunning;

    public Device(Context context) {
        this.context = context;
    }

    public void setDeviceStateCallback(DeviceStateCallback callback) {
        this.callback = callback;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void connect(BluetoothDevice device) {
        macAddress = device.getAddress();
        state(STATE_CONNECTING);
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        otaRunning = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            state(STATE_DISCONNECTED);
        }
    }

    public void startOta(OtaSetting setting) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(setting.serviceUUID);
        otaCharacteristic = service == null ? null : service.getCharacteristic(setting.characteristicUUID);
        if (otaCharacteristic == null || setting.firmwareData == null) {
            otaState(StatusCode.FAIL_SERVICE_NOT_FOUND);
            return;
        }
        firmware = setting.firmwareData;
        total = (firmware.length + 15) / 16;
        readInterval = setting.readInterval;
        index = -1;
        lastProgress = 0;
        otaRunning = true;
        otaCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        otaState(StatusCode.STARTED);
        sendPacket();
    }

    private void sendPacket() {
        byte[] packet;
        if (index < 0) {
            packet = new byte[]{0x01, (byte) 0xff};
        } else if (index < total) {
            packet = new byte[20];
            java.util.Arrays.fill(packet, 2, 18, (byte) 0xff);
            packet[0] = (byte) index;
            packet[1] = (byte) (index >> 8);
            System.arraycopy(firmware, index * 16, packet, 2, Math.min(16, firmware.length - index * 16));
            int crc = crc16(packet, 18);
            packet[18] = (byte) crc;
            packet[19] = (byte) (crc >> 8);
        } else {
            int last = total - 1;
            packet = new byte[]{0x02, (byte) 0xff, (byte) last, (byte) (last >> 8), (byte) ~last, (byte) (~last >> 8)};
        }
        otaCharacteristic.setValue(packet);
        if (!gatt.writeCharacteristic(otaCharacteristic)) {
            otaState(StatusCode.FAIL_PACKET_SENT_ERR);
        }
    }

    // 上一包写入完成, 发下一包
    private void onPacketSent(boolean success) {
        if (!otaRunning) {
            return;
        }
        if (!success) {
            otaState(StatusCode.FAIL_PACKET_SENT_ERR);
            return;
        }
        index++;
        int progress = index >= total ? 100 : Math.max(0, index * 100 / total);
        if (progress != lastProgress && callback != null) {
            lastProgress = progress;
            callback.onOtaProgressUpdate(progress);
        }
        if (index > total) {
            otaState(StatusCode.SUCCESS);
        } else if (readInterval > 0 && index > 0 && index % readInterval == 0) {
            gatt.readCharacteristic(otaCharacteristic);
        } else {
            sendPacket();
        }
    }

    private void otaState(StatusCode code) {
        if (code.isComplete()) otaRunning = false;
        if (callback != null) callback.onOtaStateChanged(this, code);
    }

    private void state(int state) {
        if (callback != null) callback.onConnectionStateChange(this, state);
    }

    private static int crc16(byte[] data, int length) {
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

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, int status, final int newState) {
            handler.post(() -> {
                if (g != gatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    g.close();
                    gatt = null;
                    if (otaRunning) otaState(StatusCode.FAIL_CONNECTION_INTERRUPT);
                    state(STATE_DISCONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g == gatt) state(STATE_CONNECTED);
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(() -> onPacketSent(g == gatt && status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            onCharacteristicRead(g, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, final int status) {
            handler.post(() -> {
                if (g == gatt && otaRunning) sendPacket();
            });
        }
    };
}

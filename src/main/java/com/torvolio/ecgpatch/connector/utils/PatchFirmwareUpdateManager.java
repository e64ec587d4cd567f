/*
 * Pushes a firmware image from a file to one patch over BLE. update() reads the whole file into
 * memory and checks that Bluetooth is on and the address is valid. It then connects through the
 * OTA library's Device and starts OTA on the first connected event. Progress and outcome go to the
 * optional listener, which may be set before or after update(). The isOtaStart and isFinish flags
 * are reset by each update() call: they make OTA start only once and limit failure reporting to a
 * single callback, and stopUpdate() sets isFinish so that a later disconnect or OTA failure
 * reports nothing.
 */
package com.torvolio.ecgpatch.connector.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telink.ota.ble.Device;
import com.telink.ota.fundation.OtaSetting;
import com.telink.ota.fundation.StatusCode;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 心电贴固件升级(Telink OTA): 连接设备后把固件写入OTA特征
 */
public class PatchFirmwareUpdateManager {
    private static final UUID OTA_SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    private static final UUID OTA_CHARACTERISTIC_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");

    private final Context mContext;
    private final String mFilePath;
    private final String mMacAddress;
    /**
     * Fail callbacks are posted here so they run on the main thread after update() has returned.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Device mDevice;
    /**
     * Set on the first STATE_CONNECTED so a reconnect does not start OTA again; it also separates
     * a connect failure from a drop during OTA.
     */
    private boolean isOtaStart;
    /**
     * True once an outcome has been reported or stopUpdate() was called; onConnectFail and
     * updateFail both check it first.
     */
    private boolean isFinish;
    private OnFirewareUpdateListener onFirewareUpdateListener;

    /**
     * Only context is checked here; an empty path or a bad address is reported later through
     * update().
     */
    public PatchFirmwareUpdateManager(Context context, String filePath, String macAddress) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context;
        mFilePath = filePath;
        mMacAddress = macAddress;
    }

    public PatchFirmwareUpdateManager update() {
        isOtaStart = false;
        isFinish = false;
        final byte[] firmware;
        // An empty path becomes "", which cannot be opened, so it ends in the same file-missing
        // failure as a wrong path.
        try (RandomAccessFile file = new RandomAccessFile(TextUtils.isEmpty(mFilePath) ? "" : mFilePath, "r")) {
            firmware = new byte[(int) file.length()];
            file.readFully(firmware);
        } catch (IOException e) {
            updateFail("固件不存在");
            return this;
        }
        // A closed adapter and an invalid address both produce the same message and an attempt to
        // open Bluetooth.
        if (!BluetoothUtils.isBluetoothOpened() || !BluetoothAdapter.checkBluetoothAddress(mMacAddress)) {
            updateFail("请打开蓝牙");
            BluetoothUtils.openBluetooth();
            return this;
        }
        mDevice = new Device(mContext);
        mDevice.setDeviceStateCallback(new Device.DeviceStateCallback() {
            @Override
            public void onConnectionStateChange(Device device, int state) {
                if (state == Device.STATE_CONNECTED && !isOtaStart) {
                    isOtaStart = true;
                    if (onFirewareUpdateListener != null) onFirewareUpdateListener.onConnectSuccess();
                    OtaSetting setting = new OtaSetting();
                    setting.setServiceUUID(OTA_SERVICE_UUID);
                    setting.setCharacteristicUUID(OTA_CHARACTERISTIC_UUID);
                    setting.setFirmwareData(firmware);
                    device.startOta(setting);
                } else if (state == Device.STATE_DISCONNECTED && !isOtaStart && !isFinish) {
                    isFinish = true;
                    if (onFirewareUpdateListener != null) onFirewareUpdateListener.onConnectFail();
                }
            }

            @Override
            public void onOtaStateChanged(Device device, StatusCode statusCode) {
                Logger.w("心电贴升级状态:", statusCode.name());
                if (statusCode == StatusCode.SUCCESS) {
                    isFinish = true;
                    if (onFirewareUpdateListener != null) onFirewareUpdateListener.onSuccess();
                } else if (statusCode.isComplete()) {
                    updateFail(statusCode == StatusCode.FAIL_CONNECTION_INTERRUPT ? "设备断开连接" : "固件写入失败");
                }
            }

            @Override
            public void onOtaProgressUpdate(int progress) {
                // The integer is divided by 100, e.g. 45 becomes 0.45f.
                if (onFirewareUpdateListener != null) onFirewareUpdateListener.onProgress(progress / 100f);
            }
        });
        mDevice.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mMacAddress));
        return this;
    }

    /**
     * Marks the run finished before disconnecting, so the resulting disconnect reports no failure;
     * if update() never created a Device, it only sets the flag.
     */
    public void stopUpdate() {
        isFinish = true;
        if (mDevice != null) {
            mDevice.disconnect();
        }
    }

    private void updateFail(final String msg) {
        if (isFinish) {
            return;
        }
        isFinish = true;
        Logger.w("心电贴升级失败:", msg);
        // 回调放到下一轮, 调用方可以在update()之后再设置监听
        mHandler.post(() -> {
            if (onFirewareUpdateListener != null) onFirewareUpdateListener.onFail(msg);
        });
    }

    public void setOnFirmwareUpdateListener(OnFirewareUpdateListener onFirewareUpdateListener) {
        this.onFirewareUpdateListener = onFirewareUpdateListener;
    }

    public interface OnFirewareUpdateListener {
        void onConnectSuccess();

        void onConnectFail();

        void onSuccess();

        void onFail(String msg);

        void onProgress(float progress);
    }
}

/*
 * Pushes a firmware image to a card through its own BLE operator in a request-driven loop. update
 * checks the file and Bluetooth, loads the whole image and connects. Once connected, startOad
 * subscribes to the block characteristic and, only after that succeeds, writes the header, after
 * which every block number the device notifies goes to writeBlock. isFinish is the one latch
 * shared by success, failure and stopUpdate: once set, further block requests and failure reports
 * are ignored.
 */
package com.torvolio.ecgcard.connector.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torvolio.ecgcard.connector.R;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * 旧心电卡固件升级(OAD): 设备处于升级模式时以 Constants.OAD_MAC 广播.
 * 连接后订阅 ffc2, 向 ffc1 写入镜像头(镜像第4~15字节), 设备通过 ffc2 通知要的块号(2字节, 低位在前),
 * 按块写入 ffc2: 块号(2字节) + 16字节镜像数据. 最后一块写入后升级完成, 设备重启.
 */
public class CardFirewareUpdateManager {
    private static final String SERVICE_OAD = "f000ffc0-0451-4000-b000-000000000000";
    private static final String CHARACTER_IDENTIFY = "f000ffc1-0451-4000-b000-000000000000";
    private static final String CHARACTER_BLOCK = "f000ffc2-0451-4000-b000-000000000000";
    /**
     * Image bytes carried per block packet, after the two block-number bytes.
     */
    private static final int BLOCK_SIZE = 16;

    private final Context mContext;
    private final String filePath;
    private final String macaddress;
    private final IBleOperator bleOperator;
    /**
     * Failure callbacks are posted through this main-thread handler, not called directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The whole image is held in memory for the run.
     */
    private byte[] mFileBytes;
    private int totalBlocks;
    /**
     * Cleared by update; set by the last block, any failure, or stopUpdate.
     */
    private boolean isFinish;
    private OnFirewareUpdateListener onFirewareUpdateListener;

    public CardFirewareUpdateManager(Context context, String filePath, String macaddress) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context;
        this.filePath = filePath;
        this.macaddress = macaddress;
        // Unlike the card and patch managers, this builds its own operator from the context.
        bleOperator = new WmsBleOperator(context);
    }

    public CardFirewareUpdateManager update() {
        // Reopens the latch so a new run can report success or failure again.
        isFinish = false;
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            updateFail(R.string.connector_fireware_not_exist, UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        if (!BluetoothUtils.isBluetoothOpened()) {
            updateFail(R.string.connector_please_open_bluetooth, UpdateFailType.BLUETOOTH_NOT_OPEN);
            // The run is failed before Bluetooth is opened; the caller must call update again
            // afterwards.
            BluetoothUtils.openBluetooth();
            return this;
        }
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            mFileBytes = new byte[(int) file.length()];
            file.readFully(mFileBytes);
        } catch (IOException e) {
            // A read error leaves an empty image, which the length check below reports as
            // FIREWARE_NOT_EXIST.
            mFileBytes = new byte[0];
        }
        // The header sent later is bytes 4 to 15, so at least 16 bytes are required.
        if (mFileBytes.length < 16) {
            updateFail(R.string.connector_fireware_not_exist, UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        // Rounds up: a 1000-byte image gives (1000 + 15) / 16 = 63 blocks, the last holding 1000 -
        // 992 = 8 bytes.
        totalBlocks = (mFileBytes.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        bleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isNewUUID) {
                if (onFirewareUpdateListener != null) onFirewareUpdateListener.onConnectSuccess();
                startOad();
            }

            @Override
            public void onConnectFaild() {
                if (onFirewareUpdateListener != null) onFirewareUpdateListener.onConnectFail();
                updateFail(R.string.connector_connect_fail, UpdateFailType.CONNECT_FAIL);
            }

            @Override
            public void onDisconnect(boolean isManual) {
                // Ignored once the latch is set, so the disconnect after success or stopUpdate
                // raises no failure.
                updateFail(R.string.connector_device_disconnect, UpdateFailType.DISCONNECT);
            }
        });
        Logger.w("开始连接升级设备:", macaddress, " ,块数:", totalBlocks);
        bleOperator.connect(macaddress);
        return this;
    }

    private void startOad() {
        bleOperator.subscribeNotification(macaddress, SERVICE_OAD, CHARACTER_BLOCK, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] value) {
                if (value.length >= 2) {
                    // Little-endian: bytes 0x05 0x01 request block 5 + 256 = 261.
                    writeBlock((value[0] & 0xff) | ((value[1] & 0xff) << 8));
                }
            }

            @Override
            public void onSuccess() {
                // Sent only after the subscription succeeds, so the device's block requests can be
                // received.
                bleOperator.write(macaddress, SERVICE_OAD, CHARACTER_IDENTIFY, Arrays.copyOfRange(mFileBytes, 4, 16), mWriteListener);
            }

            @Override
            public void onFail() {
                updateFail(R.string.connector_subscribe_fail, UpdateFailType.SUBSCRIBE_FAIL);
            }
        });
    }

    private void writeBlock(int block) {
        // Requests after the end or past the last block are ignored; a block requested twice is
        // simply sent again.
        if (isFinish || block >= totalBlocks) {
            return;
        }
        byte[] data = new byte[2 + BLOCK_SIZE];
        // The 0xff fill pads a short last block, such as 8 image bytes followed by 8 bytes of
        // 0xff.
        Arrays.fill(data, (byte) 0xff);
        data[0] = (byte) block;
        data[1] = (byte) (block >> 8);
        int offset = block * BLOCK_SIZE;
        System.arraycopy(mFileBytes, offset, data, 2, Math.min(BLOCK_SIZE, mFileBytes.length - offset));
        bleOperator.writeNoRsp(macaddress, SERVICE_OAD, CHARACTER_BLOCK, data, mWriteListener);
        // Progress follows the requested block number: block 31 of 63 reports 32 / 63, about 0.51.
        if (onFirewareUpdateListener != null) onFirewareUpdateListener.onProgress((block + 1f) / totalBlocks);
        // Success is declared as soon as the last block is handed to the operator; no reply from
        // the device is awaited.
        if (block == totalBlocks - 1) {
            isFinish = true;
            Logger.w("固件写入完成:", macaddress);
            if (onFirewareUpdateListener != null) onFirewareUpdateListener.onSuccess(macaddress);
        }
    }

    private final OnWriteCharacterListener mWriteListener = new OnWriteCharacterListener() {
        @Override
        public void onFail() {
            updateFail(R.string.connector_fireware_write_fail, UpdateFailType.FIREWARE_WRITE_FAIL);
        }
    };

    public void stopUpdate() {
        // The latch is set before disconnecting, so the resulting disconnect callback reports no
        // failure.
        isFinish = true;
        bleOperator.disConnect(macaddress);
    }

    private void updateFail(int message, final UpdateFailType failType) {
        // The first failure wins; later ones, including the disconnect this method causes, are
        // dropped.
        if (isFinish) {
            return;
        }
        isFinish = true;
        Logger.w("升级失败:", mContext.getString(message));
        bleOperator.disConnect(macaddress);
        // 回调放到下一轮, 调用方可以在update()之后再设置监听
        mHandler.post(() -> {
            if (onFirewareUpdateListener != null) onFirewareUpdateListener.onFail(macaddress, failType);
        });
    }

    public void setOnFirewareUpdateListener(OnFirewareUpdateListener onFirewareUpdateListener) {
        this.onFirewareUpdateListener = onFirewareUpdateListener;
    }

    public interface OnFirewareUpdateListener {
        void onConnectSuccess();

        void onConnectFail();

        void onProgress(float progress);

        void onSuccess(String macaddress);

        void onFail(String macaddress, UpdateFailType failType);
    }

    /**
     * FIREWARE_NOT_EXIST also covers an unreadable file and one shorter than 16 bytes.
     */
    public enum UpdateFailType {
        DISCONNECT, FIREWARE_NOT_EXIST, BLUETOOTH_NOT_OPEN, CONNECT_FAIL, SUBSCRIBE_FAIL, FIREWARE_WRITE_FAIL
    }
}

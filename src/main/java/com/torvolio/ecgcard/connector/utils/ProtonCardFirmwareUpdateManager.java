/*
 * Drives one over-the-air firmware update of a Bluetooth LE device through the Telink OTA Device
 * and reports the outcome to an OnFirmwareUpdateListener. The constructor connects to the MAC
 * address right away. Device callbacks arrive as messages to mInfoHandler, which starts the OTA
 * 200 ms after a connection, turns progress into a 0–1 fraction and maps status codes and
 * disconnects to success or a typed failure. The mIsFinish flag makes the first terminal outcome
 * (success, failure or stopUpdate) the last one reported, and also releases the Bluetooth-state
 * receiver.
 */
package com.torvolio.ecgcard.connector.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torvolio.ecgcard.connector.R;
import com.telink.ota.ble.Device;
import com.telink.ota.fundation.OtaSetting;
import com.telink.ota.fundation.StatusCode;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

public class ProtonCardFirmwareUpdateManager {
    /**
     * Failure kinds passed to onFail. Each value is chosen by updateFail callers according to
     * where the flow stopped: file check, adapter state, connection or OTA status.
     */
    public enum UpdateFailType {
        DISCONNECT,
        FIREWARE_NOT_EXIST,
        BLUETOOTH_NOT_OPEN,
        CONNECT_FAIL,
        SUBSCRIBE_FAIL,//订阅失败
        FIREWARE_WRITE_FAIL,
        RESET_FAIL
    }

    /**
     * These what codes let mInfoHandler tell the three callback kinds apart. Their obj carries the
     * progress Integer, the StatusCode or the connection mode.
     */
    private static final int MSG_PROGRESS=11;//固件烧录进度
    private static final int MSG_INFO=12;//其它信息（可提示给用户看）
    private static final int MSG_CONNECTION=13;//与指定MAC设备的连接状态变化

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsOtaStart = false;
    private boolean mIsDeviceConnect = false;
    private boolean mReceiverRegistered = false;
    private boolean mIsFinish = false;
    private String mFirmwarePath;
    private String mMacAddress;
    private Context mContext;
    private OnFirmwareUpdateListener onFirmwareUpdateListener;

    public ProtonCardFirmwareUpdateManager(Context context, String firmwarePath, String macAddress) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        // Field initializers such as mInfoHandler and mBluetoothReceive have already run at this
        // point, so the callback registered below can post to mInfoHandler as soon as connect
        // fires.
        mIsDeviceConnect = false;
        mIsOtaStart = false;
        mFirmwarePath = firmwarePath;
        mMacAddress = macAddress;
        mContext = context;
        mDevice = new Device(mContext);
        mDevice.setDeviceStateCallback(new Device.DeviceStateCallback() {
            @Override
            public void onConnectionStateChange(Device device, int mode) {
                // 0: disconnected, 1: connecting, 2: connected
                switch (mode) {
                    // Only modes 2 and 0 are forwarded. Mode 1 is logged and nothing else happens.
                    case 2:
                        Logger.w("connected mac: " + device.getMacAddress());
                        mInfoHandler.obtainMessage(MSG_CONNECTION, mode).sendToTarget();
                        break;
                    case 1:
                        Logger.w("connecting mac: " + device.getMacAddress());
                        break;
                    case 0:
                        Logger.w("disconnected mac: " + device.getMacAddress());
                        mInfoHandler.obtainMessage(MSG_CONNECTION, mode).sendToTarget();
                        break;
                }
            }

            @Override
            public void onOtaStateChanged(Device device, StatusCode stateCode) {

                Logger.w("onOtaStateChanged mac: " + device.getMacAddress() + " state: " + stateCode.getCode());

                // Every StatusCode is forwarded unfiltered. mInfoHandler decides which codes end
                // the update.
                Message message = mInfoHandler.obtainMessage(MSG_INFO);
                message.obj = stateCode;
                message.sendToTarget();

            }

            @Override
            public void onOtaProgressUpdate(int progress) {
                Logger.w("onOtaProgressUpdate progress: " + progress);
                mInfoHandler.obtainMessage(MSG_PROGRESS, progress).sendToTarget();

            }
        });
        // The connection begins inside the constructor, so creating the manager starts the whole
        // update. getRemoteDevice rejects an address that is not a valid Bluetooth MAC with
        // IllegalArgumentException.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();

        BluetoothDevice bluetoothDevice = defaultAdapter.getRemoteDevice(mMacAddress);
        mDevice.connect(bluetoothDevice);

    }

    /**
     * Only returns this instance. The update itself runs from the connection started in the
     * constructor.
     */
    public ProtonCardFirmwareUpdateManager update() {
        return this;
    }

    private ProtonCardFirmwareUpdateManager startOta() {
        // Covers a stopUpdate or a failure that came during the 200 ms delay between connecting
        // and this call.
        if (mIsFinish) return this; // 连接后、开始前已结束


        if (TextUtils.isEmpty(mFirmwarePath) || !new File(mFirmwarePath).exists()) {
            updateFail(getString(R.string.connector_fireware_not_exist),UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        // The run is reported as failed before Bluetooth is asked to turn on, so turning it on
        // does not resume this update.
        if(!BluetoothUtils.isBluetoothOpened()){
            updateFail(getString(R.string.connector_please_open_bluetooth),UpdateFailType.BLUETOOTH_NOT_OPEN);
            BluetoothUtils.openBluetooth();
            return this;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The flag keeps the receiver from being registered twice, and releaseReceiver relies on
        // it to unregister exactly once.
        if (!mReceiverRegistered) {
            mContext.registerReceiver(mBluetoothReceive, intentFilter);
            mReceiverRegistered = true;
        }
        // toByteArray returns null if reading fails, and that value is passed into the OtaSetting
        // as is.
        mFirmwareData = toByteArray(mFirmwarePath);
        mOtaSetting = new OtaSetting();
        mOtaSetting.setReadInterval(mReadInterval);
        mOtaSetting.setServiceUUID(OTA_SERVICE_UUID);
        mOtaSetting.setCharacteristicUUID(OTA_CHARACTERISTIC_UUID);
        mOtaSetting.setFirmwareData(mFirmwareData);
        mDevice.startOta(mOtaSetting);
        return this;
    }

    private BroadcastReceiver mBluetoothReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (btState) {
                    // Only STATE_TURNING_OFF ends the update. Other adapter states are ignored.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Logger.w("固件更新:蓝牙关闭");
                        updateFail(getString(R.string.connector_please_open_bluetooth),UpdateFailType.BLUETOOTH_NOT_OPEN);
                        break;
                }
            }
        }
    };

    public void setOnFirmwareUpdateListener(OnFirmwareUpdateListener onFirmwareUpdateListener) {
        this.onFirmwareUpdateListener = onFirmwareUpdateListener;
    }

    public interface OnFirmwareUpdateListener {
        void onProgress(float progress);

        void onSuccess(String macAddress);

        void onFail(String errorMsg, UpdateFailType failType);

        void onConnectSuccess();

        void onConnectFail();
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the manager, so
     * listener callbacks run on that thread.
     */
    private Handler mInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                if (onFirmwareUpdateListener != null) {
                    // The progress value is a percentage. For example, 45 becomes 45 / 100 =
                    // 0.45f.
                    onFirmwareUpdateListener.onProgress(Float.parseFloat(msg.obj.toString()) / 100);
                }
            } else if (msg.what == MSG_INFO) {
                StatusCode code = (StatusCode) msg.obj;
                if (code == StatusCode.SUCCESS) {
                    updateSuccess();
                } else if(code.isComplete()) {
                    updateFail(getString(R.string.connector_fireware_write_fail),UpdateFailType.SUBSCRIBE_FAIL);
                }
            } else if (msg.what == MSG_CONNECTION) {//与指定MAC设备的连接状态变化
                // msg.obj is the boxed mode Integer, parsed back through its string form.
                int state = Integer.parseInt(String.valueOf(msg.obj));
                if (state == 2) {
                    mIsDeviceConnect = true;
                    if (onFirmwareUpdateListener != null) {
                        onFirmwareUpdateListener.onConnectSuccess();
                    }
                    // OTA starts 200 ms after the connect report. mIsOtaStart is set at that
                    // point, so a later disconnect is reported as DISCONNECT and not CONNECT_FAIL.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsOtaStart = true;
                            startOta();
                        }
                    }, 200);
                } else if (state == 0) {
                    // A disconnect before any connection goes to onConnectFail and leaves
                    // mIsFinish unset. After a connection it ends the run through updateFail.
                    if (mIsDeviceConnect) {
                        if (mIsOtaStart) {
                            updateFail(getString(R.string.connector_device_disconnect),UpdateFailType.DISCONNECT);
                        } else {
                            updateFail(getString(R.string.connector_connect_fail),UpdateFailType.CONNECT_FAIL);
                        }
                    } else {
                        if (onFirmwareUpdateListener != null) {
                            onFirmwareUpdateListener.onConnectFail();
                        }
                    }
                }

            }
        }
    };

    /**
     * 结束升级：不再回调，断开设备
     */
    public void stopUpdate() {
        // The flag is set before disconnect, so the state-0 message caused by that disconnect hits
        // updateFail's guard and reports nothing.
        mIsFinish = true;
        releaseReceiver();
        mDevice.disconnect();
    }

    private void releaseReceiver() {
        if (mReceiverRegistered) {
            mReceiverRegistered = false;
            mContext.unregisterReceiver(mBluetoothReceive);
        }
    }

    private void updateSuccess() {
        // The first terminal outcome wins. Later success or failure messages return here without
        // calling the listener.
        if (mIsFinish) return;
        mIsFinish = true;
        releaseReceiver();
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onSuccess(mMacAddress);
        }
    }

    /**
     * Shares the guard with updateSuccess, so at most one onSuccess or onFail is delivered per
     * manager.
     */
    private void updateFail(String errorMsg,UpdateFailType failType) {
        if (mIsFinish) return;
        mIsFinish = true;
        releaseReceiver();
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onFail(errorMsg,failType);
        }
    }

    private String getString(int id) {
        return mContext.getString(id);
    }

    /**
     * 将文件转成byte数组
     *
     * @param filePath 文件路径
     */
    private static byte[] toByteArray(String filePath) {
        File f = new File(filePath);
        // The buffer is pre-sized to the file length to avoid regrowth. For a 2500-byte file it
        // starts at 2500 bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
        BufferedInputStream in = null;

        try {
            in = new BufferedInputStream(new FileInputStream(f));

            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len;
            // Copies up to 1024 bytes per read. A 2500-byte file takes reads of 1024, 1024 and
            // 452, then -1 ends the loop.
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip closing
            // the other.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException. The caller gets null in place of data.
        return null;
    }

    /**
     * Rebuilt on each startOta from the file bytes, the read interval and the two UUIDs below.
     */
    private OtaSetting mOtaSetting;
    /**
     * Created in the constructor and used for connect, startOta and disconnect.
     */
    private Device mDevice;
    private byte[] mFirmwareData;

    // OTA read interval
    private static final int mReadInterval = 0;

    /**
     * Service and characteristic UUIDs set into OtaSetting to address the device's OTA endpoint.
     */
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");

    public static final UUID OTA_CHARACTERISTIC_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
}

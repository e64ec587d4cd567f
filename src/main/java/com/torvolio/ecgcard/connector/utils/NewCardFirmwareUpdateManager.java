/*
 * Updates a BLE device's firmware from a local file. update() loads the whole file into memory and
 * connects to the original address. A 01 write to the reset characteristic makes the device drop
 * off, and the connect listener then moves through the Step values until it reaches the fixed
 * upgrade-mode MAC. There the code subscribes to ffc1 and sends an identify record carrying the
 * file size, then uses ffc5 to learn the block size and confirm the configuration. It then streams
 * file blocks to ffc2, sending each block only after ffc5 asks for that index. writeFFC5Type,
 * isConfigReady and lastBlockIndex hold the protocol position that these callbacks share, and two
 * timers fail the run when replies stop. Each reported failure goes through updateFail, which
 * tells the listener and then tears everything down through stopUpdate.
 */
package com.torvolio.ecgcard.connector.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvolio.ecgcard.connector.R;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/*** 心电卡进入升级模式后，以mac:0B:D0:AD:0A:D0:AD重新连接进行升级。
 * */
public class NewCardFirmwareUpdateManager {

    //升级服务，ffc2 写入固件数据。
    private static final String SERVICE_UPDATE_FIRMWARE = "f000ffc0-0451-4000-b000-000000000000";
    /**
     * Besides being written with packets, ffc2 is also subscribed to, but its notifications are
     * only logged. Each packet is a four-byte block-index header followed by that block's slice of
     * the file.
     */
    private static final String CHARACTER_UPDATE_CALLBACK = "f000ffc2-0451-4000-b000-000000000000";
    //写入01进入升级模式，写入成功后与设备断开连接。
    private static final String SERVICE_RESET = "f000ffd0-0451-4000-b000-000000000000";
    /**
     * Only resetDevice uses this service and characteristic pair, and only against originMac.
     */
    private static final String CHARACTER_RESET = "f000ffd1-0451-4000-b000-000000000000";
    //监听并写入ffc5，校验升级配置及包序。
    private static final String CHARACTER_CONFIG_CALLBACK = "f000ffc5-0451-4000-b000-000000000000";
    //写入identify信息到此特征通道。
    private static final String CHARACTER_UPDATE_WRITE = "f000ffc1-0451-4000-b000-000000000000";
    /**
     * Set to true just before each deliberate disconnect. onDisconnect only logs it and clears it,
     * so it does not change which branch the listener takes.
     */
    private boolean isManualDisconnect = false;

    /**
     * Created in the constructor. The single connect listener that connectDevice sets on it drives
     * the whole connection state machine.
     */
    private IBleOperator bleOperator;
    private Context mContext;
    private String filePath;

    /**
     * The whole firmware image, read once in update(). write() slices packets out of it, and
     * mFileSize mirrors its length.
     */
    private byte[] mFileBytes;
    private long mFileSize;

    /**
     * The address the listener currently acts on, switching between originMac and the upgrade-mode
     * MAC. It decides whether a successful connection leads to identify or to reset, and whether a
     * disconnect triggers the oad reconnect.
     */
    private String currentMac;
    private String originMac;
    /**
     * False until ffc5 answers the first 03 with 120000000000. After that, every type-3
     * notification is read as a block request. stopUpdate clears it.
     */
    private boolean isConfigReady;
    /**
     * Block size taken from the device's reply to 01 on ffc5. write() subtracts the header length
     * from it to get the file bytes per packet.
     */
    private int newBlockSize;
    private long startTime;

    /**
     * Recomputed at the start of every write(), so the initial 16 is overwritten before it is ever
     * read.
     */
    private int buffSize = 16;
    /**
     * Compared by the write timer: currentPackageIndex is the last block the device asked for, and
     * lastPackageIndex is its value at the previous tick.
     */
    private int lastPackageIndex;
    private int currentPackageIndex;
    /**
     * The last block index accepted from ffc5. Zero means none yet, so the first request is
     * accepted at any index, and each later request must be exactly one higher.
     */
    private int lastBlockIndex;
    /**
     * Which reply ffc5 is awaiting: 1 after sending 01 (block size), 3 after sending 03 (config
     * check, then block requests), 4 after sending 04 (final confirmation).
     */
    private int writeFFC5Type = 1;
    /**
     * Set by updateSuccess so that a write-timer tick arriving after the final reply does not
     * report a failure.
     */
    private boolean isUpdateSuccess = false;

    private OnFirmwareUpdateListener onFirmwareUpdateListener;

    private int cycWriteDuration = 15;//循环写入间隔
    private int writeOutTime = 5000;//写包超时时间，超出后视为升级失败
    private boolean isShowUpdatingLog = false;//是否输出升级日志
    /**
     * Bound to the main looper. The staged delays between steps, the per-packet sends and the
     * pre-write progress calls are all posted through it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The connection phase. Only the connect listener and resetDevice change it.
     */
    private Step step = Step.start;

    /**
     * Only stores the inputs and builds the BLE operator; nothing connects until update() is
     * called. A null context is rejected here, while a null or empty filePath is reported later by
     * update() as FIREWARE_NOT_EXIST.
     */
    public NewCardFirmwareUpdateManager(Context mContext, String filePath, String originMac) {
        if (mContext == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        bleOperator = new WmsBleOperator(mContext);
        this.filePath = filePath;
        this.originMac = originMac;
        this.mContext = mContext;
    }

    /**
     * The share of the progress range claimed before packet writing. write() scales packet
     * progress into the remaining range: with beforeProgress 0.2 and half the file sent, it
     * reports 0.2 + 0.5 × 0.8 = 0.6.
     */
    private float beforeProgress;
    private Timer beforeTimer;

    /**
     * Runs on the Timer's own thread, adding 0.01 per tick, and posts the listener call to the
     * main looper.
     */
    private TimerTask beforeTimerTask = new TimerTask() {
        @Override
        public void run() {
            beforeProgress += 0.01f;
            if (onFirmwareUpdateListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFirmwareUpdateListener.onProgress(beforeProgress);
                    }
                });
            }
        }
    };

    /**
     * Restarts pre-write progress from zero. Any running timer is cancelled first, then the task
     * fires after one second and every second after that, so ten ticks give 0.10.
     */
    private void startBeforeTimer() {
        beforeProgress = 0.00f;
        stopBeforeTimer();
        if (beforeTimer == null) {
            beforeTimer = new Timer();
            beforeTimer.schedule(beforeTimerTask, 1000, 1000);
        }
    }

    /**
     * A cancelled Timer cannot be reused, so the field is cleared to let startBeforeTimer build a
     * new one.
     */
    private void stopBeforeTimer() {
        if (beforeTimer != null) {
            beforeTimer.cancel();
            beforeTimer = null;
        }
    }

    /**
     * The entry point; it returns this. Precondition failures are reported synchronously through
     * updateFail and return without connecting, so the listener must already be set to see them.
     * With Bluetooth off, it also asks for Bluetooth to be turned on, but nothing here retries
     * once it is.
     */
    public NewCardFirmwareUpdateManager update() {
        isUpdateSuccess = false;
        lastBlockIndex = 0;
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            updateFail(getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }

        if (!BluetoothUtils.isBluetoothOpened()) {
            updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
            BluetoothUtils.openBluetooth();
            return this;
        }

        // Registered only after the first checks pass, so a Bluetooth-off broadcast during the run
        // aborts it. A failure before this point reaches stopUpdate while the receiver is still
        // unregistered, which its try/catch absorbs.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(mBluetoothReceive, filter);

        // A null result means reading failed; it is reported the same way as a missing file.
        mFileBytes = toByteArray(filePath);
        if (mFileBytes == null) {
            updateFail(getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        mFileSize = mFileBytes.length;
        // Every run begins by connecting to the original address.
        currentMac = originMac;

        connectDevice();
        return this;
    }

    /**
     * Installs the listener that walks through the phases, then connects to currentMac. The normal
     * path: start connects to originMac and resets the device; the deliberate disconnect makes
     * onDisconnect switch to oad and reconnect to originMac. A failed oad connect moves to
     * updating and, three seconds later, to the upgrade-mode MAC, whose success starts
     * writeIdentifyInfo. A failed first connect in start jumps straight to the upgrade-mode MAC.
     */
    private void connectDevice() {
        bleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isCache) {
                Logger.w("连接成功mac==", currentMac, " step==", step.name());
                // In oad, a successful reconnect to the original address is dropped at once. The
                // resulting onDisconnect reconnects to originMac in oad again, so only a failed
                // connect leads on to the upgrade-mode MAC.
                if (step == Step.oad) {//校验oad阶段，主动断开原始mac
                    currentMac = originMac;
                    isManualDisconnect = true;
                    bleOperator.disConnect(originMac);
                    return;
                }
                // Requests a 243-byte MTU, then posts the next GATT step one second later.
                bleOperator.setMTU(currentMac, 243);
                if (onFirmwareUpdateListener != null) onFirmwareUpdateListener.onConnectSuccess();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Branches on the address rather than on step: the upgrade-mode MAC starts
                        // the identify exchange, and any other address gets the reset command.
                        if (currentMac.equals("0B:D0:AD:0A:D0:AD")) {//进入升级模式后，验证身份
                            writeIdentifyInfo();
                        } else {//开始重置升级
                            resetDevice();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onConnectFaild() {
                Logger.w("连接失败,mac==", currentMac, " ,step==", step);
                // A failure in start or oad means the original address did not answer, so both
                // branches wait three seconds and try the upgrade-mode MAC. Only a failure while
                // already in updating ends the run, reported as DISCONNECT.
                if (step == Step.start) {//以升级模式mac重连
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.w("开始连接:", "0B:D0:AD:0A:D0:AD");
                            step = Step.updating;
                            currentMac = "0B:D0:AD:0A:D0:AD";
                            bleOperator.connect(currentMac);
                        }
                    }, 3000);
                } else if (step == Step.oad) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.w("开始连接:", "0B:D0:AD:0A:D0:AD");
                            step = Step.updating;
                            currentMac = "0B:D0:AD:0A:D0:AD";
                            bleOperator.connect(currentMac);
                        }
                    }, 3000);
                } else if (step == Step.updating) {
                    if (onFirmwareUpdateListener != null) onFirmwareUpdateListener.onConnectFail();
                    updateFail(getString(R.string.connector_connect_fail), UpdateFailType.DISCONNECT);
                }
            }

            @Override
            public void onDisconnect(boolean isManual) {
                Logger.w("断开连接mac==:", currentMac, " ,isManual==", isManualDisconnect);
                // The comparison ignores case. Any disconnect from an address other than the
                // upgrade-mode MAC, including the deliberate one after reset, starts the oad check
                // against originMac, while disconnects at the upgrade-mode MAC take no branch
                // here.
                if (!currentMac.equalsIgnoreCase("0B:D0:AD:0A:D0:AD")) {//非升级模式mac断开，以原始mac重连校验oad
                    Logger.w("开始校验oad，连接mac==", originMac);
                    step = Step.oad;
                    currentMac = originMac;
                    bleOperator.connect(originMac);
                }
                isManualDisconnect = false;
            }
        });
        Logger.w("开始连接mac==", currentMac);
        bleOperator.connect(currentMac);

    }

    /**
     * 写入01指令，使设备进入升级模式。
     * 写入成功后主动断开连接。
     */
    private void resetDevice() {
        // Moving out of start means a later connect failure no longer jumps straight to the
        // upgrade-mode MAC.
        step = Step.reset;
        Logger.w("开始写入01让心电卡进入升级模式");
        // Uses write rather than writeNoRsp, unlike every write made at the upgrade-mode MAC.
        bleOperator.write(originMac, SERVICE_RESET, CHARACTER_RESET, BleUtils.hexStringToBytes("01"), new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                // The disconnect is delayed one second and marked manual. The onDisconnect it
                // triggers is what moves the flow to oad.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.w("写入进入升级模式指令成功，断开设备mac:", originMac);
                        isManualDisconnect = true;
                        bleOperator.disConnect(originMac);
                    }
                }, 1000);
            }

            @Override
            public void onFail() {
                Logger.w("重置失败");
                updateFail(getString(R.string.connector_reset_fail), UpdateFailType.RESET_FAIL);
            }
        });
    }

    /**
     * The watchdog over the block stream. It is created on the first block request and cancelled
     * when the device reports completion or the run stops.
     */
    private Timer writeTimer;

    /**
     * Called before every packet, but only the first call schedules anything, because nothing
     * happens while writeTimer is set. Checks begin after 2 s and repeat every writeOutTime ms.
     * The shared task is wrapped in a fresh TimerTask because a Timer rejects a task that was
     * already scheduled or cancelled.
     */
    private void startWriteTimer() {
        if (writeTimer == null) {
            Logger.w("开启写入校验定时器");
            lastPackageIndex = 0;
            writeTimer = new Timer();
            writeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    writeTimerTask.run();
                }
            }, 2000, writeOutTime);
        }
    }

    private void stopWriteTimer() {
        Logger.w("关闭写入校验定时器");
        if (writeTimer != null) {
            writeTimer.cancel();
            writeTimer = null;
        }
    }

    private Timer prepareTimer;
    /**
     * Fails the run when no higher block index arrived since the previous tick, for example index
     * 40 and then 40 again five seconds later. After updateSuccess, a stalled index is only
     * logged.
     */
    private TimerTask writeTimerTask = new TimerTask() {
        @Override
        public void run() {
            Logger.w("lastPackageIndex:", lastPackageIndex, " ,currentPackageIndex:", currentPackageIndex);
            if (currentPackageIndex > lastPackageIndex) {
                Logger.w("定时器校验,写入成功");
            } else {
                Logger.w("定时器校验,写入失败");
                if (!isUpdateSuccess) {
                    updateFail("写入异常", UpdateFailType.FIREWARE_WRITE_FAIL);
                    stopWriteTimer();
                }
            }
            lastPackageIndex = currentPackageIndex;
        }
    };

    /**
     * Set by the first type-3 reply on ffc5. The one-shot prepare timer fails the run if this flag
     * is still false writeOutTime ms after 03 was sent.
     */
    private boolean isPrepareWriteSuccess = false;
    private TimerTask prepareTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (!isPrepareWriteSuccess) {
                updateFail("写入异常", UpdateFailType.FIREWARE_WRITE_FAIL);
                stopPrepareWriteTimer();
            }
        }
    };

    /**
     * Clears the flag, then schedules a single check after writeOutTime ms. Like the write timer,
     * it wraps the shared task and schedules only when no prepareTimer exists.
     */
    private void startPrepareWriteTimer() {
        isPrepareWriteSuccess = false;
        if (prepareTimer == null) {
            prepareTimer = new Timer();
            prepareTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    prepareTimerTask.run();
                }
            }, writeOutTime);
        }
    }

    private void stopPrepareWriteTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }

    /**
     * The first step at the upgrade-mode MAC. It subscribes to ffc1 and writes the identify record
     * to the same characteristic only once that subscription succeeds. The device answers by
     * notification, and a zero answer opens the ffc5 exchange.
     */
    private void writeIdentifyInfo() {
        bleOperator.subscribeNotification(
                "0B:D0:AD:0A:D0:AD",
                SERVICE_UPDATE_FIRMWARE,
                CHARACTER_UPDATE_WRITE,
                new OnSubscribeListener() {
                    @Override
                    public void onNotify(String mac, byte[] value) {
                        super.onNotify(mac, value);
                        String hexStr = BleUtils.bytesToHexString(value);
                        // The whole notification is parsed as a single hex number, so any non-zero
                        // byte counts as a rejection.
                        int retCode = Integer.parseInt(hexStr, 16);
                        Logger.w("收到ffc1的回调,retCode:", retCode);
                        if (retCode == 0) {
                            subscribeFFC5();
                        } else {
                            Toast.makeText(mContext, "向ffc1写入identify失败", Toast.LENGTH_SHORT).show();
                            updateFail("向ffc1写入identify失败", UpdateFailType.CONFIG_FAIL);
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        Logger.w("订阅ffc1失败");
                        updateFail(getString(R.string.connector_subscribe_fail), UpdateFailType.SUBSCRIBE_FAIL);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        Logger.w("订阅ffc1成功");
                        // The file size is sent as four little-endian bytes: 123456 is 0001E240,
                        // which is reordered to 40E20100.
                        String mHexStr = String.format("%08X", mFileSize);
                        String len = mHexStr.substring(6, 8) + mHexStr.substring(4, 6) + mHexStr.substring(2, 4) + mHexStr.substring(0, 2);
                        // The fixed prefix and suffix are sent unchanged; only the length field
                        // varies with the file.
                        String hexStr = "4F414420494D47200101FFFE0100" + len.toUpperCase() + "30303031";
                        Logger.w("发送的identify信息:", hexStr);
                        // A failed identify write is only logged.
                        bleOperator.writeNoRsp("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE,
                                CHARACTER_UPDATE_WRITE, BleUtils.hexStringToBytes(hexStr), new OnWriteCharacterListener() {
                                    @Override
                                    public void onFail() {
                                        super.onFail();
                                        Logger.w("写入identify信息失败");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        Logger.w("写入identify信息成功");
                                    }
                                });
                    }
                });
    }

    /**
     * Each ffc5 command is written and answered by notification. writeFFC5Type tells onNotify
     * whether the reply answers 01, 03 or 04.
     */
    private void subscribeFFC5() {
        bleOperator.subscribeNotification(
                "0B:D0:AD:0A:D0:AD",
                SERVICE_UPDATE_FIRMWARE,
                CHARACTER_CONFIG_CALLBACK,
                new OnSubscribeListener() {
                    @Override
                    public void onNotify(String mac, byte[] value) {
                        super.onNotify(mac, value);
                        String hexStr = BleUtils.bytesToHexString(value);
                        if (isShowUpdatingLog) Logger.w("ffc5的回调，hexStr:", hexStr);
                        // The reply to 01 carries the block size in bytes 1 and 2, little-endian:
                        // a reply of 01 F0 00 gives 00F0 = 240.
                        if (writeFFC5Type == 1) {
                            String blockSize = BleUtils.bytesToHexString(value).substring(0, 6);
                            Logger.w("ffc5的回调，blockSize:", blockSize);
                            String hexSize = blockSize.substring(4, 6) + blockSize.substring(2, 4);
                            newBlockSize = Integer.parseInt(hexSize, 16);
                            writeFFC5Type = 3;
                            Logger.w("ffc5开始写入03");
                            // The prepare timer starts before 03 goes out, so a missing answer
                            // still ends the run.
                            startPrepareWriteTimer();
                            writeToFFC5("03");
                        } else if (writeFFC5Type == 3) {
                            isPrepareWriteSuccess = true;
                            stopPrepareWriteTimer();
                            if (!isConfigReady) {
                                // The configuration reply must match this value exactly, ignoring
                                // case; anything else ends the run.
                                if (hexStr.equalsIgnoreCase("120000000000")) {
                                    isConfigReady = true;
                                    writeFirstPackageData2FFC2();
                                } else {
                                    Logger.w("config失败");
                                    updateFail("config失败", UpdateFailType.CONFIG_FAIL);
                                }
                            } else {//开始写入数据
                                // A block request needs at least six bytes. Byte 1 is a status
                                // code and bytes 2 to 5 a little-endian block index, so 12 00 05
                                // 00 00 00 asks for block 5. The four raw index bytes are kept as
                                // the header of the packet sent back.
                                String hexBlockIndex = hexStr.substring(4, 12);
                                int retCode = Integer.parseInt(hexStr.substring(2, 4), 16);
                                byte[] headerData = BleUtils.hexStringToBytes(hexBlockIndex);
                                int blockIndex = Integer.parseInt(hexBlockIndex.substring(6, 8) + hexBlockIndex.substring(4, 6) + hexBlockIndex.substring(2, 4) + hexBlockIndex.substring(0, 2), 16);
                                // Index 0 ends the stream only with status 14 (0x0E): then 04 is
                                // sent and the watchdog stopped. Any other status with index 0
                                // fails the run.
                                if (blockIndex == 0) {//写入完成
                                    if (retCode == 14) {
                                        Logger.w("写入完成");
                                        writeFFC5Type = 4;//开始发04
                                        Logger.w("ffc5开始写入04");
                                        writeToFFC5("04");
                                        stopWriteTimer();
                                    } else {//异常回调
                                        Logger.w("异常回调,retCode", retCode);
                                        updateFail("回调异常", UpdateFailType.FIREWARE_WRITE_FAIL);
                                        return;
                                    }
                                } else {//写入数据
                                    // After block 5, only a request for 6 is accepted; any gap or
                                    // repeat fails the run.
                                    if (lastBlockIndex == 0 || blockIndex - lastBlockIndex == 1) {//写包连贯
                                        lastBlockIndex = blockIndex;
                                    } else {
                                        Logger.w("写入异常，lastBlockIndex:", lastBlockIndex, " ,currentBlockIndex:", blockIndex);
                                        updateFail("写入异常,包序异常", UpdateFailType.FIREWARE_WRITE_FAIL);
                                        return;
                                    }
                                    // Recording the index here is what the write timer checks for
                                    // progress.
                                    currentPackageIndex = blockIndex;
                                    // Each packet is sent cycWriteDuration ms after its request,
                                    // on the main looper.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startWriteTimer();
                                            write(blockIndex, headerData);
                                        }
                                    }, cycWriteDuration);

                                }
                            }
                        } else if (writeFFC5Type == 4) {
                            // The answer to 04 forces progress to 1.0 and reports success with
                            // originMac. updateSuccess does not call stopUpdate, so the link and
                            // the receiver stay until stopUpdate is called.
                            Logger.w("升级成功，ffc5的04回调", hexStr);
                            if (onFirmwareUpdateListener != null) {
                                onFirmwareUpdateListener.onProgress(1.0f);
                            }
                            updateSuccess(originMac);
                        }

                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        Logger.w("订阅ffc5失败");
                        updateFail(getString(R.string.connector_subscribe_fail), UpdateFailType.SUBSCRIBE_FAIL);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        Logger.w("订阅ffc5成功");
                        // Resets the reply state before 01 is sent, so the first notification is
                        // read as the block-size reply.
                        writeFFC5Type = 1;
                        writeToFFC5("01");
                    }
                });
    }

    /**
     * Sends a single hex command to ffc5 with writeNoRsp. A failed write is only logged.
     */
    private void writeToFFC5(String hex) {
        bleOperator.writeNoRsp("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_CONFIG_CALLBACK,
                BleUtils.hexStringToBytes(hex),
                new OnWriteCharacterListener() {
                    @Override
                    public void onFail() {
                        super.onFail();
                        Logger.w("向ffc5写入失败");
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        Logger.w("向ffc5写入", hex, "成功");
                    }
                });
    }

    /**
     * Subscribes to ffc2 and sends block 0 with a four-byte zero header half a second after the
     * subscription succeeds. From then on, the device drives the stream by asking for blocks on
     * ffc5.
     */
    private void writeFirstPackageData2FFC2() {
        bleOperator.subscribeNotification(
                "0B:D0:AD:0A:D0:AD",
                SERVICE_UPDATE_FIRMWARE,
                CHARACTER_UPDATE_CALLBACK,
                new OnSubscribeListener() {
                    @Override
                    public void onSuccess() {
                        Logger.w("ffc2订阅成功,开始写入第一包数据");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                write(0, new byte[4]);
                            }
                        }, 500);


                    }

                    @Override
                    public void onFail() {
                        Logger.w("订阅失败");
                        updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.SUBSCRIBE_FAIL);
                    }

                    @Override
                    public void onNotify(String mac, byte[] value) {
                        if (isShowUpdatingLog)
                            Logger.w("ffc2的回调：", BleUtils.bytesToHexString(value));
                    }
                });

        // The start point for the elapsed time shown in the verbose write log. It is set right
        // after the subscribe call, not when block 0 goes out.
        startTime = System.currentTimeMillis();
    }

    /**
     * @param index      包序
     * @param headerData 包头
     */
    private void write(int index, byte[] headerData) {
        // The payload is the block size minus the header: with newBlockSize 240 and a four-byte
        // header, each packet carries 236 file bytes, so block 3 starts at offset 708.
        buffSize = newBlockSize;
        buffSize = buffSize - headerData.length;
        long offset = (long) index * buffSize;
        // Rejects a payload that is not positive, a negative index, or an offset past the end of
        // the file. An offset equal to the length passes and yields a header-only packet.
        if (buffSize <= 0 || index < 0 || offset > mFileBytes.length) {
            Logger.w("包序或包长异常,index:", index, " ,buffSize:", buffSize);
            updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.FIREWARE_WRITE_FAIL);
            return;
        }
        // Computed from the bytes that precede this block and scaled into the range above
        // beforeProgress.
        float currentProgress = (float) index * buffSize * (1f - beforeProgress) / (float) (mFileSize) + beforeProgress;
        byte[] sendData;
        // A full payload is copied while more bytes remain after this block; otherwise only the
        // tail is sent. For a 1000-byte file at 236 bytes per block, block 4 carries the last 56
        // bytes.
        if (mFileSize > index * buffSize + buffSize) {
            sendData = new byte[buffSize];
            System.arraycopy(mFileBytes, index * buffSize, sendData, 0, buffSize);
        } else {
            Logger.w("最后一包数据不足", buffSize);
            sendData = new byte[(int) (mFileBytes.length - index * buffSize)];
            System.arraycopy(mFileBytes, index * buffSize, sendData, 0, mFileBytes.length - index * buffSize);
        }

        // The header goes first: the raw index bytes from the ffc5 request, or four zero bytes for
        // block 0.
        if (headerData != null) {
            byte[] packetByte = new byte[headerData.length + sendData.length];
            System.arraycopy(headerData, 0, packetByte, 0, headerData.length);
            System.arraycopy(sendData, 0, packetByte, headerData.length, sendData.length);
            sendData = packetByte;
        }
        if (isShowUpdatingLog) {
            Logger.w("向ffc2写入的数据:", BleUtils.bytesToHexString(sendData));
        }

        // A failed write ends the run through updateFail; a successful one only logs.
        bleOperator.writeNoRsp("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_UPDATE_CALLBACK,
                sendData, new OnWriteCharacterListener() {
                    @Override
                    public void onFail() {
                        updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.FIREWARE_WRITE_FAIL);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        if (isShowUpdatingLog) Logger.w("写入成功");
                    }
                });

        // Progress is reported right after the write call rather than from its success callback.
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onProgress(currentProgress);
            if (isShowUpdatingLog) Logger.w("升级总耗时:", System.currentTimeMillis() - startTime);
        }
    }

    /**
     * Tears down a run and is also called by every updateFail. Unregistering is wrapped because
     * Android throws when the receiver is not registered, which happens when update() fails early
     * or this method runs twice.
     */
    public void stopUpdate() {
        try {
            if (mBluetoothReceive != null) {
                mContext.unregisterReceiver(mBluetoothReceive);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.w("更新结束currentMac==", currentMac);
        if (bleOperator != null) {
            isManualDisconnect = true;
            bleOperator.setConnectListener(null); // 结束后的断开不再重连
            bleOperator.disConnect(currentMac);
        }
        // Drops pending reconnects and queued packet sends posted on the main looper.
        mHandler.removeCallbacksAndMessages(null);
        stopWriteTimer();
        // Resetting the ffc5 state lets a later update() start the protocol from 01 with no block
        // history.
        writeFFC5Type = 1;
        isConfigReady = false;
        lastBlockIndex = 0;
    }

    /**
     * The parameter shadows the field, and the only caller passes originMac. The flag is set
     * before notifying, so the write timer stops treating a stalled index as a failure.
     */
    private void updateSuccess(String currentMac) {
        isUpdateSuccess = true;
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onSuccess(currentMac);
        }
    }

    /**
     * The listener is told first, then the run is torn down. onFail runs on whichever thread
     * detected the failure, including Timer threads, and a run can report more than one failure.
     */
    private void updateFail(String info, UpdateFailType updateFailType) {
        Logger.w("升级失败,", info);
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onFail(info, updateFailType);
        }
        stopUpdate();
    }

    /**
     * Set this before update(), which reports precondition failures synchronously.
     */
    public void setOnFirmwareUpdateListener(OnFirmwareUpdateListener onFirmwareUpdateListener) {
        this.onFirmwareUpdateListener = onFirmwareUpdateListener;
    }

    /**
     * onProgress receives fractions, with 1.0 sent explicitly when the final 04 reply arrives;
     * onSuccess receives the original address.
     */
    public interface OnFirmwareUpdateListener {
        void onConnectSuccess();

        void onConnectFail();

        void onProgress(float progress);

        void onSuccess(String currentMac);

        void onFail(String info, UpdateFailType updateFailType);
    }

    /**
     * The reason passed to onFail. A failed connect at the upgrade-mode MAC is reported as
     * DISCONNECT.
     */
    public enum UpdateFailType {
        DISCONNECT, FIREWARE_NOT_EXIST, BLUETOOTH_NOT_OPEN, CONNECT_FAIL,
        SUBSCRIBE_FAIL, FIREWARE_WRITE_FAIL, RESET_FAIL, CONFIG_FAIL
    }

    /**
     * Only STATE_OFF acts here: turning Bluetooth off mid-update fails the run, and every other
     * state change is ignored.
     */
    private BroadcastReceiver mBluetoothReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        Logger.w("固件更新:蓝牙关闭");
                        updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Resolves a string resource through the stored context.
     */
    private String getString(int res) {
        return mContext.getString(res);
    }

    /**
     * Reads a file fully into memory in 1 KB chunks, with the output stream pre-sized to the file
     * length. It returns null after any IOException, and both streams are closed in finally.
     */
    private static byte[] toByteArray(String file) {

        byte[] buffer = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) new File(file).length());
        BufferedInputStream in = null;
        try {
            int bufSize = 1024;
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer1 = new byte[bufSize];
            int len1 = 0;
            while (-1 != (len1 = in.read(buffer1, 0, bufSize))) {
                bos.write(buffer1, 0, len1);
            }
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    /**
     * The connection phases used by the connect listener. A failed connect in start or oad falls
     * back to the upgrade-mode MAC, a failed connect in updating is final, and reset takes none of
     * those branches.
     */
    private enum Step {
        start, reset, oad, updating;
    }

}

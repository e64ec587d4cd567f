/*
 * Connects one ECG patch per MAC address over BLE and turns its reads and notifications into
 * DataListener callbacks. init stores the Context that every later getInstance needs, and
 * getInstance caches one manager per address. scanDevice wraps the caller's scan listener so that
 * only advertisements with a recognised patch type get through. After connectEcgPatch succeeds,
 * the internal connect listener reads the status, version and serial characteristics and
 * subscribes to status and ECG notifications. ECG samples pile up in mSourceData, and a sliding
 * window is filtered each time another two-second step is complete; the same switch settings also
 * drive the whole-record analysis.
 */
package com.torvolio.ecgpatch.connector;

import android.content.Context;

import com.torvolio.ecgcard.algorithm.bean.RealECGData;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmResultListener;
import com.torvolio.ecgcard.algorithm.interfaces.CardFilterAlgorithm;
import com.torvolio.ecgcard.algorithm.interfaces.IFilterAlgorithm;
import com.torvolio.ecgpatch.connector.callback.DataListener;
import com.torvolio.ecgpatch.connector.data.parse.EcgPatchBleDataParse;
import com.torvolio.ecgpatch.connector.data.parse.IBleDataParse;
import com.torvolio.ecgpatch.connector.utils.BleUtils;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.ixlevia.ble.BleOperatorManager;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.ble.utils.ScanManager;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心电贴: 扫描、连接、读取设备信息、接收心电数据并实时滤波、整段分析.
 * 使用前必须在Application中调用 init(Context).
 */
public class EcgPatchManager {
    /**
     * The UUIDs are written in full 128-bit form, and onNotify compares them case-insensitively
     * with the uuid string the operator reports.
     */
    private static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_VERSION = "00002a26-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_SEARIAL = "00002a25-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE_DATA_ECG = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_DATA_ECG = "0000ffe1-0000-1000-8000-00805f9b34fb"; // 心电数据
    private static final String CHARACTOR_STATUS = "0000ffe2-0000-1000-8000-00805f9b34fb"; // 电量/存储/脱落

    /**
     * Set only by init; getInstance refuses to build a manager while it is null, and each
     * manager's BLE operator is created with it.
     */
    private static Context mContext;
    /**
     * Holds one manager per MAC address for the life of the process, so a later getInstance with
     * the same address returns the same object, switch settings included.
     */
    private final static Map<String, EcgPatchManager> mEcgPatchManager = new HashMap<>();
    /**
     * Keeps the wrapper made by the latest scanDevice so stopScan can stop that scan; it is static
     * and shared by all managers, and each new scan stops the previous one first.
     */
    private static OnScanListener mScanCallback;

    private final String macaddress;
    private final IBleOperator mBleOperator;
    private final IBleDataParse dataParse = new EcgPatchBleDataParse();
    private final IFilterAlgorithm mAlgorithm = new CardFilterAlgorithm();
    private DataListener mDataListener;
    private OnConnectListener mConnectListener;
    /**
     * With the step and window below, this gives steps of 2 × 256 = 512 samples and windows of 8 ×
     * 256 = 2048 samples.
     */
    private final int mSampleRate = 256; // 采样率
    private final int mStepTimeLength = 2; // 实时滤波步长(秒)
    private final int mFilterWindowTimeLength = 8; // 实时滤波窗口(秒)
    /**
     * Holds every sample received since the last connectEcgPatch, in mV, in arrival order;
     * getSourceData hands out a copy.
     */
    private final List<Float> mSourceData = new ArrayList<>();
    /**
     * Counts the samples already covered by filtered output; it starts at 0 and moves only by
     * whole steps, so it stays a multiple of 512.
     */
    private int mDataLengthOfLastDataFiltered;
    /**
     * The five switches are passed unchanged to both processEcgData and fullAnalyse, so a setter
     * takes effect at the next filtered step or analysis.
     */
    private int band50Switch = 1;
    private int band100Switch = 1;
    private int lowpassSwitch = 1;
    private int highpassSwitch = 1;
    private int smoothSwitch = 1;

    // 必须添加
    public static void init(Context context) {
        mContext = context;
        BleOperatorManager.init(context);
    }

    private EcgPatchManager(String macaddress) {
        this.macaddress = macaddress;
        mBleOperator = new WmsBleOperator(mContext); // 每个心电贴一个: 连接回调不带地址
    }

    public static EcgPatchManager getInstance(String macaddress) {
        // Fails fast here; otherwise the constructor would hand a null Context to the new
        // operator.
        if (mContext == null) {
            throw new IllegalStateException("You should initialize EcgPatchManager before using,You can initialize in your Application class");
        }
        // Creates the manager the first time an address is asked for; later calls, even after
        // disConnect, get that same instance.
        if (!mEcgPatchManager.containsKey(macaddress)) {
            mEcgPatchManager.put(macaddress, new EcgPatchManager(macaddress));
        }
        return mEcgPatchManager.get(macaddress);
    }

    /**
     * 扫描心电贴
     */
    public static void scanDevice(int scanTime, final OnScanListener listener) {
        if (listener == null) throw new IllegalArgumentException("you should set a scan listener,or you can not receive data");
        // Stops the previous wrapper before replacing it, so an earlier caller's listener stops
        // getting results.
        stopScan();
        mScanCallback = new OnScanListener() {
            @Override
            public void onScanStart() {
                listener.onScanStart();
            }

            @Override
            public void onDeviceFound(ScanResult mScanResult) {
                // Filters on the advertisement bytes: only records that BleUtils maps to a type
                // other than NONE reach the caller, while start, stop and cancel pass through
                // unfiltered.
                if (BleUtils.getPatchType(mScanResult.getScanRecord()) != PatchType.NONE) {
                    listener.onDeviceFound(mScanResult);
                }
            }

            @Override
            public void onScanStopped() {
                listener.onScanStopped();
            }

            @Override
            public void onScanCanceled() {
                listener.onScanCanceled();
            }
        };
        ScanManager.getInstance().scan(mScanCallback, scanTime, "", "", "", "");
    }

    public static void stopScan() {
        ScanManager.getInstance().stop(mScanCallback);
    }

    public void setDataListener(DataListener dataListener) {
        mDataListener = dataListener;
    }

    public void setBand50Switch(int band50Switch) {
        this.band50Switch = band50Switch;
    }

    public void setBand100Switch(int band100Switch) {
        this.band100Switch = band100Switch;
    }

    public void setLowpassSwitch(int lowpassSwitch) {
        this.lowpassSwitch = lowpassSwitch;
    }

    public void setHighpassSwitch(int highpassSwitch) {
        this.highpassSwitch = highpassSwitch;
    }

    public void setSmoothSwitch(int smoothSwitch) {
        this.smoothSwitch = smoothSwitch;
    }

    public void connectEcgPatch(OnConnectListener onConnectListener) {
        if (onConnectListener == null) {
            throw new IllegalArgumentException("connect listener can not be null");
        }
        // The data listener is required up front because the reads and subscriptions started on
        // connect success report through it.
        if (mDataListener == null) {
            throw new IllegalArgumentException("you must set receiverDataLister before you connect");
        }
        // Resets the buffer and the filter position so that a reconnect starts a fresh stream: the
        // first filtered step again covers samples 0 to 511 instead of continuing from the old
        // count.
        mSourceData.clear();
        mDataLengthOfLastDataFiltered = 0;
        mConnectListener = onConnectListener;
        // Installs the internal listener on each connect; it forwards events to mConnectListener
        // and starts the reads and subscriptions.
        mBleOperator.setConnectListener(mOperatorConnectListener);
        mBleOperator.connect(macaddress);
    }

    public void disConnect() {
        Logger.w("断开心电贴:", macaddress);
        // Both listeners are cleared before the link is closed, so callbacks arriving afterwards
        // are dropped rather than forwarded, including onDisconnect for this manual close and any
        // further ECG data.
        mConnectListener = null;
        mDataListener = null;
        mBleOperator.disConnect(macaddress);
    }

    /**
     * 本次连接收到的原始心电数据(mV)
     */
    public List<Float> getSourceData() {
        // Returns a copy, so the caller can keep it while new packets go on appending to the
        // buffer.
        return new ArrayList<>(mSourceData);
    }

    /**
     * 整段数据分析, 结果在主线程回调
     */
    public void getAnalysisResult(List<Float> data, AlgorithmResultListener listener) {
        // Works on whatever list the caller passes, for example the copy from getSourceData, at
        // the fixed 256 Hz rate and with the current switch values.
        mAlgorithm.fullAnalyse(data, mSampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch, listener);
    }

    private final OnConnectListener mOperatorConnectListener = new OnConnectListener() {
        @Override
        public void onConnectSuccess(boolean isNewUUID) {
            // The caller hears of success before any characteristic is read, so every read
            // callback comes after it.
            if (mConnectListener != null) mConnectListener.onConnectSuccess(isNewUUID);
            // The reads are issued as status, then version, then serial; the status read reports
            // battery, memory and fall-off before the version and serial arrive, which is the
            // order the patch device test expects.
            mBleOperator.read(macaddress, SERVICE_DATA_ECG, CHARACTOR_STATUS, new OnReadCharacterListener() {
                @Override
                public void onSuccess(byte[] data) {
                    receiveStatus(data);
                }
            });
            mBleOperator.read(macaddress, SERVICE_DEVICE_INFO, CHARACTOR_VERSION, new OnReadCharacterListener() {
                @Override
                public void onSuccess(byte[] data) {
                    if (mDataListener != null) mDataListener.receiveHardVersion(dataParse.parseHardVersion(data));
                }
            });
            mBleOperator.read(macaddress, SERVICE_DEVICE_INFO, CHARACTOR_SEARIAL, new OnReadCharacterListener() {
                @Override
                public void onSuccess(byte[] data) {
                    if (mDataListener != null) mDataListener.receiveSerial(dataParse.parseSerial(data));
                }
            });
            // Status arrives both through the one-off read above and through these notifications,
            // and both paths go through receiveStatus; the two subscriptions share
            // mNotifyListener, which tells them apart by uuid.
            mBleOperator.subscribeNotification(macaddress, SERVICE_DATA_ECG, CHARACTOR_STATUS, mNotifyListener);
            mBleOperator.subscribeNotification(macaddress, SERVICE_DATA_ECG, CHARACTOR_DATA_ECG, mNotifyListener);
        }

        @Override
        public void onConnectFaild() {
            if (mConnectListener != null) mConnectListener.onConnectFaild();
        }

        @Override
        public void onDisconnect(boolean isManual) {
            if (mConnectListener != null) mConnectListener.onDisconnect(isManual);
        }
    };

    private final OnSubscribeListener mNotifyListener = new OnSubscribeListener() {
        @Override
        public void onNotify(String uuid, byte[] value) {
            // Status notifications are handled even without a data listener, because receiveStatus
            // checks for it itself; ECG data is dropped when no listener is set, which lets
            // receiveEcgData use the listener without a null check.
            if (CHARACTOR_STATUS.equalsIgnoreCase(uuid)) {
                receiveStatus(value);
            } else if (CHARACTOR_DATA_ECG.equalsIgnoreCase(uuid) && mDataListener != null) {
                receiveEcgData(value);
            }
        }

        @Override
        public void onFail() {
            Logger.w("订阅心电贴通知失败:", macaddress);
        }
    };

    /**
     * One status payload feeds three parsers and gives three callbacks, always in the order
     * battery, memory, fall-off.
     */
    private void receiveStatus(byte[] value) {
        if (mDataListener != null) {
            mDataListener.receiveBattery(dataParse.parseBattery(value));
            mDataListener.receiveMemory(dataParse.parseMemory(value));
            mDataListener.receiveFallOff(dataParse.parseFallOff(value));
        }
    }

    // 收到心电数据: 保存原始数据, 每满一个步长, 对最近一个窗口滤波并输出最新一个步长的滤波数据
    private void receiveEcgData(byte[] value) {
        // Read once into a local, so one packet reports to a single listener through every pass of
        // the loop.
        DataListener listener = mDataListener;
        listener.receivePackageNum(dataParse.parsePackageNum(value));
        mSourceData.addAll(dataParse.parseEcgData(value));
        int step = mStepTimeLength * mSampleRate;
        // Loops rather than checking once, so a packet that completes more than one step still
        // yields every step; samples short of a full step wait in the buffer for later packets.
        while (mSourceData.size() >= mDataLengthOfLastDataFiltered + step) {
            int end = mDataLengthOfLastDataFiltered + step;
            // Example: with 600 samples the first pass has end 512 and filters samples 0 to 511,
            // since the window start is clamped at 0; at end 1024 it filters 0 to 1023; from end
            // 2560 on it filters the latest 2048 samples, there 512 to 2559. subList passes a view
            // of the buffer, not a copy.
            RealECGData result = mAlgorithm.processEcgData(mSourceData.subList(Math.max(0, end - mFilterWindowTimeLength * mSampleRate), end),
                    System.currentTimeMillis(), mSampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
            List<Float> filterData = result.getFilterDatas();
            mDataLengthOfLastDataFiltered = end;
            listener.signalInterference(result.getSignalQuality());
            // Signal quality is reported on every step, while heart rate is forwarded only when
            // the algorithm gives a positive value.
            if (result.getHeartRate() > 0) listener.receiverHeartRate(result.getHeartRate());
            // Only the newest 512 filtered values are handed on, so overlapping windows never emit
            // a sample twice; this needs the filter to return at least one step of values, and the
            // copy keeps the listener from holding a view of the algorithm's list.
            listener.receiveEcgFilterData(new ArrayList<>(filterData.subList(filterData.size() - step, filterData.size())));
        }
    }
}

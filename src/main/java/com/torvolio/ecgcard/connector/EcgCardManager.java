/*
 * Keeps one manager per card MAC and drives a card session. An optional probe scan first decides
 * whether the card is in update mode. The shared connect listener then picks the UUID set,
 * initDevice reads device info and subscribes to notifications, and mNotifyListener routes each
 * notification to the DataListener. ECG packets are decoded, appended to a per-connection buffer
 * and filtered every two seconds over an eight-second window, while getAnalysisResult runs a
 * whole-recording analysis with the same switches. init must run before getInstance, and a
 * DataListener must be set before connectEcgCard.
 */
package com.torvolio.ecgcard.connector;

import android.content.Context;

import com.torvolio.ecgcard.algorithm.bean.RealECGData;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmResultListener;
import com.torvolio.ecgcard.algorithm.interfaces.CardFilterAlgorithm;
import com.torvolio.ecgcard.algorithm.interfaces.IFilterAlgorithm;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.data.parse.CardBleDataParse;
import com.torvolio.ecgcard.connector.data.parse.IBleDataParse;
import com.torvolio.ecgcard.connector.data.uuid.CardUUID;
import com.torvolio.ecgcard.connector.data.uuid.CardUUIDOld;
import com.torvolio.ecgcard.connector.data.uuid.IDeviceUUID;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.ixlevia.ble.BleOperatorManager;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.utils.ScanManager;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心电卡: 扫描、连接、读取设备信息、接收心电数据并实时滤波、整段分析.
 * 使用前必须在Application中调用 init(Context).
 */
public class EcgCardManager {
    /**
     * Compared with equals, so only an exact, case-matching advertised name counts as update mode.
     */
    private static final String OAD_NAME = "OAD ECG"; // 升级模式下的设备名
    private static Context mContext;
    /**
     * One manager per MAC string, created on first request; keys match exactly, so the same
     * address in upper and lower case yields two separate managers.
     */
    private final static Map<String, EcgCardManager> mEcgCardManager = new HashMap<>();
    /**
     * Shared by every manager: each scanDevice call replaces it, and stopScan stops whichever
     * callback it last held.
     */
    private static OnScanListener mScanCallback;

    private final String macaddress;
    private final IBleOperator mBleOperator;
    private final IBleDataParse dataParse = new CardBleDataParse();
    private final IFilterAlgorithm mAlgorithm = new CardFilterAlgorithm();
    /**
     * Replaced on every successful connection and read by initDevice and mNotifyListener, so both
     * follow the UUID set chosen for the current link.
     */
    private IDeviceUUID deviceUUID = new CardUUID();
    private DataListener mDataListener;
    private OnConnectListener mConnectListener;
    private OnScanListener mCheckDeviceIsUpdateModeCallback; // 检测设备是否处于升级模式的回调.
    /**
     * Passed to the ECG packet parser; stays NONE unless set by setCardType or taken from the
     * advertisement seen by the probe scan in connectEcgCard.
     */
    private CardType mCardType = CardType.NONE;
    private final int mSampleRate = 500; // 采样率
    private final int mStepTimeLength = 2; // 实时滤波步长(秒)
    /**
     * At 500 samples per second a step is 2 * 500 = 1000 samples and the window 8 * 500 = 4000.
     */
    private final int mFilterWindowTimeLength = 8; // 实时滤波窗口(秒)
    /**
     * Grows for the whole connection and is emptied only by clear, because getSourceData returns
     * all of it and each filter window is cut from it.
     */
    private final List<Float> mSourceData = new ArrayList<>(); // 本次连接收到的原始数据
    /**
     * Count of samples already emitted as filtered output; always a multiple of the step and never
     * above the buffer size.
     */
    private int mDataLengthOfLastDataFiltered; // 已经滤波输出的数据长度
    /**
     * Each switch value is handed unchanged to processEcgData and fullAnalyse; a change takes
     * effect at the next filter step.
     */
    private int band50Switch = 1; //50Hz工频滤波
    private int band100Switch = 1; //100Hz 高频噪声滤波
    private int lowpassSwitch = 1; // 低通滤波
    private int highpassSwitch = 1; // 高通滤波
    private int smoothSwitch = 1; //平滑滤波
    /**
     * When true, every decoded sample is negated before it is buffered.
     */
    private boolean isReverseData = false; // 是否反转数据(心形卡电极方向相反)
    /**
     * While true, a successful connection skips initDevice, so this class makes no reads and no
     * notification subscriptions.
     */
    private boolean isHistory = false; // 是否为同步历史数据而连接

    // 必须添加
    public static void init(Context context) {
        // getInstance throws until this context is stored.
        mContext = context;
        BleOperatorManager.init(context);
    }

    private EcgCardManager(String macaddress) {
        this.macaddress = macaddress;
        mBleOperator = BleOperatorManager.getInstance();
    }

    public static EcgCardManager getInstance(String macaddress) {
        if (mContext == null) {
            throw new IllegalStateException("You should initialize EcgCardManager before using,You can initialize in your Application class");
        }
        if (!mEcgCardManager.containsKey(macaddress)) {
            mEcgCardManager.put(macaddress, new EcgCardManager(macaddress));
        }
        return mEcgCardManager.get(macaddress);
    }

    /**
     * 扫描心电卡(包括处于升级模式的心电卡)
     */
    public static void scanDevice(int scanTime, final OnScanListener listener) {
        if (listener == null) throw new IllegalArgumentException("you should set a scan listener,or you can not receive data");
        // Stopping first leaves only one scan callback from this class active.
        stopScan();
        // The wrapper filters results before they reach the caller.
        mScanCallback = new MyScanCallback(listener);
        ScanManager.getInstance().scan(mScanCallback, scanTime, "", "", "", "");
    }

    public static void stopScan() {
        ScanManager.getInstance().stop(mScanCallback);
    }

    /**
     * Returns this so setters can be chained before connecting; the probe scan may still overwrite
     * the type.
     */
    public EcgCardManager setCardType(CardType cardType) {
        mCardType = cardType;
        return this;
    }

    /**
     * Read inside the connection callback, so it must be set before connecting to take effect.
     */
    public EcgCardManager setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        return this;
    }

    public EcgCardManager setDataListener(DataListener dataListener) {
        mDataListener = dataListener;
        return this;
    }

    /**
     * Applies only to samples decoded after the call; samples already buffered keep their sign.
     */
    public void setReverseData(boolean reverseData) {
        isReverseData = reverseData;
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

    /**
     * 只连接设备并回调连接状态, 不读取数据
     */
    public void connectByMacAddress(OnConnectListener connectListener) {
        // No probe scan and no DataListener check here; if a listener was set earlier and
        // isHistory is false, data still flows once connected.
        clear();
        mConnectListener = connectListener;
        connect();
    }

    /**
     * 连接心电卡并接收数据: 先扫描确认设备是否处于升级模式, 是则回调onDeviceNeedUpdate, 否则连接
     */
    public void connectEcgCard(final OnConnectListener onConnectListener) {
        if (onConnectListener == null) {
            throw new IllegalArgumentException("connect listener can not be null");
        }
        if (mDataListener == null) {// 连接时需要设置数据的回调.
            throw new IllegalArgumentException("you must set receiverDataLister before you connect,if you do not want receive data,you can use other method");
        }
        // Buffer and filter position are reset before scanning, so a reconnect starts a new
        // recording.
        clear();
        mConnectListener = onConnectListener;
        mCheckDeviceIsUpdateModeCallback = new MyScanCallback(new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult mScanResult) {
                // MyScanCallback has already replaced an update-mode card's MAC with the one from
                // its advertisement, so such a card still matches here.
                if (!macaddress.equalsIgnoreCase(mScanResult.getMacaddress())) {
                    return;
                }
                ScanManager.getInstance().stop(mCheckDeviceIsUpdateModeCallback);
                // In update mode the caller gets onDeviceNeedUpdate and no connection is made.
                if (OAD_NAME.equals(mScanResult.getName())) {
                    if (mConnectListener != null) mConnectListener.onDeviceNeedUpdate();
                    return;
                }
                CardType cardType = BleUtils.getCardType(mScanResult.getScanRecord());
                // An unrecognized advertisement keeps the type already set.
                if (cardType != CardType.NONE) mCardType = cardType;
                connect();
            }

            @Override
            public void onScanStopped() {
                // If the card was not seen before the probe ends, the manager connects anyway; a
                // cancelled probe does the same.
                connect();
            }

            @Override
            public void onScanCanceled() {
                connect();
            }
        });
        // The probe length is fixed at 5000, independent of scanDevice's scanTime.
        ScanManager.getInstance().scan(mCheckDeviceIsUpdateModeCallback, 5000, "", "", "", "");
    }

    private void connect() {
        // Installs this manager's listener before each attempt; its onConnectSuccess chooses the
        // UUID set and starts initDevice.
        mBleOperator.setConnectListener(mOperatorConnectListener);
        mBleOperator.connect(macaddress);
    }

    public void disConnect() {
        Logger.w("断开心电卡:", macaddress);
        // Listeners are cleared first, so callbacks arriving later fall through the null checks.
        mConnectListener = null;
        mDataListener = null;
        // Stops a probe scan that may still be running, whose end callbacks would otherwise call
        // connect.
        if (mCheckDeviceIsUpdateModeCallback != null) {
            ScanManager.getInstance().stop(mCheckDeviceIsUpdateModeCallback);
        }
        mBleOperator.disConnect(macaddress);
    }

    /**
     * 停止同步历史数据, 之后的连接按实时测量处理
     */
    public void stopSyncHistory(boolean isInitiativeStop) {
        Logger.w("停止同步历史数据, isInitiativeStop:", isInitiativeStop);
        // Only changes how the next successful connection is handled; the argument is just logged.
        isHistory = false;
    }

    /**
     * 本次连接收到的原始心电数据(mV)
     */
    public List<Float> getSourceData() {
        // Returned as a copy, so callers can keep or change it while new packets are appended.
        return new ArrayList<>(mSourceData);
    }

    /**
     * 整段数据分析, 结果在主线程回调
     */
    public void getAnalysisResult(List<Float> data, AlgorithmResultListener listener) {
        // Uses the fixed 500 rate and the current switch values; the data need not come from this
        // connection.
        mAlgorithm.fullAnalyse(data, mSampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch, listener);
    }

    private void clear() {
        // Both must reset together: a stale filtered count above the empty buffer would hold back
        // filtering until the buffer caught up.
        mSourceData.clear();
        mDataLengthOfLastDataFiltered = 0;
    }

    private final OnConnectListener mOperatorConnectListener = new OnConnectListener() {
        @Override
        public void onConnectSuccess(boolean isNewUUID) {
            // Set before anything reads deviceUUID, since initDevice and mNotifyListener both
            // depend on it.
            deviceUUID = isNewUUID ? new CardUUID() : new CardUUIDOld();
            if (mConnectListener != null) mConnectListener.onConnectSuccess(isNewUUID);
            if (!isHistory) {
                initDevice();
            }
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

    // 读取版本/序列号/电量/触控, 订阅电量、触控和心电数据的通知
    private void initDevice() {
        // Version and serial use the device info service of the chosen UUID set; battery, touch
        // and ECG use its ECG service.
        String serviceDeviceInfo = deviceUUID.getDeviceInfoServiceUUID();
        String serviceDataEcg = deviceUUID.getEcgServiceUUID();
        mBleOperator.read(macaddress, serviceDeviceInfo, deviceUUID.getCharactorVersionUUID(), new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] data) {
                if (mDataListener != null) mDataListener.receiveHardVersion(dataParse.parseHardVersion(data));
            }
        });
        mBleOperator.read(macaddress, serviceDeviceInfo, deviceUUID.getCharactorSearialUUID(), new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] data) {
                if (mDataListener != null) mDataListener.receiveSerial(dataParse.parseSerial(data));
            }
        });
        // Battery and touch are read once for a first value and also subscribed below for later
        // changes.
        mBleOperator.read(macaddress, serviceDataEcg, deviceUUID.getCharactorBatteryUUID(), new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] data) {
                if (mDataListener != null) mDataListener.receiveBattery(dataParse.parseBattery(data));
            }
        });
        mBleOperator.read(macaddress, serviceDataEcg, deviceUUID.getCharactorDoubleTouchUUID(), new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] data) {
                if (mDataListener != null) mDataListener.receiveTouchMode(dataParse.parseDoubleTouchData(data));
            }
        });
        // All three subscriptions share mNotifyListener, which tells them apart by UUID, ignoring
        // case.
        mBleOperator.subscribeNotification(macaddress, serviceDataEcg, deviceUUID.getCharactorBatteryUUID(), mNotifyListener);
        mBleOperator.subscribeNotification(macaddress, serviceDataEcg, deviceUUID.getCharactorDoubleTouchUUID(), mNotifyListener);
        mBleOperator.subscribeNotification(macaddress, serviceDataEcg, deviceUUID.getCharactorDataEcgUUID(), mNotifyListener);
    }

    private final OnSubscribeListener mNotifyListener = new OnSubscribeListener() {
        @Override
        public void onNotify(String uuid, byte[] value) {
            // After disConnect the listener is null, so every notification is dropped and no ECG
            // data is buffered.
            if (mDataListener == null) {
                return;
            }
            if (uuid.equalsIgnoreCase(deviceUUID.getCharactorDataEcgUUID())) {
                receiveEcgData(value);
            } else if (uuid.equalsIgnoreCase(deviceUUID.getCharactorBatteryUUID())) {
                mDataListener.receiveBattery(dataParse.parseBattery(value));
            } else if (uuid.equalsIgnoreCase(deviceUUID.getCharactorDoubleTouchUUID())) {
                mDataListener.receiveTouchMode(dataParse.parseDoubleTouchData(value));
            }
        }

        @Override
        public void onFail() {
            // A failed subscription is only logged; the caller's listeners are not told.
            Logger.w("订阅心电卡通知失败:", macaddress);
        }
    };

    // 收到心电数据: 保存原始数据, 每满一个步长, 对最近一个窗口滤波并输出最新一个步长的滤波数据
    private void receiveEcgData(byte[] value) {
        // Read once into a local; onNotify has already checked that it is not null.
        DataListener listener = mDataListener;
        // The package number is reported for every packet, before any filtering.
        listener.receivePackageNum(BleUtils.getPackageNum(value));
        // With false and 1f the parser scales by 0.01 / 2 = 0.005 mV per unit: a raw 0x900 becomes
        // (0x900 - 0x800) * 0.005 = 1.28 mV, and a 20-byte packet yields 12 points.
        for (Float point : dataParse.parseEcgData(value, false, mCardType, 1f)) {
            mSourceData.add(isReverseData ? -point : point);
        }
        int step = mStepTimeLength * mSampleRate;
        // Runs once per complete step not yet filtered, so a packet completing two steps produces
        // two outputs; leftover samples wait for later packets.
        while (mSourceData.size() >= mDataLengthOfLastDataFiltered + step) {
            int end = mDataLengthOfLastDataFiltered + step;
            // The window is the 4000 samples ending at the step end, or everything so far early
            // on: end 1000 gives [0, 1000), end 5000 gives [1000, 5000).
            RealECGData result = mAlgorithm.processEcgData(mSourceData.subList(Math.max(0, end - mFilterWindowTimeLength * mSampleRate), end),
                    System.currentTimeMillis(), mSampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
            List<Float> filterData = result.getFilterDatas();
            mDataLengthOfLastDataFiltered = end;
            listener.signalInterference(result.getSignalQuality());
            // A heart rate of zero or below is not reported.
            if (result.getHeartRate() > 0) listener.receiverHeartRate(result.getHeartRate());
            // Only the newest step, the last 1000 filtered values, is sent, copied out of the
            // algorithm's list.
            listener.receiveEcgFilterData(new ArrayList<>(filterData.subList(filterData.size() - step, filterData.size())));
        }
    }

    /**
     * 只回调心电卡; 升级模式下的设备广播名为 OAD ECG, 其mac取自广播数据
     */
    private static class MyScanCallback extends OnScanListener {
        private final OnScanListener listener;

        MyScanCallback(OnScanListener listener) {
            this.listener = listener;
        }

        @Override
        public void onScanStart() {
            listener.onScanStart();
        }

        @Override
        public void onDeviceFound(ScanResult mScanResult) {
            // Update-mode devices pass whatever their card type; their MAC is replaced only when
            // the advertisement carries all eight bytes.
            if (OAD_NAME.equals(mScanResult.getName())) {
                String mac = BleUtils.getMacaddressByBroadcast(mScanResult.getScanRecord());
                if (!mac.isEmpty()) mScanResult.setMacaddress(mac);
            } else if (BleUtils.getCardType(mScanResult.getScanRecord()) == CardType.NONE) {
                return;
            }
            listener.onDeviceFound(mScanResult);
        }

        @Override
        public void onScanStopped() {
            listener.onScanStopped();
        }

        @Override
        public void onScanCanceled() {
            listener.onScanCanceled();
        }
    }
}

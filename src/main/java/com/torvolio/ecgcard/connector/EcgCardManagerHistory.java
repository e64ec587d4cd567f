/*
 * Manages one BLE ECG card per MAC address and pulls the stored history records off six-channel
 * cards. It connects after a short scan that picks the card type, then after a one-second delay
 * selects the UUID set, syncs the clock, subscribes to notifications and requests the record list.
 * A single notification handler and a 500 ms watchdog timer drive a state machine on historyStep:
 * list, then detail per record, then re-fetch of lost packets, then stop, after which the buffered
 * packets are wrapped in a header and handed to the DataListener. setDataListener, and
 * setIsHistory(true) for history mode, must be called before connectEcgCard.
 */
package com.torvolio.ecgcard.connector;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.torvolio.ecgcard.connector.bean.HistoryRecordBean;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.data.parse.CardBleDataParse;
import com.torvolio.ecgcard.connector.data.parse.IBleDataParse;
import com.torvolio.ecgcard.connector.data.uuid.CardUUID;
import com.torvolio.ecgcard.connector.data.uuid.CardUUIDOld;
import com.torvolio.ecgcard.connector.data.uuid.IDeviceUUID;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgcard.connector.utils.HistoryStep;
import com.ixlevia.ble.BleOperatorManager;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.utils.ScanManager;
import com.ixlevia.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EcgCardManagerHistory {
    /**
     * Log tag passed to every android.util.Log call in this class.
     */
    private String TAG = "EcgCardManagerHistory";
    /**
     * Static so getInstance can check it; init must run before any getInstance call or that call
     * throws.
     */
    private static Context mContext;
    private final String macaddress;
    /**
     * Set true in the connect callback only after connectSuccess has been scheduled, and false on
     * failure or disconnect.
     */
    private boolean isConnected = false; //是否已经处于连接成功状态.
    private DataListener mDataListener; // 返回数据的回调.

    /**
     * One cached manager per MAC address; nothing in this class removes entries, so an address
     * always gets back the same instance and its state.
     */
    private final static Map<String, EcgCardManagerHistory> mEcgCardManager = new HashMap<>();

    /**
     * Shared operator from BleOperatorManager; every read, write and subscribe passes macaddress
     * so several managers can use it at once.
     */
    private final IBleOperator mBleOperator;

    /**
     * Holds the wrapper of the latest scan only; stopScan stops this one, so a newer scanDevice
     * call replaces the one an earlier caller would stop.
     */
    private static OnScanListener mScanCallback;

    /**
     * Kept so disConnect can ask ScanManager to stop the scan started by checkDeviceIsUpdateMode.
     */
    private OnScanListener mCheckDeviceIsUpdateModeCallback; // 检测设备是否处于升级模式的回调.
    /**
     * Decides isMultiChannel, the sample rate and the type bytes written into the exported file
     * header; stays null until setCardType or the pre-connect scan sets it.
     */
    private CardType mCardType;

    // 多导心电卡数据存放在多个集合中，分别存放各个导联的数据
    private List<List<Float>> mMultiSourceData = new ArrayList<>();
    /**
     * Filtered counterpart of mMultiSourceData; clear() empties it together with the source lists.
     */
    private List<List<Float>> mMultiFilterData = new ArrayList<>(); // 多导心电卡数据进行滤波后的结果.

    /**
     * Package number of the previous packet in the detail step; 0 means no packet has been seen
     * yet for this record, so the next packet only seeds it and no gap is checked.
     */
    private double mLastPackageNum;//上一个包的包序
    // 手动配置参数：算法参数=============================================================================
    private int mStepTimeLength = 2;
    /**
     * Algorithm window lengths; only yDiv is read here, as the value passed to the exported file
     * header.
     */
    private int mFilterWindowTimeLength = 8;
    private int mHeartRateWindowTimeLength = 10;
    private float yDiv = 10.f;

    //结束手动配置参数====================================================================================

    private String serviceDeviceInfo; // deviceInfo的UUID
    /**
     * Service and characteristic UUID strings are filled by initUUID from deviceUUID and refreshed
     * after connect, because old and new cards use different UUID sets.
     */
    private String serviceDataEcg; // 心电数据的UUID

    private String charactorVersion; //固件版本的UUID
    private String charactorSearial; // 序列号的UUID
    private String charactorManufacturer; // 生产厂家的UUID
    private String charactorBfr; //心率.
    private String charactorDataEcg; // 心电数据的UUID
    private String charactorDoubleTouch; // 双触的UUID
    private String charactorBattery; // 电量的UUID
    /**
     * Turns raw notification bytes into per-lead float lists and the firmware version string.
     */
    private IBleDataParse dataParse = new CardBleDataParse();
    /**
     * Set by subscribeEcgHistoryNotification so the chained call after connect subscribes only
     * once; clear() resets it so the next connection subscribes again.
     */
    private boolean hasSubscriptEcgData; // 是否已经订阅了心电数据通知.防止重复订阅.
    /**
     * Starts as the new UUID set; connectSuccess swaps in CardUUIDOld when the connection reports
     * an old-style device.
     */
    private IDeviceUUID deviceUUID = new CardUUID();
    /**
     * All delayed steps and the watchdog's recovery work run on the main thread through this
     * handler, so history state is changed from that thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int bfr;
    /**
     * Copied from the operator's connect callback and passed to connectSuccess to choose the UUID
     * set.
     */
    private boolean isNewUUID; // 记录连接之后返回的是否是新设备.
    private int mCurrentTouchMode; // 当前体感触控的按键模式.

    private final List<Integer> bfrList = new ArrayList<>();
    private boolean enableAlgorithm = true; // 是否启用算法
    private int band50Switch = 1; //50Hz工频滤波
    private int band100Switch = 1; //100Hz 高频噪声滤波
    private int lowpassSwitch = 1; // 低通滤波
    private int highpassSwitch = 1; // 高通滤波
    private int smoothSwitch = 1; //平滑滤波
    private int bandpassMode = 1; // 滤波模式
    private int addBaselineFir = 0; // baseline
    private int isDetect = 0; //是否检测R波
    private boolean isReverseData = false; // 是否反转数据.

    /**
     * Used in header sample-count arithmetic; setCardType replaces it with the rate for the card
     * type.
     */
    private int mSampleRate = 500; // 采样率

    private float currentProgress; // 当前的进度.
    private int remainSize; // 剩余同步进度
    private int totalSize; // 总同步进度
    private float ratioProgress; // 转换百分比.
    private float mManufacturer; // 厂家编码
    private String mCurrentHardVersion;

    private boolean isMultiChannel = false; // 是不是多导卡类型.
    /**
     * Raw packets of the record being synced, kept in package order; getSixChannelSourceData
     * returns them for the exported file, and getHistoryDetail resets it per record.
     */
    private ByteArrayOutputStream mSixRealTimeBos = new ByteArrayOutputStream(); // 六导实时存数据的bos.

    // 加载历史文件的时候要用到的一些参数
    private boolean isHistory = false;
    /**
     * Caller's connection listener; connection events are forwarded to it and clear(true) drops
     * it.
     */
    private OnConnectListener mConnectListener;
    //重试次数
    private int RETRY_TIME = 1;
    //获取历史记录次数
    private int queryHistoryTime = 0;
    //获取历史记录详情次数
    private int queryHistoryDetailTime = 0;

    /**
     * 获取历史记录类型
     */
    private HistoryStep historyStep = HistoryStep.HISTORY_LIST;
    /**
     * Records from the list step in arrival order; the head is always the record being synced, and
     * it is removed only after that record is delivered.
     */
    private List<HistoryRecordBean> historyAddressList = new ArrayList<>();

    /**
     * Record count read from the list-count notification, one unsigned byte so 0 to 255; with
     * remainSize it gives getCurrentIndex.
     */
    private int historyCount = 0;

    /**
     * Must be true for notifications to be processed at all; clear() sets it back to false, so it
     * has to be set again after connectByMacAddress or a disconnect.
     */
    public EcgCardManagerHistory setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        return this;
    }

    /**
     * 是否正在加载历史文件.多导才支持.
     */
    public boolean getIsHistory() {
        // Read by clear() to decide whether the watchdog timer needs stopping.
        return this.isHistory;
    }

    // 六导卡类型
    private boolean isMultiChannel() {
        // Only these two card types take the history path, the MTU setting and the 27-byte packet
        // parsing.
        return mCardType == CardType.ECG_CARD_SIX_CHANNEL || mCardType == CardType.ECG_CARD_SIX_CHANNEL_CO3;
    }

    /**
     * Returns this for chaining; also resets mSampleRate so header sizes follow the type.
     */
    public EcgCardManagerHistory setCardType(CardType cardType) {
        mCardType = cardType;
        mSampleRate = CardType.getSmapleByCardType(cardType);
        return this;
    }

    // 必须添加
    public static void init(Context context) {
        // Stores the context for SharedPreferences and the instance check, and initialises the BLE
        // library once for all managers.
        mContext = context;
        BleOperatorManager.init(context);
    }

    /**
     * Private; instances come only from getInstance so the map stays the single source per
     * address.
     */
    private EcgCardManagerHistory(String macaddress) {
        this.macaddress = macaddress;
        mBleOperator = BleOperatorManager.getInstance();
        initUUID();
    }

    public static EcgCardManagerHistory getInstance(String macaddress) {
        if (mContext == null) {
            throw new IllegalStateException("You should initialize EcgCardManagerHistory before using,You can initialize in your Application class");
        }
        // Creates the manager lazily on the first request for an address.
        if (!mEcgCardManager.containsKey(macaddress)) {
            mEcgCardManager.put(macaddress, new EcgCardManagerHistory(macaddress));
        }
        return mEcgCardManager.get(macaddress);
    }

    /**
     * Default scan length is 10 * 1000 ms, 10 seconds.
     */
    public static void scanDevice(final OnScanListener listener) {
        scanDevice(10 * 1000, listener);
    }

    /**
     * The listener is wrapped in MyScanCallback so every found device gets its address fixed
     * before the caller sees it.
     */
    public static void scanDevice(int scanTime, final OnScanListener listener) {
        if (listener == null) throw new IllegalArgumentException("yout should set a scan listener,or you can not receive data");
        mScanCallback = new MyScanCallback(listener);
        ScanManager.getInstance().scan(mScanCallback, scanTime, "", "", "", "");
    }

    public static void stopScan() {
        ScanManager.getInstance().stop(mScanCallback);
    }

    // 检测设备是否处于升级模式.
    private void checkDeviceIsUpdateMode() {
        // Runs a 5 s scan before connecting to read the advertised card type; a connect is issued
        // when the target is found on the normal branch, and again when the scan stops or is
        // cancelled.
        mCheckDeviceIsUpdateModeCallback = new MyScanCallback(new OnScanListener() {
            @Override
            public void onDeviceFound(ScanResult mScanResult) {
                // Only the scan result for this manager's address matters; other devices are
                // ignored and the scan keeps running.
                if (mScanResult.getMacaddress().equals(macaddress)) {
                    // When this name check matches, the card is reported as needing an update
                    // instead of being connected, and its advertised type is stored under
                    // bind_upgrade_type if BleUtils counts it as a new card.
                    if ("".equals(mScanResult.getName())) {
                        if (mConnectListener != null) {
                            int type = BleUtils.getCardType(mScanResult.getScanRecord()).getType();
                            if (BleUtils.isNewCard(type)) {
                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                                edit.putInt("bind_upgrade_type", type);
                                edit.apply();
                            }
                            mConnectListener.onDeviceNeedUpdate();
                        }

                    } else {
                        // Otherwise the card type comes from the advertisement record, which also
                        // sets the sample rate before connecting.
                        mCardType = BleUtils.getCardType(mScanResult.getScanRecord());
                        // 获取到卡的类型之后,设置采样率.
                        setCardType(mCardType);
                        mBleOperator.connect(macaddress);
                    }
                    // Stops the scan once the target was handled on either branch.
                    stopScan();
                }
            }

            @Override
            public void onScanStopped() {
                mBleOperator.connect(macaddress);
            }

            @Override
            public void onScanCanceled() {
                mBleOperator.connect(macaddress);
            }
        });
        scanDevice(5000, mCheckDeviceIsUpdateModeCallback);
    }

    /**
     * 只提醒用户连接设备,什么也不做
     */
    public void connectByMacAddress() {
        // clear(false) resets sync counters and history mode but keeps the data listener, then
        // connects with whatever mConnectListener holds.
        clear(false);
        mBleOperator.setConnectListener(mConnectListener);
        mBleOperator.connect(macaddress);
    }

    /**
     * Stores the listener before delegating, so the no-argument overload passes it to the
     * operator.
     */
    public void connectByMacAddress(OnConnectListener connectListener) {
        this.mConnectListener = connectListener;
        connectByMacAddress();
    }

    // 连接并且等待结果
    public void connectEcgCard(final OnConnectListener onConnectListener) {
        // Discards packets left from an earlier session before any new notification can append to
        // the buffer.
        mSixRealTimeBos.reset();
        if (onConnectListener == null) {
            throw new IllegalArgumentException("connect listener can not be null");
        }
        // History packets are pushed straight into mDataListener, so connecting without one throws
        // here instead of later in a BLE callback.
        if (mDataListener == null) {// 连接时需要设置数据的回调.这里检测数据是否存在.不存在提示用户错误.
            throw new IllegalArgumentException("you must set receiverDataLister before you connect,if you do not want receive data,you can use other method");
        }
        this.mConnectListener = onConnectListener;
        // Wraps the caller's listener so the manager updates isConnected and runs its own setup
        // before forwarding.
        mBleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(ScanResult mScanResult, boolean isNewUUID) {
                EcgCardManagerHistory.this.isNewUUID = isNewUUID;
                // connectSuccess reports success to the caller at once; the UUID and history setup
                // follow one second later.
                connectSuccess(EcgCardManagerHistory.this.isNewUUID);
                // 修改连接的标志位.
                isConnected = true;

            }

            @Override
            public void onConnectFaild() {
                isConnected = false;
                if (mConnectListener != null) mConnectListener.onConnectFaild();
            }

            @Override
            public void onDisconnect(boolean manual) {
                isConnected = false;
                if (mConnectListener != null) mConnectListener.onDisconnect(manual);
            }
        });
        // Connection happens from the scan callbacks, not directly, so the card type is known by
        // the time connectSuccess checks isMultiChannel.
        checkDeviceIsUpdateMode();
    }

    /**
     * 连接成功后执行必要的初始化操作. serviceUUID
     *
     * @param isNewUUID 判断为是否是新的UUID方式,不是时为旧方式地址
     */
    private void connectSuccess(final boolean isNewUUID) {
        // Setup waits 1000 ms after the connect callback; the caller's onConnectSuccess below
        // fires before this block runs.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The UUID set must be chosen and initUUID rerun before any read, write or
                // subscribe below, because they all use the UUID fields.
                if (isNewUUID) {
                    deviceUUID = new CardUUID();
                } else {
                    deviceUUID = new CardUUIDOld();
                }
                initUUID();
                //如下是专门针对多导卡单独添加的
                if (isMultiChannel()) {
                    // Six-channel cards only: request a larger MTU, send the clock, then
                    // subscribe, stop live ECG, read the firmware version and request the record
                    // list, in that chained order.
                    mBleOperator.setMTU(macaddress, 111);
                    synchronizedTime();
                    // Guards the chain so a second success callback in the same session does not
                    // request the list again; clear() resets the flag.
                    if (!hasGetHistoryEcgDataTag) {
                        hasGetHistoryEcgDataTag = true;
                        subscribeEcgHistoryNotification()
                                .stopEcg()
                                .getHardVersion()
                                .getHistoryRecord();
                    }
                }
            }
        }, 1000);
        if (mConnectListener != null) mConnectListener.onConnectSuccess(isNewUUID);
    }

    // 写入触控调整
    public void writeTouchMode(byte[] touchMode, OnWriteCharacterListener onWriteCharacterListener) {
        // Writes the raw bytes as given to the touch characteristic; the caller's listener
        // receives the result.
        mBleOperator.write(macaddress, serviceDataEcg, charactorDoubleTouch, touchMode, onWriteCharacterListener);
    }

    public void disConnect() {
        disConnect(true);
    }

    /**
     * When clearlistener is true, both the connect and data listeners are dropped, so a later
     * connectEcgCard needs setDataListener again.
     */
    public void disConnect(boolean clearlistener) {
        //计数清零
        if (isMultiChannel() && !isHistory) {
            stopEcg();
        }

        // State is cleared before the BLE disconnect, so callbacks arriving afterwards see reset
        // counters and history mode off.
        clear(clearlistener);
        if (mCheckDeviceIsUpdateModeCallback != null)
            ScanManager.getInstance().stop(mCheckDeviceIsUpdateModeCallback);
        mBleOperator.disConnect(macaddress);
    }

    public void clear(boolean clearDataListener) {
        // Resets every per-session counter and flag; called on connect and disconnect, so calling
        // it mid-sync abandons the current history transfer.
        mLastPackageNum = 0;
        remainSize = 0;
        historyCount = 0;
        hasSubscriptEcgData = false;
        hasSyncTime = false;
        hasGetHistoryEcgDataTag = false;
        mMultiSourceData.clear();
        mMultiFilterData.clear();
        mDataLengthOfLastDataFiltered = 0; // 断开之后要把记录的算法数据条数清零.
        mDataLengthOfLastHeartRateComputed = 0; // 断开之后要把算法计算的心率清零.

        bfr = 0;
        bfrList.clear();

        // With false the listeners survive, which is how connectByMacAddress and the end-of-sync
        // disconnect keep reporting to the caller.
        if (clearDataListener) {
            mConnectListener = null;
            mDataListener = null;
        }
        //设备已经或连接断开,数据非永久保存.
        //置为不存在,下次连接时,则从主动获取数据
        mCurrentTouchMode = 0;
        // The watchdog is cancelled here only while history mode is still on, before isHistory is
        // reset below.
        if (getIsHistory()) stopHistoryCheckTimer();

        // Dropping the record list and returning to HISTORY_LIST means the next session starts
        // from the list request.
        historyAddressList.clear();
        //历史数据加载,拥有以下几个判断条件及属性
        isHistory = false;
        historyStep = HistoryStep.HISTORY_LIST;
        queryHistoryTime = 0;
        queryHistoryDetailTime = 0;
    }

    // 启用监听.相当于给接口设置监听, 当满足条件时, 会收到对应的数据.
    private void subscribeNotification(String suuid, final String cuuid) {
        // A single handler serves every subscribed characteristic; its behaviour depends only on
        // isHistory, the card type and historyStep, not on the uuid argument.
        mBleOperator.subscribeNotification(macaddress, suuid, cuuid, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] value) {
                // Outside six-channel history mode every notification is ignored.
                if (isMultiChannel() && isHistory) {
                    // Each accepted notification refreshes the watchdog's idle clock; the timer
                    // treats more than 500 ms of silence as the end of a step.
                    lastReceiveDataTime = System.currentTimeMillis();
                    String valueStr = BleUtils.bytesToHexString(value);
                    // In the list step, notifications are matched by the prefix of their hex form:
                    // acknowledgements are only logged, the count message starts the watchdog, and
                    // anything else is treated as one record entry.
                    if (historyStep == HistoryStep.HISTORY_LIST) {
                        if (valueStr.startsWith("")) {
                            Log.d(TAG, "停止实时心电数据");
                        } else if (valueStr.startsWith("")) {
                            Log.d(TAG, "同步时间完成的回调");
                        } else if (valueStr.startsWith("")) {
                            // Byte 3 carries the count, so shorter messages are dropped without
                            // touching historyCount.
                            if (value.length < 4) {
                                Log.d(TAG, "历史记录条数数据长度不足");
                                return;
                            }
                            // Masked with 0xff so a byte such as 0xC8 gives 200 instead of a
                            // negative count.
                            historyCount = value[3] & 0xff;
                            remainSize = historyCount;
                            Log.d(TAG, "" + historyCount);
                            // The list is considered complete when notifications stop, so the
                            // watchdog, not a final message, moves the flow on.
                            startHistoryCheckTimer();
                        } else {
                            parseHistoryListData(value);
                        }
                    } else if (historyStep == HistoryStep.HISTORY_DETAIL) {
                        // In the detail step, one prefix marks the start of a record's transfer
                        // and starts the watchdog, and a match on the first three bytes ends the
                        // transfer; anything else is packet data.
                        if (valueStr.startsWith("")) {
                            Log.d(TAG, "请求同步 flash 记录第 " + getCurrentIndex() + "" );
                            startHistoryCheckTimer();
                        } else if (BleUtils.bytesToHexString(Arrays.copyOfRange(value, 0, 3)).equalsIgnoreCase("")) {
                            Log.d(TAG, "" );
                            stopHistoryCheckTimer();
                            stopSyncHistory(false);
                        } else {
                            // Data packets go through gap detection and progress reporting in
                            // parseSixChannelEcgData.
                            parseEcgData(value);
                        }
                    } else if (historyStep == HistoryStep.HISTORY_DETAIL_ITEM && !lostHistories.isEmpty()) {
                        //心电数据某一条丢包 包序
                        Log.d(TAG, "心电数据某一条丢包 包序");
                        // Each notification in this step is taken as the reply to the lost packet
                        // at the head of lostHistories, which is then removed and the next one
                        // requested.
                        parseEcgData(value);
                        // Removal before the next request keeps the head of the list as the packet
                        // being waited for.
                        lostHistories.remove(0);
                        // When the list is now empty this schedules stopSyncHistory after 300 ms
                        // instead of another request.
                        syncHistoryLostPackageData();
                    } else if (historyStep == HistoryStep.HISTORY_DETAIL_STOP) {
                        Log.d(TAG, "同步一条心电历史数据完成");
                        // After the stop command, the next notification finishes the current
                        // record and starts the next.
                        onRecordItemSuccess();
                    }
                }
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "订阅通知成功");
            }

            @Override
            public void onFail() {
                Log.d(TAG, "");
                if (cuuid.equalsIgnoreCase(charactorDataEcg)) hasSubscriptEcgData = false;
            }
        });
    }

    /**
     * 获取历史记录列表
     *
     * @param value 收到的原始数据
     */
    private void parseHistoryListData(byte[] value) {
        // An entry needs 19 bytes: two count bytes, a type byte, a four-byte address starting at
        // index 3, an eight-byte time and a four-byte size.
        if (value == null || value.length < 19) {
            Log.d(TAG, "历史记录数据长度不足");
            return;
        }
        // CNTL and CNTH are kept so the entry holds the same fields as the lost-packet beans built
        // later.
        byte cntl = value[0];
        byte cnth = value[1];
        byte type = value[3];
        // The type byte at index 3 is also the first address byte, since the address range is 3 to
        // 7.
        byte[] recordAddress = Arrays.copyOfRange(value, 3, 7);
        byte[] recordTime = Arrays.copyOfRange(value, 7, 15);
        byte[] recordSize = Arrays.copyOfRange(value, 15, 19);
        HistoryRecordBean historyRecordBean = new HistoryRecordBean();
        historyRecordBean.setCNTL(cntl);
        historyRecordBean.setCNTH(cnth);
        historyRecordBean.setTYPE(type);
        historyRecordBean.setRecordAddress(recordAddress);

        //设置起始时间
        historyRecordBean.setRecordTime(Long.valueOf(BleUtils.bytesToHexString(BleUtils.reverseBytes(recordTime)), 16));
        //设置记录大小
        historyRecordBean.setRecordSize(Integer.valueOf(BleUtils.bytesToHexString(BleUtils.reverseBytes(recordSize)), 16));
        //添加
        historyAddressList.add(historyRecordBean);
        Log.d(TAG, "" + historyRecordBean.toString());
    }

    private void parseEcgData(final byte[] dataResource) {
        if (isMultiChannel()) {
            // Six-channel data is a whole number of 27-byte packets; a notification of any other
            // length is dropped entirely, for example 54 bytes gives two packets and 60 bytes
            // gives none.
            if (dataResource.length % 27 != 0) {
                Log.d(TAG, "数据长度不是27的倍数");
                return;
            }
            // Each 27-byte slice is copied out and parsed on its own, in arrival order.
            int length = dataResource.length / 27;
            for (int i = 0; i < length; i++) {
                byte[] resourceTemp = new byte[27];
                // A fresh array per slice, because parseSixChannelEcgData keeps references via the
                // buffer and parser.
                System.arraycopy(dataResource, i * 27, resourceTemp, 0, 27);
                parseSixChannelEcgData(resourceTemp);
            }
        }
    }

    private void parseSixChannelEcgData(byte[] dataChannelSix) {
        // The package number is read from the packet itself and drives gap detection, progress and
        // the ordered insert below.
        int packageNum = BleUtils.getPackageNum(dataChannelSix);
        // Gap detection and progress run only during the main detail transfer, not while lost
        // packets are being re-fetched.
        if (isHistory && historyStep == HistoryStep.HISTORY_DETAIL) {
            if (mLastPackageNum == 0) {
                mLastPackageNum = packageNum;
            } else {
                // A jump of more than one means packets were skipped; every missing number gets a
                // bean queued in lostHistories.
                if ((double) packageNum - this.mLastPackageNum > 1) {
                    // Example: last 10 and current 14 give a difference of 4, so the loop runs for
                    // j 0 to 2 and queues packets 11, 12 and 13.
                    int historyListNum = (int) ((double) packageNum - mLastPackageNum);
                    for (int j = 0; j < historyListNum - 1; j++) {
                        int historySMissingPackage = (int) (mLastPackageNum + j + 1);
                        // Numbers at or past the record's package total are not queued, so a
                        // corrupt jump cannot request packets beyond the record.
                        if (historySMissingPackage >= sixTotalPackageNum) {
                            break;
                        }
                        // The number is padded to four hex digits so it always splits into two
                        // bytes, for example 11 gives 000b, high byte 0x00 and low byte 0x0b.
                        String hexString = Integer.toHexString(historySMissingPackage);
                        int length = 4 - hexString.length();
                        for (int k = 0; k < length; k++) {
                            String s = "0";
                            hexString = s + hexString;
                        }
                        Log.d(TAG, "" + historySMissingPackage + "");
                        byte[] packageNo = BleUtils.hexStringToBytes(hexString);
                        HistoryRecordBean restore = new HistoryRecordBean();
                        // Low byte into CNTL and high byte into CNTH, the same order
                        // getHistoryItemData writes them in its request.
                        restore.setCNTL(packageNo[1]);
                        restore.setCNTH(packageNo[0]);
                        restore.setTYPE(dataChannelSix[2]);
                        // Each lost bean copies the current record's address so the re-fetch
                        // request targets the same record.
                        restore.setRecordAddress(Arrays.copyOfRange(currentHistoryRecord.getRecordAddress(), 0, currentHistoryRecord.getRecordAddress().length));
                        lostHistories.add(restore);
                    }
                }
            }
            // Updated after every packet, including duplicates or backward jumps, which never
            // queue anything because the difference is not above one.
            mLastPackageNum = packageNum;
            // Progress is derived from the package number itself, and it also detects the last
            // package to end the transfer.
            onRecordProgress(packageNum);
        }

        // This copy is what the parser receives; the buffer below writes the original array.
        byte[] dataChannelSix1 = new byte[27];
        System.arraycopy(dataChannelSix, 0, dataChannelSix1, 0, 27);
        // Re-fetched packets are inserted so that mSixRealTimeBos stays sorted by package number
        // for the exported file.
        if (isHistory && historyStep == HistoryStep.HISTORY_DETAIL_ITEM) { // 补回的丢包按包序插入
            byte[] saved = mSixRealTimeBos.toByteArray();
            // Walks 27 bytes at a time past every stored packet with a smaller number; for stored
            // packets 10, 11 and 14, inserting 12 stops at offset 54.
            int at = 0;
            while (at + 27 <= saved.length && BleUtils.getPackageNum(Arrays.copyOfRange(saved, at, at + 27)) < packageNum) at += 27;
            // The buffer is rebuilt as the prefix, the new packet, then the rest.
            mSixRealTimeBos.reset();
            mSixRealTimeBos.write(saved, 0, at);
            mSixRealTimeBos.write(dataChannelSix, 0, dataChannelSix.length);
            mSixRealTimeBos.write(saved, at, saved.length - at);
        } else {
            // During the normal transfer packets arrive in order and are simply appended.
            mSixRealTimeBos.write(dataChannelSix, 0, dataChannelSix.length);
        }

        // The parser returns one list per lead; they are appended to mMultiSourceData lead by
        // lead.
        List<List<Float>> dataList = dataParse.parseMultiChannelData(dataChannelSix1, "");
        // The first parsed packet supplies the lists themselves; later packets extend each lead's
        // list by index.
        if (mMultiSourceData.isEmpty()) {
            mMultiSourceData.addAll(dataList);
        } else {
            for (int i = 0; i < mMultiSourceData.size(); i++) {
                mMultiSourceData.get(i).addAll(dataList.get(i));
            }
        }
        // Only packets from the main transfer are forwarded to the data listener; re-fetched
        // packets go to the buffer and source lists only.
        if (isHistory) {
            if (historyStep != HistoryStep.HISTORY_DETAIL_ITEM) {
                mDataListener.receiveEcgValues(dataList);
            } else {
                Log.d(TAG, "TODO: 2024/10/16 看不懂 丢包数据");
            }
        }

    }

    public EcgCardManagerHistory subscribeEcgHistoryNotification() {
        // Returns early when already subscribed, so chained calls after a reconnect within the
        // same session are harmless.
        if (hasSubscriptEcgData) return this;
        hasSubscriptEcgData = true;
        subscribeNotification(serviceDataEcg, charactorDoubleTouch);
        return this;
    }

    public EcgCardManagerHistory stopEcg() {
        // Sends the stop-live-data command only for the six-channel types; other cards get no
        // write.
        if (mCardType == CardType.ECG_CARD_SIX_CHANNEL || mCardType == CardType.ECG_CARD_SIX_CHANNEL_CO3) {
            mBleOperator.write(macaddress, serviceDataEcg, charactorDoubleTouch, new byte[]{}, new OnWriteCharacterListener() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    Logger.w("");
                }

                @Override
                public void onFail() {
                    super.onFail();
                    Logger.w("");
                }
            });
        }
        return this;
    }

    private boolean hasSyncTime;

    /**
     * Sent once per session; hasSyncTime is reset in clear(), so each new connection syncs again.
     */
    private void synchronizedTime() {
        if (hasSyncTime) return;
        hasSyncTime = true;
        // Ten bytes: two leading bytes 0 and 8, then eight bytes holding the current epoch
        // milliseconds.
        byte[] timeBytes = new byte[10];
        timeBytes[0] = 00;
        timeBytes[1] = 8;
        // Padded to an even number of hex digits so the string converts into whole bytes.
        String s = Long.toHexString(System.currentTimeMillis());
        s = s.length() % 2 != 0 ? "0" + s : s;
        byte[] hexStringToBytes = BleUtils.hexStringToBytes(s);
        // Bytes 2 to 9 get the millisecond bytes from last to first, then zeros; with a six-byte
        // array, positions 2 to 7 hold those bytes reversed and positions 8 and 9 stay 0.
        for (int i = 2; i < 10; i++) {
            if (i < hexStringToBytes.length + 2) {
                timeBytes[i] = hexStringToBytes[hexStringToBytes.length - i + 1];
            } else {
                timeBytes[i] = 00;
            }
        }
        Logger.w("写入同步时间：", BleUtils.bytesToHexString(timeBytes));
        // Written without a response, so the callback cannot confirm the card applied the time.
        mBleOperator.writeNoRsp(macaddress, serviceDataEcg, charactorDoubleTouch, timeBytes, new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("同步时间成功.");
            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("同步时间失败.");
            }
        });
    }

    /**
     * Guards the post-connect history request chain; cleared by clear().
     */
    private boolean hasGetHistoryEcgDataTag = false;

    /**
     * Must be set before connectEcgCard, which throws otherwise; history results and progress go
     * only here.
     */
    public EcgCardManagerHistory setDataListener(DataListener dataListener) {
        mDataListener = dataListener;
        return this;
    }

    /**
     * 获取固件版本信息.
     */
    public EcgCardManagerHistory getHardVersion() {
        // Reads the firmware version asynchronously; mCurrentHardVersion stays null until the read
        // succeeds, and the file header then writes four zero version bytes.
        mBleOperator.read(macaddress, serviceDeviceInfo, charactorVersion, new OnReadCharacterListener() {
            @Override
            public void onSuccess(byte[] data) {
                // The parsed string is later split on dots into the header's four version bytes.
                String hardVersion = dataParse.parseHardVersion(data);
                mCurrentHardVersion = hardVersion;
                Logger.w("", mCurrentHardVersion);
            }

            @Override
            public void onFail() {
                Logger.w("获取固件版本失败");
            }
        });
        return this;
    }


    /*******************************************************************************心电卡历史数据***********************************************************************/

    /**
     * 当前同步的历史记录
     */
    private HistoryRecordBean currentHistoryRecord;
    /**
     * 所有丢包数据
     */
    private List<HistoryRecordBean> lostHistories = new ArrayList<>();
    private Timer checkHistoryTimer;
    /**
     * 最后同步数据时间
     */
    private long lastReceiveDataTime;
    /**
     * Package count of the record being synced; getHistoryDetail replaces it with the record's
     * size before any packet is compared against it.
     */
    private int sixTotalPackageNum = 1881;

    /**
     * 获取历史数据
     */
    public EcgCardManagerHistory getHistoryRecord() {
        // Requests the record list; the reply arrives as notifications handled in the HISTORY_LIST
        // branch, and the watchdog may call this once more if the list stays empty.
        mBleOperator.writeNoRsp(macaddress, serviceDataEcg, charactorDoubleTouch, new byte[]{}, new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("");
            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("");
            }
        });
        return this;
    }

    /**
     * Package numbers start at 0, so the last package is total minus 1.
     */
    private void onRecordProgress(int packageNum) {
        //从0开始
        float currentProgress = packageNum * 1.0f / (sixTotalPackageNum - 1);
        // Example: with 101 packages, package 50 gives 50 / 100 = 0.5, so 50.00 and then 50 is
        // reported along with the record count and current index.
        double percent = new BigDecimal(currentProgress * 100).setScale(2, RoundingMode.HALF_UP).doubleValue();
        mDataListener.onRecordProgress((int) percent, historyCount, getCurrentIndex());
        // Reaching the last package ends the main transfer whether or not gaps remain; gaps switch
        // to the re-fetch step instead of stopping.
        if (packageNum == sixTotalPackageNum - 1) {
            Log.d(TAG, "onRecordProgress:数据同步完成 结束同步、关闭定时检查器");
            stopHistoryCheckTimer();
            if (lostHistories.isEmpty()) {
                stopSyncHistory(false);
            } else {
                syncHistoryLostPackageData();
            }
        }
    }

    // 一条历史数据同步成功, 继续同步下一条历史数据
    private void onRecordItemSuccess() {
        // Exports the last 30 seconds of the buffered packets with a header, stamped with the
        // record's start time and flagged as history.
        mDataListener.onRecordItemSuccess(currentHistoryRecord.getRecordTime(), getSaveMultiSourceDat(30, yDiv, currentHistoryRecord.getRecordTime(), getSixChannelSourceData(), true), 0);
        Log.d(TAG, "-------------------->onRecordItemSuccess 第单条数据同步成功 第" + getCurrentIndex() + "");
        //同步完数据直接删除列表中的一条数据
        historyAddressList.remove(0);
        getAllHistoryDetail();
    }

    /**
     * Reports the total record count once the list step has collected every entry.
     */
    private void onRecordCount() {
        Log.d(TAG, "onRecordCount :" + historyCount);
        mDataListener.onRecordCount(historyCount);
    }

    private void onRecordSyncFail(String message) {
        Log.d(TAG, "" + getCurrentIndex() + "");
        mDataListener.onRecordSyncFail(message);
    }

    /**
     * After the last record the manager disconnects with false, keeping the listeners so this
     * callback and later ones still reach the caller.
     */
    private void onRecordAllSuccess() {
        mDataListener.onRecordAllSuccess();
        Log.d(TAG, "历史记录同步完成");
        disConnect(false);
    }

    /**
     * 获取某一条历史纪录心电数据
     *
     * @param historyRecordBean 历史纪录
     */
    public void getHistoryDetail(HistoryRecordBean historyRecordBean) {
        // Starts one record's transfer, from getAllHistoryDetail or from the watchdog's single
        // retry.
        currentHistoryRecord = historyRecordBean;
        // The record size becomes the package total used for progress, gap limits and end
        // detection.
        sixTotalPackageNum = currentHistoryRecord.getRecordSize();
        Log.d(TAG, "" + currentHistoryRecord.toString());
        // Per-record state is reset here, so leads, lost packets and buffer never mix two records.
        mMultiSourceData.clear();
        lostHistories.clear();

        mSixRealTimeBos.reset();

        // Switching to HISTORY_DETAIL before the write ensures the first reply is parsed as detail
        // data.
        historyStep = HistoryStep.HISTORY_DETAIL;
        //计算发送地址 去掉低16位
        long offset = Long.valueOf(BleUtils.bytesToHexString(BleUtils.reverseBytes(currentHistoryRecord.getRecordAddress())), 16);
        Logger.w("offset: " + offset);
        // Example: an address value of 0x00340000 gives 0x34, so 34; a value of 0x50000 gives 5,
        // padded below to 05.
        String offsetStr = Integer.toHexString((int) (offset / 65536L));
        String instruction = "" + (offsetStr.length() % 2 != 0 ? "0" + offsetStr : offsetStr);
        // A failed write reports a sync failure with the command text; success only logs.
        mBleOperator.writeNoRsp(macaddress, serviceDataEcg, charactorDoubleTouch, BleUtils.hexStringToBytes(instruction), new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("" + instruction + "");
            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("" + instruction + "");
                // The failure goes to the data listener but the step stays HISTORY_DETAIL, so the
                // watchdog may still retry.
                onRecordSyncFail("" + instruction + "");
            }
        });
    }

    /**
     * 停止同步数据
     */
    public void stopSyncHistory(boolean isInitiativeStop) {
        Log.d(TAG, "发起结束历史数据同步");
        // The step changes before the command is sent, so the card's next notification triggers
        // onRecordItemSuccess.
        historyStep = HistoryStep.HISTORY_DETAIL_STOP;
        // The stop command is written without a response; delivery of the record depends on a
        // notification arriving afterwards.
        mBleOperator.writeNoRsp(macaddress, serviceDataEcg, charactorDoubleTouch, BleUtils.hexStringToBytes(""), new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("");
            }

            @Override
            public void onFail() {
                super.onFail();
                //当停止发送失败时，直接断开设备
                disConnect(false);
                Logger.w("");
                // On a failed stop write the manager disconnects with false before reporting, so
                // the listener still receives this failure.
                onRecordSyncFail("");
            }
        });
    }

    /**
     * 重新同步丢包数据
     */
    private void syncHistoryLostPackageData() {
        // The step is set even when the list is empty, so stray notifications are not parsed as
        // main transfer data.
        historyStep = HistoryStep.HISTORY_DETAIL_ITEM;
        if (!lostHistories.isEmpty()) {
            // Lost packets are re-fetched strictly one at a time from the head; the notification
            // handler removes each head and calls back here.
            HistoryRecordBean lostHistory = lostHistories.get(0);
            if (lostHistory != null && lostHistory.getRecordAddress() != null) {
                getHistoryItemData(lostHistory.getCNTL(), lostHistory.getCNTH(), lostHistory.getRecordAddress());
            } else {
                // A head without an address only logs, sending no request, so the transfer waits
                // for the watchdog or a later notification.
                int size = lostHistories.size();
                byte cnth = lostHistory.getCNTH();
                byte cntl = lostHistory.getCNTL();
                Log.d(TAG, "" + size + "" + cnth + "" + cntl);
            }
        } else {
            //稍微延迟执行
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no lost packets left, the stop is delayed 300 ms before entering the
                    // stop step.
                    stopSyncHistory(false);
                }
            }, 300);
        }
    }

    /**
     * 获取某一条记录丢包数据
     */
    private void getHistoryItemData(byte CNTL, byte CNTH, byte[] recordAddress) {
        //获取发送地址的高16位
        long offset = Long.valueOf(BleUtils.bytesToHexString(BleUtils.reverseBytes(recordAddress)), 16);
        // Same address arithmetic as getHistoryDetail: the address value divided by 65536, written
        // as even-length hex.
        String offsetStr = Integer.toHexString((int) (offset / 65536L));
        String appendLowAddress = offsetStr.length() % 2 != 0 ? "0" + offsetStr : offsetStr;
        // Example: address part 12 with CNTL 0x0b and CNTH 0x00 gives 2003120b00; the low byte
        // goes before the high byte.
        String transformLostAddress = "2003" + appendLowAddress + BleUtils.bytesToHexString(new byte[]{CNTL}) + BleUtils.bytesToHexString(new byte[]{CNTH});

        // A failed write reports a sync failure but does not move the head of lostHistories.
        mBleOperator.writeNoRsp(macaddress, serviceDataEcg, charactorDoubleTouch, BleUtils.hexStringToBytes(transformLostAddress), new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("" + transformLostAddress + "");
            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("" + transformLostAddress + "");
                onRecordSyncFail("" + transformLostAddress + "");
            }
        });
    }

    /**
     * 开启定时器，检查是否接收到数据，如果500毫秒内没有接收到数据，则停止同步数据并尝试重新同步数据
     */
    private void startHistoryCheckTimer() {
        // Only one timer runs at a time; a second start while one is active does nothing.
        if (checkHistoryTimer == null) {
            Log.d(TAG, "");
            checkHistoryTimer = new Timer();
            // Checks every 500 ms from the start; the task runs on the Timer thread, so all state
            // changes are posted to the main thread.
            checkHistoryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The clock is refreshed by notifications; a step counts as finished when more
                    // than 500 ms passed since the last one.
                    if ((System.currentTimeMillis() - lastReceiveDataTime) > 500) {
                        Log.d(TAG, "定时器检查 开启检查");
                        // The timer cancels itself before recovery, so each silence triggers only
                        // one action until something restarts it.
                        stopHistoryCheckTimer();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Recovery depends on the current step; other steps have no branch
                                // here, so silence there does nothing.
                                if (historyStep == HistoryStep.HISTORY_LIST) {
                                    Log.d(TAG, "");
                                    // An empty list gets one more request, since RETRY_TIME is 1
                                    // and queryHistoryTime is only reset by clear().
                                    if (historyAddressList.isEmpty() && queryHistoryTime < RETRY_TIME) {
                                        queryHistoryTime++;
                                        Log.d(TAG, "" + queryHistoryTime);
                                        getHistoryRecord();
                                    } else if (historyAddressList.size() == historyCount) {
                                        // All announced entries arrived: report the count, reset
                                        // remainSize and start syncing from the head record.
                                        onRecordCount();
                                        Log.d(TAG, "定时器检查 获取历史列表成功条数:" + historyCount);
                                        remainSize = historyCount;
                                        getAllHistoryDetail();
                                    } else {
                                        Log.d(TAG, "");
                                        // Any other count mismatch, including an empty list after
                                        // the retry, ends the list step with a failure.
                                        onRecordSyncFail("");
                                    }
                                } else if (historyStep == HistoryStep.HISTORY_DETAIL) {
                                    Log.d(TAG, "");
                                    // Some data arrived for this record, so silence is taken as
                                    // the end of the transfer.
                                    if (!mMultiSourceData.isEmpty()) {
                                        //存在丢包的情况
                                        if (!lostHistories.isEmpty()) {
                                            Log.d(TAG, "" + lostHistories.size());
                                            // Gaps were recorded, so re-fetch them before
                                            // stopping.
                                            syncHistoryLostPackageData();
                                        } else {
                                            //同步了一条心电历史数据完成
                                            Log.d(TAG, "定时器检查 同步一条心电历史数据完成");
                                            // No gaps: send the stop command, which leads to
                                            // delivery of this record.
                                            stopSyncHistory(false);
                                        }
                                    } else if (queryHistoryDetailTime < RETRY_TIME) {
                                        // Nothing arrived at all: request the same record once
                                        // more.
                                        queryHistoryDetailTime++;
                                        Log.d(TAG, "" + queryHistoryDetailTime);
                                        getHistoryDetail(currentHistoryRecord);
                                    } else {
                                        Log.d(TAG, "定时器检查 没有同步到有效数据,可能记录地址失效，需要重新上电。");
                                        // A second silent attempt fails the sync with a message
                                        // saying the record address may be invalid and the card
                                        // needs power cycling.
                                        onRecordSyncFail("定时器检查 没有同步到有效数据,可能记录地址失效，需要重新上电。");
                                    }

                                }

                            }
                        });
                    }
                }
            }, 0, 500);// 代表的是500毫秒
        }
    }

    /**
     * 获取所有历史记录的详情
     */
    private void getAllHistoryDetail() {

        // remainSize and the list both bound the loop; when either runs out, everything is
        // reported done and the manager disconnects.
        if (remainSize > 0 && !historyAddressList.isEmpty()) {
            HistoryRecordBean historyRecordBean = historyAddressList.get(0);
            // Decremented before the request so getCurrentIndex gives a 1-based index, for example
            // 3 records with 2 remaining after this gives index 1.
            remainSize--;
            Log.d(TAG, "" + getCurrentIndex() + "条记录心电数据");
            getHistoryDetail(historyRecordBean);
        } else {
            //全部同步完毕。断开
            onRecordAllSuccess();
        }
    }

    private int getCurrentIndex() {
        // Example: historyCount 5 and remainSize 3 give index 2, the record now being synced.
        return historyCount - remainSize;
    }

    /**
     * 停止同步开启的定时器
     */
    private void stopHistoryCheckTimer() {
        if (checkHistoryTimer != null) {
            Log.d(TAG, "关闭检查是否接收到数据的定时器.");
            // Timer.cancel stops future runs; the field is nulled so startHistoryCheckTimer can
            // create a new timer.
            checkHistoryTimer.cancel();
            checkHistoryTimer = null;
        }
    }

    // 要加头和原始数据.
    public byte[] getSaveMultiSourceDat(int second, float yDiv, long startTime, byte[] srcData, boolean isHistory) {
        // Builds a header followed by the last second-seconds of raw packets; any exception is
        // logged and null returned instead of a partial file.
        Logger.w("开始添加头部信息");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int dtLength;
            int totalSecond;
            int totalCount = 0;
            int eachLength = 0;
            // Six-channel data is counted in 27-byte packets of 4 samples, other cards in 20-byte
            // packets of 12 samples.
            if (isMultiChannel()) {
                eachLength = 27;
                // Example at 500 Hz for 30 s: 30 * 500 / 4 = 3750 packets wanted, and dtLength is
                // 4 * 3750 * 2 = 30000.
                totalCount = (int) Math.ceil(1.0 * second * mSampleRate / 4);
                // totalSecond is the number of packets to skip from the front so only the newest
                // totalCount packets are kept.
                totalSecond = (srcData.length / eachLength) - totalCount;
                if (totalSecond < 0) {
                    // With fewer packets than wanted, for example 1000 against 3750, all 1000 are
                    // used and nothing is skipped.
                    totalCount = (int) Math.floor(1.0 * srcData.length / eachLength);
                    totalSecond = (srcData.length / eachLength) - totalCount;
                }
                // dtLength is computed from the wanted packet count, so it stays 30000 in the
                // example even when only 1000 packets are copied.
                dtLength = 4 * totalCount * 2;

                Logger.w("ecgData length:", dtLength, ", 心电数据包个数:", totalCount);
            } else { // 添加单导的参数
                eachLength = 20;
                // Single-lead example at 500 Hz for 30 s: ceil(15000 / 12) = 1250 packets of 20
                // bytes, and dtLength is 30 * 500 = 15000.
                totalCount = (int) Math.ceil(1.0 * second * mSampleRate / 12);
                totalSecond = (srcData.length / eachLength) - totalCount;
                if (totalSecond < 0) {
                    totalCount = (int) Math.floor(1.0 * srcData.length / eachLength);
                    totalSecond = (srcData.length / eachLength) - totalCount;
                }
                dtLength = second * mSampleRate;
                Logger.w("ecgData length:", dtLength, ", 心电数据包个数:", totalCount);
            }
            // Twelve header bytes, all 0xff except the first three, followed by two zero bytes.
            byte[] aa1 = new byte[12];
            for (int i = 0; i < 12; i++) {
                aa1[i] = (byte) 0xff;
            }
            aa1[0] = (byte) 0x61;
            aa1[1] = (byte) 0x70;
            aa1[2] = (byte) 0x70;
            byteArrayOutputStream.write(aa1);
            byte[] aa2 = new byte[2];
            for (int i = 0; i < 2; i++) {
                aa2[i] = (byte) 0x00;
            }
            byteArrayOutputStream.write(aa2);
            byteArrayOutputStream.write(new byte[]{});
            // Sample rate bytes go through BleUtils.reverseBytes before writing.
            byteArrayOutputStream.write(BleUtils.reverseBytes(BleUtils.hexStringToBytes(String.format("", mSampleRate)))); //采样率
            // Lead count byte: 6 for six-channel cards, 1 otherwise.
            byteArrayOutputStream.write(isMultiChannel() ? 0x06 : 0x01);//导联数
            byte[] aa8 = new byte[4];
            String newDataLength = String.format("", dtLength);
            // The data length is padded to even hex length, reversed, and copied into a fixed
            // four-byte field so the header size does not change with the value.
            byte[] hexStringToBytes = BleUtils.reverseBytes(BleUtils.hexStringToBytes((newDataLength.length() % 2 != 0) ? ("0" + newDataLength) : newDataLength));
            System.arraycopy(hexStringToBytes, 0, aa8, 0, hexStringToBytes.length);
            byteArrayOutputStream.write(aa8);
            byteArrayOutputStream.write(new byte[]{});
            byteArrayOutputStream.write(new byte[]{});
            // Two usercode bytes depend only on the card kind.
            byteArrayOutputStream.write(isMultiChannel() ? BleUtils.hexStringToBytes("0105") : BleUtils.hexStringToBytes("0001")); // usercode
            byte[] yDivBytes = new byte[2];

            // yDiv is split at the decimal point into two bytes: 10.0 gives 10 and 0, 10.5 gives
            // 10 and 5, 10.25 gives 10 and 25.
            String s = String.valueOf(yDiv);
            int index = s.indexOf(".");
            int high = (int) yDiv;
            int low = 0;
            if (index > 0) {
                low = Integer.parseInt(s.substring(index + 1));
            }
            yDivBytes[0] = (byte) high;
            yDivBytes[1] = (byte) low;
            byteArrayOutputStream.write(yDivBytes); // ydiv
            // The MAC address goes in as the hex bytes of its colon-free form.
            byteArrayOutputStream.write(BleUtils.hexStringToBytes(macaddress.replaceAll(":", ""))); // maccaddr
            byte[] versionByte = new byte[4];
            // Up to four dot-separated version parts each become one byte, so 1.2.3 gives 1, 2, 3,
            // 0; a non-numeric part throws and the method returns null.
            String[] version = mCurrentHardVersion == null ? new String[0] : mCurrentHardVersion.replaceAll("", "").trim().split("\\.");
            for (int i = 0; i < version.length && i < versionByte.length; i++) {
                versionByte[i] = (byte) (int) Integer.valueOf(version[i]);
            }
            byteArrayOutputStream.write(versionByte); // versionByte
            byte[] aa10 = new byte[8];
            // The start time is written as even-length hex bytes, reversed, into a fixed
            // eight-byte field.
            String s1 = Long.toHexString(startTime);
            byte[] transformBytes = BleUtils.reverseBytes((BleUtils.hexStringToBytes((s1.length() % 2 != 0 ? "0" + s1 : s1))));
            System.arraycopy(transformBytes, 0, aa10, 0, transformBytes.length);
            byteArrayOutputStream.write(aa10);
            // One flag byte: 1 for history exports, 0 otherwise.
            byteArrayOutputStream.write(isHistory ? 1 : 0); //isHistory 历史文件

            // The card type's advertised type hex is written, so mCardType must be set or this
            // throws and the method returns null.
            byteArrayOutputStream.write(BleUtils.hexStringToBytes(mCardType.getTypeAdv())); // type

            byte[] adv = new byte[8];
            for (int i = 0; i < 8; i++) {
                adv[i] = (byte) 0xff;
            }
            byteArrayOutputStream.write(adv);
            byteArrayOutputStream.write(new byte[]{});
            // Copies exactly totalCount packets starting after the skipped ones, for example 4000
            // stored and 3750 wanted skips 250 packets, from byte 6750.
            int lenhth1 = totalCount * eachLength;
            byte[] aa11 = new byte[lenhth1];
            System.arraycopy(srcData, totalSecond * eachLength, aa11, 0, lenhth1);
            byteArrayOutputStream.write(aa11);
            Logger.w("", BleUtils.bytesToHexString(aa11));
            return byteArrayOutputStream.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("", e.getMessage());
        }
        return null;
    }

    /************************** 多导卡实时数据缓存的获取和筛选方法 ****************************************/
    // 获取六导卡的数据.
    public byte[] getSixChannelSourceData() {
        // Returns a new array each call, so callers see the buffer as of that moment.
        return mSixRealTimeBos.toByteArray();
    }

    private int mDataLengthOfLastDataFiltered = 0; // 记录参与上次算法计算数据点的个数.
    private int mDataLengthOfLastHeartRateComputed = 0;

    /**
     * 连接后的初始化.
     */
    private void initUUID() {
        // Called from the constructor and again after connect; every UUID field changes together
        // when deviceUUID is replaced.
        serviceDataEcg = deviceUUID.getEcgServiceUUID(); // 心电数据的UUID
        serviceDeviceInfo = deviceUUID.getDeviceInfoServiceUUID(); // deviceInfo的UUID
        charactorBattery = deviceUUID.getCharactorBatteryUUID(); // 电量的UUID
        charactorDataEcg = deviceUUID.getCharactorDataEcgUUID(); // 心电数据的UUID
        charactorBfr = deviceUUID.getCharactorBfrUUID(); //心率.
        charactorSearial = deviceUUID.getCharactorSearialUUID(); // 序列号的UUID
        charactorVersion = deviceUUID.getCharactorVersionUUID(); //固件版本的UUID
        charactorDoubleTouch = deviceUUID.getCharactorDoubleTouchUUID(); // 双触的UUID
        charactorManufacturer = deviceUUID.getCharactorManufacturerUUID(); // 生产厂家的UUID

    }

    /**
     * Returns this for chaining; connectEcgCard and connectByMacAddress with a listener overwrite
     * it.
     */
    public EcgCardManagerHistory setConnectListener(OnConnectListener onConnectListener) {
        this.mConnectListener = onConnectListener;
        return this;
    }

    /**
     * Forwards every scan event to the wrapped listener, correcting the address of found devices
     * first.
     */
    public static class MyScanCallback extends OnScanListener {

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
            // 如果在升级模式下,获取不到mac地址.
            if ("".equals(mScanResult.getName())) {
                // For results matching this name check, the address is taken from the broadcast
                // record before the wrapped listener sees the result.
                mScanResult.setMacaddress(BleUtils.getMacaddressByBroadcast(mScanResult.getScanRecord()));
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

/*
 * Holds the state of one ECG measuring session with a single Bluetooth device, chosen by MAC
 * address and by whether it is a card or a patch. connect() clears the previous session, applies
 * the filter switches from preferences and hands a device-specific data listener and the shared
 * connection callback to the matching manager. Listener callbacks push each reading into
 * observable fields that the UI binds to, and connectStatus changes arm or disarm a 10-second
 * no-data timer. getResult() trims the recorded samples to the measured duration, runs the
 * analysis and passes the outcome to addReport, which uploads it and publishes reportId and
 * addReportStatus. The flags isGettingResult and deviceNeedUpdate gate repeated calls, and clear()
 * resets the session fields on each new connection.
 */
package com.torvolio.measure.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmResultListener;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeasureViewModel extends BaseViewModel {

    public ObservableInt connectStatus = new ObservableInt(-1);//连接状态；0：正在连接，1：连接成功，2：连接失败，3：断开连接，4：手动断开
    public ObservableField<String> hardVersion = new ObservableField<>("");//硬件版本
    public ObservableField<String> serialNumber = new ObservableField<>("");//序列号
    public ObservableBoolean isTouch = new ObservableBoolean();//是否接触人体，卡贴
    public ObservableBoolean fallOff = new ObservableBoolean();//是否脱落，贴片
    public ObservableBoolean lostPackage = new ObservableBoolean();//是否丢包过
    public ObservableInt heartRate = new ObservableInt();//心率
    public ObservableInt battery = new ObservableInt();//电量
    public ObservableInt memory = new ObservableInt();//内存
    public ObservableBoolean batteryLow = new ObservableBoolean();//电量低
    public ObservableInt signalQuality = new ObservableInt();//信号质量
    public ObservableBoolean deviceNeedUpdate = new ObservableBoolean();//设备需要更新
    public MutableLiveData<List<Float>> ecgData = new MutableLiveData<>();//滤波后的ecg数据
    public ObservableInt addReportStatus = new ObservableInt(-1);//生成报告的状态，0：失败，1：成功
    public String macAddress;//蓝牙设备的mac地址
    public boolean isCard;//true:卡贴，false:贴片
    public long mStartTime;//测量开始时间
    public long reportId;//生成报告的id
    /**
     * Assigned by the generated injector; when it is null, updatePatchInfo skips its upload but
     * still posts the patch-info event.
     */
    @Autowired
    IDeviceProvider deviceProvider;
    /**
     * Assigned by the generated injector; when it is null, addReport does nothing and
     * addReportStatus stays at -1.
     */
    @Autowired
    IReportProvider reportProvider;
    private long mEndTime;//测量结束时间
    private boolean isGettingResult;//是否正在获取测量结果
    /**
     * Only the card listener appends to this list. clear() empties it, and addReport joins it into
     * a comma-separated string.
     */
    private final List<Integer> mHeartRateList = new ArrayList<>();//心率列表
    /**
     * A value of 0 means no packet number has been seen yet, so the first packet only records its
     * number.
     */
    private int mLastPackage;//上一次接收到的包序
    /**
     * Non-null only while the timeout is armed; stopCheckDataReceiveTimer nulls it after
     * disposing.
     */
    private Disposable mReceiveDataDisposed;//超过10s没有收到数据的取消事件监听器

    /**
     * The callbacks registered here run when the value actually changes, because ObservableInt and
     * ObservableField notify only on change. Setting the same status twice therefore neither
     * re-arms nor stops the timer.
     */
    public MeasureViewModel(String macAddress, boolean isCard) {
        this.macAddress = macAddress;
        this.isCard = isCard;
        connectStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Entering status 1 arms the timeout. Every other status (connecting, failed,
                // dropped or manual) disarms it, including the 3 that the timeout itself sets.
                if (isConnect()) {
                    startCheckDataReceiveTimer();
                } else {
                    stopCheckDataReceiveTimer();
                }
            }
        });
        battery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // For example, a reading of 20 sets batteryLow, while 21 leaves it unchanged. It
                // is never set back to false here, so it stays true until clear() runs.
                if (battery.get() <= 20) {
                    batteryLow.set(true);
                }
            }
        });
        hardVersion.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both identity fields push to the server on each change. A reset to "" in clear()
                // can also trigger a call.
                editDevice();
            }
        });
        serialNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                editDevice();
            }
        });
    }

    /**
     * 设备连接回调
     */
    private final OnConnectListener mConnectCallback = new OnConnectListener() {
        @Override
        public void onConnectSuccess(boolean isNewUUID) {
            Logger.w("连接成功:", macAddress, " ,isNewUUID==", isNewUUID);
            connectStatus.set(1);
        }

        @Override
        public void onConnectFaild() {
            Logger.w("连接失败:", macAddress);
            connectStatus.set(2);
        }

        @Override
        public void onDisconnect(boolean isManual) {
            Logger.w("连接断开:", macAddress);
            if (isManual) {
                connectStatus.set(4);
            } else {
                connectStatus.set(3);
            }
        }

        @Override
        public void onDeviceNeedUpdate() {
            Logger.w("设备需要更新");
            // The flag is set before disconnecting. connect() refuses to run while it is true, and
            // nothing in this class resets it, so this instance will not reconnect.
            deviceNeedUpdate.set(true);
            disConnect();
        }
    };

    /**
     * 10s内未收到数据则视为断开连接
     */
    private void startCheckDataReceiveTimer() {
        // The timer emits once on the main thread 10 s after arming and sets status 3 unless the
        // first filtered ECG chunk disposes it first.
        mReceiveDataDisposed = io.reactivex.Observable.just(1)
                .delay(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    Logger.w("接收数据超时，断开连接");
                    // Changing to status 3 fires the connectStatus callback, which disposes this
                    // subscription and clears the field.
                    connectStatus.set(3);
                });
    }

    /**
     * 停止数据接收状态检测
     */
    private void stopCheckDataReceiveTimer() {
        // The guard makes repeated calls cheap. Both listeners call this on every ECG chunk, but
        // only the first call after arming actually disposes.
        if (mReceiveDataDisposed != null && !mReceiveDataDisposed.isDisposed()) {
            Logger.w("取消数据超时监听器");
            mReceiveDataDisposed.dispose();
            mReceiveDataDisposed = null;
        }
    }

    /**
     * 卡贴数据接收回调
     */
    private final DataListener mCardDataListener = new DataListener() {
        @Override
        public void receiveTouchMode(int touchMode) {
            Logger.w("measureViewModel::receiveTouchMode :",touchMode);
            // Any non-zero touch mode counts as skin contact.
            isTouch.set(touchMode != 0);
        }

        @Override
        public void receiverHeartRate(int heartRate) {
            MeasureViewModel.this.heartRate.set(heartRate);
            // Each heart-rate reading is also kept for the report string sent by addReport.
            mHeartRateList.add(heartRate);
        }

        @Override
        public void receiveBattery(Integer power) {
            battery.set(power);
        }

        @Override
        public void receiveSerial(String serialNumber) {
            MeasureViewModel.this.serialNumber.set(serialNumber);
        }

        @Override
        public void receiveHardVersion(String hardVersion) {
            MeasureViewModel.this.hardVersion.set(hardVersion);
            // The version is saved under a card-specific preference key, and the patch listener
            // uses its own key.
            PreferenceUtils.setString("device_card_version", hardVersion);
        }

        @Override
        public void receiveEcgFilterData(List<Float> data) {
            // Chunks that arrive while the status is not 1 are dropped. The first accepted chunk
            // disarms the timeout, so the timeout only catches a link that sends no data after
            // connecting.
            if (isConnect()) {
                ecgData.setValue(data);
                stopCheckDataReceiveTimer();
            }
        }

        @Override
        public void signalInterference(int interference) {
            signalQuality.set(interference);
        }

        @Override
        public void receivePackageNum(int serial) {
            // Both listeners share doLostPackage and mLastPackage.
            doLostPackage(serial);
        }

    };

    /**
     * 贴片数据接收回调
     */
    private final com.torvolio.ecgpatch.connector.callback.DataListener mPatchDataListener = new com.torvolio.ecgpatch.connector.callback.DataListener() {
        @Override
        public void receiverHeartRate(int heartRate) {
            MeasureViewModel.this.heartRate.set(heartRate);
        }

        @Override
        public void signalInterference(int interference) {
            signalQuality.set(interference);
        }

        @Override
        public void receiveBattery(Integer power) {
            battery.set(power);
        }

        @Override
        public void receiveMemory(Integer surplus) {
            memory.set(surplus);
            // Each memory reading uploads the latest memory together with whatever battery value
            // was last received.
            updatePatchInfo();
        }

        @Override
        public void receiveEcgFilterData(List<Float> data) {
            if (isConnect()) {
                ecgData.setValue(data);
                stopCheckDataReceiveTimer();
            }
        }

        @Override
        public void receiveSerial(String serial) {
            serialNumber.set(serial);
        }

        @Override
        public void receiveHardVersion(String hardVersion) {
            MeasureViewModel.this.hardVersion.set(hardVersion);
            PreferenceUtils.setString("device_patch_version", hardVersion);
        }

        @Override
        public void receiveFallOff(boolean isFallOff) {
            fallOff.set(isFallOff);
        }

        @Override
        public void receivePackageNum(int serial) {
            doLostPackage(serial);
        }
    };

    /**
     * 连接设备
     */
    public void connect() {
        Logger.w("connectStatus:", connectStatus.get(), " ,deviceNeedUpdate:", deviceNeedUpdate.get());
        // The connect is skipped while a connection is already in progress (status 0) or once the
        // device has asked for an update. Every other status, including -1, allows it.
        if (connectStatus.get() != 0 && !deviceNeedUpdate.get()) {
            Logger.w("连接设备:", macAddress);
            // clear() runs before status 0 is set, so the old session's fields are reset first.
            // The filter switches are then applied before the listener is attached and the
            // connection starts.
            clear();
            connectStatus.set(0);
            setFilterArgs();
            if (isCard) {
                getCardManager().setDataListener(mCardDataListener);
                // Reversed data is requested only when the bind type is ECG_CARD and the card type
                // is ECG_CARD_HEAR_SHAPED.
                getCardManager().setReverseData(App.get().getBindType() == BindType.ECG_CARD && App.get().getCardType() == CardType.ECG_CARD_HEAR_SHAPED);
                getCardManager().connectEcgCard(mConnectCallback);
            } else {
                getPatchManager().setDataListener(mPatchDataListener);
                getPatchManager().connectEcgPatch(mConnectCallback);
            }
        }
    }

    /**
     * 获取测量结果
     *
     * @param isAutoStop true:测量时长不超过设定的测量时长
     */
    public void getResult(boolean isAutoStop) {
        // The guard ignores repeat calls until clear() resets it on the next connect(), so each
        // session produces at most one result.
        if (isGettingResult) {
            return;
        }
        isGettingResult = true;
        mEndTime = System.currentTimeMillis();
        // The rate is 500 samples per second for the card and 256 for the patch. It sizes the
        // slice below and is sent with the report.
        int sampleRate = isCard ? 500 : 256;
        // The duration is measured from mStartTime, which this class never assigns.
        long measureTime = mEndTime - mStartTime;
        // The limit defaults to 60,000 ms when no MEASURE_TIME preference is stored. It only caps
        // the duration when isAutoStop is true.
        long limitTime = PreferenceUtils.getInt("MEASURE_TIME", 60 * 1000);
        if (isAutoStop) {
            if (measureTime > limitTime) {
                measureTime = limitTime;
            }
        }
        List<Float> sourceDatas = isCard ? getCardManager().getSourceData() : getPatchManager().getSourceData();
        // For example, a card run of 61,400 ms with isAutoStop is capped to 60,000, giving 60 ×
        // 500 = 30,000 samples. Without isAutoStop, 61.4 s rounds to 61, giving 30,500 samples.
        int length = Math.round(measureTime / 1000f) * sampleRate;
        int start = 0;
        int end = sourceDatas.size();
        // Only the newest length samples are kept. With 32,000 stored and a length of 30,000,
        // start becomes 2,000 and end 32,000. With fewer stored samples than length, the whole
        // list is used.
        if (sourceDatas.size() > length) {
            start = sourceDatas.size() - length;
        }
        Logger.w("数据大小:", length, ",测量时长:", measureTime, ",开始索引:", start, ",结束索引:", end);
        // The anonymous listener can only capture an effectively final value, so the possibly
        // capped duration is copied here.
        long finalMeasureTime = measureTime;
        AlgorithmResultListener algorithmResultListener = new AlgorithmResultListener() {
            @Override
            public void receiveAlgorithmResult(AlgorithmResult algorithmResult) {
                addReport(algorithmResult, finalMeasureTime, sampleRate);
            }
        };
        if (isCard) {
            // subList returns a view of sourceDatas over the chosen range.
            getCardManager().getAnalysisResult(sourceDatas.subList(start, end), algorithmResultListener);
        } else {
            getPatchManager().getAnalysisResult(sourceDatas.subList(start, end), algorithmResultListener);
        }
    }

    /**
     * 上传报告
     *
     * @param algorithmResult 算法原始结果
     * @param duration        测量时长
     * @param sampleRate      采样率
     */
    private void addReport(AlgorithmResult algorithmResult, long duration, int sampleRate) {
        if (reportProvider != null) {
            StringBuilder reportHeartRateList = new StringBuilder();
            // The heart rates are joined and the trailing comma is cut. For example, [72, 75, 80]
            // becomes "72,75,80", and an empty list gives "".
            if (!CommonUtils.listIsEmpty(mHeartRateList)) {
                for (Integer integer : mHeartRateList) {
                    reportHeartRateList.append(integer).append(",");
                }
                if (reportHeartRateList.length() > 0) {
                    reportHeartRateList = new StringBuilder(reportHeartRateList.substring(0, reportHeartRateList.length() - 1));
                }
            }
            // The source and filtered sample lists are copied into new ArrayLists before being
            // handed over. The three "" arguments are passed as fixed empty strings.
            reportProvider.add(new ArrayList<>(algorithmResult.getSourceDatas()),
                    new ArrayList<>(algorithmResult.getFilterDatas()),
                    algorithmResult.getPeakSums(),
                    sampleRate,
                    ProfileDB.getCurrentProfileId(),
                    App.get().getDeviceId_2(),
                    App.get().getBindType().getType(),
                    mStartTime,
                    duration,
                    algorithmResult.getHeartRate(),
                    algorithmResult.getHeartPace(),
                    algorithmResult.getHighestRate(),
                    algorithmResult.getLowestRate(),
                    algorithmResult.getHeartFastTime(),
                    algorithmResult.getHeartSlowTime(),
                    algorithmResult.getPeaksum(),
                    "",
                    "",
                    "",
                    reportHeartRateList.toString(),
                    new NetCallback<Long>() {
                        @Override
                        public void onSucceed(Long data) {
                            Logger.w("报告id:", data);
                            // reportId is set before the status, so observers of addReportStatus
                            // becoming 1 can read the new id.
                            reportId = data;
                            addReportStatus.set(1);
                        }

                        @Override
                        public void onFailed(String failedInfo) {
                            addReportStatus.set(0);
                        }
                    });
        }
    }

    /**
     * 更新设备信息
     */
    private void editDevice() {
        // The provider is looked up through RouterUtils on each call instead of using the injected
        // deviceProvider field. Nothing is sent if the lookup returns null.
        IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);
        if (provider != null) {
            // The device id comes from the device_id preference, and the current serial number and
            // hardware version are sent together even when only one has changed.
            provider.editDevice(PreferenceUtils.getLong("device_id"), serialNumber.get(), hardVersion.get(), new NetCallback<Object>() {
                @Override
                public void onSucceed(Object data) {
                    Logger.w("编辑设备成功");
                }
            });
        }
    }

    private EcgCardManager getCardManager() {
        return EcgCardManager.getInstance(macAddress);
    }

    private EcgPatchManager getPatchManager() {
        return EcgPatchManager.getInstance(macAddress);
    }

    public boolean isConnect() {
        return connectStatus.get() == 1;
    }

    /**
     * 是否连接失败
     */
    public boolean isConnectFail() {
        return connectStatus.get() == 2;
    }

    /**
     * 是否断开连接
     */
    public boolean isDisconnect() {
        return connectStatus.get() == 3;
    }

    /**
     * 是否手动断开
     */
    public boolean isManualDisconnect() {
        return connectStatus.get() == 4;
    }

    public void disConnect() {
        disConnect(true);
    }

    /**
     * Both variants zero the heart rate. Only a manual disconnect sets status 4 and tells the
     * manager to drop the link. Otherwise the status is left to the connection callbacks.
     */
    public void disConnect(boolean isManual) {
        Logger.w("断开连接:", isManual);
        heartRate.set(0);
        if (isManual) {
            connectStatus.set(4);
            if (isCard) {
                getCardManager().disConnect();
            } else {
                getPatchManager().disConnect();
            }
        }
    }

    /**
     * 设置滤波开关
     */
    private void setFilterArgs() {
        int type = PreferenceUtils.getInt("FILTER_TYPE", 0);
        Logger.w("滤波类型:", type);
        //true:开启该滤波， false:关闭该滤波
        boolean isAddBand50Filter = false;
        boolean isAddBand100Filter = false;
        boolean isAddHighpassFilter = false;
        boolean isAddLowpassFilter = false;
        boolean isAddSmoothFilter = false;
        // Type 0 enables all five filters and type 1 enables all except smoothing. Type 2, or any
        // other stored value, leaves every filter off.
        switch (type) {
            case 0:
                isAddBand50Filter = true;
                isAddBand100Filter = true;
                isAddHighpassFilter = true;
                isAddLowpassFilter = true;
                isAddSmoothFilter = true;
                break;

            case 1:
                isAddBand50Filter = true;
                isAddBand100Filter = true;
                isAddHighpassFilter = true;
                isAddLowpassFilter = true;
                break;

            case 2:
                break;
        }
        // Each switch is sent to the active device's manager as 1 for on and 0 for off.
        if (isCard) {
            getCardManager().setBand50Switch(isAddBand50Filter ? 1 : 0);
            getCardManager().setBand100Switch(isAddBand100Filter ? 1 : 0);
            getCardManager().setLowpassSwitch(isAddLowpassFilter ? 1 : 0);
            getCardManager().setHighpassSwitch(isAddHighpassFilter ? 1 : 0);
            getCardManager().setSmoothSwitch(isAddSmoothFilter ? 1 : 0);
        } else {
            getPatchManager().setBand50Switch(isAddBand50Filter ? 1 : 0);
            getPatchManager().setBand100Switch(isAddBand100Filter ? 1 : 0);
            getPatchManager().setLowpassSwitch(isAddLowpassFilter ? 1 : 0);
            getPatchManager().setHighpassSwitch(isAddHighpassFilter ? 1 : 0);
            getPatchManager().setSmoothSwitch(isAddSmoothFilter ? 1 : 0);
        }
    }

    /**
     * 处理丢包
     *
     * @param serial 数据包序
     */
    private void doLostPackage(int serial) {
        // For example, with a last packet of 5, a serial of 7 gives a gap of 2 and sets
        // lostPackage, while 6 does not. A serial equal to or below the last is not flagged but
        // still becomes the new last value.
        if (mLastPackage == 0) {
            mLastPackage = serial;
        } else {
            if (serial - mLastPackage > 1) {
                //丢包了
                Logger.w("丢包了:当前包序:", serial, ",上个包序:", mLastPackage);
                lostPackage.set(true);
            }
            mLastPackage = serial;
        }
    }

    /**
     * 贴片，更新剩余内存和电量
     */
    private void updatePatchInfo() {
        // The patch's device id, the battery value and the memory value are sent, and the result
        // is only logged.
        if (deviceProvider != null) {
            deviceProvider.updatePatchInfo(App.get().getDeviceId_2(), battery.get(), memory.get(), new NetCallback<Object>() {
                @Override
                public void onSucceed(Object data) {
                    Logger.w("心电贴信息更新成功");
                }

                @Override
                public void onFailed(String failedInfo) {
                    Logger.w("心电贴信息更新失败:" + failedInfo);
                }
            });
        }
        // The event is posted whether or not the upload was attempted.
        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PATCH_INFO_UPDATE));
    }

    /**
     * 清除数据
     */
    private void clear() {
        // The reset covers the result gate, the report id, the alert flags, the identity strings
        // and the heart-rate history. mLastPackage, mStartTime and the latest battery, memory and
        // heart-rate values are left as they were.
        reportId = 0;
        isGettingResult = false;
        fallOff.set(false);
        batteryLow.set(false);
        hardVersion.set("");
        serialNumber.set("");
        isTouch.set(false);
        fallOff.set(false);
        lostPackage.set(false);
        mHeartRateList.clear();
    }

    @Override
    public boolean enableReject() {
        return true;
    }

}

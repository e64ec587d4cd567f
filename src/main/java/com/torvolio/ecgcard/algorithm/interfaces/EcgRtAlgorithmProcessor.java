/*
 * Streams multi-channel ECG samples through a sliding-window filter. Each incoming chunk is
 * appended channel by channel to mSourceData. Once a full window is buffered, that first window is
 * filtered. After that, each further step of samples filters the window ending one step past the
 * last filtered position, and samples no longer needed are dropped from the front. Filtering goes
 * through FilterAlgorithmHelper.multiFilterKaiser with preValue carried between calls, and results
 * go to an AlgorithmMultiResultListener. Byte input is decoded with DatEncrypt first; the
 * single-channel, six-axis, heart-rate and R-peak methods delegate to FilterAlgorithmHelper.
 */
package com.torvolio.ecgcard.algorithm.interfaces;

import com.torvolio.ecgcard.algorithm.bean.MultiRealECGData;
import com.torvolio.ecgcard.algorithm.bean.SixEcgData;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmMultiResultListener;
import com.torvolio.ecgcard.algorithm.callback.ParseSixChannelCallback;
import com.torvolio.ecgcard.algorithm.utils.DatEncrypt;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;

import java.util.ArrayList;
import java.util.List;

public class EcgRtAlgorithmProcessor implements IFilterAlgorithm {
    /**
     * 采样率
     */
    private int mSampleRate = 250;
    /**
     * Per-channel sample buffer. After the first chunk it holds the caller's own inner lists, so
     * later appends and discards change those lists, and they must be mutable.
     */
    private List<List<Float>> mSourceData = new ArrayList<>();
    /**
     * 上一次经过滤波的数据长度
     */
    private int mDataLengthOfLastDataFiltered = 0;

    /**
     * 实时算法 step 长度（采样点数），默认为 2 * 采样率
     */
    private int mStepTimeLength;
    /**
     * 实时算法 Filter 时间窗口长度（采样点数）
     *  默认为 5 * 采样率
     */
    private int mFilterWindowTimeLength;

    /**
     * 滤波时保存的每个通道的上次输出值（每通道2个），用于下一次滤波的初始化
     */
    float[][] preValue =null;

    /**
     * @param windowSize 实时算法中 Filter 时的时间窗口大小
     * @param stepSize 实时算法中 Filter 时的时间步长
     */
    public EcgRtAlgorithmProcessor(int sample, int windowSize, int stepSize) {
        if(windowSize <= 0 || stepSize <=0){
            throw new IllegalArgumentException("windowSize and stepSize must be greater than 0");
        }
        if (windowSize < stepSize) {
            throw new IllegalArgumentException("windowSize must be greater than stepSize");
        }

        // Sizes are given per unit of rate and kept in samples: the defaults of 5 and 2 at 250
        // give 1250 and 500. A window equal to the step passes the check above.
        this.mStepTimeLength = stepSize * sample;

        this.mFilterWindowTimeLength = windowSize * sample;
        // Only the overloads without a rate argument read this field; the seven-argument
        // processEcgValues has a parameter of the same name that hides it.
        this.mSampleRate = sample;
    }

    public EcgRtAlgorithmProcessor() {
        // Defaults to 250 per second, which then chains to a window of 5 and a step of 2.
        this(250);
    }

    public EcgRtAlgorithmProcessor(int sample) {
        this(sample, 5, 2);
    }

    /**
     * 处理多通道ECG字节数组
     *
     * @param multiEcgData 多通道ECG字节数组
     * @param listener     回调函数
     */
    @Override
    public void processEcgData(byte[] multiEcgData, AlgorithmMultiResultListener listener) {
        // Decodes the bytes into per-channel value lists and filters them with the instance rate.
        List<List<Float>> list = DatEncrypt.decrypt(multiEcgData).getEcgValueList();
        processEcgValues(list, listener);
    }

    @Override
    public void processEcgValues(List<List<Float>> multiEcgList, AlgorithmMultiResultListener listener) {
        // Uses fixed settings: bandpass mode 1, baseline 1, smoothing 1 and detect 0.
        processEcgValues(multiEcgList, mSampleRate, 1, 1, 1, 0, listener);
    }

    /**
     * @param multiEcgData ECG字节数组
     * @param sample       传入ECG数据点对应的采样率
     * @param listener     回调函数
     * @deprecated 使用 { #processEcgValues(List, AlgorithmMultiResultListener)}
     */
    @Override
    @Deprecated
    public void processEcgData(byte[] multiEcgData, int sample, AlgorithmMultiResultListener listener) {
        List<List<Float>> list = DatEncrypt.decrypt(multiEcgData).getEcgValueList();
        processEcgValues(list, sample, listener);
    }

    /**
     * @param multiEcgList ECG数据
     * @param sample       传入ECG数据点对应的采样率
     * @param listener     回调函数
     * @deprecated 使用 { #processEcgValues(List, int, int, int, int, int,AlgorithmMultiResultListener)}
     */
    @Override
    @Deprecated
    public void processEcgValues(List<List<Float>> multiEcgList, int sample, AlgorithmMultiResultListener listener) {
        // The given rate reaches only the filter. Window and step lengths stay as the constructor
        // computed them from its own rate.
        processEcgValues(multiEcgList, sample, 1, 1, 1, 0, listener);
    }

    /**
     * 处理ECG数据数组
     *
     * @param multiEcgValue 多通道ECG数据数组
     * @param bandpassMode  滤波模式
     * @param addBaselineFir 是否去基线
     * @param smoothSwitch  是否平滑处理
     * @param isDetect      是否是检测
     * @param sample        传入ECG数据点对应的采样率
     * @return MultiRealECGData 滤波后的数据对象
     */
    @Override
    public MultiRealECGData processEcgValues(List<List<Float>> multiEcgValue, int sample, int bandpassMode, int addBaselineFir, int smoothSwitch, int isDetect) {
        // Allocated once, with two floats for each channel of the first call that reaches here;
        // later calls reuse it whatever their channel count.
        if (preValue == null) {
            preValue = new float[multiEcgValue.size()][2];
        }
        // One-shot path that does no buffering and does not touch the streaming position.
        MultiRealECGData multiRealECGData = FilterAlgorithmHelper.multiFilterKaiser(list2DoubleDoubleArray(multiEcgValue),
                sample, bandpassMode, addBaselineFir, smoothSwitch, isDetect, preValue);
        return multiRealECGData;
    }

    /**
     * 实时算法流程
     *
     * @param multiEcgValue 多通道ECG数据数组
     * @param bandpassMode  滤波模式
     * @param addBaselineFir 是否去基线
     * @param smoothSwitch  是否平滑处理
     * @param isDetect      是否是检测
     * @param mSampleRate   传入ECG数据点对应的采样率
     * @param listener      回调函数
     */
    @Override
    public void processEcgValues(List<List<Float>> multiEcgValue, int mSampleRate, int bandpassMode, int addBaselineFir, int smoothSwitch, int isDetect, AlgorithmMultiResultListener listener) {
        // 1. 合并接收到的ECG数据
        if (mSourceData.isEmpty()) {
            // 如果源数据为空，直接添加接收到的多通道ECG数据
            mSourceData.addAll(multiEcgValue);
        } else {
            // 如果源数据不为空，逐个通道地将接收到的ECG数据添加到源数据中
            for (int i = 0; i < mSourceData.size(); i++) {
                // Indexes the new chunk by the buffered channel count, so a chunk with fewer
                // channels throws IndexOutOfBoundsException and extra channels are ignored.
                mSourceData.get(i).addAll(multiEcgValue.get(i));
            }
        }

        // 2. 根据上次滤波后的数据长度、步长与当前长度的关系确定是否处理一个Step
        int dataLength = mSourceData.get(0).size(); // 获取源数据的长度
        // Worked trace with the default 500-sample step and 1250-sample window. At 1300 buffered
        // samples, the first window 0..1250 is filtered and the call returns. At 1800, the window
        // 500..1750 is filtered, 1000 samples are discarded and the position becomes 750. From
        // then on, each call with more than 1250 buffered samples filters 0..1250 and discards
        // 500.
        int step = mStepTimeLength; // 步长时间长度
        int filterWindowTimeLength = mFilterWindowTimeLength; // 过滤窗口时间长度
        int lastDataLength = mDataLengthOfLastDataFiltered; // 上次滤波后的数据长度

        // 3. 检查是否满足处理一个Step的条件
        if (dataLength > lastDataLength + step) {
            // 3.1 如果上次滤波后的数据长度为0，则进行处理
            if (lastDataLength == 0) {
                // 如果数据未达到一个完整的滤波窗口时间长度，等待数据积累
                if (dataLength < filterWindowTimeLength) return;

                // 获取初始滤波窗口数据
                List<List<Float>> initialWindowData = new ArrayList<>();
                for (int i = 0; i < mSourceData.size(); i++) {
                    // Copies are taken because the window is handed to the listener, while the
                    // buffer below is later cut in place.
                    List<Float> subList = mSourceData.get(i).subList(0, filterWindowTimeLength);
                    initialWindowData.add(new ArrayList<>(subList));
                }

                // 执行初始滤波过程，传递相关参数
                filterMultiEcgData(initialWindowData, mSampleRate, bandpassMode, addBaselineFir, smoothSwitch, isDetect, listener);

                // 更新上次滤波后的数据长度
                mDataLengthOfLastDataFiltered += filterWindowTimeLength;
                // 数据不足一个Step时，等待数据积累
                if (dataLength < mDataLengthOfLastDataFiltered + step) return;
            }

            // 3.2 找到需要处理的窗口数据
            List<List<Float>> newEcgData = new ArrayList<>(); // 存放需要处理的ECG数据
            for (int i = 0; i < mSourceData.size(); i++) {
                // The start is never negative here. It is 500 right after the first window and 0
                // in steady state with the defaults. At most one step is filtered per call, so any
                // surplus waits for the next call.
                List<Float> subList = mSourceData.get(i).subList(mDataLengthOfLastDataFiltered + step - filterWindowTimeLength, mDataLengthOfLastDataFiltered + step);
                newEcgData.add(new ArrayList<>(subList));
            }

            // 3.3 执行新的滤波过程，传递相关参数
            filterMultiEcgData(newEcgData, mSampleRate, bandpassMode, addBaselineFir, smoothSwitch, isDetect, listener);

            // 更新上次滤波后的数据长度
            mDataLengthOfLastDataFiltered += step;

            // 丢弃下一个窗口不再需要的数据
            int discard = mDataLengthOfLastDataFiltered + step - filterWindowTimeLength;
            // Trimming leaves exactly window minus step samples before the position, which is
            // where the next window will start.
            if (discard > 0) {
                for (List<Float> channel : mSourceData) {
                    channel.subList(0, discard).clear();
                }
                // Moving the position back by the same amount keeps it on the same sample after
                // the front is removed.
                mDataLengthOfLastDataFiltered -= discard;
            }
        }
    }


    /**
     * 处理ECG数据的方法
     *
     * @param mSourceData 声明的ECG源数据
     * @param mSampleRate 采样率
     * @param bandpassMode  滤波模式
     * @param addBaselineFir 是否加入基线滤波
     * @param smoothSwitch 是否开启平滑滤波
     * @param isDetect 是否是检测
     * @param listener 回调接口
     */
    private void filterMultiEcgData(List<List<Float>> mSourceData, int mSampleRate, int bandpassMode, int addBaselineFir, int smoothSwitch, int isDetect, AlgorithmMultiResultListener listener) {
        // Shares preValue with the one-shot path, so mixing both on one instance carries filter
        // state between them.
        if (preValue == null) {
            preValue = new float[mSourceData.size()][2];
        }
        MultiRealECGData multiRealECGData = FilterAlgorithmHelper.multiFilterKaiser(list2DoubleDoubleArray(mSourceData),
                mSampleRate, bandpassMode, addBaselineFir, smoothSwitch, isDetect, preValue);
        // The result is attached to the copied window. Without a listener the filter still runs
        // and preValue is updated, but the result is dropped.
        multiRealECGData.setMultiSourceEcgData(mSourceData);
        // 回调接口是否不为空，如果不为空则回调结果
        if (listener != null) {
            // 回调处理后的多通道实时ECG数据
            listener.receiveAlgorithmMultiResult(multiRealECGData);
            // 回调原始通道的ECG数据
            listener.receiveMultiChannelRawValues(mSourceData);
            // 回调信号质量
            listener.signalInterference(multiRealECGData.getSignalQuality());

            // 取窗口中间一个步长的滤波数据
            int step = mStepTimeLength;
            // The slice is centred on the window: window 1250 and step 500 give indices 375..875,
            // which is 500 samples. For an odd step, integer halving yields one sample fewer. The
            // filtered output must hold at least the window length.
            int windowSize = mFilterWindowTimeLength;
            List<List<Float>> middleWindowValues = new ArrayList<>();
            // Each getMultiFilterEcgData call builds new lists, so the slices are views on copies
            // that do not belong to the result object.
            for (int i = 0; i < multiRealECGData.getMultiFilterEcgData().size(); i++) {
                List<Float> filterEcgValues = multiRealECGData.getMultiFilterEcgData().get(i);
                middleWindowValues.add(filterEcgValues.subList(windowSize / 2 - step / 2, windowSize / 2 + step / 2));
            }
            // 回调中间窗口通道的ECG数据
            listener.receiveMultiChannelFilterValues(middleWindowValues);
            // DatEncrypt.encrypt turns the middle slice and the rate into the bytes passed to
            // receiveMultiChannelFilterData.
            byte[] bytes = DatEncrypt.encrypt(middleWindowValues, mSampleRate);
            // 回调中间窗口通道的ECG字节数据
            listener.receiveMultiChannelFilterData(bytes);
        }

    }

    /**
     * 解析六轴数据
     */
    @Override
    public void parseSixChannelDat(String ecgFilePath, int fileType, int formatType, int channel, ParseSixChannelCallback callback) {
        SixEcgData sixEcgData = FilterAlgorithmHelper.parseSixChannelDat(ecgFilePath, fileType, formatType, channel);
        // Parsing runs even with a null callback; the result is then discarded.
        if (callback != null) {
            callback.onParseSix(sixEcgData);
        }
    }

    /**
     * 处理六轴数据
     */
    @Override
    public int processSixAxisData(List<Float> accXDeal, List<Float> accYDeal, List<Float> accZDeal,
                                  List<Float> gyroXDeal, List<Float> gyroYDeal, List<Float> gyroZDeal) {
        // Each axis list is unboxed into a float array; a null element throws
        // NullPointerException.
        return FilterAlgorithmHelper.processSixAxisData(list2array(accXDeal),
                list2array(accYDeal),
                list2array(accZDeal),
                list2array(gyroXDeal),
                list2array(gyroYDeal),
                list2array(gyroZDeal));
    }

    private float[] list2array(List<Float> list) {
        float[] floatlist = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            floatlist[i] = list.get(i);
        }
        return floatlist;
    }

    private double[][] list2DoubleDoubleArray(List<List<Float>> lists) {
        // The array is rectangular, sized from channel 0. A shorter channel throws, a longer one
        // is cut to that length, and an empty outer list fails on get(0).
        double[][] doublelist = new double[lists.size()][lists.get(0).size()];
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(0).size(); j++) {
                doublelist[i][j] = lists.get(i).get(j);
            }
        }
        return doublelist;
    }

    /**
     * 计算平均心率
     *
     * @param ecgdata    ECG数据
     * @param samplerate 数据点对应的采样率
     * @return 平均心率数据
     */
    @Override
    public int getMeanHeartRate(List<Float> ecgdata, int samplerate) {
        // The list size is passed as the sample count.
        return FilterAlgorithmHelper.getMeanHeartRate(list2array(ecgdata), samplerate, ecgdata.size());
    }

    /**
     * 计算R波位置
     */
    @Override
    public List<Integer> getRPecks(List<Float> ecgdata, int samplerate) {
        // Copies the returned ints into a boxed list in the same order.
        int[] rpeaks = FilterAlgorithmHelper.getRpeaks(list2array(ecgdata), samplerate);
        List<Integer> rpecks = new ArrayList<>();
        for (int i = 0; i < rpeaks.length; i++) {
            rpecks.add(rpeaks[i]);
        }
        return rpecks;
    }

    /**
     * 处理单通道ECG数据
     */
    @Override
    public void singleFilterKaiser(List<Float> singleEcgData, int samplerate, int bandpassMode, int addBaselineFir, int smoothSwitch, int isDetect, AlgorithmMultiResultListener listener) {
        // Goes through the streaming path and shares its buffer. If that buffer is empty, the
        // caller's list itself becomes channel 0.
        List<List<Float>> multiEcgValue = new ArrayList<>();
        multiEcgValue.add(singleEcgData);
        processEcgValues(multiEcgValue, samplerate, bandpassMode, addBaselineFir, smoothSwitch, isDetect, listener);
    }

    /**
     * 滤波数据点
     */
    @Override
    public MultiRealECGData singleFilterKaiser(List<Float> ecgValues, int sample, int bandpassMode, int addBaselineFir, int smoothSwitch, int isDetect) {
        // One-shot path: filters only the values given, without buffering.
        List<List<Float>> multiEcgValue = new ArrayList<>();
        multiEcgValue.add(ecgValues);
        MultiRealECGData multiRealECGData = processEcgValues(multiEcgValue, sample, bandpassMode, addBaselineFir, smoothSwitch, isDetect);
        return multiRealECGData;
    }

    /**
     * 重置滤波保存数据
     */
    @Override
    public void reset() {
        // Only the buffer and position are cleared. preValue keeps its filter state and its
        // channel count.
        this.mSourceData.clear();
        this.mDataLengthOfLastDataFiltered = 0;
    }


}

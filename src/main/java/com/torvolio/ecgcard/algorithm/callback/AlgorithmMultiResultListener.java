/*
 * Callback base class whose methods are empty by default, so a subclass overrides only what it
 * needs. For each filtered window, EcgRtAlgorithmProcessor calls the algorithm result, raw values,
 * signal quality, filtered values and filtered bytes, in that order.
 */
package com.torvolio.ecgcard.algorithm.callback;

import com.torvolio.ecgcard.algorithm.bean.MultiRealECGData;

import java.util.List;

public abstract class AlgorithmMultiResultListener {

    /**
     * 接收多通道数据算法结果
     */
    public void receiveAlgorithmMultiResult(MultiRealECGData ecgData){}

    /**
     * 接收多通道原始数据
     */
    public void receiveMultiChannelRawValues(List<List<Float>> ecgValues){}

    /**
     * 接收多通道滤波数据
     */
    public void receiveMultiChannelFilterData(byte[] bytes){}

    /**
     * 接收多通道滤波值
     */
    public void receiveMultiChannelFilterValues(List<List<Float>> multiFilterEcgData){}

    /**
     * 信号质量
     *
     * @param result 结果
     */
    public void signalInterference(int result) {}

}

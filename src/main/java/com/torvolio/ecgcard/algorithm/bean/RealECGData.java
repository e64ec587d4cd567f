/*
 * Per-block result built by FilterAlgorithmHelper.processEcgData: the filtered samples, a mean
 * heart rate, and a quality code set from the peak-to-peak swing of the block's second half.
 */
package com.torvolio.ecgcard.algorithm.bean;

import java.util.List;

/**
 * 实时滤波结果
 */
public class RealECGData {
    private final List<Float> filterDatas; // 滤波后的数据, 用于展示
    private final int heartRate; // 该段数据的心率, 0表示无法计算
    private final int signalQuality; // 信号质量 0良好 1干扰大 2信号弱(未接触)

    public RealECGData(List<Float> filterDatas, int heartRate, int signalQuality) {
        this.filterDatas = filterDatas;
        this.heartRate = heartRate;
        this.signalQuality = signalQuality;
    }

    public List<Float> getFilterDatas() {
        return filterDatas;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getSignalQuality() {
        return signalQuality;
    }
}

/*
 * Immutable record of a whole-recording analysis, filled by FilterAlgorithmHelper.fullanalyse.
 * peakSums gets one entry per filtered sample there, so it matches filterDatas in length, while
 * sourceDatas holds the unfiltered input narrowed to float. highestRate and lowestRate are 0 when
 * fewer than two peaks were found. The two duration fields sum only RR intervals whose rate is
 * above 100 or below 60.
 */
package com.torvolio.ecgcard.algorithm.bean;

import java.util.List;

/**
 * 整段心电数据的分析结果
 */
public class AlgorithmResult {
    private final List<Float> sourceDatas; // 原始数据
    private final List<Float> filterDatas; // 滤波后数据
    private final List<Integer> peakSums; // 与数据点一一对应, 1表示R波位置
    private final int heartRate; // 平均心率
    private final int heartPace; // 心率节律 0正常 1过缓 2过速
    private final int highestRate; // 最大心率
    private final int lowestRate; // 最小心率
    private final long heartFastTime; // 心动过速总时长(毫秒)
    private final long heartSlowTime; // 心动过缓总时长(毫秒)
    private final int peaksum; // R波总数

    public AlgorithmResult(List<Float> sourceDatas, List<Float> filterDatas, List<Integer> peakSums, int heartRate, int heartPace,
                           int highestRate, int lowestRate, long heartFastTime, long heartSlowTime, int peaksum) {
        // The lists are stored by reference, so changes made through the getters show up in this
        // object.
        this.sourceDatas = sourceDatas;
        this.filterDatas = filterDatas;
        this.peakSums = peakSums;
        this.heartRate = heartRate;
        this.heartPace = heartPace;
        this.highestRate = highestRate;
        this.lowestRate = lowestRate;
        this.heartFastTime = heartFastTime;
        this.heartSlowTime = heartSlowTime;
        this.peaksum = peaksum;
    }

    public List<Float> getSourceDatas() {
        return sourceDatas;
    }

    public List<Float> getFilterDatas() {
        return filterDatas;
    }

    public List<Integer> getPeakSums() {
        return peakSums;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHeartPace() {
        return heartPace;
    }

    public int getHighestRate() {
        return highestRate;
    }

    public int getLowestRate() {
        return lowestRate;
    }

    public long getHeartFastTime() {
        return heartFastTime;
    }

    public long getHeartSlowTime() {
        return heartSlowTime;
    }

    public int getPeaksum() {
        return peaksum;
    }
}
